/*
 * Wraps one Quote so that each of its sixteen properties is read through _tRG and written through
 * _tRS, with __v_raw as the single store behind them. A getter passes the raw value together with
 * __v_isReadonly and __v_isShallow to _tRG and returns its result. A setter checks __v_canSet,
 * captures the old value, assigns the raw field, then hands key, old and new to _tRS. Each field
 * is handled on its own, so no total, hash or line list is kept in step with another field here.
 * Proxies made by __v_clone point at the same raw and differ only in their flags.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

// Reactive proxy: every property read and write goes through the wrapped raw Quote with tracking.
internal class QuoteReactiveObject(__v_raw: Quote, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : Quote(__v_raw.publicId, __v_raw.versionNumber, __v_raw.status, __v_raw.currency, __v_raw.rentalSubtotalCents, __v_raw.depositRequiredCents, __v_raw.deliveryFeeCents, __v_raw.returnDeliveryFeeCents, __v_raw.otherFeeCents, __v_raw.discountCents, __v_raw.receivableTotalCents, __v_raw.validUntil, __v_raw.terms, __v_raw.termsHash, __v_raw.lines, __v_raw.issuedAt), IUTSReactive<Quote> {
    /**
     * Holds the Quote that all sixteen accessors read and write. The values handed to the Quote
     * constructor above are not read back by these accessors, because each property is overridden
     * to go through this field.
     */
    override var __v_raw: Quote
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The this. prefix is needed because the constructor parameters carry the same names as the
     * properties they fill.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Returns a new proxy over the same raw Quote with new flags. A write through any clone
     * changes the shared raw, and the other proxies then read the new value.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): QuoteReactiveObject {
        return QuoteReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var publicId: String
        get() {
            return _tRG(__v_raw, "publicId", __v_raw.publicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A key refused by __v_canSet makes the write a silent no-op: the raw field is
            // untouched and _tRS is skipped.
            if (!__v_canSet("publicId")) {
                return
            }
            // Capturing the old value before the assignment is what lets _tRS see both the before
            // and after values; swapping these two steps would pass the new value as both.
            val oldValue = __v_raw.publicId
            __v_raw.publicId = value
            _tRS(__v_raw, "publicId", oldValue, value)
        }
    /**
     * Written like any other field: the setter neither checks nor increments the number, so its
     * value is whatever the caller assigns.
     */
    override var versionNumber: Number
        get() {
            return _tRG(__v_raw, "versionNumber", __v_raw.versionNumber, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("versionNumber")) {
                return
            }
            val oldValue = __v_raw.versionNumber
            __v_raw.versionNumber = value
            _tRS(__v_raw, "versionNumber", oldValue, value)
        }
    /**
     * Any string is accepted; no set of allowed statuses is checked before the write.
     */
    override var status: String
        get() {
            return _tRG(__v_raw, "status", __v_raw.status, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("status")) {
                return
            }
            val oldValue = __v_raw.status
            __v_raw.status = value
            _tRS(__v_raw, "status", oldValue, value)
        }
    override var currency: String
        get() {
            return _tRG(__v_raw, "currency", __v_raw.currency, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("currency")) {
                return
            }
            val oldValue = __v_raw.currency
            __v_raw.currency = value
            _tRS(__v_raw, "currency", oldValue, value)
        }
    /**
     * Not derived from lines here: replacing lines or changing a line's amounts leaves this
     * subtotal at its stored value.
     */
    override var rentalSubtotalCents: Number
        get() {
            return _tRG(__v_raw, "rentalSubtotalCents", __v_raw.rentalSubtotalCents, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("rentalSubtotalCents")) {
                return
            }
            val oldValue = __v_raw.rentalSubtotalCents
            __v_raw.rentalSubtotalCents = value
            _tRS(__v_raw, "rentalSubtotalCents", oldValue, value)
        }
    override var depositRequiredCents: Number
        get() {
            return _tRG(__v_raw, "depositRequiredCents", __v_raw.depositRequiredCents, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("depositRequiredCents")) {
                return
            }
            val oldValue = __v_raw.depositRequiredCents
            __v_raw.depositRequiredCents = value
            _tRS(__v_raw, "depositRequiredCents", oldValue, value)
        }
    override var deliveryFeeCents: Number
        get() {
            return _tRG(__v_raw, "deliveryFeeCents", __v_raw.deliveryFeeCents, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("deliveryFeeCents")) {
                return
            }
            val oldValue = __v_raw.deliveryFeeCents
            __v_raw.deliveryFeeCents = value
            _tRS(__v_raw, "deliveryFeeCents", oldValue, value)
        }
    override var returnDeliveryFeeCents: Number
        get() {
            return _tRG(__v_raw, "returnDeliveryFeeCents", __v_raw.returnDeliveryFeeCents, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("returnDeliveryFeeCents")) {
                return
            }
            val oldValue = __v_raw.returnDeliveryFeeCents
            __v_raw.returnDeliveryFeeCents = value
            _tRS(__v_raw, "returnDeliveryFeeCents", oldValue, value)
        }
    override var otherFeeCents: Number
        get() {
            return _tRG(__v_raw, "otherFeeCents", __v_raw.otherFeeCents, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("otherFeeCents")) {
                return
            }
            val oldValue = __v_raw.otherFeeCents
            __v_raw.otherFeeCents = value
            _tRS(__v_raw, "otherFeeCents", oldValue, value)
        }
    override var discountCents: Number
        get() {
            return _tRG(__v_raw, "discountCents", __v_raw.discountCents, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("discountCents")) {
                return
            }
            val oldValue = __v_raw.discountCents
            __v_raw.discountCents = value
            _tRS(__v_raw, "discountCents", oldValue, value)
        }
    /**
     * Stored, not computed: changing rentalSubtotalCents, any fee or discountCents does not update
     * it. For example, raising discountCents from 0 to 500 leaves a total of 10000 at 10000 until
     * the total itself is set.
     */
    override var receivableTotalCents: Number
        get() {
            return _tRG(__v_raw, "receivableTotalCents", __v_raw.receivableTotalCents, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("receivableTotalCents")) {
                return
            }
            val oldValue = __v_raw.receivableTotalCents
            __v_raw.receivableTotalCents = value
            _tRS(__v_raw, "receivableTotalCents", oldValue, value)
        }
    override var validUntil: String
        get() {
            return _tRG(__v_raw, "validUntil", __v_raw.validUntil, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("validUntil")) {
                return
            }
            val oldValue = __v_raw.validUntil
            __v_raw.validUntil = value
            _tRS(__v_raw, "validUntil", oldValue, value)
        }
    /**
     * Only replacing the whole UTSJSONObject goes through this setter; changing a key inside the
     * current object does not call _tRS for terms.
     */
    override var terms: UTSJSONObject
        get() {
            return _tRG(__v_raw, "terms", __v_raw.terms, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("terms")) {
                return
            }
            val oldValue = __v_raw.terms
            __v_raw.terms = value
            _tRS(__v_raw, "terms", oldValue, value)
        }
    /**
     * Kept apart from terms: assigning new terms leaves termsHash unchanged, so the two stay in
     * step only if both are written.
     */
    override var termsHash: String
        get() {
            return _tRG(__v_raw, "termsHash", __v_raw.termsHash, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("termsHash")) {
                return
            }
            val oldValue = __v_raw.termsHash
            __v_raw.termsHash = value
            _tRS(__v_raw, "termsHash", oldValue, value)
        }
    /**
     * Assigning a new UTSArray goes through this setter. Pushing to or editing the current array
     * does not, so _tRS fires for lines only when the whole array is replaced.
     */
    override var lines: UTSArray<QuoteLine>
        get() {
            return _tRG(__v_raw, "lines", __v_raw.lines, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("lines")) {
                return
            }
            val oldValue = __v_raw.lines
            __v_raw.lines = value
            _tRS(__v_raw, "lines", oldValue, value)
        }
    /**
     * Kept as a String, like validUntil; no parsing or format check happens on read or write.
     */
    override var issuedAt: String
        get() {
            return _tRG(__v_raw, "issuedAt", __v_raw.issuedAt, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("issuedAt")) {
                return
            }
            val oldValue = __v_raw.issuedAt
            __v_raw.issuedAt = value
            _tRS(__v_raw, "issuedAt", oldValue, value)
        }
}
