/*
 * Wraps each state object so that reads and writes pass through the reactive runtime. The state
 * classes' __v_create methods build these wrappers. Each getter hands the raw value and the
 * readonly and shallow flags to _tRG and returns its result. Each setter asks __v_canSet, writes
 * the raw object, then reports the old and new value to _tRS. A wrapper keeps nothing of its own
 * but the raw object and three flags, so every wrapper over one raw object sees the same data. A
 * field added to a state class needs both a super-call argument and an override here.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

// Reactive wrappers of the module's state classes, as VolumeStateReactiveObject: every field reads and writes through __v_raw.

class VideoStateReactiveObject(
    override var __v_raw: VideoState,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : VideoState(__v_raw.start, __v_raw.src, __v_raw.playing, __v_raw.currentTime, __v_raw.duration, __v_raw.progress, __v_raw.buffered, __v_raw.currentDuration, __v_raw.pauseUpdatingCurrentTime, __v_raw.loading, __v_raw.prepared, __v_raw.isError), IUTSReactive<VideoState> {
    /**
     * Builds a wrapper with other flags over the same __v_raw, not a copy, so a write through
     * either wrapper changes the one VideoState both read. __v_skip is kept and handed on here,
     * but no accessor passes it to _tRG or _tRS.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): VideoStateReactiveObject =
        VideoStateReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    /**
     * Every constructor field is overridden. The inherited backing fields only hold the values
     * copied at construction and are never read through this wrapper, so a field left without an
     * override would show that stale copy.
     */
    override var start: Boolean
        get() = _tRG(__v_raw, "start", __v_raw.start, __v_isReadonly, __v_isShallow)
        set(value) {
            // When __v_canSet returns false, the write is dropped silently: __v_raw keeps its
            // value and _tRS is not called.
            if (!__v_canSet("start")) return
            // Read before the write, because afterwards __v_raw.start already holds the new value
            // and _tRS would get it twice.
            val oldValue = __v_raw.start
            // The write goes to the raw object, not to this wrapper's inherited field, so other
            // wrappers of the same raw object see it.
            __v_raw.start = value
            // Called even when value equals oldValue; this setter does no comparison, so skipping
            // unchanged writes is left to _tRS.
            _tRS(__v_raw, "start", oldValue, value)
        }
    /**
     * The key string passed to _tRG, __v_canSet and _tRS is the property's own name. Renaming the
     * field means changing all three literals with it.
     */
    override var src: String
        get() = _tRG(__v_raw, "src", __v_raw.src, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("src")) return
            val oldValue = __v_raw.src
            __v_raw.src = value
            _tRS(__v_raw, "src", oldValue, value)
        }
    override var playing: Boolean
        get() = _tRG(__v_raw, "playing", __v_raw.playing, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("playing")) return
            val oldValue = __v_raw.playing
            __v_raw.playing = value
            _tRS(__v_raw, "playing", oldValue, value)
        }
    override var currentTime: Number
        get() = _tRG(__v_raw, "currentTime", __v_raw.currentTime, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("currentTime")) return
            val oldValue = __v_raw.currentTime
            __v_raw.currentTime = value
            // Example: with __v_raw.currentTime at 3, setting 5 reads oldValue 3, stores 5 and
            // passes "currentTime", 3 and 5 to _tRS.
            _tRS(__v_raw, "currentTime", oldValue, value)
        }
    override var duration: Number
        get() = _tRG(__v_raw, "duration", __v_raw.duration, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("duration")) return
            val oldValue = __v_raw.duration
            __v_raw.duration = value
            _tRS(__v_raw, "duration", oldValue, value)
        }
    override var progress: Number
        get() = _tRG(__v_raw, "progress", __v_raw.progress, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("progress")) return
            val oldValue = __v_raw.progress
            __v_raw.progress = value
            _tRS(__v_raw, "progress", oldValue, value)
        }
    override var buffered: Number
        get() = _tRG(__v_raw, "buffered", __v_raw.buffered, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("buffered")) return
            val oldValue = __v_raw.buffered
            __v_raw.buffered = value
            _tRS(__v_raw, "buffered", oldValue, value)
        }
    override var currentDuration: Number
        get() = _tRG(__v_raw, "currentDuration", __v_raw.currentDuration, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("currentDuration")) return
            val oldValue = __v_raw.currentDuration
            __v_raw.currentDuration = value
            _tRS(__v_raw, "currentDuration", oldValue, value)
        }
    override var pauseUpdatingCurrentTime: Boolean
        get() = _tRG(__v_raw, "pauseUpdatingCurrentTime", __v_raw.pauseUpdatingCurrentTime, __v_isReadonly, __v_isShallow)
        set(value) {
            // This setter stores only its own flag. Nothing in this wrapper checks
            // pauseUpdatingCurrentTime before writing currentTime.
            if (!__v_canSet("pauseUpdatingCurrentTime")) return
            val oldValue = __v_raw.pauseUpdatingCurrentTime
            __v_raw.pauseUpdatingCurrentTime = value
            _tRS(__v_raw, "pauseUpdatingCurrentTime", oldValue, value)
        }
    override var loading: Boolean
        get() = _tRG(__v_raw, "loading", __v_raw.loading, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("loading")) return
            val oldValue = __v_raw.loading
            __v_raw.loading = value
            _tRS(__v_raw, "loading", oldValue, value)
        }
    override var prepared: Boolean
        get() = _tRG(__v_raw, "prepared", __v_raw.prepared, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("prepared")) return
            val oldValue = __v_raw.prepared
            __v_raw.prepared = value
            _tRS(__v_raw, "prepared", oldValue, value)
        }
    override var isError: Boolean
        get() = _tRG(__v_raw, "isError", __v_raw.isError, __v_isReadonly, __v_isShallow)
        set(value) {
            // This is the last field of VideoState, and every one of its twelve fields follows the
            // same check, save, write and report order.
            if (!__v_canSet("isError")) return
            val oldValue = __v_raw.isError
            __v_raw.isError = value
            _tRS(__v_raw, "isError", oldValue, value)
        }
}

