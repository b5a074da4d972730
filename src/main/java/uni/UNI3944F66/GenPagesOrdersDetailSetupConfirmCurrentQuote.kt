/*
 * Zero-argument callable that forwards its two stored function references to GenPagesOrdersDetail
 * and returns nothing. Neither reference is invoked in this class.
 */
package uni.UNI3944F66

import kotlin.Unit
import kotlin.reflect.KFunction

internal class GenPagesOrdersDetailSetupConfirmCurrentQuote(private val currentQuoteValue: KFunction<Quote>, private val confirmQuote: KFunction<Unit>): Function0<Unit> {
    override fun invoke(): Unit {
        return GenPagesOrdersDetail.setupLambda42GenConfirmCurrentQuoteFn(currentQuoteValue, confirmQuote);
    }
}
