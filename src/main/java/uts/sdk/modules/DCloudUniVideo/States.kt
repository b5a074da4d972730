package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/** Playback state of one player: what the controls, poster and spinner show. */
open class VideoState(
    @JsonNotNull open var start: Boolean,
    @JsonNotNull open var src: String,
    @JsonNotNull open var playing: Boolean,
    @JsonNotNull open var currentTime: Number,
    @JsonNotNull open var duration: Number,
    @JsonNotNull open var progress: Number,
    @JsonNotNull open var buffered: Number,
    @JsonNotNull open var currentDuration: Number,
    @JsonNotNull open var pauseUpdatingCurrentTime: Boolean,
    @JsonNotNull open var loading: Boolean,
    @JsonNotNull open var prepared: Boolean,
    @JsonNotNull open var isError: Boolean
) : UTSReactiveObject() {
    /**
     * The wrapper gets this object as its raw target, so this plain VideoState stays the one store
     * that the wrapper's reads and writes go to.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject =
        VideoStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
}

/** Whether the player is in fullscreen. */
open class FullscreenState(
    @JsonNotNull open var fullscreen: Boolean
) : UTSReactiveObject() {
    /**
     * Same pattern as VideoState: the wrapper is handed this object itself, not a copy of its
     * field.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject =
        FullscreenStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
}

/** The touch gesture in progress (none, progress, volume, brightness or stop) and the values it started from. */
open class GestureState(
    @JsonNotNull open var seeking: Boolean,
    @JsonNotNull open var toastThin: Boolean,
    @JsonNotNull open var hasSought: Boolean,
    @JsonNotNull open var gestureType: String,
    @JsonNotNull open var currentTimeOld: Number,
    @JsonNotNull open var currentTimeNew: Number,
    @JsonNotNull open var volumeOld: Number,
    @JsonNotNull open var volumeNew: Number,
    @JsonNotNull open var doubleClickTime: Number,
    @JsonNotNull open var brightnessOld: Number,
    @JsonNotNull open var brightnessNew: Number,
    @JsonNotNull open var containerRect: ContainerRect
) : UTSReactiveObject() {
    /**
     * Replacing containerRect counts as one change of this key. ContainerRect has its own wrapper
     * for its width, height, x and y.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject =
        GestureStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
}

/** The player container's bounds, as last measured. */
open class ContainerRect(
    @JsonNotNull open var width: Number,
    @JsonNotNull open var height: Number,
    @JsonNotNull open var x: Number,
    @JsonNotNull open var y: Number
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject =
        ContainerRectReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
}

/** The control bar: whether its progress ball is held, and the pending show/hide timer. */
open class ControlsState(
    @JsonNotNull open var touching: Boolean,
    @JsonNotNull open var controlsTouching: Boolean,
    @JsonNotNull open var seeking: Boolean,
    @JsonNotNull open var toggleControlsTimer: Number
) : UTSReactiveObject() {
    /**
     * This seeking belongs to ControlsState and is separate from GestureState.seeking.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject =
        ControlsStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
}

/** Whether danmu are shown. */
open class DanmuState(
    @JsonNotNull open var enable: Boolean
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject =
        DanmuStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
}

/** The volume toast: the system volume range, the current level and where the toast sits. */
open class VolumeState(
    @JsonNotNull open var minVolume: Number,
    @JsonNotNull open var maxVolume: Number,
    @JsonNotNull open var currentVolumeLevel: Number,
    @JsonNotNull open var showToast: Boolean,
    open var positionX: Number? = null
) : UTSReactiveObject() {
    /**
     * positionX is the only field here that may stay null, so readers must handle a toast that has
     * no position yet.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject =
        VolumeStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
}

/** Where the current touch started. */
open class TouchStartOrigin(@JsonNotNull open var x: Number, @JsonNotNull open var y: Number) : UTSObject()

/** One danmu of the `danmu-list` prop or of sendDanmu: every field may be missing. */
open class Danmu(open var text: String? = null, open var color: String? = null, open var time: Number? = null) : UTSObject()

/** A danmu handed to the danmaku layer; a null type means the full area. */
open class DanmakuTask(@JsonNotNull open var text: String, open var color: String? = null, open var type: Number? = null) : UTSObject()

/** One slot of the danmaku layer's element pool. */
open class DanmakuItem(
    @JsonNotNull open var id: Number,
    @JsonNotNull open var text: String,
    @JsonNotNull open var active: Boolean,
    @JsonNotNull open var version: Number
) : UTSObject()
