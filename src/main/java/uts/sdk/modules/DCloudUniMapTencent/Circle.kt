/*
 * Describes a circle by its required center latitude, longitude and radius, plus optional stroke
 * color, fill color and stroke width.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class Circle(
  @JsonNotNull
  var latitude: Number,
  @JsonNotNull
  var longitude: Number,
  @JsonNotNull
  var radius: Number,
  var color: String? = null,
  var fillColor: String? = null,
  var strokeWidth: Number? = null,
) : UTSObject()
