/*
 * Singleton function value mapping a status String to the String returned by
 * GenPagesOrdersIndex.gen_statusLabel_fn.
 */
package uni.UNI3944F66

object StatusLabelFn : (status: String) -> String {
    override fun invoke(status: String): String {
        return GenPagesOrdersIndex.gen_statusLabel_fn(status)
    }
}
