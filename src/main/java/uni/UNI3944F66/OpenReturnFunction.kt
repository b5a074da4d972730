/*
 * Captures the order ref and forwards it, on each no-argument call, to
 * setupLambda42GenOpenReturnFn.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

internal class OpenReturnFunction(private val order: Ref<Order>) : () -> Unit {
    override operator fun invoke() {
        return GenPagesOrdersDetail.setupLambda42GenOpenReturnFn(order)
    }
}
