/*
 * Stateless singleton that forwards a target UTSArray and one incoming OrderSummary, unchanged, to
 * GenPagesOrdersIndex.gen_pushOrderUnique_fn.
 */
package uni.UNI3944F66

import io.dcloud.uts.UTSArray
import kotlin.Unit

object PushOrderUniqueFn : (target: UTSArray<OrderSummary>, incoming: OrderSummary) -> Unit {
    override fun invoke(target: UTSArray<OrderSummary>, incoming: OrderSummary) {
        return GenPagesOrdersIndex.gen_pushOrderUnique_fn(target, incoming)
    }
}
