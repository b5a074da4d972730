/*
 * Options for adding markers: the required marker list, a clear flag that defaults to false, and
 * success, fail and complete callbacks.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class MapContextAddMarkersOptions(
  @JsonNotNull
  var markers: UTSArray<Marker>,
  @JsonNotNull
  var clear: Boolean = false,
  var success: ((res: Any) -> Unit)? = null,
  var fail: ((res: MapContextFail) -> Unit)? = null,
  var complete: ((res: Any) -> Unit)? = null,
) : UTSObject()
