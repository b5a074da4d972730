/*
 * Holds one rental order as plain fields: status, currency, rental start and end dates and
 * timestamps as strings, delivery and return choices, contact details, accepted and current
 * quotes, line items, event history and exception cases, plus a numeric version. The nullable
 * fields default to null, so they can be left out when an order is built. Reactive use goes
 * through __v_create, which wraps the order rather than changing it.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

open class Order (
    @JsonNotNull
    open var publicId: String,
    @JsonNotNull
    open var orderNumber: String,
    @JsonNotNull
    open var status: String,
    @JsonNotNull
    open var currency: String,
    @JsonNotNull
    open var rentalStartDate: String,
    @JsonNotNull
    open var rentalEndDate: String,
    @JsonNotNull
    open var deliveryMethod: String,
    open var deliveryAddress: UTSJSONObject? = null,
    @JsonNotNull
    open var contact: UTSJSONObject,
    open var returnMethod: String? = null,
    open var holdExpiresAt: String? = null,
    open var acceptedQuote: Quote? = null,
    open var currentQuote: Quote? = null,
    @JsonNotNull
    open var items: UTSArray<OrderItem>,
    @JsonNotNull
    open var events: UTSArray<OrderEvent>,
    @JsonNotNull
    open var exceptions: UTSArray<ExceptionCase>,
    @JsonNotNull
    open var version: Number,
    @JsonNotNull
    open var createdAt: String,
    @JsonNotNull
    open var updatedAt: String
) : UTSReactiveObject() {
    /**
     * Builds an OrderReactiveObject, passing this instance and the readonly, shallow and skip
     * flags through unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return OrderReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip) as UTSReactiveObject
    }
}
