/*
 * Wraps an Order in a reactive view whose nineteen properties all read and write through to the
 * wrapped raw Order, not to the copies the superclass constructor receives. Each getter passes the
 * raw value, the property name and the readonly and shallow flags to _tRG and returns its result.
 * Each setter first asks __v_canSet, then stores into the raw Order and reports the old and new
 * values to _tRS. The four __v_ fields are the state every accessor shares, and __v_clone makes
 * another wrapper over the same raw Order with other flags.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/**
 * Turns off Kotlin's checks on references to invisible members and on unchecked or useless casts
 * for the whole class.
 */
@Suppress("invisible_reference", "invisible_member", "UNCHECKED_CAST", "USELESS_CAST")
class OrderReactiveObject(__v_raw: Order, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): Order(__v_raw.publicId, __v_raw.orderNumber, __v_raw.status, __v_raw.currency, __v_raw.rentalStartDate, __v_raw.rentalEndDate, __v_raw.deliveryMethod, __v_raw.deliveryAddress, __v_raw.contact, __v_raw.returnMethod, __v_raw.holdExpiresAt, __v_raw.acceptedQuote, __v_raw.currentQuote, __v_raw.items, __v_raw.events, __v_raw.exceptions, __v_raw.version, __v_raw.createdAt, __v_raw.updatedAt), IUTSReactive<Order> {
    /**
     * The Order that owns the data: every getter reads from it and every setter writes into it, so
     * two wrappers over one raw Order show the same values.
     */
    override var __v_raw: Order = __v_raw;
    /**
     * Given to _tRG on every read and copied into clones by callers of __v_clone; the setters here
     * do not read it themselves.
     */
    override var __v_isReadonly: Boolean = __v_isReadonly;
    /**
     * Given to _tRG on every read together with __v_isReadonly.
     */
    override var __v_isShallow: Boolean = __v_isShallow;
    /**
     * Stored and replaced through __v_clone; no accessor in this class reads it.
     */
    override var __v_skip: Boolean = __v_skip;
    /**
     * Builds a fresh wrapper over the same __v_raw with the given flags, so writes through either
     * wrapper land in the one raw Order; a readonly clone still sees a change made through the
     * writable original.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): OrderReactiveObject {
        return OrderReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var publicId: String
        get() {
            // The current raw value, the name and both flags go to _tRG, and its result, not the
            // raw field itself, is what callers receive.
            return _tRG(this.__v_raw, "publicId", this.__v_raw.publicId, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // When __v_canSet refuses, the setter returns silently: no exception, no change to the
            // raw Order and no _tRS call.
            if (!this.__v_canSet("publicId")) {
                return;
            }
            // Captured before the assignment below overwrites it, because _tRS needs both the old
            // and the new value.
            val oldValue = this.__v_raw.publicId;
            this.__v_raw.publicId = value;
            // Runs after the store, so the raw field already holds value when _tRS is called; it
            // is called even when value equals oldValue, as no comparison is made here.
            _tRS(this.__v_raw, "publicId", oldValue, value);
        }
    override var orderNumber: String
        get() {
            return _tRG(this.__v_raw, "orderNumber", this.__v_raw.orderNumber, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("orderNumber")) {
                return;
            }
            val oldValue = this.__v_raw.orderNumber;
            this.__v_raw.orderNumber = value;
            _tRS(this.__v_raw, "orderNumber", oldValue, value);
        }
    override var status: String
        get() {
            return _tRG(this.__v_raw, "status", this.__v_raw.status, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("status")) {
                return;
            }
            val oldValue = this.__v_raw.status;
            this.__v_raw.status = value;
            _tRS(this.__v_raw, "status", oldValue, value);
        }
    override var currency: String
        get() {
            return _tRG(this.__v_raw, "currency", this.__v_raw.currency, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("currency")) {
                return;
            }
            val oldValue = this.__v_raw.currency;
            this.__v_raw.currency = value;
            _tRS(this.__v_raw, "currency", oldValue, value);
        }
    override var rentalStartDate: String
        get() {
            return _tRG(this.__v_raw, "rentalStartDate", this.__v_raw.rentalStartDate, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("rentalStartDate")) {
                return;
            }
            val oldValue = this.__v_raw.rentalStartDate;
            this.__v_raw.rentalStartDate = value;
            _tRS(this.__v_raw, "rentalStartDate", oldValue, value);
        }
    override var rentalEndDate: String
        get() {
            return _tRG(this.__v_raw, "rentalEndDate", this.__v_raw.rentalEndDate, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("rentalEndDate")) {
                return;
            }
            val oldValue = this.__v_raw.rentalEndDate;
            this.__v_raw.rentalEndDate = value;
            _tRS(this.__v_raw, "rentalEndDate", oldValue, value);
        }
    override var deliveryMethod: String
        get() {
            return _tRG(this.__v_raw, "deliveryMethod", this.__v_raw.deliveryMethod, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("deliveryMethod")) {
                return;
            }
            val oldValue = this.__v_raw.deliveryMethod;
            this.__v_raw.deliveryMethod = value;
            _tRS(this.__v_raw, "deliveryMethod", oldValue, value);
        }
    /**
     * Nullable: null goes through _tRG and the setter like any other value, as it does for
     * returnMethod, holdExpiresAt and both quotes.
     */
    override var deliveryAddress: UTSJSONObject?
        get() {
            return _tRG(this.__v_raw, "deliveryAddress", this.__v_raw.deliveryAddress, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("deliveryAddress")) {
                return;
            }
            val oldValue = this.__v_raw.deliveryAddress;
            this.__v_raw.deliveryAddress = value;
            _tRS(this.__v_raw, "deliveryAddress", oldValue, value);
        }
    override var contact: UTSJSONObject
        get() {
            return _tRG(this.__v_raw, "contact", this.__v_raw.contact, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("contact")) {
                return;
            }
            val oldValue = this.__v_raw.contact;
            this.__v_raw.contact = value;
            _tRS(this.__v_raw, "contact", oldValue, value);
        }
    override var returnMethod: String?
        get() {
            return _tRG(this.__v_raw, "returnMethod", this.__v_raw.returnMethod, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("returnMethod")) {
                return;
            }
            val oldValue = this.__v_raw.returnMethod;
            this.__v_raw.returnMethod = value;
            _tRS(this.__v_raw, "returnMethod", oldValue, value);
        }
    override var holdExpiresAt: String?
        get() {
            return _tRG(this.__v_raw, "holdExpiresAt", this.__v_raw.holdExpiresAt, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("holdExpiresAt")) {
                return;
            }
            val oldValue = this.__v_raw.holdExpiresAt;
            this.__v_raw.holdExpiresAt = value;
            _tRS(this.__v_raw, "holdExpiresAt", oldValue, value);
        }
    override var acceptedQuote: Quote?
        get() {
            return _tRG(this.__v_raw, "acceptedQuote", this.__v_raw.acceptedQuote, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("acceptedQuote")) {
                return;
            }
            val oldValue = this.__v_raw.acceptedQuote;
            this.__v_raw.acceptedQuote = value;
            _tRS(this.__v_raw, "acceptedQuote", oldValue, value);
        }
    override var currentQuote: Quote?
        get() {
            return _tRG(this.__v_raw, "currentQuote", this.__v_raw.currentQuote, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("currentQuote")) {
                return;
            }
            val oldValue = this.__v_raw.currentQuote;
            this.__v_raw.currentQuote = value;
            _tRS(this.__v_raw, "currentQuote", oldValue, value);
        }
    /**
     * Only assigning a whole new array runs this setter and its _tRS call; changing elements
     * inside the array the getter returned does not pass through here.
     */
    override var items: UTSArray<OrderItem>
        get() {
            return _tRG(this.__v_raw, "items", this.__v_raw.items, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("items")) {
                return;
            }
            val oldValue = this.__v_raw.items;
            this.__v_raw.items = value;
            _tRS(this.__v_raw, "items", oldValue, value);
        }
    override var events: UTSArray<OrderEvent>
        get() {
            return _tRG(this.__v_raw, "events", this.__v_raw.events, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("events")) {
                return;
            }
            val oldValue = this.__v_raw.events;
            this.__v_raw.events = value;
            _tRS(this.__v_raw, "events", oldValue, value);
        }
    override var exceptions: UTSArray<ExceptionCase>
        get() {
            return _tRG(this.__v_raw, "exceptions", this.__v_raw.exceptions, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("exceptions")) {
                return;
            }
            val oldValue = this.__v_raw.exceptions;
            this.__v_raw.exceptions = value;
            _tRS(this.__v_raw, "exceptions", oldValue, value);
        }
    override var version: Number
        get() {
            return _tRG(this.__v_raw, "version", this.__v_raw.version, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("version")) {
                return;
            }
            val oldValue = this.__v_raw.version;
            this.__v_raw.version = value;
            _tRS(this.__v_raw, "version", oldValue, value);
        }
    override var createdAt: String
        get() {
            return _tRG(this.__v_raw, "createdAt", this.__v_raw.createdAt, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("createdAt")) {
                return;
            }
            val oldValue = this.__v_raw.createdAt;
            this.__v_raw.createdAt = value;
            _tRS(this.__v_raw, "createdAt", oldValue, value);
        }
    override var updatedAt: String
        get() {
            return _tRG(this.__v_raw, "updatedAt", this.__v_raw.updatedAt, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("updatedAt")) {
                return;
            }
            val oldValue = this.__v_raw.updatedAt;
            this.__v_raw.updatedAt = value;
            _tRS(this.__v_raw, "updatedAt", oldValue, value);
        }
}
