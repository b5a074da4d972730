/*
 * Packages switching to a temporary address as a no-argument callable. It holds three refs and the
 * resetCheckoutKey reference and forwards all of them to GenPagesCartIndex.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class GenPagesCartIndexSetupSelectTemporaryAddress(private val useTemporaryAddress: Ref<Boolean>, private val selectedAddressPublicId: Ref<String>, private val deliveryAddress: Ref<String>, private val resetCheckoutKey: KFunction<Unit>): Function0<Unit> {
    override fun invoke() {
        GenPagesCartIndex.`setup$lambda$53$gen_selectTemporaryAddress_fn`(this.useTemporaryAddress, this.selectedAddressPublicId, this.deliveryAddress, this.resetCheckoutKey)
    }
}
