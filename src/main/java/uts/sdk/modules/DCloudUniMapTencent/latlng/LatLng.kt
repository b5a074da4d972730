package uts.sdk.modules.DCloudUniMapTencent.latlng

/** A point as the native map takes it. */
open class LatLng(var latitude: Double, var longitude: Double)
