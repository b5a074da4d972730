package uts.sdk.modules.DCloudUniMapTencent.ground

import uts.sdk.modules.DCloudUniMapTencent.latlng.LatLng

/** A rectangle on the map: its south-west and north-east corners. */
open class Bounds(var southwest: LatLng, var northeast: LatLng)

/** An image laid over the map within bounds; src is already a full path. */
open class Ground(var id: String, var src: String, var bounds: Bounds)
