/*
 * Aliases a function that turns a UTSArray of LocationPoint into a UTSArray of MapPathPoint.
 */
package uni.UNI3944F66

import io.dcloud.uts.UTSArray

internal typealias DisplayToMapPath = (points: UTSArray<LocationPoint>) -> UTSArray<MapPathPoint>
