/*
 * Holds one shipment of an order as a reactive model: its identity, direction, sequence number,
 * status with a tracking revision, pickup and dropoff objects, latest tracking readings, tracking
 * health, driver, current attempt and timestamps. __v_create wraps this instance in
 * ShipmentReactiveObject.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject

open class Shipment(
    @JsonNotNull
    open var publicId: String,
    @JsonNotNull
    open var orderPublicId: String,
    @JsonNotNull
    open var direction: String,
    @JsonNotNull
    open var sequenceNumber: Number,
    @JsonNotNull
    open var status: String,
    @JsonNotNull
    open var trackingRevision: Number,
    @JsonNotNull
    open var pickup: UTSJSONObject,
    @JsonNotNull
    open var dropoff: UTSJSONObject,
    open var latestStatusAt: String? = null,
    open var latestLocation: LocationPoint? = null,
    open var latestDistanceRemainingM: Number? = null,
    open var latestEtaSeconds: Number? = null,
    @JsonNotNull
    open var trackingHealth: String,
    open var driver: UTSJSONObject? = null,
    open var currentAttempt: ShipmentAttempt? = null,
    @JsonNotNull
    open var createdAt: String,
    @JsonNotNull
    open var updatedAt: String
) : UTSReactiveObject() {
    override fun `__v_create`(`__v_isReadonly`: Boolean, `__v_isShallow`: Boolean, `__v_skip`: Boolean): UTSReactiveObject {
        return ShipmentReactiveObject(this, `__v_isReadonly`, `__v_isShallow`, `__v_skip`);
    }
}
