/*
 * Callbacks for a scale request: success receives a MapContextGetScaleResult, and fail receives a
 * MapContextFail.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uts.UTSObject

open class MapContextGetScaleOptions(
  var success: ((res: MapContextGetScaleResult) -> Unit)? = null,
  var fail: ((res: MapContextFail) -> Unit)? = null,
  var complete: ((res: Any) -> Unit)? = null,
) : UTSObject()
