/*
 * Zero-argument callable that forwards its stored function reference to GenPagesOrdersDetail and
 * returns the String it yields.
 */
package uni.UNI3944F66

import kotlin.reflect.KFunction

internal class GenPagesOrdersDetailSetupCurrentQuoteCurrency(private val currentQuoteValue: KFunction<Quote>): Function0<String> {
    override fun invoke(): String {
        return GenPagesOrdersDetail.setupLambda42GenCurrentQuoteCurrencyFn(currentQuoteValue);
    }
}
