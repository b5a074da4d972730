/*
 * Singleton function value handing an Address to gen_fullAddress_fn and returning its String.
 */
package uni.UNI3944F66

internal object GenPagesCartIndexFullAddress : (value: Address) -> String {
    override fun invoke(value: Address): String = gen_fullAddress_fn(value)
}
