package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Marker anchor as fractions of the icon: (0.5, 1) puts the bottom centre on the coordinate.
 */
open class MapAnchor (
  @JsonNotNull
  var x: Number,
  @JsonNotNull
  var y: Number,
) : UTSObject()
