/*
 * Event payload with the new fullscreen flag and a required direction string.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class UniVideoFullScreenChangeEventDetail (
  @JsonNotNull
  var fullScreen: Boolean  = false,
  @JsonNotNull
  var direction: String
): UTSObject()
