package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * TIME_MAX has no default and must be supplied.
 */
open class UseDoubleClickReturn (
  var onClick: (event: UniPointerEvent) -> Unit,
  @JsonNotNull
  var TIME_MAX: Number
): UTSObject()
