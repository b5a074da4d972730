/*
 * Returns the warehouse name gen_visibleWarehouseName_fn gives for the captured product ref.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

internal class VisibleWarehouseName(private val product: Ref<ProductDetail>): (() -> String) {
    override operator fun invoke(): String = GenPagesProductDetail.gen_visibleWarehouseName_fn(product)
}
