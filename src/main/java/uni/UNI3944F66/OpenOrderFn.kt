/*
 * Stateless singleton that forwards a String id to GenPagesOrdersIndex.gen_openOrder_fn.
 */
package uni.UNI3944F66

object OpenOrderFn : (id: String) -> Unit {
    override fun invoke(id: String) {
        return GenPagesOrdersIndex.gen_openOrder_fn(id)
    }
}
