/*
 * Aliases a function that takes a UTSArray of LocationPoint and returns a UTSArray of MapPolyline.
 */
package uni.UNI3944F66

import io.dcloud.uts.UTSArray

internal typealias DisplayToMapPolyline = (points: UTSArray<LocationPoint>) -> UTSArray<MapPolyline>
