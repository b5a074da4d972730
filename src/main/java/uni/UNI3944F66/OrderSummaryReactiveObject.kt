/*
 * Wraps an OrderSummary so that every property access goes through the uni-app reactive hooks,
 * while the data itself stays in the wrapped raw object. Each getter passes the raw value, along
 * with the readonly and shallow flags, to _tRG and returns what it gives back. Each setter first
 * asks __v_canSet, then writes the raw object and passes the old and new values to _tRS. The four
 * __v_ fields are the wrapper's only state of its own, and __v_clone builds another wrapper over
 * the same raw object.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass is built from copies of the raw fields, but every overriding accessor below reads
 * and writes __v_raw instead, so those copies go stale as soon as the raw object changes.
 */
class OrderSummaryReactiveObject(
    __v_raw: OrderSummary,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) :
    OrderSummary(
        __v_raw.publicId,
        __v_raw.orderNumber,
        __v_raw.status,
        __v_raw.currency,
        __v_raw.rentalStartDate,
        __v_raw.rentalEndDate,
        __v_raw.totalAmountCents,
        __v_raw.version,
        __v_raw.createdAt
    )
    , IUTSReactive<OrderSummary> {
    /**
     * Every accessor forwards to this object; because it is a var, reassigning it points all later
     * reads and writes at a different OrderSummary.
     */
    override var __v_raw: OrderSummary = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip

    /**
     * The new wrapper shares this one's __v_raw, so a write through either wrapper is seen by
     * both; only the three flags can differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): OrderSummaryReactiveObject {
        return OrderSummaryReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    override var publicId: String
        set(value) {
            // If __v_canSet rejects the key, the write is dropped silently: the raw object keeps
            // its value and _tRS is not called.
            if (!__v_canSet("publicId")) {
                return
            }
            val __v_oldValue = __v_raw.publicId
            __v_raw.publicId = value
            _tRS(__v_raw, "publicId", __v_oldValue, value)
        }
        get() {
            // Returns whatever _tRG yields for the raw value and flags rather than the raw value
            // directly; the properties below repeat this getter and setter pattern.
            return _tRG(__v_raw, "publicId", __v_raw.publicId, __v_isReadonly, __v_isShallow)
        }
    override var orderNumber: String
        set(value) {
            if (!__v_canSet("orderNumber")) {
                return
            }
            val __v_oldValue = __v_raw.orderNumber
            __v_raw.orderNumber = value
            _tRS(__v_raw, "orderNumber", __v_oldValue, value)
        }
        get() {
            return _tRG(__v_raw, "orderNumber", __v_raw.orderNumber, __v_isReadonly, __v_isShallow)
        }
    override var status: String
        set(value) {
            if (!__v_canSet("status")) {
                return
            }
            val __v_oldValue = __v_raw.status
            __v_raw.status = value
            _tRS(__v_raw, "status", __v_oldValue, value)
        }
        get() {
            return _tRG(__v_raw, "status", __v_raw.status, __v_isReadonly, __v_isShallow)
        }
    override var currency: String
        set(value) {
            if (!__v_canSet("currency")) {
                return
            }
            val __v_oldValue = __v_raw.currency
            __v_raw.currency = value
            _tRS(__v_raw, "currency", __v_oldValue, value)
        }
        get() {
            return _tRG(__v_raw, "currency", __v_raw.currency, __v_isReadonly, __v_isShallow)
        }
    override var rentalStartDate: String
        set(value) {
            if (!__v_canSet("rentalStartDate")) {
                return
            }
            val __v_oldValue = __v_raw.rentalStartDate
            __v_raw.rentalStartDate = value
            _tRS(__v_raw, "rentalStartDate", __v_oldValue, value)
        }
        get() {
            return _tRG(__v_raw, "rentalStartDate", __v_raw.rentalStartDate, __v_isReadonly, __v_isShallow)
        }
    override var rentalEndDate: String
        set(value) {
            if (!__v_canSet("rentalEndDate")) {
                return
            }
            val __v_oldValue = __v_raw.rentalEndDate
            __v_raw.rentalEndDate = value
            _tRS(__v_raw, "rentalEndDate", __v_oldValue, value)
        }
        get() {
            return _tRG(__v_raw, "rentalEndDate", __v_raw.rentalEndDate, __v_isReadonly, __v_isShallow)
        }
    override var totalAmountCents: Number
        set(value) {
            if (!__v_canSet("totalAmountCents")) {
                return
            }
            // The old value is read before the assignment so _tRS gets both sides of the change,
            // e.g. setting 1250 over 1000 reports old 1000 and new 1250.
            val __v_oldValue = __v_raw.totalAmountCents
            __v_raw.totalAmountCents = value
            _tRS(__v_raw, "totalAmountCents", __v_oldValue, value)
        }
        get() {
            return _tRG(__v_raw, "totalAmountCents", __v_raw.totalAmountCents, __v_isReadonly, __v_isShallow)
        }
    override var version: Number
        set(value) {
            if (!__v_canSet("version")) {
                return
            }
            val __v_oldValue = __v_raw.version
            __v_raw.version = value
            _tRS(__v_raw, "version", __v_oldValue, value)
        }
        get() {
            return _tRG(__v_raw, "version", __v_raw.version, __v_isReadonly, __v_isShallow)
        }
    override var createdAt: String
        set(value) {
            if (!__v_canSet("createdAt")) {
                return
            }
            val __v_oldValue = __v_raw.createdAt
            __v_raw.createdAt = value
            _tRS(__v_raw, "createdAt", __v_oldValue, value)
        }
        get() {
            return _tRG(__v_raw, "createdAt", __v_raw.createdAt, __v_isReadonly, __v_isShallow)
        }
}
