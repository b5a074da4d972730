/*
 * One-argument callable: the Quote from each call is appended after the stored order ref,
 * accepting ref and function reference before all four go to GenPagesOrdersDetail.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class GenPagesOrdersDetailSetupConfirmQuote(private val order: Ref<Order>, private val accepting: Ref<Boolean>, private val submitQuoteAcceptance: KFunction<Unit>): Function1<Quote, Unit> {
    override fun invoke(quote: Quote): Unit {
        return GenPagesOrdersDetail.setupLambda42GenConfirmQuoteFn(order, accepting, submitQuoteAcceptance, quote);
    }
}
