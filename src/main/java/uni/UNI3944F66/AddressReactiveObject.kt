/*
 * Wraps an Address so that every property read and write goes through the reactive runtime instead
 * of touching fields directly. Each of the fifteen properties reads from and writes to __v_raw, so
 * the wrapper keeps no field state of its own beyond that reference and three flags.
 * Address.__v_create builds the wrapper, and __v_clone makes others over the same raw object, so a
 * change made through any of them is seen by all.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
class AddressReactiveObject : Address, IUTSReactive<Address> {
    /**
     * The wrapped Address; every accessor below goes to this object, and __v_clone passes it on
     * unchanged.
     */
    override var __v_raw: Address
    /**
     * Each getter forwards this flag to _tRG together with __v_isShallow; the setters do not pass
     * it and rely on __v_canSet alone.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    /**
     * Only stored here and handed on by __v_clone; no accessor in this class reads it.
     */
    override var __v_skip: Boolean
    override var publicId: String
        get() {
            // Returns whatever _tRG gives back for the current raw value, so callers see the
            // result of the reactive read rather than the bare field.
            return _tRG(__v_raw, "publicId", __v_raw.publicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A write that __v_canSet refuses is dropped without error: the raw field keeps its
            // value and _tRS is not called.
            if (__v_canSet("publicId")) {
                // The old value must be read before the assignment; reading it afterwards would
                // hand _tRS the new value twice.
                val oldValue = __v_raw.publicId
                __v_raw.publicId = value
                // Called only after the raw field already holds the new value, with both old and
                // new values.
                _tRS(__v_raw, "publicId", oldValue, value)
            }
        }
    override var recipientName: String
        get() {
            return _tRG(__v_raw, "recipientName", __v_raw.recipientName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("recipientName")) {
                val oldValue = __v_raw.recipientName
                __v_raw.recipientName = value
                _tRS(__v_raw, "recipientName", oldValue, value)
            }
        }
    override var phoneE164: String
        get() {
            return _tRG(__v_raw, "phoneE164", __v_raw.phoneE164, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("phoneE164")) {
                val oldValue = __v_raw.phoneE164
                __v_raw.phoneE164 = value
                _tRS(__v_raw, "phoneE164", oldValue, value)
            }
        }
    override var countryCode: String
        get() {
            return _tRG(__v_raw, "countryCode", __v_raw.countryCode, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("countryCode")) {
                val oldValue = __v_raw.countryCode
                __v_raw.countryCode = value
                _tRS(__v_raw, "countryCode", oldValue, value)
            }
        }
    override var province: String
        get() {
            return _tRG(__v_raw, "province", __v_raw.province, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("province")) {
                val oldValue = __v_raw.province
                __v_raw.province = value
                _tRS(__v_raw, "province", oldValue, value)
            }
        }
    override var city: String
        get() {
            return _tRG(__v_raw, "city", __v_raw.city, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("city")) {
                val oldValue = __v_raw.city
                __v_raw.city = value
                _tRS(__v_raw, "city", oldValue, value)
            }
        }
    override var district: String
        get() {
            return _tRG(__v_raw, "district", __v_raw.district, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("district")) {
                val oldValue = __v_raw.district
                __v_raw.district = value
                _tRS(__v_raw, "district", oldValue, value)
            }
        }
    override var detail: String
        get() {
            return _tRG(__v_raw, "detail", __v_raw.detail, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("detail")) {
                val oldValue = __v_raw.detail
                __v_raw.detail = value
                _tRS(__v_raw, "detail", oldValue, value)
            }
        }
    /**
     * Nullable, like latitude and coordinateSystem; setting null goes through the same __v_canSet
     * check and _tRS call as any other value.
     */
    override var longitude: Number?
        get() {
            return _tRG(__v_raw, "longitude", __v_raw.longitude, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("longitude")) {
                val oldValue = __v_raw.longitude
                __v_raw.longitude = value
                _tRS(__v_raw, "longitude", oldValue, value)
            }
        }
    override var latitude: Number?
        get() {
            return _tRG(__v_raw, "latitude", __v_raw.latitude, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("latitude")) {
                val oldValue = __v_raw.latitude
                __v_raw.latitude = value
                _tRS(__v_raw, "latitude", oldValue, value)
            }
        }
    override var coordinateSystem: String?
        get() {
            return _tRG(__v_raw, "coordinateSystem", __v_raw.coordinateSystem, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("coordinateSystem")) {
                val oldValue = __v_raw.coordinateSystem
                __v_raw.coordinateSystem = value
                _tRS(__v_raw, "coordinateSystem", oldValue, value)
            }
        }
    override var isDefault: Boolean
        get() {
            return _tRG(__v_raw, "isDefault", __v_raw.isDefault, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("isDefault")) {
                val oldValue = __v_raw.isDefault
                __v_raw.isDefault = value
                _tRS(__v_raw, "isDefault", oldValue, value)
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
    override var createdAt: String
        get() {
            return _tRG(__v_raw, "createdAt", __v_raw.createdAt, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("createdAt")) {
                val oldValue = __v_raw.createdAt
                __v_raw.createdAt = value
                _tRS(__v_raw, "createdAt", oldValue, value)
            }
        }
    override var updatedAt: String
        get() {
            return _tRG(__v_raw, "updatedAt", __v_raw.updatedAt, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("updatedAt")) {
                val oldValue = __v_raw.updatedAt
                __v_raw.updatedAt = value
                _tRS(__v_raw, "updatedAt", oldValue, value)
            }
        }

    /**
     * Builds a new wrapper over the same __v_raw rather than over this wrapper, so wrappers never
     * nest. For example, cloning with __v_isReadonly true gives a view whose getters pass true to
     * _tRG, while its writes reach the same Address.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AddressReactiveObject {
        return AddressReactiveObject(__v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }

    /**
     * Fills the Address constructor's required parameters from the raw object; since every
     * property here is overridden to use __v_raw, those copied values are not what reads through
     * this object return.
     */
    constructor(__v_raw: Address, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.publicId, __v_raw.recipientName, __v_raw.phoneE164, __v_raw.countryCode, __v_raw.province, __v_raw.city, __v_raw.district, __v_raw.detail, __v_raw.longitude, __v_raw.latitude, __v_raw.coordinateSystem, __v_raw.isDefault, __v_raw.version, __v_raw.createdAt, __v_raw.updatedAt) {
        // The raw reference and the flags are set here, after super returns; the accessors use
        // them.
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
