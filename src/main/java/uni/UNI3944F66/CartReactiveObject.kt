/*
 * Wraps a Cart so that each property read goes through _tRG and each write through _tRS, while the
 * values themselves live in the wrapped __v_raw cart. Each setter asks __v_canSet, captures the
 * old value, writes the new one into __v_raw and reports both to _tRS. The readonly and shallow
 * flags arrive through the constructor and are handed to _tRG on every read. __v_clone makes
 * another wrapper over the same raw cart.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/**
 * Cart's constructor is given the raw cart's current values, but each overridden property below
 * reads and writes __v_raw instead of the fields that constructor sets.
 */
class CartReactiveObject(__v_raw: Cart, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : Cart(__v_raw.publicId, __v_raw.warehousePublicId, __v_raw.warehouseName, __v_raw.status, __v_raw.rentalStartDate, __v_raw.rentalEndDate, __v_raw.rentalTimezone, __v_raw.fulfillmentMethod, __v_raw.deliveryAddressSnapshot, __v_raw.version, __v_raw.items), IUTSReactive<Cart> {
    /**
     * Has no initializer; the init block assigns it from the constructor argument, and every
     * getter and setter dereferences it.
     */
    override var __v_raw: Cart
    /**
     * These false defaults run before the init block, which then replaces them with the
     * constructor's arguments.
     */
    override var __v_isReadonly = false
    override var __v_isShallow = false
    override var __v_skip = false
    /**
     * Passes the same __v_raw, so the clone and this wrapper share one Cart and differ only in
     * their three flags.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CartReactiveObject {
        return CartReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var publicId: String
        get() {
            // The raw value is passed along with the key and both flags; whatever _tRG returns is
            // what callers see.
            return _tRG(__v_raw, "publicId", __v_raw.publicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the write is dropped silently: __v_raw keeps its value and
            // _tRS is not called.
            if (!__v_canSet("publicId")) {
                return
            }
            // Read before the write below; taken afterwards it would equal value, and _tRS could
            // not be told what changed.
            val oldValue = __v_raw.publicId
            __v_raw.publicId = value
            // Called only after __v_raw holds the new value, with a key string that matches the
            // property name.
            _tRS(__v_raw, "publicId", oldValue, value)
        }
    override var warehousePublicId: String
        get() {
            return _tRG(__v_raw, "warehousePublicId", __v_raw.warehousePublicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("warehousePublicId")) {
                return
            }
            val oldValue = __v_raw.warehousePublicId
            __v_raw.warehousePublicId = value
            _tRS(__v_raw, "warehousePublicId", oldValue, value)
        }
    override var warehouseName: String
        get() {
            return _tRG(__v_raw, "warehouseName", __v_raw.warehouseName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("warehouseName")) {
                return
            }
            val oldValue = __v_raw.warehouseName
            __v_raw.warehouseName = value
            _tRS(__v_raw, "warehouseName", oldValue, value)
        }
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
    /**
     * Nullable, like rentalEndDate and fulfillmentMethod; a null is written to __v_raw and passed
     * to _tRS like any other value.
     */
    override var rentalStartDate: String?
        get() {
            return _tRG(__v_raw, "rentalStartDate", __v_raw.rentalStartDate, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("rentalStartDate")) {
                return
            }
            val oldValue = __v_raw.rentalStartDate
            __v_raw.rentalStartDate = value
            _tRS(__v_raw, "rentalStartDate", oldValue, value)
        }
    override var rentalEndDate: String?
        get() {
            return _tRG(__v_raw, "rentalEndDate", __v_raw.rentalEndDate, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("rentalEndDate")) {
                return
            }
            val oldValue = __v_raw.rentalEndDate
            __v_raw.rentalEndDate = value
            _tRS(__v_raw, "rentalEndDate", oldValue, value)
        }
    override var rentalTimezone: String
        get() {
            return _tRG(__v_raw, "rentalTimezone", __v_raw.rentalTimezone, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("rentalTimezone")) {
                return
            }
            val oldValue = __v_raw.rentalTimezone
            __v_raw.rentalTimezone = value
            _tRS(__v_raw, "rentalTimezone", oldValue, value)
        }
    override var fulfillmentMethod: String?
        get() {
            return _tRG(__v_raw, "fulfillmentMethod", __v_raw.fulfillmentMethod, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("fulfillmentMethod")) {
                return
            }
            val oldValue = __v_raw.fulfillmentMethod
            __v_raw.fulfillmentMethod = value
            _tRS(__v_raw, "fulfillmentMethod", oldValue, value)
        }
    override var deliveryAddressSnapshot: UTSJSONObject?
        get() {
            return _tRG(__v_raw, "deliveryAddressSnapshot", __v_raw.deliveryAddressSnapshot, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("deliveryAddressSnapshot")) {
                return
            }
            val oldValue = __v_raw.deliveryAddressSnapshot
            __v_raw.deliveryAddressSnapshot = value
            _tRS(__v_raw, "deliveryAddressSnapshot", oldValue, value)
        }
    /**
     * Example: setting version from 3 to 4 captures oldValue 3, stores 4 in __v_raw, then calls
     * _tRS(__v_raw, "version", 3, 4).
     */
    override var version: Number
        get() {
            return _tRG(__v_raw, "version", __v_raw.version, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("version")) {
                return
            }
            val oldValue = __v_raw.version
            __v_raw.version = value
            _tRS(__v_raw, "version", oldValue, value)
        }
    override var items: UTSArray<CartItem>
        get() {
            // The setter below runs only when items is assigned a new array; changes made inside
            // the returned array do not pass through it.
            return _tRG(__v_raw, "items", __v_raw.items, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("items")) {
                return
            }
            val oldValue = __v_raw.items
            __v_raw.items = value
            _tRS(__v_raw, "items", oldValue, value)
        }
    /**
     * Must set __v_raw before any property of this wrapper is read, since every accessor uses it.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
