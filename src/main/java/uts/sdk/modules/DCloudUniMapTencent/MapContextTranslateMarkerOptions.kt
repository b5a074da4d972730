/*
 * Holds the options for translateMarker: markerId and destination are required, non-null fields,
 * while autoRotate, rotate, moveWithRotate and duration are optional settings, and the three
 * callbacks default to null.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MapContextTranslateMarkerOptions (
    @JsonNotNull var markerId: Number,
    @JsonNotNull var destination: LocationObject,
    var autoRotate: Boolean? = null,
    var rotate: Number? = null,
    var moveWithRotate: Boolean? = null,
    var duration: Number? = null,
    var success: ((result: Any) -> Unit)? = null,
    var fail: ((error: MapContextFail) -> Unit)? = null,
    var complete: ((result: Any) -> Unit)? = null,
) : UTSObject()
