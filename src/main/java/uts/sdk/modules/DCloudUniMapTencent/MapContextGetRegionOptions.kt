/*
 * Callbacks for a region request: success receives a MapContextGetRegionResult, and fail receives
 * a MapContextFail.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uts.UTSObject

open class MapContextGetRegionOptions(
  var success: ((res: MapContextGetRegionResult) -> Unit)? = null,
  var fail: ((res: MapContextFail) -> Unit)? = null,
  var complete: ((res: Any) -> Unit)? = null,
) : UTSObject()
