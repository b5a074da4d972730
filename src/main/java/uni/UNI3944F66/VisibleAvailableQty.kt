/*
 * For a given sku, returns the Number gen_visibleAvailableQty_fn computes from that sku plus the
 * captured product and locallyAddedQuantities refs.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class VisibleAvailableQty(private val product: Ref<ProductDetail>, private val locallyAddedQuantities: Ref<UTSArray<Number>>): ((sku: ProductSku) -> Number) {
    override operator fun invoke(sku: ProductSku): Number = GenPagesProductDetail.gen_visibleAvailableQty_fn(product, locallyAddedQuantities, sku)
}
