/*
 * Wraps an OrderItem so that every field read and write goes through the uni-app reactive helpers
 * instead of plain storage. Each getter passes the raw object, the field name, the current raw
 * value and the readonly and shallow flags to _tRG, and returns its result. Each setter first
 * checks __v_canSet, then saves the old raw value, writes the new one onto __v_raw and reports
 * both values to _tRS. Every clone shares one raw object, so the wrapped OrderItem stays the
 * single store.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The values passed to the OrderItem constructor only fill the inherited backing fields. The
 * overridden accessors never read those fields, so later changes are visible only through __v_raw.
 */
class OrderItemReactiveObject(
    override var __v_raw: OrderItem,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : OrderItem(__v_raw.publicId, __v_raw.lineNumber, __v_raw.productPublicId, __v_raw.sku, __v_raw.quantity, __v_raw.rentalStartDate, __v_raw.rentalEndDate, __v_raw.catalogRentUnitCents, __v_raw.catalogDepositUnitCents, __v_raw.currency), IUTSReactive<OrderItem> {
    /**
     * Builds a fresh wrapper over the same raw object with other flags, so both wrappers read and
     * write one OrderItem.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): OrderItemReactiveObject {
        return OrderItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    public override var publicId: String
        get() {
            // Callers get whatever _tRG returns for this key. The raw value and both flags are
            // handed over so that it can decide what to return.
            return _tRG(__v_raw, "publicId", __v_raw.publicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // If __v_canSet refuses the key, the assignment is silently dropped: the raw field
            // stays unchanged and _tRS is not called.
            if (!__v_canSet("publicId")) {
                return
            }
            // The old value must be read before the write below, or _tRS would receive the new
            // value twice.
            val oldValue_ = __v_raw.publicId
            __v_raw.publicId = value
            // Runs only after the raw field already holds the new value.
            _tRS(__v_raw, "publicId", oldValue_, value)
        }
    public override var lineNumber: Number
        get() {
            return _tRG(__v_raw, "lineNumber", __v_raw.lineNumber, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("lineNumber")) {
                return
            }
            val oldValue_ = __v_raw.lineNumber
            __v_raw.lineNumber = value
            _tRS(__v_raw, "lineNumber", oldValue_, value)
        }
    public override var productPublicId: String
        get() {
            return _tRG(__v_raw, "productPublicId", __v_raw.productPublicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("productPublicId")) {
                return
            }
            val oldValue_ = __v_raw.productPublicId
            __v_raw.productPublicId = value
            _tRS(__v_raw, "productPublicId", oldValue_, value)
        }
    public override var sku: SKUReference
        get() {
            // The nested SKUReference goes through the same call as the strings and numbers. How
            // it is handled for non-shallow reads is left to _tRG.
            return _tRG(__v_raw, "sku", __v_raw.sku, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("sku")) {
                return
            }
            val oldValue_ = __v_raw.sku
            __v_raw.sku = value
            _tRS(__v_raw, "sku", oldValue_, value)
        }
    public override var quantity: Number
        get() {
            return _tRG(__v_raw, "quantity", __v_raw.quantity, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("quantity")) {
                return
            }
            val oldValue_ = __v_raw.quantity
            __v_raw.quantity = value
            _tRS(__v_raw, "quantity", oldValue_, value)
        }
    public override var rentalStartDate: String
        get() {
            return _tRG(__v_raw, "rentalStartDate", __v_raw.rentalStartDate, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("rentalStartDate")) {
                return
            }
            val oldValue_ = __v_raw.rentalStartDate
            __v_raw.rentalStartDate = value
            _tRS(__v_raw, "rentalStartDate", oldValue_, value)
        }
    public override var rentalEndDate: String
        get() {
            return _tRG(__v_raw, "rentalEndDate", __v_raw.rentalEndDate, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("rentalEndDate")) {
                return
            }
            val oldValue_ = __v_raw.rentalEndDate
            __v_raw.rentalEndDate = value
            _tRS(__v_raw, "rentalEndDate", oldValue_, value)
        }
    public override var catalogRentUnitCents: Number
        get() {
            return _tRG(__v_raw, "catalogRentUnitCents", __v_raw.catalogRentUnitCents, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("catalogRentUnitCents")) {
                return
            }
            val oldValue_ = __v_raw.catalogRentUnitCents
            __v_raw.catalogRentUnitCents = value
            _tRS(__v_raw, "catalogRentUnitCents", oldValue_, value)
        }
    public override var catalogDepositUnitCents: Number
        get() {
            return _tRG(__v_raw, "catalogDepositUnitCents", __v_raw.catalogDepositUnitCents, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("catalogDepositUnitCents")) {
                return
            }
            val oldValue_ = __v_raw.catalogDepositUnitCents
            __v_raw.catalogDepositUnitCents = value
            _tRS(__v_raw, "catalogDepositUnitCents", oldValue_, value)
        }
    public override var currency: String
        get() {
            return _tRG(__v_raw, "currency", __v_raw.currency, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("currency")) {
                return
            }
            val oldValue_ = __v_raw.currency
            __v_raw.currency = value
            // Same order as every setter above: guard, save the old value, write the raw field,
            // then report the change.
            _tRS(__v_raw, "currency", oldValue_, value)
        }
}
