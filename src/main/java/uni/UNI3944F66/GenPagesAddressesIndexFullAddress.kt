/*
 * Stateless singleton that turns an Address into a String via the static fullAddress function.
 */
package uni.UNI3944F66

internal object GenPagesAddressesIndexFullAddress: Function1<Address, String> {
    override fun invoke(address: Address): String {
        return GenPagesAddressesIndex.`setup$lambda$30$gen_fullAddress_fn`(address)
    }
}
