/*
 * Produces a String by passing the order ref, the shipment-facts flag and canConfirmReceipt to
 * setupLambda42GenReceiptGateTextFn; the Ref objects are held, so each call sees current state.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class ReceiptGateTextFunction(private val order: Ref<Order>, private val shipmentFactsReady: Ref<Boolean>, private val canConfirmReceipt: KFunction<Boolean>) : () -> String {
    override operator fun invoke(): String {
        return GenPagesOrdersDetail.setupLambda42GenReceiptGateTextFn(order, shipmentFactsReady, canConfirmReceipt)
    }
}
