package uts.sdk.modules.DCloudUniMapTencent.polyline

import io.dcloud.uts.UTSArray
import uts.sdk.modules.DCloudUniMapTencent.latlng.LatLng

/** A line in native units: colours as ARGB, width in pixels, the arrow icon as a full path. */
open class Polyline(var points: UTSArray<LatLng>) {
    var color: Int? = null
    var width: Double? = null
    /**
     * Plain solid line by default. A null colorList means no per-segment colours.
     */
    var dottedLine: Boolean = false
    var arrowLine: Boolean = false
    var arrowIconPath: String? = null
    var colorList: UTSArray<Int>? = null
}
