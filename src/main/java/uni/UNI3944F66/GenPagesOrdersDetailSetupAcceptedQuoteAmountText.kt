/*
 * Zero-argument callable that forwards its stored function reference to GenPagesOrdersDetail and
 * returns the String that function produces.
 */
package uni.UNI3944F66

import kotlin.reflect.KFunction

internal class GenPagesOrdersDetailSetupAcceptedQuoteAmountText(private val acceptedQuoteValue: KFunction<Quote>): Function0<String> {
    override fun invoke(): String {
        return GenPagesOrdersDetail.setupLambda42GenAcceptedQuoteAmountTextFn(acceptedQuoteValue);
    }
}
