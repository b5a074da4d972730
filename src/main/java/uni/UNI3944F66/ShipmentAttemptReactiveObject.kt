/*
 * Wraps a ShipmentAttempt so that its four string properties are read and written through the
 * uni-app Vue reactivity helpers, while the data itself stays in the wrapped raw object. Each
 * getter passes the raw value, its key and the readonly and shallow flags to _tRG and returns that
 * result. Each setter checks __v_canSet, writes the raw object, then passes the old and new values
 * to _tRS.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ShipmentAttemptReactiveObject(__v_raw: ShipmentAttempt, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : ShipmentAttempt(__v_raw.publicId, __v_raw.providerCode, __v_raw.providerStatus, __v_raw.trackingMode), IUTSReactive<ShipmentAttempt> {
    override var __v_raw: ShipmentAttempt
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The clone keeps this.__v_raw and takes only new flags, so a readonly clone and a writable
     * one share the same ShipmentAttempt and see each other's changes.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ShipmentAttemptReactiveObject {
        return ShipmentAttemptReactiveObject(
            this.__v_raw,
            __v_isReadonly,
            __v_isShallow,
            __v_skip
        )
    }
    override var publicId: String
        get() {
            return _tRG(__v_raw, "publicId", __v_raw.publicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When the key may not be set, the write is dropped silently: the raw object keeps its
            // value and _tRS is not called.
            if (!__v_canSet("publicId")) {
                return
            }
            // The old value is read before the raw write so that _tRS receives both the previous
            // and the new string.
            val oldValue = __v_raw.publicId
            __v_raw.publicId = value
            _tRS(__v_raw, "publicId", oldValue, value)
        }
    override var providerCode: String
        get() {
            return _tRG(__v_raw, "providerCode", __v_raw.providerCode, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("providerCode")) {
                return
            }
            val oldValue = __v_raw.providerCode
            __v_raw.providerCode = value
            _tRS(__v_raw, "providerCode", oldValue, value)
        }
    override var providerStatus: String
        get() {
            return _tRG(__v_raw, "providerStatus", __v_raw.providerStatus, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("providerStatus")) {
                return
            }
            val oldValue = __v_raw.providerStatus
            __v_raw.providerStatus = value
            _tRS(__v_raw, "providerStatus", oldValue, value)
        }
    override var trackingMode: String
        get() {
            return _tRG(__v_raw, "trackingMode", __v_raw.trackingMode, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("trackingMode")) {
                return
            }
            val oldValue = __v_raw.trackingMode
            __v_raw.trackingMode = value
            _tRS(__v_raw, "trackingMode", oldValue, value)
        }
    /**
     * The accessors read and write __v_raw rather than the values copied into the ShipmentAttempt
     * constructor, so this field ties every property to the wrapped object.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
