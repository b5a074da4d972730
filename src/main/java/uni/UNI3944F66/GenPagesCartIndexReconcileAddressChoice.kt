/*
 * Captures the fulfillment method, saved addresses, cart, delivery address and selection refs,
 * plus two helpers. A no-argument call hands all eight to gen_reconcileAddressChoice_fn.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

internal class GenPagesCartIndexReconcileAddressChoice(
    private val fulfillmentMethod: Ref<String>,
    private val savedAddresses: Ref<UTSArray<Address>>,
    private val cart: Ref<Cart?>,
    private val deliveryAddress: Ref<String>,
    private val addressMatchesSnapshot: KFunction<Boolean>,
    private val selectedAddressPublicId: Ref<String?>,
    private val useTemporaryAddress: Ref<Boolean>,
    private val selectSavedAddress: KFunction<Unit>
) : () -> Unit {
    /**
     * fulfillmentMethod and deliveryAddress are both Ref<String>, so swapping them in this call
     * would still compile.
     */
    override fun invoke() = gen_reconcileAddressChoice_fn(fulfillmentMethod, savedAddresses, cart, deliveryAddress, addressMatchesSnapshot, selectedAddressPublicId, useTemporaryAddress, selectSavedAddress)
}
