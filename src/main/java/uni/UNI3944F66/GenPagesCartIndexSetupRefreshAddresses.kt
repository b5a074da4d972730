/*
 * Packages the address refresh step as a no-argument callable. Each call passes all eleven
 * captured values to the matching GenPagesCartIndex helper, in constructor order.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction

/**
 * selectedAddress, readAddressLine and reconcileAddressChoice are held as function references, so
 * the helper receives callables rather than precomputed results. addressLoadSequence is a shared
 * ObjectRef box.
 */
internal class GenPagesCartIndexSetupRefreshAddresses(private val addressLoadSequence: ObjectRef<Number>, private val addressLoading: Ref<Boolean>, private val addressError: Ref<String>, private val savedAddresses: Ref<UTSArray<Address>>, private val useTemporaryAddress: Ref<Boolean>, private val selectedAddress: KFunction<Address?>, private val selectedAddressPublicId: Ref<String>, private val cart: Ref<Cart>, private val deliveryAddress: Ref<String>, private val readAddressLine: KFunction<String>, private val reconcileAddressChoice: KFunction<Unit>): Function0<Unit> {
    override fun invoke() {
        GenPagesCartIndex.`setup$lambda$53$gen_refreshAddresses_fn`(this.addressLoadSequence, this.addressLoading, this.addressError, this.savedAddresses, this.useTemporaryAddress, this.selectedAddress, this.selectedAddressPublicId, this.cart, this.deliveryAddress, this.readAddressLine, this.reconcileAddressChoice)
    }
}
