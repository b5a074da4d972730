/*
 * Home banner settings: an enabled flag, three optional media public ids, and a version number
 * that is marked JsonNotNull.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class HomeBanner (
  @JsonNotNull
  var enabled: Boolean = false,
  var videoMediaPublicId: String? = null,
  var audioMediaPublicId: String? = null,
  var posterMediaPublicId: String? = null,
  @JsonNotNull
  var version: Number,
) : UTSObject()
