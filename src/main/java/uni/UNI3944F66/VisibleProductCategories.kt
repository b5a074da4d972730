/*
 * On each call, returns the category array gen_visibleProductCategories_fn builds from the
 * captured product ref.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class VisibleProductCategories(private val product: Ref<ProductDetail>): (() -> UTSArray<ProductCategory>) {
    override operator fun invoke(): UTSArray<ProductCategory> = GenPagesProductDetail.gen_visibleProductCategories_fn(product)
}
