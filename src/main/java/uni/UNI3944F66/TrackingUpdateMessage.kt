/*
 * Message carrying a single Tracking; unlike the snapshot message it has no order id, only the
 * type string.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class TrackingUpdateMessage (
    @JsonNotNull
    var type: String,
    @JsonNotNull
    var tracking: Tracking,
) : UTSObject()
