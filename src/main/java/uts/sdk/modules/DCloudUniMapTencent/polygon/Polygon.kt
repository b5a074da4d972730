package uts.sdk.modules.DCloudUniMapTencent.polygon

import io.dcloud.uts.UTSArray
import uts.sdk.modules.DCloudUniMapTencent.latlng.LatLng

/** A polygon in native units: colours as ARGB, stroke width in pixels. */
open class Polygon(var points: UTSArray<LatLng>) {
    /**
     * Null leaves that style unset.
     */
    var strokeWidth: Double? = null
    var strokeColor: Int? = null
    var fillColor: Int? = null
    var zIndex: Double? = null
}
