/*
 * Adapts an order Ref into a no-argument function returning a UTSArray of ExceptionCase built by
 * GenPagesOrdersDetail.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

/**
 * Stores the Ref rather than its value and hands it over on each invoke.
 */
internal class VisibleOrderExceptionsRef(private val order: Ref<Order>) : Function0<UTSArray<ExceptionCase>> {
    override fun invoke(): UTSArray<ExceptionCase> {
        return GenPagesOrdersDetail.`setup$lambda$42$gen_visibleOrderExceptions_fn`(order)
    }

}
