/*
 * Wraps a ProductSku so that each of the thirteen properties reads from and writes to the wrapped
 * raw instance instead of the wrapper's own inherited state. ProductSku.__v_create builds it, and
 * __v_clone makes siblings over the same raw object with different flags. Reads pass the property
 * key, the raw value and the readonly and shallow flags to _tRG and return its result. Writes go
 * through __v_canSet and then report old and new values to _tRS. A new ProductSku field needs both
 * a constructor argument here and a matching override.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSJSONObject

/**
 * Subclassing ProductSku lets the wrapper stand wherever a ProductSku is expected.
 */
class ProductSkuReactiveObject : ProductSku, IUTSReactive<ProductSku> {
    /**
     * The wrapped instance: every overridden accessor goes to it, and clones share it.
     */
    override var __v_raw: ProductSku
    /**
     * Read only by the getters, which hand it to _tRG. The setters never consult it directly.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * ProductSku has no no-argument constructor, so the raw object's current values are passed up
     * positionally. The inherited fields are never read back, because every override goes to
     * __v_raw.
     */
    constructor(__v_raw: ProductSku, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.publicId, __v_raw.code, __v_raw.name, __v_raw.specification, __v_raw.unitLabel, __v_raw.dailyRentCents, __v_raw.depositCents, __v_raw.replacementValueCents, __v_raw.currency, __v_raw.sortOrder, __v_raw.availableQty, __v_raw.inventoryInitialized, __v_raw.version) {
        // Assigned after super returns. Kotlin initializes ProductSku's properties by writing
        // their fields directly, so no overridden accessor runs before __v_raw exists.
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The new wrapper shares __v_raw with this one, so a write through either is seen by both.
     * Only the three flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ProductSkuReactiveObject {
        return ProductSkuReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * Every property below repeats this pattern. Only the key string and the raw field change, and
     * the string must match the property name.
     */
    override var publicId: String
        get() {
            return _tRG(__v_raw, "publicId", __v_raw.publicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the assignment is silently dropped and _tRS is not called.
            if (__v_canSet("publicId")) {
                // The old value is captured before the write so _tRS gets both. Reversing these
                // lines would report the new value twice.
                val oldValue = __v_raw.publicId;
                __v_raw.publicId = value;
                _tRS(__v_raw, "publicId", oldValue, value);
            }
        }
    override var code: String
        get() {
            return _tRG(__v_raw, "code", __v_raw.code, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("code")) {
                val oldValue = __v_raw.code;
                __v_raw.code = value;
                _tRS(__v_raw, "code", oldValue, value);
            }
        }
    override var name: String
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("name")) {
                val oldValue = __v_raw.name;
                __v_raw.name = value;
                _tRS(__v_raw, "name", oldValue, value);
            }
        }
    /**
     * Only replacing the whole object passes through this setter. Changes made inside the existing
     * UTSJSONObject bypass it.
     */
    override var specification: UTSJSONObject
        get() {
            return _tRG(__v_raw, "specification", __v_raw.specification, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("specification")) {
                val oldValue = __v_raw.specification;
                __v_raw.specification = value;
                _tRS(__v_raw, "specification", oldValue, value);
            }
        }
    override var unitLabel: String
        get() {
            return _tRG(__v_raw, "unitLabel", __v_raw.unitLabel, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("unitLabel")) {
                val oldValue = __v_raw.unitLabel;
                __v_raw.unitLabel = value;
                _tRS(__v_raw, "unitLabel", oldValue, value);
            }
        }
    override var dailyRentCents: Number
        get() {
            return _tRG(__v_raw, "dailyRentCents", __v_raw.dailyRentCents, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("dailyRentCents")) {
                val oldValue = __v_raw.dailyRentCents;
                __v_raw.dailyRentCents = value;
                // For example, changing dailyRentCents from 1500 to 1800 captures 1500, stores
                // 1800, and reports 1500 and 1800.
                _tRS(__v_raw, "dailyRentCents", oldValue, value);
            }
        }
    override var depositCents: Number
        get() {
            return _tRG(__v_raw, "depositCents", __v_raw.depositCents, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("depositCents")) {
                val oldValue = __v_raw.depositCents;
                __v_raw.depositCents = value;
                _tRS(__v_raw, "depositCents", oldValue, value);
            }
        }
    /**
     * Null flows through the getter and setter unchanged. This is the only nullable property in
     * the wrapper.
     */
    override var replacementValueCents: Number?
        get() {
            return _tRG(__v_raw, "replacementValueCents", __v_raw.replacementValueCents, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("replacementValueCents")) {
                val oldValue = __v_raw.replacementValueCents;
                __v_raw.replacementValueCents = value;
                _tRS(__v_raw, "replacementValueCents", oldValue, value);
            }
        }
    override var currency: String
        get() {
            return _tRG(__v_raw, "currency", __v_raw.currency, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("currency")) {
                val oldValue = __v_raw.currency;
                __v_raw.currency = value;
                _tRS(__v_raw, "currency", oldValue, value);
            }
        }
    override var sortOrder: Number
        get() {
            return _tRG(__v_raw, "sortOrder", __v_raw.sortOrder, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("sortOrder")) {
                val oldValue = __v_raw.sortOrder;
                __v_raw.sortOrder = value;
                _tRS(__v_raw, "sortOrder", oldValue, value);
            }
        }
    override var availableQty: Number
        get() {
            return _tRG(__v_raw, "availableQty", __v_raw.availableQty, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("availableQty")) {
                val oldValue = __v_raw.availableQty;
                __v_raw.availableQty = value;
                _tRS(__v_raw, "availableQty", oldValue, value);
            }
        }
    override var inventoryInitialized: Boolean
        get() {
            return _tRG(__v_raw, "inventoryInitialized", __v_raw.inventoryInitialized, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("inventoryInitialized")) {
                val oldValue = __v_raw.inventoryInitialized;
                __v_raw.inventoryInitialized = value;
                // Like every setter here, nothing compares the values, so assigning the same value
                // still calls _tRS.
                _tRS(__v_raw, "inventoryInitialized", oldValue, value);
            }
        }
    override var version: Number
        get() {
            return _tRG(__v_raw, "version", __v_raw.version, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("version")) {
                val oldValue = __v_raw.version;
                __v_raw.version = value;
                // Same gate and reporting order as the other setters, kept for the last property
                // too.
                _tRS(__v_raw, "version", oldValue, value);
            }
        }
}
