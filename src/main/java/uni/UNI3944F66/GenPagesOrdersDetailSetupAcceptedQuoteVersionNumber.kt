/*
 * Zero-argument callable that hands its stored function reference to GenPagesOrdersDetail and
 * returns the resulting Number unchanged.
 */
package uni.UNI3944F66

import kotlin.reflect.KFunction

internal class GenPagesOrdersDetailSetupAcceptedQuoteVersionNumber(private val acceptedQuoteValue: KFunction<Quote>): Function0<Number> {
    override fun invoke(): Number {
        return GenPagesOrdersDetail.setupLambda42GenAcceptedQuoteVersionNumberFn(acceptedQuoteValue);
    }
}
