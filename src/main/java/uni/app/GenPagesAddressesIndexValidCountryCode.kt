/*
 * Stateless singleton forwarding each country code to validCountryCode, returning its result.
 */
package uni.app

internal object GenPagesAddressesIndexValidCountryCode: (String) -> Boolean {
    override fun invoke(code: String): Boolean {
        return GenPagesAddressesIndex.validCountryCode(code)
    }
}