class FullscreenStateReactiveObject(
    override var __v_raw: FullscreenState,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : FullscreenState(__v_raw.fullscreen), IUTSReactive<FullscreenState> {
    /**
     * A clone shares __v_raw, so a readonly clone and a writable wrapper of one FullscreenState
     * always read the same fullscreen value.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): FullscreenStateReactiveObject =
        FullscreenStateReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    /**
     * This is the only field of FullscreenState, so this accessor pair is the whole of what this
     * wrapper routes to _tRG and _tRS.
     */
    override var fullscreen: Boolean
        get() = _tRG(__v_raw, "fullscreen", __v_raw.fullscreen, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("fullscreen")) return
            val oldValue = __v_raw.fullscreen
            __v_raw.fullscreen = value
            // Example: leaving fullscreen passes "fullscreen", true and false to _tRS after
            // __v_raw.fullscreen already reads false.
            _tRS(__v_raw, "fullscreen", oldValue, value)
        }
}

class GestureStateReactiveObject(
    override var __v_raw: GestureState,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : GestureState(__v_raw.seeking, __v_raw.toastThin, __v_raw.hasSought, __v_raw.gestureType, __v_raw.currentTimeOld, __v_raw.currentTimeNew, __v_raw.volumeOld, __v_raw.volumeNew, __v_raw.doubleClickTime, __v_raw.brightnessOld, __v_raw.brightnessNew, __v_raw.containerRect), IUTSReactive<GestureState> {
    /**
     * Wraps GestureState's twelve fields over the same __v_raw, keeping the given readonly,
     * shallow and skip flags.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): GestureStateReactiveObject =
        GestureStateReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    /**
     * This seeking belongs to GestureState alone; ControlsState's seeking field below is a
     * separate field on a separate raw object.
     */
    override var seeking: Boolean
        get() = _tRG(__v_raw, "seeking", __v_raw.seeking, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("seeking")) return
            val oldValue = __v_raw.seeking
            __v_raw.seeking = value
            _tRS(__v_raw, "seeking", oldValue, value)
        }
    override var toastThin: Boolean
        get() = _tRG(__v_raw, "toastThin", __v_raw.toastThin, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("toastThin")) return
            val oldValue = __v_raw.toastThin
            __v_raw.toastThin = value
            _tRS(__v_raw, "toastThin", oldValue, value)
        }
    override var hasSought: Boolean
        get() = _tRG(__v_raw, "hasSought", __v_raw.hasSought, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("hasSought")) return
            val oldValue = __v_raw.hasSought
            __v_raw.hasSought = value
            _tRS(__v_raw, "hasSought", oldValue, value)
        }
    /**
     * The value is stored as given; this setter does not check it against any set of gesture
     * names.
     */
    override var gestureType: String
        get() = _tRG(__v_raw, "gestureType", __v_raw.gestureType, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("gestureType")) return
            val oldValue = __v_raw.gestureType
            __v_raw.gestureType = value
            _tRS(__v_raw, "gestureType", oldValue, value)
        }
    override var currentTimeOld: Number
        get() = _tRG(__v_raw, "currentTimeOld", __v_raw.currentTimeOld, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("currentTimeOld")) return
            val oldValue = __v_raw.currentTimeOld
            __v_raw.currentTimeOld = value
            _tRS(__v_raw, "currentTimeOld", oldValue, value)
        }
    override var currentTimeNew: Number
        get() = _tRG(__v_raw, "currentTimeNew", __v_raw.currentTimeNew, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("currentTimeNew")) return
            val oldValue = __v_raw.currentTimeNew
            __v_raw.currentTimeNew = value
            _tRS(__v_raw, "currentTimeNew", oldValue, value)
        }
    override var volumeOld: Number
        get() = _tRG(__v_raw, "volumeOld", __v_raw.volumeOld, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("volumeOld")) return
            val oldValue = __v_raw.volumeOld
            __v_raw.volumeOld = value
            _tRS(__v_raw, "volumeOld", oldValue, value)
        }
    override var volumeNew: Number
        get() = _tRG(__v_raw, "volumeNew", __v_raw.volumeNew, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("volumeNew")) return
            val oldValue = __v_raw.volumeNew
            __v_raw.volumeNew = value
            _tRS(__v_raw, "volumeNew", oldValue, value)
        }
    override var doubleClickTime: Number
        get() = _tRG(__v_raw, "doubleClickTime", __v_raw.doubleClickTime, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("doubleClickTime")) return
            val oldValue = __v_raw.doubleClickTime
            __v_raw.doubleClickTime = value
            _tRS(__v_raw, "doubleClickTime", oldValue, value)
        }
    override var brightnessOld: Number
        get() = _tRG(__v_raw, "brightnessOld", __v_raw.brightnessOld, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("brightnessOld")) return
            val oldValue = __v_raw.brightnessOld
            __v_raw.brightnessOld = value
            _tRS(__v_raw, "brightnessOld", oldValue, value)
        }
    override var brightnessNew: Number
        get() = _tRG(__v_raw, "brightnessNew", __v_raw.brightnessNew, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("brightnessNew")) return
            val oldValue = __v_raw.brightnessNew
            __v_raw.brightnessNew = value
            _tRS(__v_raw, "brightnessNew", oldValue, value)
        }
    /**
     * The getter returns whatever _tRG gives for the nested ContainerRect. Writes to its width,
     * height, x or y go through the object returned, not through this setter.
     */
    override var containerRect: ContainerRect
        get() = _tRG(__v_raw, "containerRect", __v_raw.containerRect, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("containerRect")) return
            val oldValue = __v_raw.containerRect
            // Assigning a new ContainerRect replaces the whole object held by __v_raw; the old
            // object is only passed to _tRS as oldValue.
            __v_raw.containerRect = value
            _tRS(__v_raw, "containerRect", oldValue, value)
        }
}

