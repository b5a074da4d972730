/*
 * One-argument callable that appends the given Address after the same fifteen Refs, in the same
 * order, that the clear-form wrapper holds, then forwards all of them to the static startEdit
 * function.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

/**
 * Arguments match by position, and nine of these are Ref<String>, so swapping two of them still
 * compiles. Any field added or removed must be kept in step here, in the clear-form wrapper and in
 * both static functions.
 */
internal class GenPagesAddressesIndexStartEdit(private val formVisible: Ref<Boolean>, private val editingPublicId: Ref<String>, private val editingVersion: Ref<Number>, private val editingWasDefault: Ref<Boolean>, private val recipientName: Ref<String>, private val phoneE164: Ref<String>, private val countryCode: Ref<String>, private val province: Ref<String>, private val city: Ref<String>, private val district: Ref<String>, private val detail: Ref<String>, private val isDefault: Ref<Boolean>, private val longitude: Ref<Number>, private val latitude: Ref<Number>, private val coordinateSystem: Ref<String>): Function1<Address, Unit> {
    override fun invoke(address: Address): Unit {
        return GenPagesAddressesIndex.`setup$lambda$30$gen_startEdit_fn`(formVisible, editingPublicId, editingVersion, editingWasDefault, recipientName, phoneE164, countryCode, province, city, district, detail, isDefault, longitude, latitude, coordinateSystem, address)
    }
}
