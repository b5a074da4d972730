/*
 * Builds a CreateAddressInput on demand by passing eleven form Refs to the static createInput
 * function, so the result reflects the field contents at call time.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

/**
 * Unlike the edit wrappers, this one captures no editing id, version or form-visibility Ref; the
 * submit wrapper receives it only as a KFunction.
 */
internal class GenPagesAddressesIndexCreateInput(private val recipientName: Ref<String>, private val phoneE164: Ref<String>, private val countryCode: Ref<String>, private val province: Ref<String>, private val city: Ref<String>, private val district: Ref<String>, private val detail: Ref<String>, private val longitude: Ref<Number>, private val latitude: Ref<Number>, private val coordinateSystem: Ref<String>, private val isDefault: Ref<Boolean>): Function0<CreateAddressInput> {
    override fun invoke(): CreateAddressInput {
        return GenPagesAddressesIndex.`setup$lambda$30$gen_createInput_fn`(recipientName, phoneE164, countryCode, province, city, district, detail, longitude, latitude, coordinateSystem, isDefault)
    }
}
