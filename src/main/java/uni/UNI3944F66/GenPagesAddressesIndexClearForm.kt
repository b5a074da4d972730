/*
 * Wraps form reset as a no-argument callable that hands fifteen Ref handles to the static
 * clear-form function of GenPagesAddressesIndex.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

/**
 * The Refs are kept as containers rather than copies of their values, so each call works on
 * whatever they hold at that moment, and the target function can also write to them.
 */
internal class GenPagesAddressesIndexClearForm(private val formVisible: Ref<Boolean>, private val editingPublicId: Ref<String>, private val editingVersion: Ref<Number>, private val editingWasDefault: Ref<Boolean>, private val recipientName: Ref<String>, private val phoneE164: Ref<String>, private val countryCode: Ref<String>, private val province: Ref<String>, private val city: Ref<String>, private val district: Ref<String>, private val detail: Ref<String>, private val isDefault: Ref<Boolean>, private val longitude: Ref<Number>, private val latitude: Ref<Number>, private val coordinateSystem: Ref<String>): Function0<Unit> {
    override fun invoke(): Unit {
        // Arguments go across by position in the order declared here, which matches the start-edit
        // wrapper's first fifteen parameters.
        return GenPagesAddressesIndex.`setup$lambda$30$gen_clearForm_fn`(formVisible, editingPublicId, editingVersion, editingWasDefault, recipientName, phoneE164, countryCode, province, city, district, detail, isDefault, longitude, latitude, coordinateSystem)
    }
}
