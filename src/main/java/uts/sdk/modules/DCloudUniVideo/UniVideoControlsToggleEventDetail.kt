/*
 * Event payload telling whether the video controls are shown.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class UniVideoControlsToggleEventDetail (
  @JsonNotNull
  var show: Boolean  = false
): UTSObject()
