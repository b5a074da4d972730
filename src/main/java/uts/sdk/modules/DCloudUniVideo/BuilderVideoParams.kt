/*
 * Bundles the video source options with optional playback flags, a fit mode and an event handler.
 * Only options and eventSeed must be present.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class BuilderVideoParams(
    @JsonNotNull
    var options: BuilderVideoOptions,
    var event: VideoEvent? = null,
    var objectFit: String? = null,
    var muted: Boolean? = null,
    var autoplay: Boolean? = null,
    var loop: Boolean? = null,
    var controls: Boolean? = null,
    @JsonNotNull
    var eventSeed: Number,
) : UTSObject()
