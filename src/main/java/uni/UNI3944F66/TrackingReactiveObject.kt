/*
 * Wraps a Tracking as a reactive proxy: it is itself a Tracking, but each of its three properties
 * reads and writes the wrapped __v_raw object, going through _tRG on every read and _tRS after
 * every write. The readonly, shallow and skip flags belong to the wrapper and change only by
 * cloning.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class TrackingReactiveObject : Tracking, IUTSReactive<Tracking> {
    override var __v_raw: Tracking
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The superclass gets the raw object's current values to satisfy its constructor, but the
     * overridden accessors below read and write __v_raw instead of those fields.
     */
    constructor(__v_raw: Tracking, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(shipment = __v_raw.shipment, points = __v_raw.points, afterRevision = __v_raw.afterRevision) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Every clone shares the same __v_raw, so a write through one clone shows up through all other
     * wrappers of that object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TrackingReactiveObject {
        return TrackingReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var shipment: Shipment
        get() {
            return _tRG(this.__v_raw, "shipment", this.__v_raw.shipment, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // If __v_canSet refuses, the assignment is dropped silently, with no write and no _tRS
            // call.
            if (!__v_canSet("shipment")) {
                return
            }
            // The old value is taken before the write so _tRS gets both values; the points and
            // afterRevision setters keep this same order.
            val oldValue = this.__v_raw.shipment
            this.__v_raw.shipment = value
            _tRS(this.__v_raw, "shipment", oldValue, value)
        }
    override var points: UTSArray<LocationPoint>
        get() {
            return _tRG(this.__v_raw, "points", this.__v_raw.points, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("points")) {
                return
            }
            val oldValue = this.__v_raw.points
            this.__v_raw.points = value
            _tRS(this.__v_raw, "points", oldValue, value)
        }
    override var afterRevision: Number
        get() {
            return _tRG(this.__v_raw, "afterRevision", this.__v_raw.afterRevision, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("afterRevision")) {
                return
            }
            val oldValue = this.__v_raw.afterRevision
            this.__v_raw.afterRevision = value
            _tRS(this.__v_raw, "afterRevision", oldValue, value)
        }
}
