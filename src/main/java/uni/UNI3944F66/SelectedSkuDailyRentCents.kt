/*
 * Returns the Number gen_selectedSkuDailyRentCents_fn computes from the captured selected-SKU ref.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

internal class SelectedSkuDailyRentCents(private val selectedSku: Ref<ProductSku>): (() -> Number) {
    override operator fun invoke(): Number = GenPagesProductDetail.gen_selectedSkuDailyRentCents_fn(selectedSku)
}
