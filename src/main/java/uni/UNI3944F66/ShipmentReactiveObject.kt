/*
 * Wraps an existing Shipment so that every property read and write passes through the uni-app
 * reactive helpers, while the data itself stays in the wrapped object. The constructor copies each
 * field of the wrapped Shipment into the superclass, but every overridden accessor ignores that
 * copy and works on __v_raw directly, so a change made on the wrapped object is what the next read
 * through the wrapper starts from. Getters hand the property name, the raw value and the readonly
 * and shallow flags to _tRG and return its result. Setters first ask __v_canSet, then update
 * __v_raw and report the key with its new and old values to _tRS.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSJSONObject

/**
 * The three flags default to false unless given. The superclass arguments are read from __v_raw
 * once, at construction, and are never read back by the accessors below.
 */
@Suppress("USELESS_CAST", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class ShipmentReactiveObject (__v_raw: Shipment, __v_isReadonly: Boolean = false, __v_isShallow: Boolean = false, __v_skip: Boolean = false): Shipment(publicId = __v_raw.publicId, orderPublicId = __v_raw.orderPublicId, direction = __v_raw.direction, sequenceNumber = __v_raw.sequenceNumber, status = __v_raw.status, trackingRevision = __v_raw.trackingRevision, pickup = __v_raw.pickup, dropoff = __v_raw.dropoff, latestStatusAt = __v_raw.latestStatusAt, latestLocation = __v_raw.latestLocation, latestDistanceRemainingM = __v_raw.latestDistanceRemainingM, latestEtaSeconds = __v_raw.latestEtaSeconds, trackingHealth = __v_raw.trackingHealth, driver = __v_raw.driver, currentAttempt = __v_raw.currentAttempt, createdAt = __v_raw.createdAt, updatedAt = __v_raw.updatedAt), IUTSReactive<Shipment> {
    /**
     * __v_raw is a var. Reassigning it points every later read and write at another Shipment,
     * while the superclass copies made at construction keep their old values.
     */
    override var __v_raw: Shipment = __v_raw
    /**
     * These flags can be changed on an instance. To get a wrapper with other flags over the same
     * Shipment, use __v_clone.
     */
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * The new wrapper is built around this.__v_raw, not around this wrapper, so cloning does not
     * stack wrappers and both instances share one Shipment.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ShipmentReactiveObject {
        return ShipmentReactiveObject(__v_raw = this.__v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    override var publicId: String
        get() {
            // The key string must match the property name, because _tRG, _tRS and __v_canSet get
            // only that string to identify the field. Every accessor below follows the same rule.
            return _tRG(__v_raw, "publicId", __v_raw.publicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // If __v_canSet refuses the key, the setter returns quietly: no exception is thrown,
            // __v_raw keeps its value and _tRS is not called.
            if (!__v_canSet("publicId")) {
                return
            }
            // The old value is read before the write so that _tRS can be given both. For example,
            // setting publicId from "A" to "B" stores "B" in __v_raw and then calls _tRS with
            // value "B" and oldValue "A". Reading it after the write would pass "B" twice.
            val oldValue = __v_raw.publicId
            __v_raw.publicId = value
            _tRS(_target = __v_raw, key = "publicId", value = value, oldValue = oldValue)
        }
    override var orderPublicId: String
        get() {
            return _tRG(__v_raw, "orderPublicId", __v_raw.orderPublicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("orderPublicId")) {
                return
            }
            val oldValue = __v_raw.orderPublicId
            __v_raw.orderPublicId = value
            _tRS(_target = __v_raw, key = "orderPublicId", value = value, oldValue = oldValue)
        }
    override var direction: String
        get() {
            return _tRG(__v_raw, "direction", __v_raw.direction, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("direction")) {
                return
            }
            val oldValue = __v_raw.direction
            __v_raw.direction = value
            _tRS(_target = __v_raw, key = "direction", value = value, oldValue = oldValue)
        }
    override var sequenceNumber: Number
        get() {
            return _tRG(__v_raw, "sequenceNumber", __v_raw.sequenceNumber, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("sequenceNumber")) {
                return
            }
            val oldValue = __v_raw.sequenceNumber
            // Any Number is stored as given. The setter does no range or integer check.
            __v_raw.sequenceNumber = value
            _tRS(_target = __v_raw, key = "sequenceNumber", value = value, oldValue = oldValue)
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
            _tRS(_target = __v_raw, key = "status", value = value, oldValue = oldValue)
        }
    override var trackingRevision: Number
        get() {
            return _tRG(__v_raw, "trackingRevision", __v_raw.trackingRevision, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("trackingRevision")) {
                return
            }
            val oldValue = __v_raw.trackingRevision
            // No setter compares revisions, so a lower trackingRevision overwrites a higher one
            // just as readily.
            __v_raw.trackingRevision = value
            _tRS(_target = __v_raw, key = "trackingRevision", value = value, oldValue = oldValue)
        }
    override var pickup: UTSJSONObject
        get() {
            return _tRG(__v_raw, "pickup", __v_raw.pickup, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("pickup")) {
                return
            }
            val oldValue = __v_raw.pickup
            // The UTSJSONObject reference itself is stored and reported. Nothing here copies it,
            // so later edits made inside that object do not go through this setter.
            __v_raw.pickup = value
            _tRS(_target = __v_raw, key = "pickup", value = value, oldValue = oldValue)
        }
    override var dropoff: UTSJSONObject
        get() {
            return _tRG(__v_raw, "dropoff", __v_raw.dropoff, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("dropoff")) {
                return
            }
            val oldValue = __v_raw.dropoff
            __v_raw.dropoff = value
            _tRS(_target = __v_raw, key = "dropoff", value = value, oldValue = oldValue)
        }
    override var latestStatusAt: String?
        get() {
            // For a nullable field, null passes through like any other value. It reaches _tRG as
            // the raw value, and _tRS as value or oldValue.
            return _tRG(__v_raw, "latestStatusAt", __v_raw.latestStatusAt, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("latestStatusAt")) {
                return
            }
            val oldValue = __v_raw.latestStatusAt
            __v_raw.latestStatusAt = value
            _tRS(_target = __v_raw, key = "latestStatusAt", value = value, oldValue = oldValue)
        }
    override var latestLocation: LocationPoint?
        get() {
            return _tRG(__v_raw, "latestLocation", __v_raw.latestLocation, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("latestLocation")) {
                return
            }
            val oldValue = __v_raw.latestLocation
            // The LocationPoint reference is stored as given. Replacing the whole object goes
            // through this setter, but changing one of its fields does not.
            __v_raw.latestLocation = value
            _tRS(_target = __v_raw, key = "latestLocation", value = value, oldValue = oldValue)
        }
    override var latestDistanceRemainingM: Number?
        get() {
            return _tRG(__v_raw, "latestDistanceRemainingM", __v_raw.latestDistanceRemainingM, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("latestDistanceRemainingM")) {
                return
            }
            val oldValue = __v_raw.latestDistanceRemainingM
            __v_raw.latestDistanceRemainingM = value
            _tRS(_target = __v_raw, key = "latestDistanceRemainingM", value = value, oldValue = oldValue)
        }
    override var latestEtaSeconds: Number?
        get() {
            return _tRG(__v_raw, "latestEtaSeconds", __v_raw.latestEtaSeconds, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("latestEtaSeconds")) {
                return
            }
            val oldValue = __v_raw.latestEtaSeconds
            __v_raw.latestEtaSeconds = value
            _tRS(_target = __v_raw, key = "latestEtaSeconds", value = value, oldValue = oldValue)
        }
    override var trackingHealth: String
        get() {
            return _tRG(__v_raw, "trackingHealth", __v_raw.trackingHealth, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("trackingHealth")) {
                return
            }
            val oldValue = __v_raw.trackingHealth
            __v_raw.trackingHealth = value
            _tRS(_target = __v_raw, key = "trackingHealth", value = value, oldValue = oldValue)
        }
    override var driver: UTSJSONObject?
        get() {
            return _tRG(__v_raw, "driver", __v_raw.driver, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("driver")) {
                return
            }
            val oldValue = __v_raw.driver
            __v_raw.driver = value
            _tRS(_target = __v_raw, key = "driver", value = value, oldValue = oldValue)
        }
    override var currentAttempt: ShipmentAttempt?
        get() {
            return _tRG(__v_raw, "currentAttempt", __v_raw.currentAttempt, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("currentAttempt")) {
                return
            }
            val oldValue = __v_raw.currentAttempt
            // currentAttempt may be set to null, and the previous ShipmentAttempt is then reported
            // to _tRS as oldValue.
            __v_raw.currentAttempt = value
            _tRS(_target = __v_raw, key = "currentAttempt", value = value, oldValue = oldValue)
        }
    override var createdAt: String
        get() {
            return _tRG(__v_raw, "createdAt", __v_raw.createdAt, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("createdAt")) {
                return
            }
            val oldValue = __v_raw.createdAt
            __v_raw.createdAt = value
            _tRS(_target = __v_raw, key = "createdAt", value = value, oldValue = oldValue)
        }
    override var updatedAt: String
        get() {
            return _tRG(__v_raw, "updatedAt", __v_raw.updatedAt, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("updatedAt")) {
                return
            }
            val oldValue = __v_raw.updatedAt
            // No other setter in this class touches updatedAt or createdAt. Changing a field
            // through this wrapper leaves the timestamps as they were unless they are set
            // explicitly.
            __v_raw.updatedAt = value
            _tRS(_target = __v_raw, key = "updatedAt", value = value, oldValue = oldValue)
        }
}
