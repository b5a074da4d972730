/*
 * Returns the UTSArray that gen_visibleOrders_fn computes from the captured selectedGroup and
 * orders Refs. Nothing is cached here, so each invoke reflects their current contents.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

class VisibleOrdersFn : () -> UTSArray<OrderSummary> {
    val selectedGroup: Ref<String>
    val orders: Ref<UTSArray<OrderSummary>>
    constructor(selectedGroup: Ref<String>, orders: Ref<UTSArray<OrderSummary>>) {
        this.selectedGroup = selectedGroup
        this.orders = orders
    }
    override fun invoke(): UTSArray<OrderSummary> {
        return GenPagesOrdersIndex.gen_visibleOrders_fn(this.selectedGroup, this.orders)
    }
}
