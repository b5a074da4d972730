/*
 * Holds the isDigits reference and forwards it with each phone string to validPhone.
 */
package uni.app

import kotlin.reflect.KFunction

internal class GenPagesAddressesIndexValidPhone(private val isDigits: KFunction<Boolean>): (String) -> Boolean {
    override fun invoke(phone: String): Boolean {
        return GenPagesAddressesIndex.validPhone(isDigits, phone)
    }
}
