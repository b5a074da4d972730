/*
 * Holds the options for removeGroundOverlay: the id string is required and non-null, and the
 * success, fail and complete callbacks are optional and default to null.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MapContextRemoveGroundOverlayOptions (
    @JsonNotNull var id: String,
    var success: ((result: Any) -> Unit)? = null,
    var fail: ((error: MapContextFail) -> Unit)? = null,
    var complete: ((result: Any) -> Unit)? = null,
) : UTSObject()
