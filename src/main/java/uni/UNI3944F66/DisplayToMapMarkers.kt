/*
 * Aliases a function that maps a UTSArray of LocationPoint to a UTSArray of MapMarker.
 */
package uni.UNI3944F66

import io.dcloud.uts.UTSArray

internal typealias DisplayToMapMarkers = (points: UTSArray<LocationPoint>) -> UTSArray<MapMarker>
