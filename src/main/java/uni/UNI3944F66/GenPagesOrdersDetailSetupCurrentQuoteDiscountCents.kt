/*
 * Zero-argument callable that forwards its stored function reference to GenPagesOrdersDetail and
 * returns the Number it yields.
 */
package uni.UNI3944F66

import kotlin.reflect.KFunction

internal class GenPagesOrdersDetailSetupCurrentQuoteDiscountCents(private val currentQuoteValue: KFunction<Quote>): Function0<Number> {
    override fun invoke(): Number {
        return GenPagesOrdersDetail.setupLambda42GenCurrentQuoteDiscountCentsFn(currentQuoteValue);
    }
}
