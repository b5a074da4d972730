/*
 * Turns an action, version and message triple into a call on setupLambda42GenRunVersionedActionFn,
 * adding the order and acting refs and the canConfirmReceipt and refresh functions captured at
 * construction.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class RunVersionedActionFunction(private val order: Ref<Order>, private val acting: Ref<Boolean>, private val canConfirmReceipt: KFunction<Boolean>, private val refresh: KFunction<Unit>) : (String, String, String) -> Unit {
    override operator fun invoke(action: String, version: String, message: String) {
        return GenPagesOrdersDetail.setupLambda42GenRunVersionedActionFn(order, acting, canConfirmReceipt, refresh, action, version, message)
    }
}
