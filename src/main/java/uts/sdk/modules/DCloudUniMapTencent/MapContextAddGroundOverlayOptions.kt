/*
 * Options for adding an image overlay: the required id, image source and bounds; optional
 * visibility, z-order and opacity; and success, fail and complete callbacks.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MapContextAddGroundOverlayOptions(
  @JsonNotNull
  var id: String,
  @JsonNotNull
  var src: String,
  @JsonNotNull
  var bounds: Bounds,
  var visible: Boolean? = null,
  var zIndex: Number? = null,
  var opacity: Number? = null,
  var success: ((res: Any) -> Unit)? = null,
  var fail: ((res: MapContextFail) -> Unit)? = null,
  var complete: ((res: Any) -> Unit)? = null,
) : UTSObject()
