/*
 * Returns the String gen_selectedSkuUnitLabel_fn gives for the captured selected-SKU ref.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

internal class SelectedSkuUnitLabel(private val selectedSku: Ref<ProductSku>): (() -> String) {
    override operator fun invoke(): String = GenPagesProductDetail.gen_selectedSkuUnitLabel_fn(selectedSku)
}
