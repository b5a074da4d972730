/*
 * Wraps a CustomerProfile so that every property read and write goes through the uni-app Vue
 * reactive helpers, while the data itself stays on the wrapped raw object. Getters pass the raw
 * object, the property key, the raw value and the readonly and shallow flags to _tRG and return
 * its result. Setters first check __v_canSet, then save the old value, write the new one to the
 * raw object and pass the key with both values to _tRS. A clone keeps the same raw object, so a
 * write through any wrapper is seen by all of them.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass constructor receives the raw object's values at wrap time, but the overridden
 * properties below never use those copies; they always read and write __v_raw.
 */
class CustomerProfileReactiveObject(__v_raw: CustomerProfile, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CustomerProfile(__v_raw.publicId, __v_raw.displayUserId, __v_raw.displayName, __v_raw.avatarMediaPublicId, __v_raw.version), IUTSReactive<CustomerProfile> {
    override var __v_raw: CustomerProfile
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Only the flags change here; the same raw object is handed on as is.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CustomerProfileReactiveObject {
        return CustomerProfileReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var publicId: String
        get() {
            return _tRG(__v_raw, "publicId", __v_raw.publicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the setter returns silently: the raw value stays as
            // it was and _tRS is not called.
            if (!__v_canSet("publicId")) {
                return
            }
            val oldValue = this.__v_raw.publicId
            this.__v_raw.publicId = value
            _tRS(__v_raw, "publicId", oldValue, value)
        }
    override var displayUserId: String
        get() {
            return _tRG(__v_raw, "displayUserId", __v_raw.displayUserId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("displayUserId")) {
                return
            }
            val oldValue = this.__v_raw.displayUserId
            this.__v_raw.displayUserId = value
            _tRS(__v_raw, "displayUserId", oldValue, value)
        }
    override var displayName: String
        get() {
            return _tRG(__v_raw, "displayName", __v_raw.displayName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("displayName")) {
                return
            }
            val oldValue = this.__v_raw.displayName
            this.__v_raw.displayName = value
            _tRS(__v_raw, "displayName", oldValue, value)
        }
    override var avatarMediaPublicId: String?
        get() {
            return _tRG(__v_raw, "avatarMediaPublicId", __v_raw.avatarMediaPublicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("avatarMediaPublicId")) {
                return
            }
            val oldValue = this.__v_raw.avatarMediaPublicId
            this.__v_raw.avatarMediaPublicId = value
            _tRS(__v_raw, "avatarMediaPublicId", oldValue, value)
        }
    override var version: Number
        get() {
            return _tRG(__v_raw, "version", __v_raw.version, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("version")) {
                return
            }
            val oldValue = this.__v_raw.version
            this.__v_raw.version = value
            _tRS(__v_raw, "version", oldValue, value)
        }
}
