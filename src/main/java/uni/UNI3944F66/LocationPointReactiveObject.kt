/*
 * Wraps a LocationPoint so that each of its eleven properties is read and written through the
 * reactive runtime. A read calls _tRG with the raw object, the property name, the raw value and
 * the readonly and shallow flags, and it returns what _tRG gives back. A write first checks
 * __v_canSet, then stores the value in the raw object and passes the old and new values to _tRS.
 * Wrappers made by __v_clone or by LocationPoint.__v_create share one raw object, so a write
 * through any of them lands in the same place.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class LocationPointReactiveObject: LocationPoint, IUTSReactive<LocationPoint> {
	/**
	 * Target of every read and write; clones keep pointing at this same instance, never a copy.
	 */
	override var __v_raw: LocationPoint
	/**
	 * Forwarded to every _tRG call together with __v_isShallow; a clone may carry different values
	 * for both.
	 */
	override var __v_isReadonly: Boolean
	override var __v_isShallow: Boolean
	override var __v_skip: Boolean

	/**
	 * Builds a new wrapper over the same raw point, for example a readonly view of a writable one,
	 * without copying any fields.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LocationPointReactiveObject {
		return LocationPointReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}

	/**
	 * Each property below repeats this pattern, with its own name string matching the raw field it
	 * reads and writes.
	 */
	override var revision: Number
		get() { return _tRG(this.__v_raw, "revision", this.__v_raw.revision, this.__v_isReadonly, this.__v_isShallow) }
		set(value) {
			// When __v_canSet refuses, the assignment is dropped without error: the raw field
			// keeps its value and _tRS is not called.
			if (!this.__v_canSet("revision")) {
				return
			}
			// Read before the write so _tRS gets both values; for example, setting revision from 3
			// to 4 reports 3, then 4.
			val oldValue = this.__v_raw.revision
			this.__v_raw.revision = value
			// Called only after the raw field already holds the new value.
			_tRS(this.__v_raw, "revision", oldValue, value);
		}

	override var providerPointId: String
		get() { return _tRG(this.__v_raw, "providerPointId", this.__v_raw.providerPointId, this.__v_isReadonly, this.__v_isShallow) }
		set(value) {
			if (!this.__v_canSet("providerPointId")) {
				return
			}
			val oldValue = this.__v_raw.providerPointId
			this.__v_raw.providerPointId = value
			_tRS(this.__v_raw, "providerPointId", oldValue, value);
		}

	override var latitude: Number
		get() { return _tRG(this.__v_raw, "latitude", this.__v_raw.latitude, this.__v_isReadonly, this.__v_isShallow) }
		set(value) {
			if (!this.__v_canSet("latitude")) {
				return
			}
			val oldValue = this.__v_raw.latitude
			this.__v_raw.latitude = value
			_tRS(this.__v_raw, "latitude", oldValue, value);
		}

	override var longitude: Number
		get() { return _tRG(this.__v_raw, "longitude", this.__v_raw.longitude, this.__v_isReadonly, this.__v_isShallow) }
		set(value) {
			if (!this.__v_canSet("longitude")) {
				return
			}
			val oldValue = this.__v_raw.longitude
			this.__v_raw.longitude = value
			_tRS(this.__v_raw, "longitude", oldValue, value);
		}

	override var coordinateSystem: String
		get() { return _tRG(this.__v_raw, "coordinateSystem", this.__v_raw.coordinateSystem, this.__v_isReadonly, this.__v_isShallow) }
		set(value) {
			if (!this.__v_canSet("coordinateSystem")) {
				return
			}
			val oldValue = this.__v_raw.coordinateSystem
			this.__v_raw.coordinateSystem = value
			_tRS(this.__v_raw, "coordinateSystem", oldValue, value);
		}

	/**
	 * Nullable fields pass null through the same calls, as either the old value or the new one.
	 */
	override var accuracyM: Number?
		get() { return _tRG(this.__v_raw, "accuracyM", this.__v_raw.accuracyM, this.__v_isReadonly, this.__v_isShallow) }
		set(value) {
			if (!this.__v_canSet("accuracyM")) {
				return
			}
			val oldValue = this.__v_raw.accuracyM
			this.__v_raw.accuracyM = value
			_tRS(this.__v_raw, "accuracyM", oldValue, value);
		}

	override var headingDegrees: Number?
		get() { return _tRG(this.__v_raw, "headingDegrees", this.__v_raw.headingDegrees, this.__v_isReadonly, this.__v_isShallow) }
		set(value) {
			if (!this.__v_canSet("headingDegrees")) {
				return
			}
			val oldValue = this.__v_raw.headingDegrees
			this.__v_raw.headingDegrees = value
			_tRS(this.__v_raw, "headingDegrees", oldValue, value);
		}

	override var speedMps: Number?
		get() { return _tRG(this.__v_raw, "speedMps", this.__v_raw.speedMps, this.__v_isReadonly, this.__v_isShallow) }
		set(value) {
			if (!this.__v_canSet("speedMps")) {
				return
			}
			val oldValue = this.__v_raw.speedMps
			this.__v_raw.speedMps = value
			_tRS(this.__v_raw, "speedMps", oldValue, value);
		}

	override var source: String
		get() { return _tRG(this.__v_raw, "source", this.__v_raw.source, this.__v_isReadonly, this.__v_isShallow) }
		set(value) {
			if (!this.__v_canSet("source")) {
				return
			}
			val oldValue = this.__v_raw.source
			this.__v_raw.source = value
			_tRS(this.__v_raw, "source", oldValue, value);
		}

	override var providerObservedAt: String
		get() { return _tRG(this.__v_raw, "providerObservedAt", this.__v_raw.providerObservedAt, this.__v_isReadonly, this.__v_isShallow) }
		set(value) {
			if (!this.__v_canSet("providerObservedAt")) {
				return
			}
			val oldValue = this.__v_raw.providerObservedAt
			this.__v_raw.providerObservedAt = value
			_tRS(this.__v_raw, "providerObservedAt", oldValue, value);
		}

	override var receivedAt: String
		get() { return _tRG(this.__v_raw, "receivedAt", this.__v_raw.receivedAt, this.__v_isReadonly, this.__v_isShallow) }
		set(value) {
			if (!this.__v_canSet("receivedAt")) {
				return
			}
			val oldValue = this.__v_raw.receivedAt
			this.__v_raw.receivedAt = value
			_tRS(this.__v_raw, "receivedAt", oldValue, value);
		}

	/**
	 * The superclass copies are required by the LocationPoint constructor but are never read,
	 * because every property here is overridden to use __v_raw.
	 */
	constructor(__v_raw: LocationPoint, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.revision, __v_raw.providerPointId, __v_raw.latitude, __v_raw.longitude, __v_raw.coordinateSystem, __v_raw.accuracyM, __v_raw.headingDegrees, __v_raw.speedMps, __v_raw.source, __v_raw.providerObservedAt, __v_raw.receivedAt) {
		this.__v_raw = __v_raw
		this.__v_isReadonly = __v_isReadonly
		this.__v_isShallow = __v_isShallow
		this.__v_skip = __v_skip
	}
}
