/*
 * Holds the options for moveToLocation, where every field, including latitude and longitude, is
 * nullable and defaults to null, so an instance can be built with no arguments.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uts.UTSObject

open class MapContextMoveToLocationOptions(
    var latitude: Number? = null,
    var longitude: Number? = null,
    var success: ((result: Any) -> Unit)? = null,
    var fail: ((error: MapContextFail) -> Unit)? = null,
    var complete: ((result: Any) -> Unit)? = null,
) : UTSObject()
