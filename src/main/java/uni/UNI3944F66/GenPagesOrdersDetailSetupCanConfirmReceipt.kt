/*
 * Zero-argument callable that stores two refs and a function reference, then forwards all three to
 * GenPagesOrdersDetail and returns its Boolean. The refs go through as objects, so each call sees
 * their values at that moment.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class GenPagesOrdersDetailSetupCanConfirmReceipt(private val order: Ref<Order>, private val shipmentFactsReady: Ref<Boolean>, private val latestShipment: KFunction<Shipment>): Function0<Boolean> {
    override fun invoke(): Boolean {
        return GenPagesOrdersDetail.setupLambda42GenCanConfirmReceiptFn(order, shipmentFactsReady, latestShipment);
    }
}
