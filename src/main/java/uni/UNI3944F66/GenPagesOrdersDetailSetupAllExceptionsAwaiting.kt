/*
 * Zero-argument callable that passes the order ref itself, not its value, to GenPagesOrdersDetail
 * on each call.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

internal class GenPagesOrdersDetailSetupAllExceptionsAwaiting(private val order: Ref<Order>): Function0<Boolean> {
    override fun invoke(): Boolean {
        return GenPagesOrdersDetail.setupLambda42GenAllExceptionsAwaitingFn(order);
    }
}
