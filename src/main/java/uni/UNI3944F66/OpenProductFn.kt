/*
 * A stateless singleton that passes each productId to GenPagesSearchIndex and returns nothing.
 */
package uni.UNI3944F66

internal object OpenProductFn : (String) -> Unit {
        override operator fun invoke(productId: String) {
                GenPagesSearchIndex.`setup$lambda$23$gen_openProduct_fn`(productId)
        }
}
