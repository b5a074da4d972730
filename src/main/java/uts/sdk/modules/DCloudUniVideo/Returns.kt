/*
 * Bundles each composable's reactive state with the functions that act on it, so a caller gets
 * both in one UTSObject. The state fields are the reactive state classes, and the functions are
 * plain Kotlin lambdas held in vars, so each can be replaced after construction. Only the state
 * objects and UseVideoReturn's muted ref carry @JsonNotNull.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

// What the component's composables (useVideo, useFullscreen, useVolume, useGesture, useDanmu) hand back.

open class UseVideoReturn(
    @JsonNotNull var state: VideoState,
    @JsonNotNull var muted: Ref<Boolean>,
    var play: (event: UniPointerEvent) -> Unit,
    var pause: (event: UniPointerEvent) -> Unit,
    var toggle: (event: UniPointerEvent) -> Unit,
    var stop: (event: UniPointerEvent) -> Unit,
    var seek: (time: Number) -> Unit,
    var playbackRate: (rate: Number) -> Unit,
    var mute: (muted: Boolean) -> Unit
) : UTSObject()

/**
 * requestFullscreen takes nullable options, so callers may pass null; fullscreenchange takes a
 * plain UniEvent.
 */
open class UseFullscreenReturn(
    @JsonNotNull var state: FullscreenState,
    var requestFullscreen: (options: RequestFullScreenOptions?) -> Unit,
    var exitFullscreen: () -> Unit,
    var toggleFullscreen: (fullscreen: Boolean) -> Unit,
    var fullscreenchange: (event: UniEvent) -> Unit
) : UTSObject()

/**
 * Carries VolumeState, whose positionX is its only nullable field.
 */
open class UseVolumeReturn(
    @JsonNotNull var state: VolumeState,
    var updateVolume: (volume: Number) -> Unit,
    var clearChangeShowToast: () -> Unit
) : UTSObject()

/**
 * The touch handlers take UniTouchEvent and onClick takes UniPointerEvent; changeProgress takes an
 * x value.
 */
open class UseGestureReturn(
    @JsonNotNull var state: GestureState,
    var onTouchstart: (event: UniTouchEvent) -> Unit,
    var onTouchend: (event: UniTouchEvent) -> Unit,
    var onTouchmove: (event: UniTouchEvent) -> Unit,
    var onClick: (event: UniPointerEvent) -> Unit,
    var changeProgress: (x: Number) -> Unit,
    var changeToastThin: () -> Unit
) : UTSObject()

/**
 * playDanmu and sendDanmu take a Danmu whose text, color and time may each be null.
 */
open class UseDanmuReturn(
    @JsonNotNull var state: DanmuState,
    var toggleDanmu: () -> Unit,
    var updateDanmu: () -> Unit,
    var playDanmu: (danmu: Danmu) -> Unit,
    var sendDanmu: (danmu: Danmu) -> Unit
) : UTSObject()
