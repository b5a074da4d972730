/*
 * Implements the "video" component: a native player view with controls, poster, danmaku, gesture
 * toasts and a progress toast drawn over it. setup builds the composables in dependency order:
 * useVideo, useFullscreen, useVolume, useControls, useGesture, useDanmu and useProgressing. They
 * share reactive state objects (VideoState, FullscreenState, VolumeState, ControlsState,
 * GestureState) and Ref.ObjectRef holders, and some holders are filled only after the helpers that
 * read them were created. The native player reports back only through global events whose names
 * end in this instance's seed. setup registers those listeners with `$on` and removes them again
 * before unmount. The returned render function reads the shared states to decide which overlays
 * exist on each render.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.UniSDKEngine
import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.getWindowInfo
import io.dcloud.uniapp.extapi.setKeepScreenOn
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.runtime.DOMRect
import io.dcloud.uniapp.runtime.ExitFullscreenOptions
import io.dcloud.uniapp.runtime.FullscreenError
import io.dcloud.uniapp.runtime.RequestFullscreenOptions
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.runtime.UniNativeViewInitEvent
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.runtime.UniTouch
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.ui.component.ViewComponent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.watchEffect
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.isNaN
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.toString
// `Ref` is kotlin.jvm.internal.Ref (the `Ref.ObjectRef` holders); Vue refs are written `io.dcloud.uniapp.vue.Ref`.
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction1

import uts.sdk.modules.DCloudUniGetSystemInfo.GetWindowInfoResult
import uts.sdk.modules.DCloudUniScreenBrightness.SetKeepScreenOnOptions

/**
 * Vue component behind the "video" tag. It draws its own controls, poster, danmaku, gesture toasts
 * and progress toast over a native view. The native player talks back only through global events
 * whose names end in this instance's seed.
 *
 * Video component. Holds the reactive property accessors for playback, danmu,
 * gesture and display settings, plus helpers for event wrapping, element
 * lookup, time formatting and event emission.
 *
 * The component's style table and registration settings live in the companion object, so they are
 * shared by every instance rather than held per instance.
 */
open class UniVideoComponent : VueComponent {
    constructor(instance: ComponentInternalInstance) : super(instance) {}

    /**
     * Props are read through the instance's `$props`; their types, required flags and defaults are
     * declared in the companion's props table, not here.
     */
    var src: String by `$props`
    /**
     * A value above 0 overrides the loaded length in VideoState.currentDuration; null or 0 lets
     * the player's reported duration win (see the duration watcher in useVideo).
     */
    var duration: Number? by `$props`
    var controls: Boolean by `$props`
    /**
     * useDanmu copies and sorts this array once, when setup runs; no watcher in the shown code
     * reads it again afterwards.
     */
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
    /**
     * Read only in onPrepared: a value above 0 makes the player seek there once the media is
     * prepared, instead of showing the first frame.
     */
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

