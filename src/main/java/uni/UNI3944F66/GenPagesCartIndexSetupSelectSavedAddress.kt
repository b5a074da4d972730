/*
 * Packages choosing a saved address as a one-argument callable. The Address given at call time is
 * passed last, after the captured selection, delivery and contact refs and resetCheckoutKey.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class GenPagesCartIndexSetupSelectSavedAddress(private val selectedAddressPublicId: Ref<String>, private val useTemporaryAddress: Ref<Boolean>, private val deliveryAddress: Ref<String>, private val contactName: Ref<String>, private val contactPhone: Ref<String>, private val resetCheckoutKey: KFunction<Unit>): Function1<Address, Unit> {
    override fun invoke(address: Address) {
        // The argument order here must match the helper's parameter list exactly.
        GenPagesCartIndex.`setup$lambda$53$gen_selectSavedAddress_fn`(this.selectedAddressPublicId, this.useTemporaryAddress, this.deliveryAddress, this.contactName, this.contactPhone, this.resetCheckoutKey, address)
    }
}
