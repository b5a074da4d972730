/*
 * Adapts an order Ref into a no-argument function whose result, a UTSArray of OrderEvent, comes
 * from GenPagesOrdersDetail.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

/**
 * Keeps the Ref itself, not its value, and passes it on every call.
 */
internal class VisibleOrderEventsRef(private val order: Ref<Order>) : Function0<UTSArray<OrderEvent>> {
    override fun invoke(): UTSArray<OrderEvent> {
        return GenPagesOrdersDetail.`setup$lambda$42$gen_visibleOrderEvents_fn`(order)
    }

}
