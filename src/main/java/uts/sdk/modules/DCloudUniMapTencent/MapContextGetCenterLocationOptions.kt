/*
 * Callbacks for a center-location request: success receives a LocationObject, and fail receives a
 * MapContextFail.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uts.UTSObject

open class MapContextGetCenterLocationOptions(
  var success: ((res: LocationObject) -> Unit)? = null,
  var fail: ((res: MapContextFail) -> Unit)? = null,
  var complete: ((res: Any) -> Unit)? = null,
) : UTSObject()
