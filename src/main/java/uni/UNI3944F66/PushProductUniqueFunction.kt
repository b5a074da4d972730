/*
 * Exposes the page's unique-push step as a singleton two-argument function. It holds no state, so
 * one shared instance serves every call.
 */
package uni.UNI3944F66

import io.dcloud.uts.UTSArray

// Stateless reference to the page's local gen_pushProductUnique_fn.
internal object PushProductUniqueFunction : (UTSArray<ProductSummary>, ProductSummary) -> Unit {
    override fun invoke(products: UTSArray<ProductSummary>, product: ProductSummary) {
        GenPagesCategoryIndex.`setup$lambda$30$gen_pushProductUnique_fn`(products, product)
    }
}
