/*
 * Holds three KFunction references and, on a no-argument call, hands them to
 * gen_moneyTotalsOverflow_fn.
 */
package uni.UNI3944F66

import kotlin.reflect.KFunction

internal class GenPagesCartIndexMoneyTotalsOverflow(
    private val dailyRentTotal: KFunction<Number>,
    private val depositTotal: KFunction<Number>,
    private val rentalDayCount: KFunction<Number>
) : () -> Boolean {
    /**
     * The three functions are passed as references, not called here.
     */
    override fun invoke(): Boolean = gen_moneyTotalsOverflow_fn(dailyRentTotal, depositTotal, rentalDayCount)
}
