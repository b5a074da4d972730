/*
 * Describes a map control by its required position and icon path, with an optional id and
 * clickable flag.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class Control(
  @JsonNotNull
  var position: ControlPosition,
  @JsonNotNull
  var iconPath: String,
  var id: Number? = null,
  var clickable: Boolean? = null,
) : UTSObject()
