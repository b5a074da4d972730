/*
 * Returns the subtitle string gen_visibleProductSubtitle_fn gives for the captured product ref.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

internal class VisibleProductSubtitle(private val product: Ref<ProductDetail>): (() -> String) {
    override operator fun invoke(): String = GenPagesProductDetail.gen_visibleProductSubtitle_fn(product)
}
