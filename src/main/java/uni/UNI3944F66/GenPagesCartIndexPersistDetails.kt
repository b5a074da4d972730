/*
 * Bundles the cart, both rental dates, the fulfillment method and five helper functions. A caller
 * can then trigger gen_persistDetails_fn with no arguments and get back a UTSPromise of Cart.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

internal class GenPagesCartIndexPersistDetails(
    private val cart: Ref<Cart?>,
    private val detailsIssue: KFunction<String>,
    private val moneyTotalsOverflow: KFunction<Boolean>,
    private val detailsMatch: KFunction<Boolean>,
    private val buildDeliveryAddressSnapshot: KFunction<UTSJSONObject>,
    private val rentalStartDate: Ref<String>,
    private val rentalEndDate: Ref<String>,
    private val fulfillmentMethod: Ref<String>,
    private val applyCart: KFunction<Unit>
) : () -> UTSPromise<Cart> {
    /**
     * Arguments go through in constructor order. rentalStartDate, rentalEndDate and
     * fulfillmentMethod are all Ref<String>, so a swap among them would compile unnoticed.
     */
    override fun invoke(): UTSPromise<Cart> = gen_persistDetails_fn(cart, detailsIssue, moneyTotalsOverflow, detailsMatch, buildDeliveryAddressSnapshot, rentalStartDate, rentalEndDate, fulfillmentMethod, applyCart)
}
