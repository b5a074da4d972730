/*
 * Message carrying every Tracking for one order at once, keyed by orderPublicId; type is a plain
 * string with no allowed values enforced here.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class TrackingSnapshotMessage (
    @JsonNotNull
    var type: String,
    @JsonNotNull
    var orderPublicId: String,
    @JsonNotNull
    var shipments: UTSArray<Tracking>,
) : UTSObject()
