/*
 * Wraps one function reference and returns GenPagesOrdersDetail's Boolean result for it; the
 * reference is passed along, never invoked here.
 */
package uni.UNI3944F66

import kotlin.reflect.KFunction

internal class GenPagesOrdersDetailSetupCanAcceptCurrentQuote(private val currentQuoteValue: KFunction<Quote>): Function0<Boolean> {
    override fun invoke(): Boolean {
        return GenPagesOrdersDetail.setupLambda42GenCanAcceptCurrentQuoteFn(currentQuoteValue);
    }
}
