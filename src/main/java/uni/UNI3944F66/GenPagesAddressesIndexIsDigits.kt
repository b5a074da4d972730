/*
 * Stateless singleton that reports whether a String passes the static isDigits check.
 */
package uni.UNI3944F66

internal object GenPagesAddressesIndexIsDigits: Function1<String, Boolean> {
    override fun invoke(value: String): Boolean {
        return GenPagesAddressesIndex.`setup$lambda$30$gen_isDigits_fn`(value)
    }
}
