/*
 * Holds the options for moveAlong: markerId and path are required, non-null fields naming the
 * marker and the LocationObject list it follows, while duration and the three callbacks default to
 * null.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class MapContextMoveAlongOptions (
    @JsonNotNull var markerId: Number,
    @JsonNotNull var path: UTSArray<LocationObject>,
    var duration: Number? = null,
    var success: ((result: Any) -> Unit)? = null,
    var fail: ((error: MapContextFail) -> Unit)? = null,
    var complete: ((result: Any) -> Unit)? = null,
) : UTSObject()
