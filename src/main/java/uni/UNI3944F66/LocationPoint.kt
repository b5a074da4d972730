/*
 * One provider location fix: a revision, coordinates with their coordinate system, optional
 * accuracy, heading and speed, and source and timestamp strings. When the reactive system makes it
 * reactive, the point is wrapped in a LocationPointReactiveObject.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class LocationPoint (
  @JsonNotNull
  open var revision: Number,
  @JsonNotNull
  open var providerPointId: String,
  @JsonNotNull
  open var latitude: Number,
  @JsonNotNull
  open var longitude: Number,
  @JsonNotNull
  open var coordinateSystem: String,
  open var accuracyM: Number? = null,
  open var headingDegrees: Number? = null,
  open var speedMps: Number? = null,
  @JsonNotNull
  open var source: String,
  @JsonNotNull
  open var providerObservedAt: String,
  @JsonNotNull
  open var receivedAt: String,
) : UTSReactiveObject() {
	/**
	 * The wrapper keeps this instance as its raw target, so writes through the wrapper change this
	 * object.
	 */
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return LocationPointReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
