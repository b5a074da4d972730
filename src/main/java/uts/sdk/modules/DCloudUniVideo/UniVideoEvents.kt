/*
 * Defines the component's event objects. Each subclass fixes its type string and carries its
 * payload as read-only vals, and the base class points the event's target at the element passed
 * in.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniEvent

// The events that the video component emits (play, pause, ended, waiting, error, progress, timeupdate, fullscreen and controls changes), targeted at its root element.

open class UniVideoEvent(target: UniElement, type: String) : UniEvent(type) {
    /**
     * The target is set in init, after UniEvent's constructor has received only the type.
     */
    init {
        this.target = target
    }
}

open class UniVideoErrorEvent(target: UniElement, val errCode: Number, val errMsg: String) : UniVideoEvent(target, "error")

open class UniVideoProgressEvent(target: UniElement, val buffered: Number) : UniVideoEvent(target, "progress")

open class UniVideoTimeUpdateEvent(target: UniElement, val currentTime: Number, val duration: Number) : UniVideoEvent(target, "timeupdate")

open class UniVideoFullScreenClickEvent(target: UniElement, val screenX: Number, val screenY: Number, val screenWidth: Number, val screenHeight: Number) :
    UniVideoEvent(target, "fullscreenclick")

/**
 * show is not kept as a field of its own; listeners read it only inside detail.
 */
open class UniVideoControlsToggleEvent(target: UniElement, show: Boolean) : UniVideoEvent(target, "controlstoggle") {
    val detail = UniVideoControlsToggleEventDetail(show)
}

/**
 * fullScreen and direction are not kept as fields; they reach listeners only through detail.
 */
open class UniVideoFullScreenChangeEvent(target: UniElement, fullScreen: Boolean, direction: String) : UniVideoEvent(target, "fullscreenchange") {
    val detail = UniVideoFullScreenChangeEventDetail(fullScreen, direction)
}
