/*
 * Turns an order Ref into a no-argument String function computed by GenPagesOrdersDetail.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

/**
 * Holds the Ref and forwards it on each call.
 */
internal class VisibleRentalSummaryRef(private val order: Ref<Order>) : Function0<String> {
    override fun invoke(): String {
        return GenPagesOrdersDetail.`setup$lambda$42$gen_visibleRentalSummary_fn`(order)
    }

}
