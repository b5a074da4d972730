/*
 * On each call, returns the SKU array gen_visibleProductSkus_fn gives for the captured product
 * ref.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class VisibleProductSkus(private val product: Ref<ProductDetail>): (() -> UTSArray<ProductSku>) {
    override operator fun invoke(): UTSArray<ProductSku> = GenPagesProductDetail.gen_visibleProductSkus_fn(product)
}
