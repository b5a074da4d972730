/*
 * Gives a control's left, top, width and height, any of which may be null.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uts.UTSObject

open class ControlPosition(
  var left: Number? = null,
  var top: Number? = null,
  var width: Number? = null,
  var height: Number? = null,
) : UTSObject()
