/*
 * Singleton function value forwarding value, length and offset, in that order, to
 * gen_isDateDigits_fn.
 */
package uni.UNI3944F66

internal object GenPagesCartIndexIsDateDigits : (value: String, length: Number, offset: Number) -> Boolean {
    override fun invoke(value: String, length: Number, offset: Number): Boolean = gen_isDateDigits_fn(value, length, offset)
}
