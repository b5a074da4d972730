/*
 * Returns the name string gen_visibleProductName_fn gives for the captured product ref.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

internal class VisibleProductName(private val product: Ref<ProductDetail>): (() -> String) {
    override operator fun invoke(): String = GenPagesProductDetail.gen_visibleProductName_fn(product)
}
