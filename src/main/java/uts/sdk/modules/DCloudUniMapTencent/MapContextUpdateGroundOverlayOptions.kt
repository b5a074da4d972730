/*
 * Holds the options for updateGroundOverlay: id, src and bounds are required, non-null fields,
 * whereas visible, zIndex, opacity and the success, fail and complete callbacks are nullable and
 * default to null.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MapContextUpdateGroundOverlayOptions (
    @JsonNotNull var id: String,
    @JsonNotNull var src: String,
    @JsonNotNull var bounds: Bounds,
    var visible: Boolean? = null,
    var zIndex: Number? = null,
    var opacity: Number? = null,
    var success: ((result: Any) -> Unit)? = null,
    var fail: ((error: MapContextFail) -> Unit)? = null,
    var complete: ((result: Any) -> Unit)? = null,
) : UTSObject()
