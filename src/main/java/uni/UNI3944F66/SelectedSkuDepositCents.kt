/*
 * Returns the Number gen_selectedSkuDepositCents_fn computes from the captured selected-SKU ref.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

internal class SelectedSkuDepositCents(private val selectedSku: Ref<ProductSku>): (() -> Number) {
    override operator fun invoke(): Number = GenPagesProductDetail.gen_selectedSkuDepositCents_fn(selectedSku)
}
