package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.runtime.DOMRect
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.watchEffect
import io.dcloud.uts._uA
import io.dcloud.uts.compareTo
import io.dcloud.uts.isNaN
import io.dcloud.uts.minus
import io.dcloud.uts.setTimeout
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniGetSystemInfo.GetWindowInfoResult

open class UniVideoComponent : VueComponent {
    @Suppress("USELESS_CAST", "UNUSED_VARIABLE", "UNCHECKED_CAST", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING", "UNUSED_PARAMETER")
    companion object {

        // ──────────────────────────────────────────────────────────────────
        // 2. useVideo
        //    封装所有 Video 实例操作及响应式状态
        // ──────────────────────────────────────────────────────────────────
        fun setupLambda118GenUseVideoFn(props: UniVideoComponent, video: Ref.ObjectRef<Video?>): UseVideoReturn {
            val muted0 = ref<Boolean>(false)
            // Starts with the current src and loading set, so the first source counts as loading
            // before any src change fires the reset watcher.
            val state = reactive<VideoState>(VideoState(false, props.src, false, 0, 0, 0, 0, 0, false, true, false, false));
            val play = fun(e: UniPointerEvent){
                // Before the media is prepared, play shows the loading indicator unless an error
                // is already recorded; after that, loading is left to the player events.
                if (!state.prepared) {
                    state.loading = !state.error
                }
                state.start = true
                video.element?.play()
                return;
            }
            val pause = fun(e: UniPointerEvent){
                video.element?.pause()
                return;
            }
            val toggle = fun(e: UniPointerEvent){
                // The direction comes from state.playing, not from the element, so it follows the
                // last recorded playback state.
                if (state.playing) {
                    pause(e)
                } else {
                    play(e)
                }
                return;
            }
            val seek = fun(time: Number){
                // A NaN time is dropped rather than passed to the player.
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
            val mute = fun(muted: Boolean){
                // muted0 is updated even when there is no element yet, so the UI state stays in
                // step with the requested mute.
                muted0.value = muted
                if (video.element != null) {
                    video.element!!.muted = muted
                }
                return;
            }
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
            onMounted(fun(){
                // Watchers are set up after the next tick so that video.element has been assigned;
                // each setter still checks for null because the element can be absent.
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
                        state.error = false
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
                    posterStopHandle = watch(fun(): String {
                        return props.poster;
                    }, fun(poster: String){
                        if (video.element != null) {
                            video.element!!.poster = poster
                        }
                        return;
                    });
                    // ── 2.8 监听 objectFit ──
                    objectFitStopHandle = watch(fun(): String {
                        // The cast fails at runtime if objectFit is not a String.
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
                        // A null or non-positive duration prop falls back to the loaded length, so
                        // 0 or -1 means "use the media's own duration"; e.g. prop 30 with a loaded
                        // 120 gives 30, prop 0 gives 120.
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
            // Stops each watcher created in the mount callback. A handle that is still null
            // because the mount callback never ran is skipped.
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
        fun setupLambda118GenUseFullscreenFn(video: Ref.ObjectRef<Video?>, rootRef: io.dcloud.uniapp.vue.Ref<UniElement?>, containerRef: io.dcloud.uniapp.vue.Ref<UniElement?>, danmakuRef: io.dcloud.uniapp.vue.Ref<VueComponent?>, gestureState: Ref.ObjectRef<GestureState>, safeTop: io.dcloud.uniapp.vue.Ref<Number>, windowInfo: GetWindowInfoResult, __ins: ComponentInternalInstance): UseFullscreenReturn {
            // Takes the top page at setup time. The mount callback replaces it with the root
            // element's own page once that is known.
            val pages = getCurrentPages()
            var page = pages[pages.length - 1]
            val state = reactive<FullscreenState>(FullscreenState(fullscreen = false));
            val requestFullscreen = fun(options: RequestFullScreenOptions?){
                video.element?.requestFullscreen(options)
                return;
            }
            val exitFullscreen = fun(){
                video.element?.exitFullscreen()
                return;
            }
            val toggleFullscreen = fun(fullscreen: Boolean){
                // The argument is ignored; the stored fullscreen flag alone decides whether to
                // enter or leave fullscreen.
                if (state.fullscreen) {
                    exitFullscreen()
                } else {
                    // Passing null requests fullscreen with the element's default options.
                    requestFullscreen(null)
                }
                return;
            }
            // Leaves fullscreen on unmount so the page is not left in fullscreen after the
            // component is gone.
            onBeforeUnmount(exitFullscreen)
            onMounted(f@ fun(){
                nextTick(f@ fun(){
                    var pageNew = rootRef.value?.uniPage
                    // Replaced only by a non-null page that differs from the current one by
                    // identity.
                    if (pageNew != null && page !== pageNew) {
                        page = pageNew
                    }
                    return;
                });
                return;
            })
            val fullscreenchange = fun(event: UniEvent){
                setupLambda118GenUseFullscreenFnLambda39(containerRef, danmakuRef, gestureState, state, safeTop, windowInfo, rootRef, video, __ins, event)
            }
            return UseFullscreenReturn(state, requestFullscreen, exitFullscreen, toggleFullscreen, fullscreenchange);
        }

        private fun setupLambda118GenUseFullscreenFnLambda39(containerRef: io.dcloud.uniapp.vue.Ref<UniElement?>, danmakuRef: io.dcloud.uniapp.vue.Ref<VueComponent?>, gestureState: Ref.ObjectRef<GestureState>, state: FullscreenState, safeTop: io.dcloud.uniapp.vue.Ref<Number>, windowInfo: GetWindowInfoResult, rootRef: io.dcloud.uniapp.vue.Ref<UniElement?>, video: Ref.ObjectRef<Video?>, __ins: ComponentInternalInstance, event: UniEvent): Unit {
            // The 500 ms delay lets the fullscreen layout settle before the container is measured;
            // measuring at once would read the pre-change bounds. If containerRef is null when the
            // timer fires, nothing is laid out for this event.
            setTimeout(fun(){
                containerRef.value?.getBoundingClientRectAsync()?.then(fun(rect: DOMRect){
                    setupLambda118GenUseFullscreenFnLambda39Lambda38Lambda37(danmakuRef, gestureState, state, safeTop, windowInfo, rootRef, video, __ins, rect);
                });
            }, 500);
        }
    }
}
