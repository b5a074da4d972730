/*
 * Wraps an OrderEvent so that each of its seven fields is read and written through the raw event
 * the wrapper was built from. Every getter hands the raw value, the field name and the readonly
 * and shallow flags to _tRG and returns its result. Every setter first asks __v_canSet, then
 * writes the raw field and passes the old and new values to _tRS. Clones keep the same raw object,
 * so a write through any wrapper over it changes the one shared event.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSJSONObject

class OrderEventReactiveObject (
    __v_raw: OrderEvent,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) : OrderEvent(__v_raw.sequenceNumber, __v_raw.eventType, __v_raw.fromStatus, __v_raw.toStatus, __v_raw.summary, __v_raw.payload, __v_raw.occurredAt), IUTSReactive<OrderEvent> {
    /**
     * The wrapped event; every overridden accessor below reads and writes this object, not the
     * values copied into the OrderEvent constructor.
     */
    override var __v_raw: OrderEvent
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Stores the constructor arguments in the interface properties that every accessor below
     * reads.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Returns a new wrapper over the same __v_raw with the given flags, so the clone and this
     * wrapper read and write one shared event.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): OrderEventReactiveObject {
        return OrderEventReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var sequenceNumber: Number
        get() {
            // Passes the raw value with its key and the readonly and shallow flags to _tRG, and
            // returns whatever _tRG gives back; the other six getters follow the same pattern.
            val _tmpValue = _tRG(__v_raw, "sequenceNumber", __v_raw.sequenceNumber, __v_isReadonly, __v_isShallow)
            return _tmpValue
        }
        set(value) {
            // When __v_canSet refuses the key, the setter returns without writing or calling _tRS,
            // so the assignment is dropped silently.
            if (!__v_canSet("sequenceNumber")) {
                return
            }
            // The old value is read before the write so that _tRS receives both values; reading it
            // after the assignment would hand _tRS the new value twice.
            val oldValue = __v_raw.sequenceNumber
            __v_raw.sequenceNumber = value
            // For example, setting sequenceNumber from 3 to 4 calls _tRS with the raw event,
            // "sequenceNumber", 3 and 4.
            _tRS(__v_raw, "sequenceNumber", oldValue, value)
        }
    override var eventType: String
        get() {
            val _tmpValue = _tRG(__v_raw, "eventType", __v_raw.eventType, __v_isReadonly, __v_isShallow)
            return _tmpValue
        }
        set(value) {
            if (!__v_canSet("eventType")) {
                return
            }
            val oldValue = __v_raw.eventType
            __v_raw.eventType = value
            _tRS(__v_raw, "eventType", oldValue, value)
        }
    /**
     * fromStatus and toStatus are nullable, so null passes through the same get and set path as
     * any string.
     */
    override var fromStatus: String?
        get() {
            val _tmpValue = _tRG(__v_raw, "fromStatus", __v_raw.fromStatus, __v_isReadonly, __v_isShallow)
            return _tmpValue
        }
        set(value) {
            if (!__v_canSet("fromStatus")) {
                return
            }
            val oldValue = __v_raw.fromStatus
            __v_raw.fromStatus = value
            _tRS(__v_raw, "fromStatus", oldValue, value)
        }
    override var toStatus: String?
        get() {
            val _tmpValue = _tRG(__v_raw, "toStatus", __v_raw.toStatus, __v_isReadonly, __v_isShallow)
            return _tmpValue
        }
        set(value) {
            if (!__v_canSet("toStatus")) {
                return
            }
            val oldValue = __v_raw.toStatus
            __v_raw.toStatus = value
            _tRS(__v_raw, "toStatus", oldValue, value)
        }
    override var summary: String
        get() {
            val _tmpValue = _tRG(__v_raw, "summary", __v_raw.summary, __v_isReadonly, __v_isShallow)
            return _tmpValue
        }
        set(value) {
            if (!__v_canSet("summary")) {
                return
            }
            val oldValue = __v_raw.summary
            __v_raw.summary = value
            _tRS(__v_raw, "summary", oldValue, value)
        }
    /**
     * payload is nullable JSON; setting it replaces the reference on the raw event, and the
     * previous object is passed to _tRS.
     */
    override var payload: UTSJSONObject?
        get() {
            val _tmpValue = _tRG(__v_raw, "payload", __v_raw.payload, __v_isReadonly, __v_isShallow)
            return _tmpValue
        }
        set(value) {
            if (!__v_canSet("payload")) {
                return
            }
            val oldValue = __v_raw.payload
            __v_raw.payload = value
            _tRS(__v_raw, "payload", oldValue, value)
        }
    override var occurredAt: String
        get() {
            val _tmpValue = _tRG(__v_raw, "occurredAt", __v_raw.occurredAt, __v_isReadonly, __v_isShallow)
            return _tmpValue
        }
        set(value) {
            if (!__v_canSet("occurredAt")) {
                return
            }
            // occurredAt keeps the same order as the other setters: read the old value, assign the
            // raw field, then call _tRS.
            val oldValue = __v_raw.occurredAt
            __v_raw.occurredAt = value
            _tRS(__v_raw, "occurredAt", oldValue, value)
        }
}
