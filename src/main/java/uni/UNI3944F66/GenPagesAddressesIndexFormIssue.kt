/*
 * Yields a String about the form's state by passing the name, phone, country code and address-part
 * Refs, plus two validator references, to the static formIssue function.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

/**
 * validPhone and validCountryCode are passed uncalled, so the target function decides how to apply
 * them.
 */
internal class GenPagesAddressesIndexFormIssue(private val recipientName: Ref<String>, private val phoneE164: Ref<String>, private val countryCode: Ref<String>, private val validPhone: KFunction<Boolean>, private val validCountryCode: KFunction<Boolean>, private val province: Ref<String>, private val city: Ref<String>, private val district: Ref<String>, private val detail: Ref<String>): Function0<String> {
    override fun invoke(): String {
        return GenPagesAddressesIndex.`setup$lambda$30$gen_formIssue_fn`(recipientName, phoneE164, countryCode, validPhone, validCountryCode, province, city, district, detail)
    }
}
