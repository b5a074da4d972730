/*
 * One map marker: a numeric id, a position, an icon path and size, a title and an anchor, all
 * marked JsonNotNull.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MapMarker (
  @JsonNotNull
  var id: Number,
  @JsonNotNull
  var latitude: Number,
  @JsonNotNull
  var longitude: Number,
  @JsonNotNull
  var iconPath: String,
  @JsonNotNull
  var width: Number,
  @JsonNotNull
  var height: Number,
  @JsonNotNull
  var title: String,
  @JsonNotNull
  var anchor: MapAnchor,
) : UTSObject()
