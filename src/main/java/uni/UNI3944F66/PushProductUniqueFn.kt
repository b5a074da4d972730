/*
 * A stateless singleton that takes the target array and the product on each call, so one instance
 * serves any list.
 */
package uni.UNI3944F66

import io.dcloud.uts.UTSArray

internal object PushProductUniqueFn : (UTSArray<ProductSummary>, ProductSummary) -> Unit {
        override operator fun invoke(target: UTSArray<ProductSummary>, product: ProductSummary) {
                GenPagesSearchIndex.`setup$lambda$23$gen_pushProductUnique_fn`(target, product)
        }
}
