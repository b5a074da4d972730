/*
 * Holds the four values of a return request, each stored from the constructor in init and marked
 * @JsonNotNull.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class RequestReturnInput(expectedVersion: Number, returnMethod: String, pickupAddressSnapshot: UTSJSONObject, note: String) : UTSObject() {
    @JsonNotNull
    var expectedVersion: Number
    @JsonNotNull
    var returnMethod: String
    @JsonNotNull
    var pickupAddressSnapshot: UTSJSONObject
    @JsonNotNull
    var note: String
    /**
     * Every field is a mutable var, so callers may change the values after construction; none is
     * checked or normalized here.
     */
    init{
        this.expectedVersion = expectedVersion
        this.returnMethod = returnMethod
        this.pickupAddressSnapshot = pickupAddressSnapshot
        this.note = note
    }
}
