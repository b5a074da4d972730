/*
 * Holds tracked shipments and their cursors as two separate arrays; nothing here links an entry in
 * one to the other.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class TrackingStore (
    @JsonNotNull
    var trackings: UTSArray<Tracking>,
    @JsonNotNull
    var cursors: UTSArray<ShipmentCursor>,
) : UTSObject()
