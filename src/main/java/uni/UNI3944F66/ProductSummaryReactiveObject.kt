/*
 * Wraps a ProductSummary in a reactive proxy: each of the nine fields reads and writes the wrapped
 * object instead of its own storage. Reads pass the raw value to _tRG together with the readonly
 * and shallow flags. Writes go through __v_canSet, then store into the raw object and pass the old
 * and new value to _tRS. Clones share the same raw object, so a change made through any proxy
 * lands on one ProductSummary.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * Reactive proxy over a ProductSummary: reads and writes go through __v_raw.
 */
class ProductSummaryReactiveObject(__v_raw: ProductSummary, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : ProductSummary(__v_raw.publicId, __v_raw.code, __v_raw.name, __v_raw.subtitle, __v_raw.coverMediaPublicId, __v_raw.minDailyRentCents, __v_raw.currency, __v_raw.availableQty, __v_raw.version), IUTSReactive<ProductSummary> {
    /**
     * The wrapped object that holds the real values; the overriding getters and setters below read
     * and write it.
     */
    override var __v_raw: ProductSummary = __v_raw
    /**
     * Passed to every _tRG call; __v_canSet decides whether a write goes through.
     */
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * The superclass constructor copies the raw values once, but this override routes every later
     * access to __v_raw.
     */
    override var publicId: String
        get() {
            return _tRG(__v_raw, "publicId", __v_raw.publicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the assignment is dropped: neither the raw object nor _tRS
            // sees it.
            if (__v_canSet("publicId")) {
                // Captured before the write; read afterwards, it would already equal the new value
                // and _tRS would get the same value twice.
                val oldValue = __v_raw.publicId
                __v_raw.publicId = value
                _tRS(__v_raw, "publicId", oldValue, value)
            }
        }
    override var code: String
        get() {
            return _tRG(__v_raw, "code", __v_raw.code, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("code")) {
                val oldValue = __v_raw.code
                __v_raw.code = value
                _tRS(__v_raw, "code", oldValue, value)
            }
        }
    override var name: String
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("name")) {
                val oldValue = __v_raw.name
                __v_raw.name = value
                _tRS(__v_raw, "name", oldValue, value)
            }
        }
    override var subtitle: String
        get() {
            return _tRG(__v_raw, "subtitle", __v_raw.subtitle, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("subtitle")) {
                val oldValue = __v_raw.subtitle
                __v_raw.subtitle = value
                _tRS(__v_raw, "subtitle", oldValue, value)
            }
        }
    /**
     * The only nullable field; null passes through the getter and setter unchanged.
     */
    override var coverMediaPublicId: String?
        get() {
            return _tRG(__v_raw, "coverMediaPublicId", __v_raw.coverMediaPublicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("coverMediaPublicId")) {
                val oldValue = __v_raw.coverMediaPublicId
                __v_raw.coverMediaPublicId = value
                _tRS(__v_raw, "coverMediaPublicId", oldValue, value)
            }
        }
    /**
     * Held in cents as a Number, not a formatted price.
     */
    override var minDailyRentCents: Number
        get() {
            return _tRG(__v_raw, "minDailyRentCents", __v_raw.minDailyRentCents, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("minDailyRentCents")) {
                val oldValue = __v_raw.minDailyRentCents
                __v_raw.minDailyRentCents = value
                _tRS(__v_raw, "minDailyRentCents", oldValue, value)
            }
        }
    override var currency: String
        get() {
            return _tRG(__v_raw, "currency", __v_raw.currency, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("currency")) {
                val oldValue = __v_raw.currency
                __v_raw.currency = value
                _tRS(__v_raw, "currency", oldValue, value)
            }
        }
    override var availableQty: Number
        get() {
            return _tRG(__v_raw, "availableQty", __v_raw.availableQty, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("availableQty")) {
                val oldValue = __v_raw.availableQty
                __v_raw.availableQty = value
                _tRS(__v_raw, "availableQty", oldValue, value)
            }
        }
    override var version: Number
        get() {
            return _tRG(__v_raw, "version", __v_raw.version, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("version")) {
                val oldValue = __v_raw.version
                __v_raw.version = value
                _tRS(__v_raw, "version", oldValue, value)
            }
        }
    /**
     * Builds a new proxy around the same __v_raw with other flags, so readonly and writable views
     * of one summary stay in step.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ProductSummaryReactiveObject {
        return ProductSummaryReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
