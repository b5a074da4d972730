/*
 * Turns an order Ref into a no-argument String function that GenPagesOrdersDetail computes.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

/**
 * Keeps the Ref and passes it on each call.
 */
internal class VisibleOrderNumberRef(private val order: Ref<Order>) : Function0<String> {
    override fun invoke(): String {
        return GenPagesOrdersDetail.`setup$lambda$42$gen_visibleOrderNumber_fn`(order)
    }

}
