/*
 * Holds one version of a quote's prices in cents, with its terms and lines, as a reactive-capable
 * object. Every constructor field is marked @JsonNotNull, and the lines are QuoteLine objects,
 * each of which can be made reactive in the same way.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/**
 * A priced offer for an order; every field is required, terms are kept as sent with their hash.
 */
open class Quote (
    @JsonNotNull
    open var publicId: String,
    @JsonNotNull
    open var versionNumber: Number,
    @JsonNotNull
    open var status: String,
    @JsonNotNull
    open var currency: String,
    @JsonNotNull
    open var rentalSubtotalCents: Number,
    @JsonNotNull
    open var depositRequiredCents: Number,
    @JsonNotNull
    open var deliveryFeeCents: Number,
    @JsonNotNull
    open var returnDeliveryFeeCents: Number,
    @JsonNotNull
    open var otherFeeCents: Number,
    @JsonNotNull
    open var discountCents: Number,
    @JsonNotNull
    open var receivableTotalCents: Number,
    @JsonNotNull
    open var validUntil: String,
    @JsonNotNull
    open var terms: UTSJSONObject,
    @JsonNotNull
    open var termsHash: String,
    @JsonNotNull
    open var lines: UTSArray<QuoteLine>,
    @JsonNotNull
    open var issuedAt: String
) : UTSReactiveObject() {
    /**
     * Hands this object to QuoteReactiveObject as its raw value and passes the three flags through
     * unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return QuoteReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
