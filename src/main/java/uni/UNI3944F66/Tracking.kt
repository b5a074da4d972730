/*
 * Groups a Shipment with its array of LocationPoint entries and an afterRevision number.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

@Suppress("INAPPLICABLE_JVM_NAME")
open class Tracking(@field:JsonNotNull
open var shipment: Shipment, @field:JsonNotNull
open var points: UTSArray<LocationPoint>, @field:JsonNotNull
open var afterRevision: Number): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        // __v_create wraps this instance itself, not a copy, in TrackingReactiveObject, using the
        // given flags.
        return TrackingReactiveObject(__v_raw = this, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
}
