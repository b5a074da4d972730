/*
 * Adapts an order Ref into a no-argument function yielding a UTSArray of OrderItem from
 * GenPagesOrdersDetail.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

/**
 * Holds the Ref, not a value, and forwards it on every call.
 */
internal class VisibleOrderItemsRef(private val order: Ref<Order>) : Function0<UTSArray<OrderItem>> {
    override fun invoke(): UTSArray<OrderItem> {
        return GenPagesOrdersDetail.`setup$lambda$42$gen_visibleOrderItems_fn`(order)
    }

}
