/*
 * Packages selected-address lookup as a no-argument callable. It returns a nullable Address from
 * the saved list and the selected public id via GenPagesCartIndex.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class GenPagesCartIndexSetupSelectedAddress(private val savedAddresses: Ref<UTSArray<Address>>, private val selectedAddressPublicId: Ref<String>): Function0<Address?> {
    override fun invoke(): Address? {
        return GenPagesCartIndex.`setup$lambda$53$gen_selectedAddress_fn`(this.savedAddresses, this.selectedAddressPublicId)
    }
}
