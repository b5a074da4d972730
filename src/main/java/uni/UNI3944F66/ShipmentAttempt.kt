/*
 * Holds four non-null fields for one attempt (publicId, providerCode, providerStatus and
 * trackingMode) as a reactive model; __v_create wraps this instance in
 * ShipmentAttemptReactiveObject with the given flags.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ShipmentAttempt(
    @JsonNotNull
    open var publicId: String,
    @JsonNotNull
    open var providerCode: String,
    @JsonNotNull
    open var providerStatus: String,
    @JsonNotNull
    open var trackingMode: String
) : UTSReactiveObject() {
    override fun `__v_create`(`__v_isReadonly`: Boolean, `__v_isShallow`: Boolean, `__v_skip`: Boolean): UTSReactiveObject {
        return ShipmentAttemptReactiveObject(this, `__v_isReadonly`, `__v_isShallow`, `__v_skip`);
    }
}
