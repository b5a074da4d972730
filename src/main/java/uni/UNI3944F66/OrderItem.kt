/*
 * Holds one order line's fields as plain mutable properties. When the reactive runtime calls
 * __v_create, it returns an OrderItemReactiveObject wrapped around this same instance.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class OrderItem(
    @JsonNotNull public open var publicId: String,
    @JsonNotNull public open var lineNumber: Number,
    @JsonNotNull public open var productPublicId: String,
    @JsonNotNull public open var sku: SKUReference,
    @JsonNotNull public open var quantity: Number,
    @JsonNotNull public open var rentalStartDate: String,
    @JsonNotNull public open var rentalEndDate: String,
    @JsonNotNull public open var catalogRentUnitCents: Number,
    @JsonNotNull public open var catalogDepositUnitCents: Number,
    @JsonNotNull public open var currency: String
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        // The three flags pass through unchanged. The wrapper keeps this object as __v_raw, so
        // writes made through the wrapper land here.
        return OrderItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
