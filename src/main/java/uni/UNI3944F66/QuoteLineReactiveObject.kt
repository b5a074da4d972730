/*
 * Wraps one QuoteLine so that each of its eight properties is read through _tRG and written
 * through _tRS, with __v_raw as the single store behind them. A getter hands the raw field value
 * plus the __v_isReadonly and __v_isShallow flags to _tRG and returns what it gives back. A setter
 * first asks __v_canSet, then saves the old value, writes the raw field and passes key, old and
 * new to _tRS. The superclass constructor is fed the raw's current values, but every property is
 * overridden, so the accessors here never read that inherited state.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

// Reactive proxy: every property read and write goes through the wrapped raw QuoteLine with tracking.
internal class QuoteLineReactiveObject(__v_raw: QuoteLine, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : QuoteLine(__v_raw.orderItemPublicId, __v_raw.lineNumber, __v_raw.quantity, __v_raw.rentalDays, __v_raw.unitRentCents, __v_raw.rentalAmountCents, __v_raw.unitDepositCents, __v_raw.depositAmountCents), IUTSReactive<QuoteLine> {
    /**
     * The object that every accessor reads and writes; __v_clone passes this same instance on, so
     * all clones share it.
     */
    override var __v_raw: QuoteLine
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The constructor parameters shadow the property names, so the this. prefix is what makes each
     * assignment target the property rather than the parameter.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Keeps __v_raw and only swaps the three flags. For example, cloning with __v_isReadonly =
     * true gives a view whose getters pass true to _tRG, while writes through the original proxy
     * still land in the same raw QuoteLine.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): QuoteLineReactiveObject {
        return QuoteLineReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var orderItemPublicId: String
        get() {
            return _tRG(__v_raw, "orderItemPublicId", __v_raw.orderItemPublicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet rejects the key, the setter returns early: the raw field keeps its
            // value and _tRS is not called, so no change is signalled.
            if (!__v_canSet("orderItemPublicId")) {
                return
            }
            // The old value must be read before the raw field is overwritten; read afterwards, it
            // would equal value and _tRS would get the new value twice.
            val oldValue = __v_raw.orderItemPublicId
            __v_raw.orderItemPublicId = value
            _tRS(__v_raw, "orderItemPublicId", oldValue, value)
        }
    /**
     * Each accessor uses its own property name as the key for both _tRG and _tRS; a new field
     * needs the same pattern with its own key.
     */
    override var lineNumber: Number
        get() {
            return _tRG(__v_raw, "lineNumber", __v_raw.lineNumber, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("lineNumber")) {
                return
            }
            val oldValue = __v_raw.lineNumber
            __v_raw.lineNumber = value
            _tRS(__v_raw, "lineNumber", oldValue, value)
        }
    /**
     * Setting quantity changes only this field. Nothing here recomputes rentalAmountCents or
     * depositAmountCents, so going from 2 to 3 leaves both amounts as they were until they are set
     * too.
     */
    override var quantity: Number
        get() {
            return _tRG(__v_raw, "quantity", __v_raw.quantity, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("quantity")) {
                return
            }
            val oldValue = __v_raw.quantity
            __v_raw.quantity = value
            _tRS(__v_raw, "quantity", oldValue, value)
        }
    /**
     * rentalDays is likewise stored alone; changing it does not touch unitRentCents or
     * rentalAmountCents.
     */
    override var rentalDays: Number
        get() {
            return _tRG(__v_raw, "rentalDays", __v_raw.rentalDays, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("rentalDays")) {
                return
            }
            val oldValue = __v_raw.rentalDays
            __v_raw.rentalDays = value
            _tRS(__v_raw, "rentalDays", oldValue, value)
        }
    override var unitRentCents: Number
        get() {
            return _tRG(__v_raw, "unitRentCents", __v_raw.unitRentCents, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("unitRentCents")) {
                return
            }
            val oldValue = __v_raw.unitRentCents
            __v_raw.unitRentCents = value
            _tRS(__v_raw, "unitRentCents", oldValue, value)
        }
    override var rentalAmountCents: Number
        get() {
            return _tRG(__v_raw, "rentalAmountCents", __v_raw.rentalAmountCents, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("rentalAmountCents")) {
                return
            }
            val oldValue = __v_raw.rentalAmountCents
            __v_raw.rentalAmountCents = value
            _tRS(__v_raw, "rentalAmountCents", oldValue, value)
        }
    override var unitDepositCents: Number
        get() {
            return _tRG(__v_raw, "unitDepositCents", __v_raw.unitDepositCents, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("unitDepositCents")) {
                return
            }
            val oldValue = __v_raw.unitDepositCents
            __v_raw.unitDepositCents = value
            _tRS(__v_raw, "unitDepositCents", oldValue, value)
        }
    override var depositAmountCents: Number
        get() {
            return _tRG(__v_raw, "depositAmountCents", __v_raw.depositAmountCents, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("depositAmountCents")) {
                return
            }
            val oldValue = __v_raw.depositAmountCents
            __v_raw.depositAmountCents = value
            _tRS(__v_raw, "depositAmountCents", oldValue, value)
        }
}
