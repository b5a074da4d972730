/*
 * Holds a shipmentPublicId and a lastRevision number, both marked @JsonNotNull; __v_create wraps
 * this same instance in a ShipmentCursorReactiveObject with the given readonly, shallow and skip
 * flags.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ShipmentCursor(shipmentPublicId: String, lastRevision: Number) : UTSReactiveObject() {
    @JsonNotNull
    open var shipmentPublicId: String = shipmentPublicId
    @JsonNotNull
    open var lastRevision: Number = lastRevision
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ShipmentCursorReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