class ContainerRectReactiveObject(
    override var __v_raw: ContainerRect,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : ContainerRect(__v_raw.width, __v_raw.height, __v_raw.x, __v_raw.y), IUTSReactive<ContainerRect> {
    /**
     * Clones share the one ContainerRect, so a bounds update through any wrapper is seen by all of
     * them.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ContainerRectReactiveObject =
        ContainerRectReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    /**
     * Each of the four bounds is its own key, so a full re-measure makes four separate __v_canSet
     * checks and four _tRS reports.
     */
    override var width: Number
        get() = _tRG(__v_raw, "width", __v_raw.width, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("width")) return
            val oldValue = __v_raw.width
            __v_raw.width = value
            // Example: widening the container from 320 to 360 reports "width", 320 and 360 and
            // leaves height, x and y untouched.
            _tRS(__v_raw, "width", oldValue, value)
        }
    override var height: Number
        get() = _tRG(__v_raw, "height", __v_raw.height, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("height")) return
            val oldValue = __v_raw.height
            __v_raw.height = value
            _tRS(__v_raw, "height", oldValue, value)
        }
    override var x: Number
        get() = _tRG(__v_raw, "x", __v_raw.x, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("x")) return
            val oldValue = __v_raw.x
            __v_raw.x = value
            _tRS(__v_raw, "x", oldValue, value)
        }
    override var y: Number
        get() = _tRG(__v_raw, "y", __v_raw.y, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("y")) return
            val oldValue = __v_raw.y
            __v_raw.y = value
            _tRS(__v_raw, "y", oldValue, value)
        }
}

