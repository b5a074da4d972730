/*
 * Holds the order ref and returns the Quote computed from it by GenPagesOrdersDetail.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

internal class GenPagesOrdersDetailSetupAcceptedQuoteValue(private val order: Ref<Order>): Function0<Quote> {
    override fun invoke(): Quote {
        return GenPagesOrdersDetail.setupLambda42GenAcceptedQuoteValueFn(order);
    }
}
