/*
 * Singleton function value forwarding a Number year to gen_isLeapYear_fn and returning its
 * Boolean.
 */
package uni.UNI3944F66

internal object GenPagesCartIndexIsLeapYear : (year: Number) -> Boolean {
    override fun invoke(year: Number): Boolean = gen_isLeapYear_fn(year)
}