class ControlsStateReactiveObject(
    override var __v_raw: ControlsState,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : ControlsState(__v_raw.touching, __v_raw.controlsTouching, __v_raw.seeking, __v_raw.toggleControlsTimer), IUTSReactive<ControlsState> {
    /**
     * Gives another ControlsState wrapper over the same raw object, with the flags passed in.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ControlsStateReactiveObject =
        ControlsStateReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    override var touching: Boolean
        get() = _tRG(__v_raw, "touching", __v_raw.touching, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("touching")) return
            val oldValue = __v_raw.touching
            __v_raw.touching = value
            _tRS(__v_raw, "touching", oldValue, value)
        }
    override var controlsTouching: Boolean
        get() = _tRG(__v_raw, "controlsTouching", __v_raw.controlsTouching, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("controlsTouching")) return
            val oldValue = __v_raw.controlsTouching
            __v_raw.controlsTouching = value
            _tRS(__v_raw, "controlsTouching", oldValue, value)
        }
    /**
     * This field is independent of GestureState.seeking; setting one never changes the other.
     */
    override var seeking: Boolean
        get() = _tRG(__v_raw, "seeking", __v_raw.seeking, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("seeking")) return
            val oldValue = __v_raw.seeking
            __v_raw.seeking = value
            _tRS(__v_raw, "seeking", oldValue, value)
        }
    /**
     * The setter only stores the number it is given; it starts, cancels or checks no timer itself.
     */
    override var toggleControlsTimer: Number
        get() = _tRG(__v_raw, "toggleControlsTimer", __v_raw.toggleControlsTimer, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("toggleControlsTimer")) return
            val oldValue = __v_raw.toggleControlsTimer
            __v_raw.toggleControlsTimer = value
            _tRS(__v_raw, "toggleControlsTimer", oldValue, value)
        }
}

class DanmuStateReactiveObject(
    override var __v_raw: DanmuState,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : DanmuState(__v_raw.enable), IUTSReactive<DanmuState> {
    /**
     * The clone shares the one DanmuState, so toggling enable through any wrapper changes what all
     * of them read.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DanmuStateReactiveObject =
        DanmuStateReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    override var enable: Boolean
        get() = _tRG(__v_raw, "enable", __v_raw.enable, __v_isReadonly, __v_isShallow)
        set(value) {
            // A refused write leaves enable as it was and sends no report to _tRS.
            if (!__v_canSet("enable")) return
            val oldValue = __v_raw.enable
            __v_raw.enable = value
            _tRS(__v_raw, "enable", oldValue, value)
        }
}
