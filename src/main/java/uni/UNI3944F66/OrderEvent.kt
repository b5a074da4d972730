/*
 * Records one entry in an order's history: a sequence number, an event type, optional from and to
 * status strings, a summary, an optional JSON payload and when it occurred.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject

open class OrderEvent (
    @JsonNotNull
    open var sequenceNumber: Number,
    @JsonNotNull
    open var eventType: String,
    open var fromStatus: String? = null,
    open var toStatus: String? = null,
    @JsonNotNull
    open var summary: String,
    open var payload: UTSJSONObject? = null,
    @JsonNotNull
    open var occurredAt: String
) : UTSReactiveObject() {
    /**
     * Wraps this event in an OrderEventReactiveObject, passing this instance and the three flags
     * through unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return OrderEventReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip) as UTSReactiveObject
    }
}
