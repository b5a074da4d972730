package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.getWindowInfo
import io.dcloud.uniapp.extapi.setKeepScreenOn
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.runtime.ExitFullscreenOptions
import io.dcloud.uniapp.runtime.FullscreenError
import io.dcloud.uniapp.runtime.RequestFullscreenOptions
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniNativeViewInitEvent
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniGetSystemInfo.GetWindowInfoResult
import uts.sdk.modules.DCloudUniScreenBrightness.SetKeepScreenOnOptions

/**
 * Vue component behind the "video" tag. It draws its own controls, poster, danmaku, gesture toasts
 * and progress toast over a native view. The native player talks back only through global events
 * whose names end in this instance's seed.
 */
open class UniVideoComponent : VueComponent {
    constructor(instance: ComponentInternalInstance) : super(instance) {}

    var src: String by `$props`
    var duration: Number? by `$props`
    var controls: Boolean by `$props`
    var danmuList: UTSArray<Danmu> by `$props`
    var danmuBtn: Boolean by `$props`
    var enableDanmu: Boolean by `$props`
    var autoplay: Boolean by `$props`
    var loop: Boolean by `$props`
    var muted: Boolean by `$props`
    var objectFit: String by `$props`
    var poster: String? by `$props`
    var direction: Any? by `$props`
    var showProgress: Boolean by `$props`
    var initialTime: Number? by `$props`
    var showFullscreenBtn: Boolean by `$props`
    var pageGesture: Boolean by `$props`
    var vslideGesture: Boolean by `$props`
    var vslideGestureInFullscreen: Boolean by `$props`
    var enableProgressGesture: Boolean by `$props`
    var showPlayBtn: Boolean by `$props`
    var showCenterPlayBtn: Boolean by `$props`
    var showLoading: Boolean by `$props`
    var showMuteBtn: Boolean by `$props`
    var enablePlayGesture: Boolean by `$props`
    var title: String? by `$props`
    var httpCache: Boolean by `$props`
    var header: UTSJSONObject? by `$props`
    var codec: String by `$props`

