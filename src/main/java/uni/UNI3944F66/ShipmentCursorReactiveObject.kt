/*
 * Reactive wrapper for ShipmentCursor whose shipmentPublicId and lastRevision accessors forward to
 * the wrapped raw cursor. Reads go through _tRG with the readonly and shallow flags. Each allowed
 * write updates the raw cursor and reports the key, old value and new value to _tRS. Writes that
 * __v_canSet rejects return early and leave the raw cursor untouched. __v_clone reuses the same
 * raw cursor under new flags.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ShipmentCursorReactiveObject(__v_raw: ShipmentCursor, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : ShipmentCursor(__v_raw.shipmentPublicId, __v_raw.lastRevision), IUTSReactive<ShipmentCursor> {
    override var __v_raw: ShipmentCursor
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ShipmentCursorReactiveObject {
        return ShipmentCursorReactiveObject(
            this.__v_raw,
            __v_isReadonly,
            __v_isShallow,
            __v_skip
        )
    }
    override var shipmentPublicId: String
        get() {
            return _tRG(__v_raw, "shipmentPublicId", __v_raw.shipmentPublicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("shipmentPublicId")) {
                return
            }
            val oldValue = __v_raw.shipmentPublicId
            __v_raw.shipmentPublicId = value
            _tRS(__v_raw, "shipmentPublicId", oldValue, value)
        }
    override var lastRevision: Number
        get() {
            return _tRG(__v_raw, "lastRevision", __v_raw.lastRevision, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("lastRevision")) {
                return
            }
            // oldValue is captured before the raw write; for example, moving lastRevision from 3
            // to 4 passes 3 and 4 to _tRS.
            val oldValue = __v_raw.lastRevision
            __v_raw.lastRevision = value
            _tRS(__v_raw, "lastRevision", oldValue, value)
        }
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
