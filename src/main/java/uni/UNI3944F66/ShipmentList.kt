/*
 * Holds a @JsonNotNull array of Shipment items as a plain UTSObject.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class ShipmentList(items: UTSArray<Shipment>) : UTSObject() {
    @JsonNotNull
    open var items: UTSArray<Shipment> = items
}
