/*
 * Holds the options for removeMarkers: markerIds is a required, non-null array of numeric ids, and
 * the success, fail and complete callbacks default to null.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class MapContextRemoveMarkersOptions (
    @JsonNotNull var markerIds: UTSArray<Number>,
    var success: ((result: Any) -> Unit)? = null,
    var fail: ((error: MapContextFail) -> Unit)? = null,
    var complete: ((result: Any) -> Unit)? = null,
) : UTSObject()
