/*
 * Stateless singleton function value that turns a Number into the String returned by
 * GenPagesOrdersIndex.gen_displayFormatMoneyCents_fn.
 */
package uni.UNI3944F66

object DisplayFormatMoneyCentsFn : (cents: Number) -> String {
    override fun invoke(cents: Number): String {
        return GenPagesOrdersIndex.gen_displayFormatMoneyCents_fn(cents)
    }
}
