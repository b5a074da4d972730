/*
 * Returns the String gen_selectedSkuCurrency_fn gives for the captured selected-SKU ref.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

internal class SelectedSkuCurrency(private val selectedSku: Ref<ProductSku>): (() -> String) {
    override operator fun invoke(): String = GenPagesProductDetail.gen_selectedSkuCurrency_fn(selectedSku)
}
