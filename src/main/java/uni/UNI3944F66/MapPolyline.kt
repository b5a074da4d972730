/*
 * Map line drawn through an ordered array of MapPathPoint, with a color string and a numeric
 * width.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class MapPolyline (
    @JsonNotNull
    open var points: UTSArray<MapPathPoint>,
    @JsonNotNull
    open var color: String,
    @JsonNotNull
    open var width: Number
) : UTSObject()