    companion object {
        init {
            registerComponent()
        }

        /**
         * Runs once per instance. It creates the state holders in dependency order, wires the
         * composables to each other, subscribes to the per-instance player events and returns the
         * render function. Every holder that the render function dereferences with `!!` or `as`
         * must be filled before this returns.
         */
        var setup: (__props: UniVideoComponent) -> Any? = fun(__props: UniVideoComponent): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as UniVideoComponent
            val _cache = __ins.renderCache
            fun emit(event: String, vararg do_not_transform_spread: Any?) {
                __ins.emit(event, *do_not_transform_spread)
            }
            val ICON_BACK = "\ue601"
            val ICON_PLAY = "\uea24"
            val ICON_PAUSH = "\uea25"
            val ICON_DANMU = "\uea26"
            val ICON_DANMU_ACTIVE = "\uea27"
            val ICON_FULLSCREEN_CLOSE = "\uea28"
            val ICON_FULLSCREEN = "\uea29"
            val ICON_VOLUME = "\uea30"
            val ICON_VOLUME_MUTE = "\uea31"
            val ICON_BRIGHTNESS = "\uea32"
            val props = __props

            // Maps CSS-style `objectFit` onto image modes. Any value it doesn't know falls back to
            // "aspectFit", the same as "contain".
            val posterMode = computed<String>(fun(): String {
                return when (props.objectFit) {
                    "fill" -> "scaleToFill"
                    "cover" -> "aspectFill"
                    "contain" -> "aspectFit"
                    else -> "aspectFit"
                }
            }
            )
            // Holders shared with the helpers below; some are filled in only after those helpers were created
            val brightness = Ref.ObjectRef<Brightness>()
            brightness.element = Brightness()
            val video = Ref.ObjectRef<Video?>()

            val rootRef = ref<UniElement?>(null)
            val containerRef = ref<UniElement?>(null)
            val slotsRef = ref<UniElement?>(null)
            val progressRef = ref<UniElement?>(null)
            val progressBarRef = ref<UniElement?>(null)
            val playedRef = ref<UniElement?>(null)
            // Read once at setup. Later window size changes are not seen through this value.
            val windowInfo: GetWindowInfoResult = getWindowInfo()
            val danmakuRef = ref<Any?>(null)
            val safeTop = ref<Number>(0)
            // Built from `src` and `poster` as they are at setup time. Later prop changes don't
            // update these options.
            val options = BuilderVideoOptions(props.src, props.poster)
            // Per-instance suffix so the global event names of several players don't collide
            val eventSeed: Number = getCurrentInstance()?.uid?.toDouble() ?: Date.now()
            // These are filled only at the `useGesture` call further down. `useFullscreen`,
            // `useVolume` and `useControls` get the empty holders earlier, so they may read
            // `.element` only later, inside callbacks, never while they are being built.
            val gestureState = Ref.ObjectRef<GestureState?>()
            val useGestureReturn = Ref.ObjectRef<UseGestureReturn>()
            val useVideoReturn = useVideo(props, video)
            val videoState = useVideoReturn.state
            val useFullScreenReturn = useFullscreen(
                video,
                rootRef,
                containerRef,
                danmakuRef,
                gestureState,
                safeTop,
                windowInfo,
                __ins
            )
            val fullscreenState = useFullScreenReturn.state
            // Always null, so the title bar style below always falls back to an empty map.
            val titleBarStyle = computed<UTSJSONObject?>(fun(): UTSJSONObject? {
                return null
            }
            )
            val useVolumeReturn = useVolume(
                fullscreenState,
                video,
                useGestureReturn,
                gestureState
            )
            val volumeState = useVolumeReturn.state
            // Filled with `useControlsReturn.state` right after `useControls` returns, so
            // `useControls` can't read it during its own construction.
            val controlsState = Ref.ObjectRef<ControlsState?>()
            val useControlsReturn = useControls(
                props,
                videoState,
                useVideoReturn,
                controlsState,
                fullscreenState,
                rootRef,
                gestureState,
                __ins,
                progressBarRef,
                fun(currentTimeNew: Number) {
                    // Throws if `useControls` calls it before `gestureState` is filled below,
                    // which means only after setup has finished.
                    gestureState.element!!.currentTimeNew = currentTimeNew
                }
            )
            controlsState.element = useControlsReturn.state
            useGestureReturn.element = useGesture(
                brightness,
                videoState,
                fullscreenState,
                props,
                volumeState,
                useVolumeReturn,
                controlsState,
                useControlsReturn,
                useVideoReturn,
                containerRef,
                eventSeed,
                ::useDoubleClick
            )
            // From here on `gestureState.element` is non-null. The render function casts it to
            // `GestureState` without a check.
            gestureState.element = useGestureReturn.element.state
            val useDanmuReturn = useDanmu(
                props,
                rootRef,
                danmakuRef,
                videoState
            )
            val danmuState = useDanmuReturn.state
            val isProgressing = useProgressing(
                gestureState,
                controlsState,
                videoState,
                useControlsReturn
            )
            // Passed to `onInit`, which receives the native view and fills `video`.
            val inited = ref(false)
            val onInitHandler = fun(event: UniNativeViewInitEvent) {
                onInit(event, video, props, options, eventSeed, inited)
            }
            val playTime = ref(0)
            val nextIn = ref(0)
            val ON_TIME_UPDATE_EVENT_NAME = "__UNIVIDEO_ON_TIME_UPDATE_${eventSeed.toString(10)}"
            val onTimeUpdate = fun(currentTime: Number){
                videoState.currentTime = currentTime
                // Percentage from 0 to 100 that drives the progress bar. For example, 30 s of a
                // 120 s video gives 25. When the duration is 0 the progress stays 0 instead of
                // dividing by zero.
                videoState.progress = if (videoState.currentDuration > 0) currentTime / videoState.currentDuration * 100 else 0
                // `rootRef` must already be bound by the render. An event that arrives while it is
                // null throws here, and the same holds for the other handlers that emit.
                emit("timeupdate", UniVideoUpdateEvent(rootRef.value!!, _uM("currentTime" to currentTime)))
            }
            val ON_PLAY_EVENT_NAME = "__UNIVIDEO_ON_PLAY_${eventSeed.toString(10)}"
            val onPlay = fun(){
                videoState.loading = false
                videoState.start = true
                videoState.playing = true
                useControlsReturn.controlsVisible.value = true
                // Keeps the screen awake only while playing. Pause, error, ended and unmount all
                // turn it off again.
                setKeepScreenOn(SetKeepScreenOnOptions(keepScreenOn = true))
                emit("play", UniVideoEvent(rootRef.value!!, "play"))
            }
            val ON_PAUSE_EVENT_NAME = "__UNIVIDEO_ON_PAUSE_${eventSeed.toString(10)}"
            val onPause = fun(){
                videoState.loading = false
                videoState.playing = false
                useControlsReturn.controlsVisible.value = true
                setKeepScreenOn(SetKeepScreenOnOptions(keepScreenOn = false))
                emit("pause", UniVideoEvent(rootRef.value!!, "pause"))
            }
            val ON_ERROR_EVENT_NAME = "__UNIVIDEO_ON_ERROR_${eventSeed.toString(10)}"
            val onError = fun(errMsg: String?){
                videoState.isError = true
                videoState.loading = false
                videoState.playing = false
                useControlsReturn.controlsVisible.value = true
                setKeepScreenOn(SetKeepScreenOnOptions(keepScreenOn = false))
                // A native message is reported with code 300001. Without one, the fallback is
                // 200001 "internal error".
                if (errMsg != null) emit("error", UniVideoErrorEvent(rootRef.value!!, 300001, errMsg)) else emit("error",
                UniVideoErrorEvent(rootRef.value!!, 200001, "internal error"))
            }
            val ON_ENDED_EVENT_NAME = "__UNIVIDEO_ON_ENDED_${eventSeed.toString(10)}"
            val onEnded = fun(){
                videoState.loading = false
                videoState.playing = false
                useControlsReturn.controlsVisible.value = true
                setKeepScreenOn(SetKeepScreenOnOptions(keepScreenOn = false))
                emit("ended", UniVideoEvent(rootRef.value!!, "ended"))
            }
            val ON_PREPARED_EVENT_NAME = "__UNIVIDEO_ON_PREPARED_${eventSeed.toString(10)}"
            val onPrepared = fun(duration: Number){
                videoState.prepared = true
                videoState.isError = false
                videoState.loading = false
                videoState.duration = duration
                val initialTime: Number = props.initialTime ?: 0
                // A positive `initialTime` seeks right after prepare. Otherwise the first frame is
                // drawn only when no non-empty poster would cover it.
                if (initialTime > 0) {
                    useVideoReturn.seek(initialTime)
                } else {
                    if (UTSAndroid.`typeof`(props.poster) != "undefined" && props.poster?.length != 0) return
                    video.element?.displayTheFirstFrame()
                }
            }
            val ON_SEND_DANMU_EVENT_NAME = "__UNIVIDEO_SEND_DANMU_${eventSeed.toString(10)}"
            val onSendDanmu = fun(res: UTSJSONObject){
                // Keys missing from the payload become null in the `Danmu`. A key of another type
                // makes the cast throw.
                useDanmuReturn.sendDanmu(Danmu(res["text"] as String?, res["color"] as String?, res["time"] as Number?))
            }
            val ON_WAITING_EVENT_NAME = "__UNIVIDEO_ON_WAITING_${eventSeed.toString(10)}"
            val onWaiting = fun(){
                // Buffering shows the spinner only during playback. A wait while paused still
                // emits "waiting" but leaves `loading` alone.
                if (videoState.playing) videoState.loading = true
                emit("waiting", UniVideoEvent(rootRef.value!!, "waiting"))
            }
            val ON_PROGRESS_EVENT_NAME = "__UNIVIDEO_ON_PROGRESS_${eventSeed.toString(10)}"
            val onProgress = fun(buffered: Number){
                emit("progress", UniVideoProgressEvent(rootRef.value!!, buffered))
            }
            val ON_REQUEST_FULLSCREEN_EVENT_NAME = "__UNIVIDEO_REQUEST_FULLSCREEN_${eventSeed.toString(10)}"
            val onRequestFullscreen = fun(options: UTSJSONObject){
                val el = rootRef.value as UniElement?
                if (el != null) {
                    // Both option keys must be present strings, or the cast throws before the
                    // request is made.
                    el.requestFullscreen(RequestFullscreenOptions(navigationUI = options["navigationUI"] as String, orientation = options["orientation"] as String, success = fun(){
                        fullscreenState.fullscreen = true
                    }, fail = fun(err: FullscreenError){
                        // Only this error code resets the fullscreen state. Any other failure
                        // leaves `fullscreen` as it was.
                        if (numberEquals(err.errCode, 106600)) {
                            useFullScreenReturn.exitFullscreen()
                            fullscreenState.fullscreen = false
                        }
                    }))
                }
            }
            val ON_EXIT_FULLSCREEN_EVENT_NAME = "__UNIVIDEO_EXIT_FULLSCREEN_${eventSeed.toString(10)}"
            val onExitFullscreen = fun(){
                val el = rootRef.value as UniElement?
                var page = el?.getUniPage()
                if (page == null) {
                    val pages = getCurrentPages()
                    if (pages.length > 0) page = pages[pages.length - 1]
                }
                page?.exitFullscreen((ExitFullscreenOptions(success = fun() {
                    fullscreenState.fullscreen = false
                })))
            }
            `$on`(ON_TIME_UPDATE_EVENT_NAME, onTimeUpdate)
            `$on`(ON_PLAY_EVENT_NAME, onPlay)
            `$on`(ON_PAUSE_EVENT_NAME, onPause)
            `$on`(ON_ERROR_EVENT_NAME, onError)
            `$on`(ON_ENDED_EVENT_NAME, onEnded)
            `$on`(ON_PREPARED_EVENT_NAME, onPrepared)
            `$on`(ON_SEND_DANMU_EVENT_NAME, onSendDanmu)
            `$on`(ON_WAITING_EVENT_NAME, onWaiting)
            `$on`(ON_PROGRESS_EVENT_NAME, onProgress)
            `$on`(ON_REQUEST_FULLSCREEN_EVENT_NAME, onRequestFullscreen)
            `$on`(ON_EXIT_FULLSCREEN_EVENT_NAME, onExitFullscreen)
            // `$off` must get the very same function objects that were given to `$on`. Otherwise
            // the handlers stay subscribed and keep touching a dead instance. After that the
            // native player is destroyed and the screen lock is released.
            onBeforeUnmount(fun() {
                `$off`(ON_TIME_UPDATE_EVENT_NAME, onTimeUpdate)
                `$off`(ON_PLAY_EVENT_NAME, onPlay)
                `$off`(ON_PAUSE_EVENT_NAME, onPause)
                `$off`(ON_ERROR_EVENT_NAME, onError)
                `$off`(ON_ENDED_EVENT_NAME, onEnded)
                `$off`(ON_PREPARED_EVENT_NAME, onPrepared)
                `$off`(ON_SEND_DANMU_EVENT_NAME, onSendDanmu)
                `$off`(ON_WAITING_EVENT_NAME, onWaiting)
                `$off`(ON_PROGRESS_EVENT_NAME, onProgress)
                `$off`(ON_REQUEST_FULLSCREEN_EVENT_NAME, onRequestFullscreen)
                `$off`(ON_EXIT_FULLSCREEN_EVENT_NAME, onExitFullscreen)
                video.element?.destroy()
                setKeepScreenOn(SetKeepScreenOnOptions(keepScreenOn = false))
            })
            return fun(): Any? {
                val _component_loading = resolveComponent("loading")
                // Touch cancel is routed to the touch-end handler, so an interrupted gesture is
                // finished the same way as a normal release.
                return _cE("uni-video-element", _uM("class" to "uni-video", "ref_key" to "rootRef", "ref" to rootRef, "onClick" to unref(useControlsReturn).toggleControls, "onFullscreenchange" to unref(useFullScreenReturn).fullscreenchange), _uA(
                    _cE("view", _uM("class" to "uni-video-container", "ref_key" to "containerRef", "ref" to containerRef, "onClick" to unref(useGestureReturn.element).onClick, "onTouchstart" to unref(useGestureReturn.element).onTouchstart, "onTouchmove" to unref(useGestureReturn.element).onTouchmove, "onTouchend" to unref(useGestureReturn.element).onTouchend, "onTouchcancel" to unref(useGestureReturn.element).onTouchend, "onFullscreenchange" to unref(useFullScreenReturn).fullscreenchange), _uA(
                        if (isTrue(props.showLoading && unref(videoState).start && unref(videoState).loading)) {
                            // The spinner needs `showLoading`, a started playback and the loading
                            // flag all at once. Before the first play it never shows.
                            _cE("view", _uM("key" to 0, "class" to "uni-video-loading", "style" to _nS(_uM("justify-content" to "center", "align-items" to "center"))), _uA(
                                _cV(_component_loading, _uM("style" to _nS(_uM("width" to "54px", "height" to "54px", "border-color" to "#d3d3d3"))), null, 8, _uA(
                                    "style"
                                ))
                            ), 4)
                        } else {
                            _cC("v-if", true)
                        },
                        _cE("native-view", _uM("class" to "native-view-video", "onInit" to onInitHandler), null, 32),
                        if (isTrue(_ctx.poster != null && !unref(videoState).start)) {
                            _cE("image", _uM("key" to 1, "class" to "uni-video-poster", "src" to _ctx.poster, "mode" to unref(posterMode), "fade-show" to false), null, 8, _uA(
                                "src",
                                "mode"
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(unref(videoState).start && unref(danmuState).enable)) {
                            // The danmaku component exists only after start and while danmu is
                            // enabled. Otherwise `danmakuRef` is null for the code that uses it.
                            _cV(unref(UniDanmakuComponentClass), _uM("key" to 2, "ref_key" to "danmakuRef", "ref" to danmakuRef), null, 512)
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(unref(fullscreenState).fullscreen && unref(useControlsReturn).controlsShow.value)) {
                            // The title bar with the back button appears only in fullscreen and
                            // only while the controls are showing.
                            _cE("view", _uM("key" to 3, "ref" to "titleBarRef", "class" to "uni-video-bar_outside uni-video-title-bar_outside", "style" to _nS(unref(titleBarStyle) ?: _uM<String, Any?>()), "onClick" to ::eventWrapper), _uA(
                                _cE("view", _uM("class" to "uni-video-bar_container"), _uA(
                                    _cE("view", _uM("class" to "uni-video-bar"), _uA(
                                        _cE("view", _uM("class" to "uni-video-volume-button", "onClick" to fun(){
                                            unref(useFullScreenReturn).exitFullscreen()
                                        }
                                        ), _uA(
                                            _cE("text", _uM("class" to "uni-icon uni-video-back-button-icon"), _tD(ICON_BACK))
                                        ), 8, _uA(
                                            "onClick"
                                        )),
                                        _cE("view", _uM("class" to "uni-video-title-view"), _uA(
                                            _cE("text", _uM("class" to "uni-video-title"), _tD(_ctx.title), 1)
                                        ))
                                    ))
                                ))
                            ), 4)
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(unref(useControlsReturn).controlsShow.value)) {
                            _cE("view", _uM("key" to 4, "ref" to "controlsBarRef", "class" to _nC(
                                _uM("uni-video-bar_outside" to true, "uni-video-fullscreen-bar_outside" to unref(fullscreenState).fullscreen)
                            ), "onClick" to ::eventWrapper), _uA(
                                if (isTrue(props.showPlayBtn || props.showProgress || props.showMuteBtn || props.danmuBtn || props.showFullscreenBtn)) {
                                    // The built-in bar is dropped when none of its five buttons or
                                    // parts is enabled. The "controls" slot still renders.
                                    _cE("view", _uM("key" to 0, "class" to "uni-video-bar_container"), _uA(
                                        _cE("view", _uM("class" to _nC(
                                            _uM("uni-video-bar" to true, "uni-video-bar_fullscreen" to unref(fullscreenState).fullscreen)
                                        )), _uA(
                                            _cE("view", _uM("class" to "uni-video-controls", "onClick" to fun(event: UniPointerEvent){
                                                eventWrapper(event, unref(useControlsReturn).controlsClick)
                                            }
                                            ), _uA(
                                                if (isTrue(props.showPlayBtn && !unref(videoState).isError)) {
                                                    _cE("view", _uM("key" to 0, "class" to "uni-video-control-button", "onClick" to unref(useVideoReturn).toggle), _uA(
                                                        _cE("text", _uM("class" to "uni-video-icon uni-video-control-button-icon"), _tD(if (!unref(videoState).playing) {
                                                            ICON_PLAY
                                                        } else {
                                                                    ICON_PAUSH
                                                                }), 1)
                                                    ), 8, _uA(
                                                        "onClick"
                                                    ))
                                                } else {
                                                    _cC("v-if", true)
                                                },
                                                if (isTrue(props.showProgress)) {
                                                    _cE("view", _uM("key" to 1, "class" to "uni-video-current-time"), _uA(
                                                        _cE("text", _uM("class" to "uni-video-current-time-text"), _tD(formatTime(unref(videoState).currentTime)), 1)
                                                    ))
                                                } else {
                                                    _cC("v-if", true)
                                                },
                                                if (isTrue(props.showProgress)) {
                                                    _cE("view", _uM("key" to 2, "class" to "uni-video-progress-container", "ref_key" to "progressRef", "ref" to progressRef, "onClick" to unref(useControlsReturn).clickProgress), _uA(
                                                        _cE("view", _uM("ref_key" to "progressBarRef", "ref" to progressBarRef, "class" to _nC(
                                                            _uM("uni-video-progress" to true, "uni-video-progress-progressing" to unref(isProgressing))
                                                        )), _uA(
                                                            _cE("view", _uM("flatten" to "", "class" to "uni-video-progress-bar-container"), _uA(
                                                                _cE("view", _uM("flatten" to "", "class" to "uni-video-progress-buffered")),
                                                                _cE("view", _uM("flatten" to "", "ref_key" to "playedRef", "ref" to playedRef, "class" to "uni-video-progress-played", "style" to _nS(_uM("transform" to "scaleX(" + (unref(videoState).progress / 100).toString(10) + ")"))), null, 4)
                                                            )),
                                                            _cE("view", _uM("class" to "uni-video-ball-container", "style" to _nS(_uM("transform" to "translateX(" + unref(videoState).progress.toString(10) + "%)"))), _uA(
                                                                _cE("view", _uM("class" to _nC(
                                                                    _uM("uni-video-ball" to true, "uni-video-ball-progressing" to unref(isProgressing))
                                                                ), "onTouchstart" to unref(useControlsReturn).onBallTouchstart, "onTouchmove" to unref(useControlsReturn).onBallTouchmove, "onTouchend" to unref(useControlsReturn).onBallTouchend, "onTouchcancel" to unref(useControlsReturn).onBallTouchend), _uA(
                                                                    _cE("view", _uM("class" to _nC(
                                                                        _uM("uni-video-inner" to true, "uni-video-ball-progressing" to unref(isProgressing))
                                                                    )), null, 2)
                                                                ), 42, _uA(
                                                                    "onTouchstart",
                                                                    "onTouchmove",
                                                                    "onTouchend",
                                                                    "onTouchcancel"
                                                                ))
                                                            ), 4)
                                                        ), 2)
                                                    ), 8, _uA(
                                                        "onClick"
                                                    ))
                                                } else {
                                                    _cC("v-if", true)
                                                },
                                                if (isTrue(props.showProgress)) {
                                                    _cE("view", _uM("key" to 3, "class" to "uni-video-duration"), _uA(
                                                        _cE("text", _uM("class" to "uni-video-current-time-text"), _tD(formatTime(unref(videoState).currentDuration)), 1)
                                                    ))
                                                } else {
                                                    _cC("v-if", true)
                                                }
                                            ), 8, _uA(
                                                "onClick"
                                            )),
                                            if (isTrue(props.showMuteBtn)) {
                                                _cE("view", _uM("key" to 0, "class" to "uni-video-volume-button", "onClick" to fun(){
                                                    // Flips the current mute state. The icon below reads
                                                    // the same `muted` ref.
                                                    unref(useVideoReturn).mute(!unref(useVideoReturn).muted.value)
                                                }
                                                ), _uA(
                                                    _cE("text", _uM("class" to "uni-video-icon uni-video-volume-button-icon"), _tD(if (unref(useVideoReturn).muted.value) {
                                                        ICON_VOLUME_MUTE
                                                    } else {
                                                            ICON_VOLUME
                                                        }), 1)
                                                ), 8, _uA(
                                                    "onClick"
                                                ))
                                            } else {
                                                _cC("v-if", true)
                                            },
                                            if (isTrue(props.danmuBtn)) {
                                                _cE("view", _uM("key" to 1, "class" to "uni-video-danmu-button", "onClick" to unref(useDanmuReturn).toggleDanmu), _uA(
                                                    _cE("text", _uM("class" to "uni-video-icon uni-video-danmu-button-icon"), _tD(if (unref(danmuState).enable) {
                                                        ICON_DANMU_ACTIVE
                                                    } else {
                                                            ICON_DANMU
                                                        }), 1)
                                                ), 8, _uA(
                                                    "onClick"
                                                ))
                                            } else {
                                                _cC("v-if", true)
                                            },
                                            if (isTrue(props.showFullscreenBtn)) {
                                                _cE("view", _uM("key" to 2, "class" to "uni-video-fullscreen-btn", "onClick" to fun(){
                                                    // Asks for the opposite of the current state, so
                                                    // this button works both to enter and to leave
                                                    // fullscreen.
                                                    unref(useFullScreenReturn).toggleFullscreen(!unref(fullscreenState).fullscreen)
                                                }
                                                ), _uA(
                                                    _cE("text", _uM("class" to "uni-video-icon uni-video-fullscreen-icon"), _tD(if (!unref(fullscreenState).fullscreen) {
                                                        ICON_FULLSCREEN
                                                    } else {
                                                            ICON_FULLSCREEN_CLOSE
                                                        }), 1)
                                                ), 8, _uA(
                                                    "onClick"
                                                ))
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ), 2)
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                renderSlot(_ctx.`$slots`, "controls")
                            ), 2)
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(unref(useControlsReturn).centerPlayBtnShow.value)) {
                            _cE("text", _uM("key" to 5, "class" to "uni-video-icon uni-video-cover-play-button", "onClick" to fun(event: UniPointerEvent){
                                eventWrapper(event, unref(useVideoReturn).play)
                            }
                            ), _tD(ICON_PLAY), 8, _uA(
                                "onClick"
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue((unref(gestureState.element) as GestureState).gestureType != "none" || unref(volumeState).showToast)) {
                            _cE("view", _uM("key" to 6, "class" to "uni-video-loading", "onClick" to ::eventWrapper), _uA(
                                if ((unref(gestureState.element) as GestureState).gestureType == "brightness") {
                                    // The toast is pushed 5 px below the safe top inset. For
                                    // example, a `safeTop` of 24 gives "29px".
                                    _cE("view", _uM("key" to 0, "class" to _nC(_uM("uni-video-toast-container" to true, "uni-video-toast-container-thin" to (unref(gestureState.element) as GestureState).toastThin)), "style" to _nS(_uM("marginTop" to (unref(safeTop) + 5).toString(10) + "px"))), _uA(
                                        withDirectives(_cE("text", _uM("class" to "uni-video-icon uni-video-toast-icon"), _tD(ICON_BRIGHTNESS), 512), _uA(
                                            _uA(
                                                vShow,
                                                !(unref(gestureState.element) as GestureState).toastThin
                                            )
                                        )),
                                        _cE("view", _uM("class" to "uni-video-toast-draw", "style" to _nS(_uM("width" to ((unref(gestureState.element) as GestureState).brightnessNew * 100).toString(10) + "%"))), null, 4)
                                    ), 6)
                                } else {
                                    _cC("v-if", true)
                                },
                                if (isTrue((unref(volumeState).showToast || (unref(gestureState.element) as GestureState).gestureType == "volume") && unref(fullscreenState).fullscreen)) {
                                    _cE("view", _uM("key" to 1, "class" to _nC(_uM("uni-video-toast-container" to true, "uni-video-toast-container-thin" to (unref(gestureState.element) as GestureState).toastThin)), "style" to _nS(_uM("marginTop" to (unref(safeTop) + 5).toString(10) + "px"))), _uA(
                                        if (isTrue(!(unref(gestureState.element) as GestureState).toastThin && unref(volumeState).currentVolumeLevel > 0 && (unref(volumeState).showToast || (unref(gestureState.element) as GestureState).gestureType == "volume"))) {
                                            _cE("text", _uM("key" to 0, "class" to "uni-video-icon uni-video-toast-icon"), _tD(ICON_VOLUME))
                                        } else if (isTrue(!(unref(gestureState.element) as GestureState).toastThin)) {
                                            _cE("text", _uM("key" to 1, "class" to "uni-video-icon uni-video-toast-icon"), _tD(ICON_VOLUME_MUTE))
                                        } else {
                                            _cC("v-if", true)
                                        },
                                        _cE("view", _uM("class" to "uni-video-toast-draw", "style" to _nS(_uM("width" to (unref(volumeState).currentVolumeLevel / unref(volumeState).maxVolume * 100).toString(10) + "%"))), null, 4)
                                    ), 6)
                                } else {
                                    _cC("v-if", true)
                                }
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(unref(isProgressing))) {
                            // The big time toast follows `currentTimeNew` during a seek drag, not
                            // the real current time.
                            _cE("view", _uM("key" to 7, "class" to _nC(_uM("uni-video-toast" to true, "uni-video-toast-progress" to unref(isProgressing)))), _uA(
                                _cE("view", _uM("class" to "uni-video-toast-title"), _uA(
                                    _cE("text", _uM("class" to "uni-video-toast-title-current-time uni-video-toast-title-text"), _tD(formatTime((unref(gestureState.element) as GestureState).currentTimeNew)), 1),
                                    _cE("text", _uM("class" to "uni-video-toast-title-text"), "/ " + _tD(formatTime(unref(videoState).currentDuration)), 1)
                                ))
                            ), 2)
                        } else {
                            _cC("v-if", true)
                        },
                        _cE("view", _uM("class" to "uni-video-slots", "ref_key" to "slotsRef", "ref" to slotsRef), _uA(
                            renderSlot(_ctx.`$slots`, "default")
                        ), 512)
                    ), 40, _uA(
                        "onClick",
                        "onTouchstart",
                        "onTouchmove",
                        "onTouchend",
                        "onTouchcancel",
                        "onFullscreenchange"
                    ))
                ), 40, _uA(
                    "onClick",
                    "onFullscreenchange"
                ))
            }
        }
        var name = "video"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Only the events declared here can be emitted through `emit` in setup.
         */
        var emits: Map<String, Any?> = _uM(
            "play" to null,
            "pause" to null,
            "ended" to null,
            "waiting" to null,
            "timeupdate" to null,
            "fullscreenchange" to null,
            "error" to null,
            "progress" to null,
            "fullscreenclick" to null,
            "controlstoggle" to null
        )
        /**
         * `src` is the only required prop without a default. `direction` has no type, so any value
         * is accepted, and it defaults to 90.
         */
        var props = _nP(_uM("src" to _uM("type" to "String", "required" to true), "duration" to _uM("type" to "Number", "required" to false), "controls" to _uM("type" to "Boolean", "required" to false, "default" to true), "danmuList" to _uM("type" to "Array", "required" to false, "default" to UTSArray<Any?>()), "danmuBtn" to _uM("type" to "Boolean", "required" to false, "default" to false), "enableDanmu" to _uM("type" to "Boolean", "required" to false, "default" to false), "autoplay" to _uM("type" to "Boolean", "required" to false, "default" to false), "loop" to _uM("type" to "Boolean", "required" to false, "default" to false), "muted" to _uM("type" to "Boolean", "required" to false, "default" to false), "objectFit" to _uM("type" to "String", "required" to true, "default" to "contain"), "poster" to _uM("type" to "String", "required" to false), "direction" to _uM("required" to false, "default" to 90), "showProgress" to _uM("type" to "Boolean", "required" to false, "default" to true), "initialTime" to _uM("type" to "Number", "required" to false, "default" to 0), "showFullscreenBtn" to _uM("type" to "Boolean", "required" to false, "default" to true), "pageGesture" to _uM("type" to "Boolean", "required" to false, "default" to false), "vslideGesture" to _uM("type" to "Boolean", "required" to false, "default" to false), "vslideGestureInFullscreen" to _uM("type" to "Boolean", "required" to false, "default" to true), "enableProgressGesture" to _uM("type" to "Boolean", "required" to false, "default" to true), "showPlayBtn" to _uM("type" to "Boolean", "required" to false, "default" to true), "showCenterPlayBtn" to _uM("type" to "Boolean", "required" to false, "default" to true), "showLoading" to _uM("type" to "Boolean", "required" to false, "default" to true), "showMuteBtn" to _uM("type" to "Boolean", "required" to false, "default" to false), "enablePlayGesture" to _uM("type" to "Boolean", "required" to false, "default" to false), "title" to _uM("type" to "String", "required" to false), "httpCache" to _uM("type" to "Boolean", "required" to false, "default" to false), "header" to _uM("type" to "UTSJSONObject", "required" to false), "codec" to _uM("type" to "String", "required" to false, "default" to "hardware")))
        /**
         * Lists exactly the props that declare a default. They are cast to their declared types
         * when they are read.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "controls",
            "danmuList",
            "danmuBtn",
            "enableDanmu",
            "autoplay",
            "loop",
            "muted",
            "objectFit",
            "direction",
            "showProgress",
            "initialTime",
            "showFullscreenBtn",
            "pageGesture",
            "vslideGesture",
            "vslideGestureInFullscreen",
            "enableProgressGesture",
            "showPlayBtn",
            "showCenterPlayBtn",
            "showLoading",
            "showMuteBtn",
            "enablePlayGesture",
            "httpCache",
            "codec"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
