/*
 * Holds one line of a quote in cents and counts, and can hand itself to QuoteLineReactiveObject to
 * be made reactive.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * One priced line of a quote, tied to an order item; every field is required.
 */
open class QuoteLine (
    @JsonNotNull
    open var orderItemPublicId: String,
    @JsonNotNull
    open var lineNumber: Number,
    @JsonNotNull
    open var quantity: Number,
    @JsonNotNull
    open var rentalDays: Number,
    @JsonNotNull
    open var unitRentCents: Number,
    @JsonNotNull
    open var rentalAmountCents: Number,
    @JsonNotNull
    open var unitDepositCents: Number,
    @JsonNotNull
    open var depositAmountCents: Number
) : UTSReactiveObject() {
    /**
     * The new proxy wraps this very object, so a write through the proxy changes this line.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return QuoteLineReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