    @Suppress("USELESS_CAST", "UNUSED_VARIABLE", "UNCHECKED_CAST", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING", "UNUSED_PARAMETER")
    companion object {
        /**
         * Runs registerComponent as soon as the companion is initialized, so the
         * "uni-video-element" tag is registered with the engine before any setup renders it.
         */
        init {
            registerComponent()
        }

        /**
         * setup receives the props proxy, creates the shared holders and composables, subscribes
         * to the seeded native events and returns the render function. Creation order matters:
         * useControls is built before gestureState is filled, and useVolume before
         * useGestureReturn is. Their lambdas dereference those holders only when an event fires,
         * after setup has finished. Moving a `!!` dereference into setup-time code would throw.
         */
        var setup: (__props: UniVideoComponent) -> Any? = fun(__props: UniVideoComponent): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as UniVideoComponent
            val _cache = __ins.renderCache
            // Local shorthand that forwards to the instance's emit; the companion-level emit does
            // the same for functions that receive `__ins` explicitly.
            fun emit(event: String, vararg do_not_transform_spread: Any?) {
                __ins.emit(event, *do_not_transform_spread)
            }
            // Glyph characters drawn as text. ICON_BACK uses the "uni-icon" class; the rest use
            // "uni-video-icon", whose font face is declared in styles0.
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

            // Translates objectFit into the image mode used by the poster. "fill" becomes
            // scaleToFill, "cover" aspectFill, "contain" aspectFit, and any other string, e.g.
            // "none", also falls back to aspectFit.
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
            // Filled at once, unlike the other holders, because useGesture seeds brightnessOld and
            // brightnessNew from brightness.element.brightness when it builds its state.
            brightness.element = Brightness()
            // Stays null until the native view's init event runs onInit; the code that touches the
            // player goes through `?.` or a null check, so calls made before then are dropped.
            val video = Ref.ObjectRef<Video?>()

            // These refs are bound by the render tree's ref_key/ref entries after mount. Handlers
            // that use `rootRef.value!!` therefore assume the root element is already mounted.
            val rootRef = ref<UniElement?>(null)
            val containerRef = ref<UniElement?>(null)
            val slotsRef = ref<UniElement?>(null)
            val progressRef = ref<UniElement?>(null)
            val progressBarRef = ref<UniElement?>(null)
            val playedRef = ref<UniElement?>(null)
            // Read once at setup. Its statusBarHeight feeds safeTop and its pixelRatio scales the
            // native layout in onFullscreenLayoutChange.
            val windowInfo: GetWindowInfoResult = getWindowInfo()
            val danmakuRef = ref<VueComponent?>(null)
            // Extra top margin for the gesture toasts; onFullscreenLayoutChange sets it to the
            // status bar height only in vertical fullscreen, otherwise 0.
            val safeTop = ref<Number>(0)
            // Carries only src and poster into the Video built by onInit; later changes to those
            // props reach the player through the watchers in useVideo.
            val options = BuilderVideoOptions(props.src, props.poster)
            // Per-instance suffix so the global event names of several players don't collide
            val eventSeed: Number = getCurrentInstance()?.uid?.toDouble() ?: Date.now()
            val gestureState = Ref.ObjectRef<GestureState?>()
            val useGestureReturn = Ref.ObjectRef<UseGestureReturn>()
            val useVideoReturn = useVideo(props, video)
            val videoState = useVideoReturn.state
            // Also receives gestureState and danmakuRef, because the fullscreen layout change
            // re-measures the container into gestureState and tells the danmaku layer to resize.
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
            // Always yields null, so the fullscreen title bar's style falls back to an empty map
            // in the render function.
            val titleBarStyle = computed<UTSJSONObject?>(fun(): UTSJSONObject? {
                return null
            }
            )
            // useGestureReturn is still empty here; useVolume reaches it only inside updateVolume,
            // through useShowToast calling changeToastThin, which happens from a gesture after
            // setup.
            val useVolumeReturn = useVolume(
                fullscreenState,
                video,
                useGestureReturn,
                gestureState
            )
            val volumeState = useVolumeReturn.state
            val controlsState = Ref.ObjectRef<ControlsState?>()
            // The last argument is the seeking callback used while the progress ball is dragged.
            // It stores the dragged time in gestureState.currentTimeNew, which useProgressing
            // copies into videoState.currentTime so the time labels follow the finger.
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
                    gestureState.element!!.currentTimeNew = currentTimeNew
                }
            )
            // Filled right after useControls returns, so useGesture's touchend and
            // setupPlayGesture's double-click handler can see the controls' touching flag and
            // toggle timer.
            controlsState.element = useControlsReturn.state
            // `::useDoubleClick` is passed as a function reference; setupPlayGesture calls it
            // again each time enablePlayGesture is re-evaluated.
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
            gestureState.element = useGestureReturn.element.state
            val useDanmuReturn = useDanmu(
                props,
                rootRef,
                danmakuRef,
                videoState
            )
            val danmuState = useDanmuReturn.state
            // The returned computed is true while a horizontal gesture seeks or the progress ball
            // is touched; it drives the progress toast and the enlarged bar and ball classes.
            val isProgressing = useProgressing(
                gestureState,
                controlsState,
                videoState,
                useControlsReturn
            )
            // Set to true by onInit once the native view has produced the Video instance.
            val inited = ref(false)
            // Bound to the native-view element's onInit; the event's detail element becomes the
            // backing view of the new Video.
            val onInitHandler = fun(event: UniNativeViewInitEvent) {
                onInit(video, props, options, eventSeed, inited, event)
            }
            val playTime = ref(0)
            val nextIn = ref(0)
            // Every native event name is a fixed prefix plus eventSeed rendered in base 10, so the
            // native side must build exactly the same string for its events to reach this
            // instance.
            val ON_TIME_UPDATE_EVENT_NAME = "__UNIVIDEO_ON_TIME_UPDATE_${eventSeed.toString(10)}"
            // The five-argument call inside resolves to the companion's private onTimeUpdate, not
            // to this one-argument local, which cannot refer to itself in its own initializer.
            val onTimeUpdate = fun(currentTime: Number){
                onTimeUpdate(videoState, rootRef, useDanmuReturn, __ins, currentTime)
            }
            val ON_PLAY_EVENT_NAME = "__UNIVIDEO_ON_PLAY_${eventSeed.toString(10)}"
            // Marks the video as started and playing, clears loading, shows the controls, keeps
            // the screen on while playing and emits "play" with the root element as target.
            val onPlay = fun(){
                videoState.loading = false
                videoState.start = true
                videoState.playing = true
                useControlsReturn.controlsVisible.value = true
                setKeepScreenOn(SetKeepScreenOnOptions(keepScreenOn = true))
                emit("play", UniVideoEvent(rootRef.value!!, "play"))
            }
            val ON_PAUSE_EVENT_NAME = "__UNIVIDEO_ON_PAUSE_${eventSeed.toString(10)}"
            // Stops the playing state and releases keep-screen-on. It shows the controls, and the
            // auto-hide watcher in useControls stops its timer once playing is false.
            val onPause = fun(){
                videoState.loading = false
                videoState.playing = false
                useControlsReturn.controlsVisible.value = true
                setKeepScreenOn(SetKeepScreenOnOptions(keepScreenOn = false))
                emit("pause", UniVideoEvent(rootRef.value!!, "pause"))
            }
            val ON_ERROR_EVENT_NAME = "__UNIVIDEO_ON_ERROR_${eventSeed.toString(10)}"
            // Puts the component into the error state, which also hides the play button in the
            // render tree. A message from the native side is emitted with code 300001; a null
            // message becomes code 200001 with "internal error".
            val onError = fun(errMsg: String?){
                videoState.isError = true
                videoState.loading = false
                videoState.playing = false
                useControlsReturn.controlsVisible.value = true
                setKeepScreenOn(SetKeepScreenOnOptions(keepScreenOn = false))
                if (errMsg != null) emit("error", UniVideoErrorEvent(rootRef.value!!, 300001, errMsg)) else emit("error",
                UniVideoErrorEvent(rootRef.value!!, 200001, "internal error"))
            }
            val ON_ENDED_EVENT_NAME = "__UNIVIDEO_ON_ENDED_${eventSeed.toString(10)}"
            // Same state change as pause, but emits "ended"; whether playback restarts is left to
            // the loop flag set on the player.
            val onEnded = fun(){
                videoState.loading = false
                videoState.playing = false
                useControlsReturn.controlsVisible.value = true
                setKeepScreenOn(SetKeepScreenOnOptions(keepScreenOn = false))
                emit("ended", UniVideoEvent(rootRef.value!!, "ended"))
            }
            val ON_PREPARED_EVENT_NAME = "__UNIVIDEO_ON_PREPARED_${eventSeed.toString(10)}"
            // Stores the native duration, which the duration watcher then merges with the duration
            // prop into currentDuration. With initialTime above 0 it seeks there. Otherwise a
            // non-empty poster string returns early and leaves the poster in place, while an empty
            // poster string falls through to displayTheFirstFrame.
            val onPrepared = fun(duration: Number){
                videoState.prepared = true
                videoState.isError = false
                videoState.loading = false
                videoState.duration = duration
                val initialTime: Number = props.initialTime ?: 0
                if (initialTime > 0) {
                    useVideoReturn.seek(initialTime)
                } else {
                    if (UTSAndroid.`typeof`(props.poster) != "undefined" && props.poster?.length != 0) return
                    video.element?.displayTheFirstFrame()
                }
            }
            val ON_SEND_DANMU_EVENT_NAME = "__UNIVIDEO_SEND_DANMU_${eventSeed.toString(10)}"
            // Builds a Danmu from the event's text, color and time; sendDanmu then replaces that
            // time with the current playback time before inserting it.
            val onSendDanmu = fun(res: UTSJSONObject){
                useDanmuReturn.sendDanmu(Danmu(res["text"] as String?, res["color"] as String?, res["time"] as Number?))
            }
            val ON_WAITING_EVENT_NAME = "__UNIVIDEO_ON_WAITING_${eventSeed.toString(10)}"
            // Only a playing video turns on the loading indicator; a waiting event while paused
            // just emits "waiting".
            val onWaiting = fun(){
                if (videoState.playing) videoState.loading = true
                emit("waiting", UniVideoEvent(rootRef.value!!, "waiting"))
            }
            val ON_PROGRESS_EVENT_NAME = "__UNIVIDEO_ON_PROGRESS_${eventSeed.toString(10)}"
            // Forwards the buffered value from the native side unchanged in a "progress" event.
            val onProgress = fun(buffered: Number){
                emit("progress", UniVideoProgressEvent(rootRef.value!!, buffered))
            }
            val ON_REQUEST_FULLSCREEN_EVENT_NAME = "__UNIVIDEO_REQUEST_FULLSCREEN_${eventSeed.toString(10)}"
            // Expects the event object to carry string navigationUI and orientation entries, since
            // both are cast with `as String`. On success the fullscreen flag is set. A failure
            // with errCode 106600 exits fullscreen and clears the flag; any other failure leaves
            // the state untouched.
            val onRequestFullscreen = fun(options: UTSJSONObject){
                val el = rootRef.value as UniElement?
                if (el != null) {
                    el.requestFullscreen(RequestFullscreenOptions(navigationUI = options["navigationUI"] as String, orientation = options["orientation"] as String, success = fun(){
                        fullscreenState.fullscreen = true
                    }, fail = fun(err: FullscreenError){
                        if (numberEquals(err.errCode, 106600)) {
                            useFullScreenReturn.exitFullscreen()
                            fullscreenState.fullscreen = false
                        }
                    }))
                }
            }
            val ON_EXIT_FULLSCREEN_EVENT_NAME = "__UNIVIDEO_EXIT_FULLSCREEN_${eventSeed.toString(10)}"
            // Prefers the page that owns the root element and falls back to the topmost page from
            // getCurrentPages; with no page at all nothing happens. Only the success callback
            // clears the fullscreen flag.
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
            // Each listener is registered with the same function object that onBeforeUnmount later
            // passes to `$off`, which is what lets the removal find it.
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
            // Besides removing the listeners, this destroys the native player and turns
            // keep-screen-on off, so a video unmounted while playing does not keep the screen
            // awake.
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
            // The root uni-video-element toggles controls on click and handles fullscreenchange.
            // The container inside it takes all touch gestures and holds, in order: loading view,
            // native-view, poster, danmaku, title bar, controls bar, center play button, gesture
            // toasts, progress toast and the default slot.
            return fun(): Any? {
                val _component_loading = resolveComponent("loading")
                return _cE("uni-video-element", _uM("class" to "uni-video", "ref_key" to "rootRef", "ref" to rootRef, "onClick" to unref(useControlsReturn).toggleControls, "onFullscreenchange" to unref(useFullScreenReturn).fullscreenchange), _uA(
                    _cE("view", _uM("class" to "uni-video-container", "ref_key" to "containerRef", "ref" to containerRef, "onClick" to unref(useGestureReturn.element).onClick, "onTouchstart" to unref(useGestureReturn.element).onTouchstart, "onTouchmove" to unref(useGestureReturn.element).onTouchmove, "onTouchend" to unref(useGestureReturn.element).onTouchend, "onTouchcancel" to unref(useGestureReturn.element).onTouchend, "onFullscreenchange" to unref(useFullScreenReturn).fullscreenchange), _uA(
                        if (isTrue(props.showLoading && unref(videoState).start && unref(videoState).loading)) {
                            // Shown only when showLoading is set and the video has started and is
                            // loading, so nothing spins before the first play.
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
                            // The poster stays until videoState.start becomes true (play, or the
                            // onPlay event), and uses posterMode for scaling with fade-show off.
                            _cE("image", _uM("key" to 1, "class" to "uni-video-poster", "src" to _ctx.poster, "mode" to unref(posterMode), "fade-show" to false), null, 8, _uA(
                                "src",
                                "mode"
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(unref(videoState).start && unref(danmuState).enable)) {
                            // Mounted only after start with danmu enabled; otherwise danmakuRef is
                            // null and playDanmu silently skips sending.
                            _cV(unref(UniDanmakuComponentClass), _uM("key" to 2, "ref_key" to "danmakuRef", "ref" to danmakuRef), null, 512)
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(unref(fullscreenState).fullscreen && unref(useControlsReturn).controlsShow.value)) {
                            // The title bar exists only in fullscreen while controls show. Its
                            // onClick goes through eventWrapper with no handler, which just stops
                            // the click from reaching the root's toggleControls.
                            _cE("view", _uM("key" to 3, "ref" to "titleBarRef", "class" to "uni-video-bar_outside uni-video-title-bar_outside", "style" to _nS(unref(titleBarStyle) ?: _uM<String, Any?>()), "onClick" to ::eventWrapper), _uA(
                                _cE("view", _uM("class" to "uni-video-bar_container"), _uA(
                                    _cE("view", _uM("class" to "uni-video-bar"), _uA(
                                        _cE("view", _uM("class" to "uni-video-volume-button", "onClick" to fun(){
                                            // The back button only exits fullscreen; the flag
                                            // itself is cleared later by the fullscreen change
                                            // handling.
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
                            // The bar's own click is swallowed by eventWrapper, so tapping the bar
                            // never toggles control visibility; it gains the fullscreen class
                            // while in fullscreen.
                            _cE("view", _uM("key" to 4, "ref" to "controlsBarRef", "class" to _nC(
                                _uM("uni-video-bar_outside" to true, "uni-video-fullscreen-bar_outside" to unref(fullscreenState).fullscreen)
                            ), "onClick" to ::eventWrapper), _uA(
                                if (isTrue(props.showPlayBtn || props.showProgress || props.showMuteBtn || props.danmuBtn || props.showFullscreenBtn)) {
                                    // The button row is built only if at least one of the five bar
                                    // features is on; the "controls" slot below is rendered either
                                    // way.
                                    _cE("view", _uM("key" to 0, "class" to "uni-video-bar_container"), _uA(
                                        _cE("view", _uM("class" to _nC(
                                            _uM("uni-video-bar" to true, "uni-video-bar_fullscreen" to unref(fullscreenState).fullscreen)
                                        )), _uA(
                                            _cE("view", _uM("class" to "uni-video-controls", "onClick" to fun(event: UniPointerEvent){
                                                // Clicking inside the controls row cancels a pending
                                                // controls toggle through controlsClick, then stops
                                                // propagation.
                                                eventWrapper(event, unref(useControlsReturn).controlsClick)
                                            }
                                            ), _uA(
                                                if (isTrue(props.showPlayBtn && !unref(videoState).isError)) {
                                                    // Hidden while videoState.isError is set; its icon
                                                    // follows videoState.playing, which only the native
                                                    // play/pause/ended/error events change.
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
                                                    // Shows videoState.currentTime, which the progress
                                                    // watchers overwrite with the dragged time during a
                                                    // seek gesture.
                                                    _cE("view", _uM("key" to 1, "class" to "uni-video-current-time"), _uA(
                                                        _cE("text", _uM("class" to "uni-video-current-time-text"), _tD(formatTime(unref(videoState).currentTime)), 1)
                                                    ))
                                                } else {
                                                    _cC("v-if", true)
                                                },
                                                if (isTrue(props.showProgress)) {
                                                    // Clicking the track seeks through clickProgress.
                                                    // The played bar scales by progress/100 and the ball
                                                    // container shifts by progress percent, so at
                                                    // progress 25 they get scaleX(0.25) and
                                                    // translateX(25%).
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
                                                    // Shows currentDuration, i.e. the duration prop when
                                                    // above 0, otherwise the loaded duration.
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
                                                // Flips muted0, the value mute() last stored, rather
                                                // than the prop, so the button and the muted prop
                                                // watcher both go through mute().
                                                _cE("view", _uM("key" to 0, "class" to "uni-video-volume-button", "onClick" to fun(){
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
                                                // toggleDanmu only flips danmuState.enable; the
                                                // danmaku layer above mounts or unmounts from that
                                                // flag.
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
                                                // The passed value is computed from the current
                                                // flag, and toggleFullscreen itself decides from
                                                // state.fullscreen which way to go.
                                                _cE("view", _uM("key" to 2, "class" to "uni-video-fullscreen-btn", "onClick" to fun(){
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
                            // Visible while showCenterPlayBtn is set and the video has not
                            // started; its click plays and stops the event so the root does not
                            // toggle controls.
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
                            // The overlay exists while a gesture is classified (anything but
                            // "none", including "stop") or the volume toast is on; its click is
                            // swallowed.
                            _cE("view", _uM("key" to 6, "class" to "uni-video-loading", "onClick" to ::eventWrapper), _uA(
                                if ((unref(gestureState.element) as GestureState).gestureType == "brightness") {
                                    // Brightness toast: the bar width is brightnessNew times 100
                                    // percent, so 0.4 gives "40%". It sits safeTop + 5 px from the
                                    // top and hides the icon while toastThin is set.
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
                                    // The volume toast is shown only in fullscreen. Its bar width
                                    // is currentVolumeLevel / maxVolume × 100, so level 6 of 15
                                    // draws "40%". The mute icon replaces the volume icon when the
                                    // level is 0 or neither toast source is active.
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
                            // Shown while isProgressing is true; it pairs the dragged time from
                            // gestureState.currentTimeNew with currentDuration.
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
        /**
         * Registered name of the Vue component; the native element it renders is registered
         * separately as "uni-video-element".
         */
        var name = "video"
        /**
         * Built once on first access from styles0; styles0 itself is a getter that creates a new
         * map each time it is read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * The ten event names this component may emit; every emit call in the file uses one of
         * them.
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
         * src is required; objectFit is also marked required but carries the default "contain".
         * Defaults here are what the Boolean and Number accessors see when the parent omits a
         * prop.
         */
        var props = _nP(_uM("src" to _uM("type" to "String", "required" to true), "duration" to _uM("type" to "Number", "required" to false), "controls" to _uM("type" to "Boolean", "required" to false, "default" to true), "danmuList" to _uM("type" to "Array", "required" to false, "default" to UTSArray<Any?>()), "danmuBtn" to _uM("type" to "Boolean", "required" to false, "default" to false), "enableDanmu" to _uM("type" to "Boolean", "required" to false, "default" to false), "autoplay" to _uM("type" to "Boolean", "required" to false, "default" to false), "loop" to _uM("type" to "Boolean", "required" to false, "default" to false), "muted" to _uM("type" to "Boolean", "required" to false, "default" to false), "objectFit" to _uM("type" to "String", "required" to true, "default" to "contain"), "poster" to _uM("type" to "String", "required" to false), "direction" to _uM("required" to false, "default" to 90), "showProgress" to _uM("type" to "Boolean", "required" to false, "default" to true), "initialTime" to _uM("type" to "Number", "required" to false, "default" to 0), "showFullscreenBtn" to _uM("type" to "Boolean", "required" to false, "default" to true), "pageGesture" to _uM("type" to "Boolean", "required" to false, "default" to false), "vslideGesture" to _uM("type" to "Boolean", "required" to false, "default" to false), "vslideGestureInFullscreen" to _uM("type" to "Boolean", "required" to false, "default" to true), "enableProgressGesture" to _uM("type" to "Boolean", "required" to false, "default" to true), "showPlayBtn" to _uM("type" to "Boolean", "required" to false, "default" to true), "showCenterPlayBtn" to _uM("type" to "Boolean", "required" to false, "default" to true), "showLoading" to _uM("type" to "Boolean", "required" to false, "default" to true), "showMuteBtn" to _uM("type" to "Boolean", "required" to false, "default" to false), "enablePlayGesture" to _uM("type" to "Boolean", "required" to false, "default" to false), "title" to _uM("type" to "String", "required" to false), "httpCache" to _uM("type" to "Boolean", "required" to false, "default" to false), "header" to _uM("type" to "UTSJSONObject", "required" to false), "codec" to _uM("type" to "String", "required" to false, "default" to "hardware")))
        /**
         * Holds exactly the props above that declare a default.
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

        // Style rules keyed by class name; nested maps hold the base rule ("") and modifier-class variants.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Maps class names to rules. Entries with an empty-string key hold the base rule
                // plus variants that apply when a modifier class is also present, e.g.
                // uni-video-ball grows from 8 to 16 px with uni-video-ball-progressing.
                // "@FONT-FACE" declares the icon font, and "@TRANSITION" animates the toast
                // container height.
                return _uM("uni-video-slots" to _pS(_uM("position" to "absolute", "zIndex" to 0, "left" to 0, "top" to 0, "width" to "100%", "height" to "100%", "overflow" to "hidden")), "uni-video-icon" to _pS(_uM("fontFamily" to "uni-video-icon", "textAlign" to "center")), "uni-icon" to _pS(_uM("fontFamily" to "uni-icon", "textAlign" to "center")), "uni-video" to _pS(_uM("width" to 300, "height" to 225, "overflow" to "hidden", "position" to "relative")), "uni-video-gesture-brightness" to _pS(_uM("width" to "100%", "height" to "100%", "position" to "absolute", "top" to 0, "left" to 0, "overflow" to "hidden", "backgroundColor" to "#000000")), "uni-video-gesture-volume" to _pS(_uM("width" to "100%", "height" to "100%", "position" to "absolute", "top" to 0, "left" to 0, "overflow" to "hidden", "backgroundColor" to "#000000")), "uni-video-container" to _pS(_uM("width" to "100%", "height" to "100%", "position" to "absolute", "top" to 0, "left" to 0, "overflow" to "hidden", "backgroundColor" to "#000000")), "native-view-video" to _pS(_uM("width" to "100%", "height" to "100%")), "uni-video-cover" to _pS(_uM("position" to "absolute", "top" to 0, "left" to 0, "bottom" to 0, "width" to "100%", "height" to "100%", "flexDirection" to "column", "justifyContent" to "center", "alignItems" to "center", "zIndex" to 10)), "uni-video-cover-play-button" to _pS(_uM("width" to 75, "height" to 75, "lineHeight" to "75px", "fontSize" to 60, "color" to "rgba(255,255,255,0.5)", "position" to "absolute", "left" to "50%", "top" to "50%", "transform" to "translate(-50%, -50%)", "zIndex" to 10)), "uni-video-cover-duration" to _pS(_uM("color" to "#ffffff", "fontSize" to 16, "lineHeight" to 1, "marginTop" to 10)), "uni-video-bar_outside" to _pS(_uM("width" to "100%", "height" to 44, "backgroundImage" to "linear-gradient(to bottom, transparent, rgba(0, 0, 0, 0.5))", "overflow" to "hidden", "position" to "absolute", "bottom" to 0, "left" to 0, "right" to 0, "boxSizing" to "content-box", "zIndex" to 1)), "uni-video-title-bar_outside" to _pS(_uM("top" to 0, "paddingTop" to "var(--uni-safe-area-inset-top)", "paddingBottom" to 15, "backgroundImage" to "linear-gradient(to top, transparent, rgba(0, 0, 0, 0.5))")), "uni-video-fullscreen-bar_outside" to _pS(_uM("height" to "auto", "minHeight" to 60, "paddingTop" to 15, "paddingBottom" to "var(--uni-safe-area-inset-bottom)")), "uni-video-bar_container" to _pS(_uM("width" to "100%", "flexGrow" to 1, "overflow" to "visible", "paddingLeft" to "var(--uni-safe-area-inset-left)", "paddingRight" to "var(--uni-safe-area-inset-right)")), "uni-video-bar" to _uM("" to _uM("width" to "100%", "height" to "100%", "paddingTop" to 0, "paddingRight" to 15, "paddingBottom" to 0, "paddingLeft" to 15, "flexDirection" to "row", "alignItems" to "center", "overflow" to "visible"), ".uni-video-bar_fullscreen" to _uM("paddingBottom" to 15)), "uni-video-controls" to _pS(_uM("height" to "100%", "marginTop" to 0, "marginRight" to 4, "marginBottom" to 0, "marginLeft" to 4, "flexDirection" to "row", "alignItems" to "center", "flexGrow" to 1, "overflow" to "visible")), "uni-video-current-time" to _pS(_uM("height" to "100%", "justifyContent" to "center")), "uni-video-duration" to _pS(_uM("height" to "100%", "justifyContent" to "center")), "uni-video-current-time-text" to _pS(_uM("fontSize" to 15, "color" to "rgba(255,255,255,0.5)")), "uni-video-progress-container" to _pS(_uM("height" to "100%", "flexGrow" to 1, "position" to "relative", "flexDirection" to "row", "alignItems" to "center", "paddingLeft" to 12, "paddingRight" to 12, "overflow" to "visible")), "uni-video-progress-bar-container" to _pS(_uM("borderTopLeftRadius" to 20000, "borderTopRightRadius" to 20000, "borderBottomRightRadius" to 20000, "borderBottomLeftRadius" to 20000, "width" to "100%", "height" to "100%", "position" to "absolute", "left" to 0, "top" to 0, "overflow" to "hidden", "backgroundColor" to "rgba(255,255,255,0.3)")), "uni-video-progress-played" to _pS(_uM("position" to "absolute", "left" to 0, "top" to 0, "width" to "100%", "height" to "100%", "backgroundColor" to "#ffffff", "transformOrigin" to "left center", "transform" to "scaleX(0)")), "uni-video-progress-buffered" to _pS(_uM("position" to "absolute", "left" to 0, "top" to 0, "width" to "100%", "height" to "100%", "backgroundColor" to "rgba(255,255,255,0.3)")), "uni-video-ball-container" to _pS(_uM("width" to "100%", "height" to "100%", "position" to "absolute", "left" to 0, "overflow" to "visible", "justifyContent" to "center")), "uni-video-ball" to _uM("" to _uM("width" to 8, "height" to 8, "paddingTop" to 14, "paddingRight" to 14, "paddingBottom" to 14, "paddingLeft" to 14, "boxSizing" to "content-box", "marginLeft" to -16, "overflow" to "visible"), ".uni-video-ball-progressing" to _uM("width" to 16, "height" to 16)), "uni-video-inner" to _uM("" to _uM("width" to "100%", "height" to "100%", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "boxShadow" to "0px 0px 2px #ccc"), ".uni-video-ball-progressing" to _uM("borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)), "uni-video-volume-button" to _pS(_uM("width" to 24, "height" to "100%", "justifyContent" to "center", "whiteSpace" to "nowrap", "marginTop" to 0, "marginRight" to 2, "marginBottom" to 0, "marginLeft" to 2)), "uni-video-danmu-button" to _pS(_uM("width" to 24, "height" to "100%", "justifyContent" to "center", "whiteSpace" to "nowrap", "marginTop" to 0, "marginRight" to 2, "marginBottom" to 0, "marginLeft" to 2)), "uni-video-volume-button-icon" to _pS(_uM("lineHeight" to "24px", "color" to "rgba(255,255,255,0.5)", "fontSize" to 20)), "uni-video-danmu-button-icon" to _pS(_uM("lineHeight" to "24px", "color" to "rgba(255,255,255,0.5)", "fontSize" to 24)), "uni-video-control-button" to _pS(_uM("width" to 20, "height" to "100%", "justifyContent" to "center", "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 0, "marginLeft" to -4, "marginRight" to -6, "boxSizing" to "content-box")), "uni-video-control-button-icon" to _pS(_uM("fontSize" to 18, "lineHeight" to "20px", "color" to "rgba(255,255,255,0.5)")), "uni-video-progress" to _uM("" to _uM("width" to "100%", "height" to 4, "position" to "relative", "flexDirection" to "row", "alignItems" to "center", "overflow" to "visible"), ".uni-video-progress-progressing" to _uM("height" to 8)), "uni-video-danmu" to _pS(_uM("position" to "absolute", "top" to 0, "left" to 0, "bottom" to 0, "width" to "100%", "height" to "100%", "marginTop" to 14, "marginBottom" to 44, "zIndex" to 0, "overflow" to "visible")), "uni-video-fullscreen-btn" to _pS(_uM("width" to 32, "height" to "100%", "justifyContent" to "center", "boxSizing" to "content-box")), "uni-video-fullscreen-icon" to _pS(_uM("fontSize" to 20, "lineHeight" to "32px", "color" to "rgba(255,255,255,0.5)")), "uni-video-toast" to _uM("" to _uM("pointerEvents" to "none", "position" to "absolute", "left" to "50%", "top" to "50%", "transform" to "translate(-50%, -50%)", "overflow" to "visible"), ".uni-video-toast-progress" to _uM("backgroundColor" to "rgba(0,0,0,0.5)", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "paddingTop" to 6, "paddingRight" to 6, "paddingBottom" to 6, "paddingLeft" to 6)), "uni-video-toast-title" to _pS(_uM("flexDirection" to "row")), "uni-video-toast-title-text" to _uM("" to _uM("color" to "rgba(255,255,255,0.6)", "fontSize" to 24, "lineHeight" to "24px"), ".uni-video-toast-title-current-time" to _uM("color" to "rgba(255,255,255,0.9)")), "uni-video-loading" to _pS(_uM("position" to "absolute", "top" to 0, "bottom" to 0, "left" to 0, "right" to 0, "zIndex" to 10, "pointerEvents" to "none")), "uni-video-back-button-icon" to _pS(_uM("fontSize" to 26, "lineHeight" to "26px", "color" to "rgba(255,255,255,0.5)")), "uni-video-title-view" to _pS(_uM("marginLeft" to 10)), "uni-video-title" to _pS(_uM("fontSize" to 18, "lineHeight" to "20px", "color" to "rgba(255,255,255,0.5)")), "uni-video-toast-icon" to _pS(_uM("fontSize" to 20, "position" to "absolute", "left" to 10, "color" to "#222222", "zIndex" to 1)), "uni-video-toast-container" to _uM("" to _uM("position" to "relative", "flexDirection" to "row", "alignItems" to "center", "width" to "22%", "minWidth" to 100, "maxWidth" to 200, "height" to 30, "maxHeight" to 30, "minHeight" to 6, "backgroundColor" to "rgba(0,0,0,0.4)", "boxShadow" to "0px 0px 2px #ccc", "marginTop" to 5, "marginRight" to "auto", "marginBottom" to 0, "marginLeft" to "auto", "borderTopLeftRadius" to 30, "borderTopRightRadius" to 30, "borderBottomRightRadius" to 30, "borderBottomLeftRadius" to 30, "overflow" to "hidden", "transitionProperty" to "height", "transitionDuration" to "0.2s", "transitionTimingFunction" to "ease-in-out", "opacity" to 0.6), ".uni-video-toast-container-thin" to _uM("height" to 6)), "uni-video-toast-draw" to _pS(_uM("height" to "100%", "backgroundColor" to "#ffffff")), "uni-video-poster" to _pS(_uM("width" to "100%", "height" to "100%", "position" to "absolute")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "uni-video-icon", "src" to "url('unifile://static/uni-video/static/font/uni-video-icon.ttf')")), "@TRANSITION" to _uM("uni-video-toast-container" to _uM("property" to "height", "duration" to "0.2s", "timingFunction" to "ease-in-out")));
            }

        // Runs the handler, then keeps the event from reaching parent elements.
        internal fun eventWrapper(event: UniPointerEvent, fn: ((UniPointerEvent) -> Unit)? = null) {
            // fn is null when eventWrapper is bound directly as a handler, as the overlays do;
            // then it only blocks the click from bubbling up to the root's toggleControls.
            fn?.invoke(event)
            event.stopPropagation()
        }

        // True when target is parent itself or lies somewhere below it.
        internal fun isChildOfElement(target: UniElement?, parent: UniElement?): Boolean {
            // Walks parentElement links using equality. A null target returns false at once, and a
            // null parent can never match inside the loop, so that also ends as false.
            var current: UniElement? = target
            while (current != null) {
                if (current == parent) {
                    return true
                }
                current = current.parentElement
            }
            return false
        }

        internal fun gen_formatTime_fn(kVal: Number): String {
            return formatTime(kVal)
        }

        /**
         * Used by the top-level helpers through UniVideoComponent.emit, since they receive the
         * internal instance as a parameter instead of capturing it.
         */
        internal fun emit(__ins: ComponentInternalInstance, event: String, vararg do_not_transform_spread: Any?) {
            __ins.emit(event, *do_not_transform_spread)
        }

        // ──────────────────────────────────────────────────────────────────
        // 2. useVideo
        //    封装所有 Video 实例操作及响应式状态
        // ──────────────────────────────────────────────────────────────────
        fun useVideo(props: UniVideoComponent, video: Ref.ObjectRef<Video?>): UseVideoReturn {
            // Local mirror of the muted state shown by the mute button; it is set by mute() and by
            // an effect that copies the muted prop.
            val muted0 = ref<Boolean>(false)
            val state = reactive<VideoState>(VideoState(false, props.src, false, 0, 0, 0, 0, 0, false, true, false, false));
            // Before the media is prepared, play turns on loading unless an error was seen. It
            // sets start at once, which hides the poster and the center button, even though
            // playing only becomes true on the native play event.
            val play = fun(e: UniPointerEvent){
                if (!state.prepared) {
                    state.loading = !state.isError
                }
                state.start = true
                video.element?.play()
                return;
            }
            val pause = fun(e: UniPointerEvent){
                video.element?.pause()
                return;
            }
            // Chooses by videoState.playing, so a toggle issued between play() and the native play
            // event calls play again.
            val toggle = fun(e: UniPointerEvent){
                if (state.playing) {
                    pause(e)
                } else {
                    play(e)
                }
                return;
            }
            // A NaN time is dropped; other values go to the player unclamped, so callers clamp
            // themselves (changeProgress and the ball drag do).
            val seek = fun(time: Number){
                if (!isNaN(time)) {
                    video.element?.seek(time)
                }
                return;
            }
            val stop = fun(e: UniPointerEvent){
                video.element?.stop()
                return;
            }
            val playbackRate = fun(rate: Number){
                if (video.element != null) {
                    video.element!!.playbackRate = rate
                }
                return;
            }
            // Stores the flag even while no player exists; the player gets it only when present,
            // and onInit passes props.muted at creation.
            val mute = fun(muted: Boolean){
                muted0.value = muted
                if (video.element != null) {
                    video.element!!.muted = muted
                }
                return;
            }
            // Stop handles for the watchers created after mount; onBeforeUnmount calls each one
            // that was assigned.
            var httpCacheStopHandle : (() -> Unit)? = null
            var headerStopHandle : (() -> Unit)? = null
            var codecStopHandle : (() -> Unit)? = null
            var srcStopHandle : (() -> Unit)? = null
            var mutedStopHandle : (() -> Unit)? = null
            var posterStopHandle : (() -> Unit)? = null
            var objectFitStopHandle : (() -> Unit)? = null
            var autoplayStopHandle : (() -> Unit)? = null
            var loopStopHandle : (() -> Unit)? = null
            var durationStopHandle : (() -> Unit)? = null
            // The watchers are created one tick after mount, so prop changes that happen before
            // then are not observed by them.
            onMounted(fun(){
                nextTick(fun(){
                    // ── 2.0 同步 muted 属性 ──
                    watchEffect(fun(){
                        muted0.value = props.muted
                    });
                    // ── 2.1 监听 httpCache ──
                    httpCacheStopHandle = watchEffect(fun(){
                        if (video.element != null) {
                            video.element!!.httpCache = props.httpCache
                        }
                        return;
                    });
                    // ── 2.2 监听 header ──
                    headerStopHandle = watchEffect(fun(){
                        if (video.element != null) {
                            video.element!!.header = props.header
                        }
                        return;
                    });
                    // ── 2.3 监听 codec ──
                    codecStopHandle = watchEffect(fun(){
                        if (video.element != null) {
                            video.element!!.codec = props.codec
                        }
                        return;
                    });
                    // ── 2.4 监听 src 变化，重置状态并更新 video 实例 ──
                    srcStopHandle = watch(fun(): String {
                        return props.src;
                    }, fun(src: String){
                        state.start = false
                        state.prepared = false
                        state.playing = false
                        state.loading = true
                        state.isError = false
                        state.currentTime = 0
                        state.duration = 0
                        state.progress = 0
                        state.buffered = 0
                        if (video.element != null) {
                            video.element!!.src = src
                        }
                        return;
                    });
                    // ── 2.5 监听 buffered ──
                    watch(fun(): Number {
                        return state.buffered;
                    }, fun(buffered: Number){});
                    // ── 2.6 监听 muted ──
                    mutedStopHandle = watch(fun(): Boolean {
                        return props.muted;
                    }, fun(muted: Boolean){
                        mute(muted)
                        return;
                    });
                    // ── 2.7 监听 poster ──
                    posterStopHandle = watch(fun(): String? {
                        return props.poster;
                    }, fun(poster: String?){
                        if (video.element != null) {
                            video.element!!.poster = poster
                        }
                        return;
                    });
                    // ── 2.8 监听 objectFit ──
                    objectFitStopHandle = watch(fun(): String {
                        return props.objectFit as String;
                    }, fun(objectFit: String){
                        if (video.element != null) {
                            video.element!!.objectFit = objectFit
                        }
                        return;
                    });
                    // ── 2.9 监听 autoplay ──
                    autoplayStopHandle = watch(fun(): Boolean {
                        return props.autoplay;
                    }, fun(autoplay: Boolean){
                        if (video.element != null) {
                            video.element!!.autoplay = autoplay
                        }
                        return;
                    });
                    // ── 2.10 监听 loop ──
                    loopStopHandle = watch(fun(): Boolean {
                        return props.loop;
                    }, fun(loop: Boolean){
                        if (video.element != null) {
                            video.element!!.loop = loop
                        }
                        return;
                    });
                    // ── 2.11 监听 duration ──
                    // duration 属性大于 0 时优先使用，否则用已加载的视频时长
                    durationStopHandle = watch(_uA(
                        fun(): Number {
                            return state.duration;
                        },
                        fun(): Number? {
                            return props.duration;
                        }
                    ), fun(){
                        var currentDuration : Number
                        if ((props.duration ?: 0) > 0) {
                            currentDuration = props.duration ?: 0
                        } else {
                            currentDuration = state.duration
                        }
                        state.currentDuration = currentDuration
                        if (video.element != null) {
                            video.element!!.duration = state.currentDuration
                        }
                    }, WatchOptions(immediate = true));
                });
                return;
            })
            // Stops only the watchers whose handles were stored; the handles are still null if
            // unmount happens before the post-mount tick ran.
            onBeforeUnmount(fun(){
                httpCacheStopHandle?.invoke()
                headerStopHandle?.invoke()
                codecStopHandle?.invoke()
                srcStopHandle?.invoke()
                mutedStopHandle?.invoke()
                posterStopHandle?.invoke()
                objectFitStopHandle?.invoke()
                autoplayStopHandle?.invoke()
                loopStopHandle?.invoke()
                durationStopHandle?.invoke()
                return;
            })
            return UseVideoReturn(state, muted0, play, pause, toggle, stop, seek, playbackRate, mute);
        }

        // ──────────────────────────────────────────────────────────────────
        // 3. useFullscreen
        //    封装全屏 / 退屏逻辑
        //    直接调用 video 组件的 requestFullscreen / exitFullscreen
        // ──────────────────────────────────────────────────────────────────
        fun useFullscreen(video: Ref.ObjectRef<Video?>, rootRef: io.dcloud.uniapp.vue.Ref<UniElement?>, containerRef: io.dcloud.uniapp.vue.Ref<UniElement?>, danmakuRef: io.dcloud.uniapp.vue.Ref<VueComponent?>, gestureState: Ref.ObjectRef<GestureState?>, safeTop: io.dcloud.uniapp.vue.Ref<Number>, windowInfo: GetWindowInfoResult, __ins: ComponentInternalInstance): UseFullscreenReturn {
            // The page is taken from the current page stack at setup, then replaced after mount by
            // the page that owns the root element when that differs.
            val pages = getCurrentPages()
            var page = pages[pages.length - 1]
            val state = reactive<FullscreenState>(FullscreenState(fullscreen = false));
            // Fullscreen requests go to the native player; the reactive flag is set elsewhere, in
            // the seeded request-fullscreen handler.
            val requestFullscreen = fun(options: RequestFullScreenOptions?){
                video.element?.requestFullscreen(options)
                return;
            }
            val exitFullscreen = fun(){
                video.element?.exitFullscreen()
                return;
            }
            // The direction comes from state.fullscreen alone: fullscreen exits, otherwise a
            // request with null options is sent.
            val toggleFullscreen = fun(fullscreen: Boolean){
                if (state.fullscreen) {
                    exitFullscreen()
                } else {
                    requestFullscreen(null)
                }
                return;
            }
            // Leaving fullscreen on unmount, so a component removed while fullscreen does not
            // leave the player in that mode.
            onBeforeUnmount(exitFullscreen)
            onMounted(f@ fun(){
                nextTick(f@ fun(){
                    var pageNew = rootRef.value?.uniPage
                    if (pageNew != null && page !== pageNew) {
                        page = pageNew
                    }
                    return;
                });
                return;
            })
            // Bound on both the root and the container; each call schedules its own delayed
            // re-measure.
            val fullscreenchange = fun(event: UniEvent){
                setupLambda118GenUseFullscreenFnLambda39(containerRef, danmakuRef, gestureState, state, safeTop, windowInfo, rootRef, video, __ins, event)
            }
            return UseFullscreenReturn(state, requestFullscreen, exitFullscreen, toggleFullscreen, fullscreenchange);
        }

        private fun setupLambda118GenUseFullscreenFnLambda39(containerRef: io.dcloud.uniapp.vue.Ref<UniElement?>, danmakuRef: io.dcloud.uniapp.vue.Ref<VueComponent?>, gestureState: Ref.ObjectRef<GestureState?>, state: FullscreenState, safeTop: io.dcloud.uniapp.vue.Ref<Number>, windowInfo: GetWindowInfoResult, rootRef: io.dcloud.uniapp.vue.Ref<UniElement?>, video: Ref.ObjectRef<Video?>, __ins: ComponentInternalInstance, event: UniEvent): Unit {
            // Waits 500 ms before measuring the container, then passes the rect to
            // onFullscreenLayoutChange, which updates gesture geometry, safeTop and the native
            // layout.
            setTimeout(fun(){
                containerRef.value?.getBoundingClientRectAsync()?.then(fun(rect: DOMRect){
                    onFullscreenLayoutChange(danmakuRef, gestureState, state, safeTop, windowInfo, rootRef, video, __ins, rect);
                });
            }, 500);
        }

        // Click on the controls area: reports fullscreen clicks, then toggles the controls after the double-click window
        internal fun setup_lambda_118_gen_useControls_fn_lambda_57(fullscreenState: FullscreenState, rootRef: io.dcloud.uniapp.vue.Ref<UniElement?>, gestureState: Ref.ObjectRef<GestureState?>, state: ControlsState, __ins: ComponentInternalInstance, controlsVisible: io.dcloud.uniapp.vue.Ref<Boolean>, event: UniEvent) {
            // A "fullscreenclick" is emitted only in fullscreen and only for pointer events,
            // carrying the screen coordinates and the last measured container size.
            if (fullscreenState.fullscreen && event is UniPointerEvent) {
                emit(__ins, "fullscreenclick", UniVideoFullScreenClickEvent(rootRef.value!!, event.screenX, event.screenY, gestureState.element!!.containerRect.width, gestureState.element!!.containerRect.height))
            }
            // The toggle is delayed by doubleClickTime: 200 ms with enablePlayGesture on, 0
            // otherwise. That gives the double-click handler time to clear this timer so a double
            // tap toggles playback without flipping the controls. The event is emitted with the
            // new visibility.
            state.toggleControlsTimer = setTimeout(fun(){
                val targetVisible = !controlsVisible.value!!
                controlsVisible.value = targetVisible
                emit(__ins, "controlstoggle", UniVideoControlsToggleEvent(rootRef.value!!, targetVisible))
            }
            , gestureState.element!!.doubleClickTime)
        }
        internal fun useGesture(brightness: Ref.ObjectRef<Brightness>, videoState: VideoState, fullscreenState: FullscreenState, props: UniVideoComponent, volumeState: VolumeState, useVolumeReturn: UseVolumeReturn, controlsState: Ref.ObjectRef<ControlsState?>, useControlsReturn: UseControlsReturn, useVideoReturn: UseVideoReturn, containerRef: io.dcloud.uniapp.vue.Ref<UniElement?>, eventSeed: Number, useDoubleClick: KFunction1<(UniPointerEvent) -> Unit, UseDoubleClickReturn>): UseGestureReturn {
            // Holds the pending timer that turns the toast thin; onTouchend clears and resets it
            // for volume and brightness gestures.
            val changeToastThinTimer = Ref.ObjectRef<Number>()
            // Replaced by the measured container geometry after mount, on window status changes
            // and after fullscreen changes; volume, brightness and the left/right split all depend
            // on it.
            val containerRect = reactive<ContainerRect>(ContainerRect(0, 200, 0, 0))
            val state = reactive<GestureState>(GestureState(false, false, false, "none", 0, 0, 0, 0, 0, brightness.element.brightness, brightness.element.brightness, containerRect))
            // Does nothing while a gesture is active and a timer already exists. Otherwise it
            // schedules toastThin = true after 500 ms, so the toast shrinks to a thin bar while
            // the gesture continues.
            val changeToastThin = fun(){
                if (state.gestureType != "none" && changeToastThinTimer.element != null) {
                } else {
                    changeToastThinTimer.element = setTimeout(fun(){
                        state.toastThin = true
                    }
                    , 500)
                }
            }
            val touchStartOrigin = TouchStartOrigin(0, 0)
            // 600 px of horizontal travel spans the whole duration. For a 120 s video a 150 px
            // swipe adds 30 s; starting at 100 s that gives 130 s, which is clamped to 120. Swipes
            // before 0 clamp to 0.
            val changeProgress = fun(x: Number){
                val move = (x as Number / 600 as Number) * videoState.currentDuration as Number
                var currentTimeNew = move + state.currentTimeOld
                if (currentTimeNew < 0) {
                    currentTimeNew = 0
                } else if (currentTimeNew > videoState.currentDuration) {
                    currentTimeNew = videoState.currentDuration
                }
                state.currentTimeNew = currentTimeNew
            }
            // Upward moves are negative y and raise the volume. With height 200, max 15 and a
            // starting level of 5, a move of -100 gives 5 - (-0.5 × 15) = 12.5, then the result is
            // clamped into the min..max range before being applied.
            val changeVolume = fun(y: Number){
                val volumeOld = state.volumeOld
                if (UTSAndroid.`typeof`(volumeOld) == "number") {
                    val dif = (volumeOld as Number) - ((y as Number / containerRect.height as Number) * volumeState.maxVolume as Number)
                    var newVolume = dif
                    if (newVolume < volumeState.minVolume) {
                        newVolume = volumeState.minVolume
                    } else if (newVolume > volumeState.maxVolume) {
                        newVolume = volumeState.maxVolume
                    }
                    useVolumeReturn.updateVolume(newVolume)
                    state.volumeNew = newVolume
                }
            }
            // Same rule on a 0..1 scale: with height 200 and a starting brightness of 0.3, a move
            // of -50 gives 0.55. The value is clamped to 0..1 and written both to the device
            // brightness holder and to the toast.
            val changeBrightness = fun(y: Number){
                val brightnessOld = state.brightnessOld
                if (UTSAndroid.`typeof`(brightnessOld) == "number") {
                    val dif = (brightnessOld as Number) - (y as Number / containerRect.height as Number)
                    var finalValue = dif
                    if (finalValue < 0) {
                        finalValue = 0
                    } else if (finalValue > 1) {
                        finalValue = 1
                    }
                    brightness.element.brightness = finalValue
                    state.brightnessNew = finalValue
                }
            }
            // Stores the first touch's page position as the origin and clears any previous
            // classification. In fullscreen it stops the event so outer elements do not react.
            val onTouchstart = fun(event: UniTouchEvent){
                val origin = event.touches[0]
                touchStartOrigin.x = origin.pageX
                touchStartOrigin.y = origin.pageY
                state.gestureType = "none"
                state.volumeOld = 0
                state.hasSought = false
                if (fullscreenState.fullscreen) {
                    event.stopPropagation()
                }
            }
            // Nothing is tracked before the video has started. Once a gesture is classified, each
            // move feeds the matching change function. In non-fullscreen, default handling is
            // prevented so the page does not scroll with the gesture.
            val onTouchmove = fun(event: UniTouchEvent){
                if (!videoState.start) {
                    return
                }
                if (fullscreenState.fullscreen) {
                    if (!fullscreenState.fullscreen) {
                        event.preventDefault()
                    } else {
                        event.stopPropagation()
                    }
                }
                // The container's horizontal midpoint decides which vertical gesture applies: a
                // touch starting right of it adjusts volume, left of it brightness.
                val centerX = containerRect.x + containerRect.width / 2
                // "stop" marks a touch that was rejected as a gesture; further moves of that touch
                // are ignored until touchend resets it.
                if (state.gestureType == "stop") {
                    return
                }
                val newTouch = event.touches[0] as UniTouch
                val origin = newTouch.pageX to newTouch.pageY
                val move = origin.first - touchStartOrigin.x to origin.second - touchStartOrigin.y
                when (state.gestureType) {
                    "progress" -> {
                        if (!fullscreenState.fullscreen) {
                            event.preventDefault()
                        } else {
                            event.stopPropagation()
                        }
                        changeProgress(move.first)
                        state.seeking = true
                    }
                    "volume" -> {
                        if (!fullscreenState.fullscreen) {
                            event.preventDefault()
                        } else {
                            event.stopPropagation()
                        }
                        changeVolume(move.second)
                    }
                    "brightness" -> {
                        if (!fullscreenState.fullscreen) {
                            event.preventDefault()
                        } else {
                            event.stopPropagation()
                        }
                        changeBrightness(move.second)
                    }
                }
                if (state.gestureType != "none") {
                    return
                }
                // Classification happens on the first move that has a dominant axis. Horizontal
                // moves start a progress seek, or stop when enableProgressGesture is off. Moves
                // where |dx| equals |dy| leave the type "none", so the next move is judged again.
                if (Math.abs(move.first) > Math.abs(move.second)) {
                    if (!props.enableProgressGesture) {
                        state.gestureType = "stop"
                        return
                    }
                    state.gestureType = "progress"
                    state.currentTimeOld = videoState.currentTime as Number
                    state.currentTimeNew = videoState.currentTime as Number
                } else if (Math.abs(move.first) < Math.abs(move.second)) {
                    // Vertical gestures need pageGesture, vslideGesture, or fullscreen with
                    // vslideGestureInFullscreen. Starting brightness first hides any volume toast
                    // and cancels its hide timer, so only one toast shows.
                    if (props.pageGesture || props.vslideGesture || (fullscreenState.fullscreen && props.vslideGestureInFullscreen)) {
                        if (touchStartOrigin.x > centerX) {
                            changeToastThin()
                            state.gestureType = "volume"
                            state.volumeOld = volumeState.currentVolumeLevel as Number
                        } else {
                            changeToastThin()
                            useVolumeReturn.clearChangeShowToast()
                            volumeState.showToast = false
                            state.toastThin = false
                            state.gestureType = "brightness"
                            state.brightnessOld = brightness.element.brightness
                        }
                    } else {
                        state.gestureType = "stop"
                        return
                    }
                }
            }
            // Ends a progress-ball drag that was started inside the container too, since the
            // ball's own touchend may not fire. It then applies a progress seek only if the time
            // actually changed, and finally returns to "none".
            val onTouchend = fun(event: UniTouchEvent){
                if (controlsState.element?.touching == true) {
                    useControlsReturn.onBallTouchend(event)
                }
                if (fullscreenState.fullscreen) {
                    event.stopPropagation()
                }
                // Any classified gesture sets hasSought, which makes onClick swallow the click
                // generated by the same touch instead of toggling controls or playback.
                if (state.gestureType != "none") {
                    state.hasSought = true
                    if (state.gestureType != "stop" && !fullscreenState.fullscreen) {
                        event.preventDefault()
                    }
                }
                if (state.gestureType == "progress" && !numberEquals(state.currentTimeOld, state.currentTimeNew)) {
                    useVideoReturn.seek(state.currentTimeNew)
                }
                if (state.gestureType == "volume" || state.gestureType == "brightness") {
                    if (state.gestureType == "brightness") {
                        state.toastThin = false
                    }
                    // Volume and brightness gestures cancel the pending thin-toast timer; the
                    // brightness toast also returns to full height.
                    clearTimeout(changeToastThinTimer.element!!)
                    changeToastThinTimer.element = null
                }
                state.gestureType = "none"
            }
            // Filled by setupPlayGesture: it holds the double-click handler only while
            // enablePlayGesture is on, otherwise null.
            val doubleClickHandler = Ref.ObjectRef<Function1<UniPointerEvent, Unit>?>()
            // A click right after a gesture is consumed once and clears the flag; other clicks go
            // to the double-click detector, if any.
            val onClick = fun(event: UniPointerEvent){
                if (state.hasSought) {
                    event.stopPropagation()
                    state.hasSought = false
                    return
                }
                if (doubleClickHandler.element != null) {
                    doubleClickHandler.element?.invoke(event)
                }
            }
            // The measurement is asynchronous, so containerRect keeps its previous values until
            // the promise resolves.
            val getContainerRect = fun(){
                val value = containerRef.value
                value?.getBoundingClientRectAsync()?.then(fun(rect: DOMRect){
                    containerRect.height = rect.height
                    containerRect.width = rect.width
                    containerRect.x = rect.x
                    containerRect.y = rect.y
                })
            }
            // After mount the first measurement runs and the play-gesture watcher is set up on the
            // next tick. A seeded window status listener re-measures 200 ms after each change and
            // is removed before unmount.
            onMounted(fun(){
                nextTick(fun(){
                    setupPlayGesture(getContainerRect, props, useDoubleClick, state, doubleClickHandler, controlsState, useVideoReturn, useControlsReturn)
                }
                )
                val ON_WINDOW_STATUS_CHANGE_EVENT_NAME = "__UNIVIDEO_ON_WINDOW_STATUS_CHANGE_" + eventSeed.toString(10)
                val onWindowStatusChange = fun(){
                    setTimeout(fun(){
                        getContainerRect()
                    }
                    , 200)
                }
                `$on`.invoke(ON_WINDOW_STATUS_CHANGE_EVENT_NAME, onWindowStatusChange)
                onBeforeUnmount(fun(){
                    `$off`.invoke(ON_WINDOW_STATUS_CHANGE_EVENT_NAME, onWindowStatusChange)
                }
                )
            }
            )
            return UseGestureReturn(state, onTouchstart, onTouchend, onTouchmove, onClick, changeProgress, changeToastThin)
        }

    fun registerComponent() {
      // Maps the "uni-video-element" tag to ViewComponent with UniVideoElement as its element
      // class; it is called from the companion's init.
      UniSDKEngine.registerUniComponent("uni-video-element", ViewComponent::class.java, UniVideoElement::class.java)
    }

    /**
     * Measures the container once, then keeps the double-click setup in step with
     * enablePlayGesture through a watchEffect.
     */
    private fun setupPlayGesture(
      getContainerRect: () -> Unit,
      props: UniVideoComponent,
      useDoubleClick: KFunction1<(UniPointerEvent) -> Unit, UseDoubleClickReturn>,
      state: GestureState,
      doubleClickHandler: ObjectRef<((UniPointerEvent) -> Unit)?>,
      controlsState: ObjectRef<ControlsState?>,
      useVideoReturn: UseVideoReturn,
      useControlsReturn: UseControlsReturn
    ): Unit {
      getContainerRect()
      watchEffect(fun() {
        if (props.enablePlayGesture) {
          // A detected double click stops the event, cancels the controls toggle scheduled by the
          // first click, toggles playback and forces the controls visible.
          val res = useDoubleClick(fun(event: UniPointerEvent) {
            event.stopPropagation()
            clearTimeout(controlsState.element!!.toggleControlsTimer)
            useVideoReturn.toggle(event)
            useControlsReturn.controlsVisible.value = true
          })
          // Publishing TIME_MAX as doubleClickTime makes the controls toggle wait exactly as long
          // as the double-click window.
          state.doubleClickTime = res.TIME_MAX
          doubleClickHandler.element = res.onClick
        } else {
          state.doubleClickTime = 0
          doubleClickHandler.element = null
        }
      })
    }

    fun useDanmu(
      props: UniVideoComponent,
      rootRef: io.dcloud.uniapp.vue.Ref<UniElement?>,
      danmakuRef: io.dcloud.uniapp.vue.Ref<VueComponent?>,
      videoState: VideoState
    ): UseDanmuReturn {
      // DanmuState starts from the enableDanmu prop and follows later prop changes, while the
      // danmu button can flip it independently in between.
      val state = reactive(DanmuState(
        enable = props.enableDanmu
      ))

      watch(fun(): Boolean {
        return props.enableDanmu
      }, fun() {
        state.enable = props.enableDanmu
      })

      // Remembers the playback time of the last update and the index of the last danmu passed;
      // index -1 means none passed yet.
      var danmuIndex = _uO(
        "time" to 0,
        "index" to -1
      )
      // The prop is deep-copied through JSON so sorting and sendDanmu insertions never touch the
      // parent's array; a non-array or unparsable value gives an empty list.
      val danmuList: UTSArray<Danmu> = if (UTSArray.isArray(props.danmuList)) (JSON.parse<UTSArray<Danmu>>(JSON.stringify(props.danmuList)) ?: UTSArray<Danmu>()) else UTSArray<Danmu>()

      // Sorted ascending by time, with a missing time counted as 0, which updateDanmu's forward
      // scan relies on.
      danmuList.sort(fun(a: Danmu, b: Danmu): Number {
        return (a.time ?: 0) - (b.time ?: 0)
      })
      val toggleDanmu = fun() {
        state.enable = !state.enable
      }
      // Nothing is sent before the root is mounted, while the danmaku layer is not mounted, or for
      // a null or empty text.
      val playDanmu = fun(danmu: Danmu) {
        if (rootRef.value == null) {
          return
        }
        if (danmu.text != null && danmu.text?.length != 0 && danmakuRef.value != null) {
          danmakuRef.value!!.`$callMethod`("send", DanmakuTask(
            danmu.text ?: "",
            danmu.color
          ))
        }
      }
      // Moving forward, each danmu whose time is now reached is passed and, if playing with danmu
      // enabled, sent. With times [1, 3, 5], index -1 and time 0, an update at 3.5 sends the first
      // two and leaves index 1. A seek back to 0.5 then walks the index down to -1, so those danmu
      // can play again.
      val updateDanmu = fun() {
        val currentTime = videoState.currentTime
        val oldDanmuIndex = danmuIndex
        val newDanmuIndex = _uO(
          "time" to currentTime,
          "index" to oldDanmuIndex["index"]
        )

        if (currentTime > (oldDanmuIndex["time"] as Number)) {
          // Playing forward: play every danmu whose time has been reached
          var index: Number = (oldDanmuIndex["index"] as Number) + 1
          while (index < danmuList.length) {
            val element = danmuList[index]
            if (currentTime < (element.time ?: 0)) {
              break
            }
            newDanmuIndex["index"] = index
            // The index advances even when nothing is sent, so danmu passed while paused or
            // disabled are not replayed later in forward play.
            if (videoState.playing && state.enable) {
              playDanmu(element)
            }
            index++
          }
        } else if (currentTime < (oldDanmuIndex["time"] as Number)) {
          // Seeked backward: move the index back before danmus not reached yet
          var index: Number = (oldDanmuIndex["index"] as Number) - 1
          while (index > -1) {
            val element = danmuList[index]
            if (currentTime > (element.time ?: 0)) {
              break
            }
            newDanmuIndex["index"] = index - 1
            index--
          }
        }

        danmuIndex = newDanmuIndex
      }
      // Inserted right after the last passed danmu and stamped with the current time, so the next
      // forward update whose time has reached it sends it.
      val sendDanmu = fun(danmu: Danmu) {
        danmuList.splice((danmuIndex["index"] as Number) + 1, 0, Danmu(
          danmu.text,
          danmu.color,
          videoState.currentTime
        ))
      }
      return UseDanmuReturn(
        state,
        toggleDanmu,
        updateDanmu,
        playDanmu,
        sendDanmu
      )
    }

    fun useProgressing(
      gestureState: ObjectRef<GestureState?>,
      controlsState: ObjectRef<ControlsState?>,
      videoState: VideoState,
      useControlsReturn: UseControlsReturn
    ): ComputedRef<Boolean> {
      // True while a horizontal progress gesture is active or the progress ball is being touched.
      val progressing = computed(fun(): Boolean {
        return gestureState.element!!.gestureType === "progress" || controlsState.element!!.touching
      })
      // The watchers are created one tick later, after setup has filled gestureState and
      // controlsState, which they dereference with `!!`.
      nextTick(fun() {
        watch(progressing, fun(kVal: Boolean) {
          // While progressing, native time updates are ignored so they do not fight the dragged
          // time, and the auto-hide watcher sees controlsTouching and stops hiding the controls.
          videoState.pauseUpdatingCurrentTime = kVal
          controlsState.element!!.controlsTouching = kVal
          if (gestureState.element!!.gestureType === "progress" && kVal) {
            useControlsReturn.controlsVisible.value = true
          }
        })

        // Progress is a percentage: 30 s of 120 s gives 25. A currentDuration of 0 or below yields
        // 0 rather than dividing by zero.
        watch(_uA(
          fun(): Number {
            return videoState.currentTime
          },
          fun(): Number {
            return videoState.currentDuration
          }
        ), fun() {
          val currentDuration = videoState.currentDuration
          if (currentDuration > 0) {
            videoState.progress = videoState.currentTime / currentDuration * 100
          } else {
            videoState.progress = 0
          }
        })

        // Copies the gesture or drag target into currentTime; onTimeUpdate does not overwrite it
        // while pauseUpdatingCurrentTime is set.
        watch(fun(): Number {
          return gestureState.element!!.currentTimeNew
        }, fun(currentTimeNew: Number) {
          videoState.currentTime = currentTimeNew
        })
      })
      return progressing
    }

    internal fun onInit(
      video: ObjectRef<Video?>,
      props: UniVideoComponent,
      options: BuilderVideoOptions,
      eventSeed: Number,
      inited: io.dcloud.uniapp.vue.Ref<Boolean>,
      event: UniNativeViewInitEvent
    ): Unit {
      // The native element from the init event backs the new Video. objectFit, muted, autoplay and
      // loop come from the props at this moment, and the seed lets the player address this
      // instance's events.
      val element = event.detail.element
      video.element = Video(element, BuilderVideoParams(
        options,
        objectFit = props.objectFit as String,
        muted = props.muted,
        autoplay = props.autoplay,
        loop = props.loop,
        eventSeed = eventSeed
      ))
      inited.value = true
    }

    private fun onTimeUpdate(
      videoState: VideoState,
      rootRef: io.dcloud.uniapp.vue.Ref<UniElement?>,
      useDanmuReturn: UseDanmuReturn,
      __ins: ComponentInternalInstance,
      time: Number
    ): Unit {
      // Skips the native time while a drag or gesture is progressing, but still emits "timeupdate"
      // with the native time and lets the danmaku list advance.
      if (!videoState.pauseUpdatingCurrentTime) {
        videoState.currentTime = time
      }
      emit(__ins, "timeupdate", UniVideoTimeUpdateEvent(rootRef.value!!, time, videoState.duration))
      useDanmuReturn.updateDanmu()
    }
    }
}

/**
 * Called 500 ms after a fullscreenchange with the container's new rect. It resizes the danmaku
 * layer, stores the rect for gesture maths, sets safeTop, emits "fullscreenchange" with the
 * orientation and resizes the native view in physical pixels.
 */
internal fun onFullscreenLayoutChange(danmakuRef: io.dcloud.uniapp.vue.Ref<VueComponent?>, gestureState: ObjectRef<GestureState?>, state: FullscreenState, safeTop: io.dcloud.uniapp.vue.Ref<Number>, windowInfo: GetWindowInfoResult, rootRef: io.dcloud.uniapp.vue.Ref<UniElement?>, video: ObjectRef<Video?>, __ins: ComponentInternalInstance, rect: DOMRect): Unit {
	danmakuRef.value?.`$callMethod`("resize")
	gestureState.element!!.containerRect.height = rect.height
	gestureState.element!!.containerRect.width = rect.width
	gestureState.element!!.containerRect.x = rect.x
	gestureState.element!!.containerRect.y = rect.y
	// Orientation is judged by the rect alone: a 360×640 rect counts as vertical, 640×360 as
	// horizontal.
	val isVertical = rect.height > rect.width
	// the status bar only needs space in vertical fullscreen
	if (state.fullscreen && isVertical) {
		safeTop.value = windowInfo.statusBarHeight
	} else {
		safeTop.value = 0
	}
	UniVideoComponent.emit(__ins, "fullscreenchange", UniVideoFullScreenChangeEvent(rootRef.value!!, state.fullscreen, if (isVertical) "vertical" else "horizontal"))
	// Layout sizes are converted to physical pixels: a 360×640 rect with pixelRatio 3 sends
	// 1080×1920.
	video.element?.updateLayout(rect.width * windowInfo.pixelRatio, rect.height * windowInfo.pixelRatio)
}

internal fun useVolume(fullscreenState: FullscreenState, video: ObjectRef<Video?>, useGestureReturn: ObjectRef<UseGestureReturn>, gestureState: ObjectRef<GestureState?>): UseVolumeReturn {
	// Bounds and the current level come from an AudioManager right after creation; its
	// volume-change callback keeps currentVolumeLevel in step with system changes until unmount
	// removes it.
	val state = reactive(VolumeState(0, 0, 0, false, null))
	val showToastTimer = ObjectRef<Number?>()
	val clearChangeShowToast = fun() {
		if (showToastTimer.element == null) {
			return
		}
		clearTimeout(showToastTimer.element!!)
		showToastTimer.element = null
	}
	var audioManager: AudioManager? = AudioManager()
	audioManager!!.onVolumeChange(fun(volume: Number) {
		state.currentVolumeLevel = volume
	})
	state.minVolume = audioManager!!.minVolume
	state.maxVolume = audioManager!!.maxVolume
	state.currentVolumeLevel = audioManager!!.currentVolume
	// positionX is -100 in fullscreen and null otherwise, re-evaluated whenever the fullscreen
	// flag changes.
	watchEffect(fun() {
		val isFullscreen = fullscreenState.fullscreen
		if (isFullscreen) {
			state.positionX = -100
		} else {
			state.positionX = null
		}
	})
	onBeforeUnmount(fun() {
		audioManager!!.offVolumeChange()
		state.positionX = null
	})
	val updateVolume = fun(nextVolume: Number) {
		updateVolumeLevel(state, video, clearChangeShowToast, useGestureReturn, showToastTimer, gestureState, nextVolume)
	}
	return UseVolumeReturn(state, updateVolume, clearChangeShowToast)
}

// hides the volume toast one second after the last change
internal fun changeShowToast(showToastTimer: ObjectRef<Number?>, state: VolumeState, gestureState: ObjectRef<GestureState?>) {
	// Returns if a hide timer is already pending; useShowToast clears the timer first, so each
	// volume change restarts the one-second countdown.
	if (showToastTimer.element != null) {
		return
	}
	showToastTimer.element = setTimeout(fun() {
		state.showToast = false
		gestureState.element!!.toastThin = false
		showToastTimer.element = null
	}, 1000)
}

internal fun useShowToast(state: VolumeState, clearChangeShowToast: () -> Unit, useGestureReturn: ObjectRef<UseGestureReturn>, showToastTimer: ObjectRef<Number?>, gestureState: ObjectRef<GestureState?>) {
	// Shows the volume toast, restarts its hide timer and asks the gesture code to schedule the
	// thin toast; it dereferences useGestureReturn, so it must not run during setup.
	state.showToast = true
	clearChangeShowToast()
	changeShowToast(showToastTimer, state, gestureState)
	useGestureReturn.element!!.changeToastThin()
}

internal fun updateVolumeLevel(state: VolumeState, video: ObjectRef<Video?>, clearChangeShowToast: () -> Unit, useGestureReturn: ObjectRef<UseGestureReturn>, showToastTimer: ObjectRef<Number?>, gestureState: ObjectRef<GestureState?>, reassignedNextVolume: Number): Unit {
	// Clamps into the manager's range first: with max 15 a request of 18 becomes 15, and a value
	// below min becomes min. It then shows the toast, updates the reactive level and forwards the
	// value to the player if present.
	var nextVolume = reassignedNextVolume
	if (nextVolume > state.maxVolume) {
		nextVolume = state.maxVolume
	}
	if (nextVolume < state.minVolume) {
		nextVolume = state.minVolume
	}
	useShowToast(state, clearChangeShowToast, useGestureReturn, showToastTimer, gestureState)
	state.currentVolumeLevel = nextVolume
	video.element?.changeVolume(nextVolume)
}

/**
 * Detects two clicks at most 200 ms apart and at most 44 px apart on each axis. A first click is
 * kept for 200 ms and then forgotten. A second click that is too far or too late becomes the new
 * first click. A match calls doubleClick and resets, so a third quick click starts over.
 */
internal fun useDoubleClick(doubleClick: ((e: UniPointerEvent) -> Unit)): UseDoubleClickReturn {
	var firstEvent: UniPointerEvent? = null
	var timeout: Number = 0
	var timeMax: Number = 200
	var pageMax: Number = 44
	var onClick = fun(e: UniPointerEvent) {
		clearTimeout(timeout)
		if (firstEvent != null) {
			val timeBetween = e.timeStamp - firstEvent!!.timeStamp
			val xDistance = Math.abs((e.pageX - firstEvent!!.pageX))
			val yDistance = Math.abs((e.pageY - firstEvent!!.pageY))
			if (xDistance <= pageMax && yDistance <= pageMax && timeBetween <= timeMax) {
				doubleClick(e)
				firstEvent = null
			} else {
				firstEvent = e
				timeout = setTimeout(fun(){
					firstEvent = null
				}, timeMax)
			}
		} else {
			firstEvent = e
			timeout = setTimeout(fun(){
				firstEvent = null
			}, timeMax)
		}
	}
	return UseDoubleClickReturn(onClick, timeMax)
}

internal fun useControls(props: UniVideoComponent, videoState: VideoState, useVideoReturn: UseVideoReturn, controlsState: ObjectRef<ControlsState?>, fullscreenState: FullscreenState, rootRef: io.dcloud.uniapp.vue.Ref<UniElement?>, gestureState: ObjectRef<GestureState?>, __ins: ComponentInternalInstance, progressBarRef: io.dcloud.uniapp.vue.Ref<UniElement?>, seeking: ((progress: Number) -> Unit)? = null): UseControlsReturn {
	// The center play button shows until the video starts; controlsShow is then false, so the bar
	// and the center button never appear together.
	val centerPlayBtnShow = computed(fun(): Boolean {
		return (props.showCenterPlayBtn && !videoState.start)
	})
	// Starts visible; play, pause, ended and error set it true again, the auto-hide timer sets it
	// false and toggleControls flips it.
	val controlsVisible = ref<Boolean>(true)
	val controlsShow = computed(fun(): Boolean {
		return (!centerPlayBtnShow.value && props.controls && controlsVisible.value)
	})
	val controls: ControlsState = reactive<ControlsState>(ControlsState(false, false, false, 0))
	val hideTiming = ObjectRef<Number>()
	hideTiming.element = 0
	// Auto-hide schedules a three-second timer; autoHideEnd cancels it unless its handle is 0, the
	// value it starts with.
	var autoHideStart = fun() {
		startAutoHideTimer(hideTiming, controlsVisible)
	}
	var autoHideEnd = fun() {
		if (!numberEquals(hideTiming.element, 0)) {
			clearTimeout(hideTiming.element)
		}
	}
	// Seeks by the click's position inside the target's rect. With a 200 px wide target and a
	// click 50 px from its left edge, progress is 0.25, so a 120 s video seeks to 30 s. Clicks
	// outside 0..width are ignored. While playing, the hide timer restarts.
	var clickProgress = fun(e: UniPointerEvent) {
		if (e.target != null) {
			val clientRect = e.target!!.getBoundingClientRect()
			val w = clientRect.width
			val x = e.x - clientRect.x
			if (x >= 0 && x <= w) {
				val progress = x / w
				useVideoReturn.seek(videoState.currentDuration * progress)
				if (videoState.playing) {
					autoHideEnd()
					autoHideStart()
				}
			}
		}
	}
	// Cancels the controls toggle scheduled by the same click, so taps on the controls row do not
	// hide the bar.
	var controlsClick = fun(e: UniEvent) {
		clearTimeout(controlsState.element!!.toggleControlsTimer)
	}
	// Showing hidden controls outside fullscreen also makes the toast thin; a click while visible
	// outside fullscreen stops at this element. The rest, including the delayed flip, runs in the
	// companion helper.
	val toggleControls = fun(e: UniEvent) {
		if (!controlsVisible.value) {
			if (!fullscreenState.fullscreen) {
				gestureState.element!!.toastThin = true
			}
		} else if (!fullscreenState.fullscreen) {
			e.stopPropagation()
		}
		UniVideoComponent.setup_lambda_118_gen_useControls_fn_lambda_57(fullscreenState, rootRef, gestureState, controls, __ins, controlsVisible, e)
	}
	// 自动控制控件元素的消失和显示
	onBeforeUnmount(fun() {
		if (!numberEquals(hideTiming.element, 0)) {
			clearTimeout(hideTiming.element)
		}
	})
	// The hide timer runs only while controls show, the video plays and no drag is in progress;
	// any change to those restarts or cancels it.
	watch(fun(): Boolean {
		return (controlsShow.value && videoState.playing && !controls.controlsTouching)
	}, fun(value: Boolean) {
		if (value) {
			autoHideStart()
		} else {
			autoHideEnd()
		}
	})
	// Drag bookkeeping kept between the ball's touch handlers; moveOnce stays true until the first
	// accepted horizontal move.
	var originX: Number = 0
	var originY: Number = 0
	var moveOnce = true
	var originProgress: Number = 0
	var cachedProgressBarWidth: Number = 0
	// Always clears the touching flags. It seeks only if this was a real drag (touching with at
	// least one accepted move), to currentDuration × progress / 100, e.g. 45 % of 120 s = 54 s.
	var onBallTouchend = fun(e: UniTouchEvent) {
		val touchingState = controls.touching
		controls.controlsTouching = false
		controls.touching = false
		if (touchingState && !moveOnce) {
			e.stopPropagation()
			useVideoReturn.seek(videoState.currentDuration * videoState.progress / 100)
		}
	}
	var onBallTouchmove = fun(e: UniTouchEvent){
		if (controls.touching) {
			val touch = e.touches[0]
			val x = touch.pageX
			val y = touch.pageY
			// a mostly vertical first move is not a drag of the progress ball
			if (moveOnce && Math.abs((x - originX)) < Math.abs((y - originY))) {
				onBallTouchend(e)
				return
			}
			moveOnce = false
			// Progress moves by horizontal travel over the bar width cached at touchstart. From 20
			// %, a 50 px move on a 200 px bar gives 45 %, clamped to 0..100. The matching time
			// goes to the seeking callback for the toast and labels.
			var progress: Number = originProgress + (x - originX) / cachedProgressBarWidth * 100
			if (progress < 0) {
				progress = 0
			} else 
			if (progress > 100) {
				progress = 100
			}
			videoState.progress = progress
			seeking?.invoke(videoState.currentDuration * progress / 100)
			controls.seeking = true
			e.stopPropagation()
			if (!fullscreenState.fullscreen) {
				e.preventDefault()
			}
		}
	}
	var onBallTouchstart = fun(e: UniTouchEvent) {
		controls.touching = true
		controls.seeking = false
		controls.controlsTouching = true
		val touch = e.touches[0]
		originX = touch.pageX
		originY = touch.pageY
		originProgress = videoState.progress
		moveOnce = true
		// Caches the progress bar's width for the whole drag; progressBarRef must be mounted,
		// which holds only while showProgress renders the bar.
		cachedProgressBarWidth = progressBarRef.value!!.getBoundingClientRect().width
	}
	return UseControlsReturn(controls, clickProgress, toggleControls, autoHideStart, autoHideEnd, controlsClick, centerPlayBtnShow, controlsShow, controlsVisible, onBallTouchstart, onBallTouchmove, onBallTouchend)
}

internal fun startAutoHideTimer(hideTiming: ObjectRef<Number>, controlsVisible: io.dcloud.uniapp.vue.Ref<Boolean>): Unit {
	// Controls hide three seconds after the timer starts; the handle is stored so autoHideEnd and
	// unmount can cancel it.
	hideTiming.element = setTimeout(fun(){
		controlsVisible.value = false
	}, 3000)
}
