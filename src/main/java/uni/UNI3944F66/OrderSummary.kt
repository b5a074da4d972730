/*
 * Holds nine order fields, each marked @JsonNotNull, as a reactive-capable object whose reactive
 * form is an OrderSummaryReactiveObject around itself.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class OrderSummary(
    @JsonNotNull
    public open var publicId: String,
    @JsonNotNull
    public open var orderNumber: String,
    @JsonNotNull
    public open var status: String,
    @JsonNotNull
    public open var currency: String,
    @JsonNotNull
    public open var rentalStartDate: String,
    @JsonNotNull
    public open var rentalEndDate: String,
    @JsonNotNull
    public open var totalAmountCents: Number,
    @JsonNotNull
    public open var version: Number,
    @JsonNotNull
    public open var createdAt: String
) : UTSReactiveObject() {
    /**
     * Passes this instance as the raw object and forwards the three flags unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return OrderSummaryReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
