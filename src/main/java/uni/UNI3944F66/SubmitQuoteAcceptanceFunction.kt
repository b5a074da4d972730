/*
 * Forwards an Order and a Quote, plus the captured accepting flag, order ref and refresh function,
 * to setupLambda42GenSubmitQuoteAcceptanceFn; orderValue arrives separately from the order ref.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class SubmitQuoteAcceptanceFunction(private val accepting: Ref<Boolean>, private val order: Ref<Order>, private val refresh: KFunction<Unit>) : (Order, Quote) -> Unit {
    override operator fun invoke(orderValue: Order, quote: Quote) {
        return GenPagesOrdersDetail.setupLambda42GenSubmitQuoteAcceptanceFn(accepting, order, refresh, orderValue, quote)
    }
}
