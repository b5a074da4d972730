package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.runtime.DOMRect
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.runtime.UniTouch
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.toString
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction

open class UniVideoComponent : VueComponent {
    companion object {
        // Click on the controls area: reports fullscreen clicks, then toggles the controls after the double-click window
        private fun setup_lambda_118_gen_useControls_fn_lambda_57(fullscreenState: FullscreenState, rootRef: io.dcloud.uniapp.vue.Ref<UniElement>, gestureState: Ref.ObjectRef<GestureState>, state: ControlsState, __ins: ComponentInternalInstance, controlsVisible: io.dcloud.uniapp.vue.Ref<Boolean>, event: UniPointerEvent) {
            if (fullscreenState.fullscreen) {
                setup_lambda_118_emit(__ins, "fullscreenclick", UniVideoFullScreenClickEvent(rootRef.value!!, event.screenX, event.screenY, gestureState.element!!.containerRect.width, gestureState.element!!.containerRect.height))
            }
            // The toggle is deferred by doubleClickTime, giving a second click inside that window
            // time to cancel it through toggleControlsTimer.
            state.toggleControlsTimer = setTimeout(fun(){
                val targetVisible = !controlsVisible.value!!
                controlsVisible.value = targetVisible
                setup_lambda_118_emit(__ins, "controlstoggle", UniVideoControlsToggleEvent(rootRef.value!!, targetVisible))
            }
            , gestureState.element!!.doubleClickTime)
        }
        // Touch start on the progress ball: remembers the origin and caches the progress bar width
        private fun setup_lambda_118_gen_useControls_fn_lambda_63(state: ControlsState, originX: Ref.ObjectRef<Number>, originY: Ref.ObjectRef<Number>, originProgress: Ref.ObjectRef<Number>, videoState: VideoState, moveOnce: Ref.BooleanRef, progressBarRef: io.dcloud.uniapp.vue.Ref<UniElement>, cachedProgressBarWidth: Ref.ObjectRef<Number>, event: UniTouchEvent) {
            state.controlsTouching = true
            val toucher = event.touches[0]
            originX.element = toucher.pageX
            originY.element = toucher.pageY
            // The progress at touch start is the baseline for the ball drag.
            originProgress.element = videoState.progress
            moveOnce.element = true
            state.touching = true
            val progressEl = progressBarRef.value as UniElement
            val width = progressEl.getBoundingClientRect().width
            // When getBoundingClientRect gives no width, offsetWidth is used instead; the cached
            // width serves the rest of the drag.
            cachedProgressBarWidth.element = width ?: progressEl.offsetWidth
        }
        fun setup_lambda_118_gen_useGesture_fn(brightness: Ref.ObjectRef<Brightness>, videoState: VideoState, fullscreenState: FullscreenState, props: UniVideoComponent, volumeState: VolumeState, useVolumeReturn: UseVolumeReturn, controlsState: Ref.ObjectRef<ControlsState>, useControlsReturn: UseControlsReturn, useVideoReturn: UseVideoReturn, containerRef: io.dcloud.uniapp.vue.Ref<UniElement>, eventSeed: Number, useDoubleClick: KFunction<UseDoubleClickReturn>): UseGestureReturn {
            val changeToastThinTimer = Ref.ObjectRef<Number>()
            // The height starts at 200 so the volume and brightness divisions have a non-zero
            // divisor before the real bounds arrive from getContainerRect.
            val containerRect = reactive<ContainerRect>(ContainerRect(0, 200, 0, 0))
            val state = reactive<GestureState>(GestureState(false, false, false, "none", 0, 0, 0, 0, 0, brightness.element.brightness, brightness.element.brightness, containerRect))
            val changeToastThin = fun(){
                // While a gesture is active and a timer is already pending, no second timer is
                // started, so toastThin is set only once, 500 ms after the first call.
                if (state.gestureType != "none" && changeToastThinTimer.element != null) {
                } else {
                    changeToastThinTimer.element = setTimeout(fun(){
                        state.toastThin = true
                    }
                    , 500)
                }
            }
            val touchStartOrigin = TouchStartOrigin(0, 0)
            val changeProgress = fun(x: Number){
                // A horizontal drag of 600 px spans the whole duration: with a 120 s video, a 150
                // px drag moves 30 s from the time at gesture start.
                val move = (x as Number / 600 as Number) * videoState.currentDuration as Number
                var currentTimeNew = move + state.currentTimeOld
                // The target is clamped to [0, currentDuration], so drags past either end stop at
                // the start or end instead of seeking out of range.
                if (currentTimeNew < 0) {
                    currentTimeNew = 0
                } else if (currentTimeNew > videoState.currentDuration) {
                    currentTimeNew = videoState.currentDuration
                }
                state.currentTimeNew = currentTimeNew
            }
            val changeVolume = fun(y: Number){
                val volumeOld = state.volumeOld
                // volumeOld is checked to be a number before use, so a missing value leaves the
                // volume untouched.
                if (UTSAndroid.`typeof`(volumeOld) == "number") {
                    // Dragging up (negative y) raises the volume; a drag over the full container
                    // height changes it by maxVolume. Example: height 200, maxVolume 15, y = -40
                    // gives volumeOld + 3.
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
            val changeBrightness = fun(y: Number){
                val brightnessOld = state.brightnessOld
                if (UTSAndroid.`typeof`(brightnessOld) == "number") {
                    // A drag over the full container height changes brightness by 1. Example:
                    // height 200, y = -50 raises it by 0.25, then it is clamped to [0, 1].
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
            val onTouchstart = fun(event: UniTouchEvent){
                val origin = event.touches[0]
                touchStartOrigin.x = origin.pageX
                touchStartOrigin.y = origin.pageY
                // Each touch starts undecided; the gesture type is chosen on the first move whose
                // dominant axis is known.
                state.gestureType = "none"
                state.volumeOld = 0
                // hasSought is cleared here and set again in onTouchend when a gesture ran, so
                // onClick can swallow the click that follows a drag.
                state.hasSought = false
                if (fullscreenState.fullscreen) {
                    event.stopPropagation()
                }
            }
            val onTouchmove = fun(event: UniTouchEvent){
                // Gestures are ignored until playback has started.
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
                val centerX = containerRect.x + containerRect.width / 2
                // "stop" means the gesture was rejected for this touch; later moves are ignored
                // until onTouchend resets the type to "none".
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
                // Once a type is chosen it stays fixed for the rest of the touch; only the first
                // decisive move selects it.
                if (state.gestureType != "none") {
                    return
                }
                // A move with equal horizontal and vertical distance chooses nothing, so the
                // decision waits for a later move.
                if (Math.abs(move.first) > Math.abs(move.second)) {
                    if (!props.enableProgressGesture) {
                        state.gestureType = "stop"
                        return
                    }
                    state.gestureType = "progress"
                    // The seek baseline is captured once, when the gesture type is chosen, so
                    // changeProgress always measures from the time at gesture start.
                    state.currentTimeOld = videoState.currentTime as Number
                    state.currentTimeNew = videoState.currentTime as Number
                } else if (Math.abs(move.first) < Math.abs(move.second)) {
                    if (props.pageGesture || props.vslideGesture || (fullscreenState.fullscreen && props.vslideGestureInFullscreen)) {
                        // The right half of the container controls volume and the left half
                        // controls brightness, decided by where the touch began.
                        if (touchStartOrigin.x > centerX) {
                            changeToastThin()
                            state.gestureType = "volume"
                            state.volumeOld = volumeState.currentVolumeLevel as Number
                        } else {
                            changeToastThin()
                            // Starting a brightness gesture hides any volume toast so the two
                            // toasts are not shown together.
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
            val onTouchend = fun(event: UniTouchEvent){
                // A touch on the progress ball ends here too, so the ball's own end handler is
                // forwarded the event.
                if (controlsState.element?.touching == true) {
                    useControlsReturn.onBallTouchend(event)
                }
                if (fullscreenState.fullscreen) {
                    event.stopPropagation()
                }
                if (state.gestureType != "none") {
                    state.hasSought = true
                    if (state.gestureType != "stop" && !fullscreenState.fullscreen) {
                        event.preventDefault()
                    }
                }
                // A seek is issued only when the target time differs from the start time, so a
                // drag that ends where it began does not seek.
                if (state.gestureType == "progress" && !numberEquals(state.currentTimeOld, state.currentTimeNew)) {
                    useVideoReturn.seek(state.currentTimeNew)
                }
                if (state.gestureType == "volume" || state.gestureType == "brightness") {
                    if (state.gestureType == "brightness") {
                        state.toastThin = false
                    }
                    // This relies on a timer being set: volume and brightness gestures always call
                    // changeToastThin when they are chosen.
                    clearTimeout(changeToastThinTimer.element!!)
                    changeToastThinTimer.element = null
                }
                // Resetting to "none" lets the next touch choose a new gesture.
                state.gestureType = "none"
            }
            val doubleClickHandler = Ref.ObjectRef<Function1<UniPointerEvent, Unit>>()
            val onClick = fun(event: UniPointerEvent){
                // The click that ends a gesture is consumed once and not passed to the
                // double-click handler.
                if (state.hasSought) {
                    event.stopPropagation()
                    state.hasSought = false
                    return
                }
                if (doubleClickHandler.element != null) {
                    doubleClickHandler.element?.invoke(event)
                }
            }
            val getContainerRect = fun(){
                val value = containerRef.value
                // The bounds are read asynchronously, so the reactive rect keeps its previous
                // values until the promise resolves.
                value?.getBoundingClientRectAsync()?.then(fun(rect: DOMRect){
                    containerRect.height = rect.height
                    containerRect.width = rect.width
                    containerRect.x = rect.x
                    containerRect.y = rect.y
                })
            }
            onMounted(fun(){
                nextTick(fun(){
                    setup_lambda_118_gen_useGesture_fn_lambda_79_lambda_76(getContainerRect, props, useDoubleClick, state, doubleClickHandler, controlsState, useVideoReturn, useControlsReturn)
                }
                )
                // The event name includes eventSeed so each component instance listens only to its
                // own window status changes.
                val ON_WINDOW_STATUS_CHANGE_EVENT_NAME = "__UNIVIDEO_ON_WINDOW_STATUS_CHANGE_" + eventSeed.toString(10)
                val onWindowStatusChange = fun(){
                    // The rect is read 200 ms after a window status change, once the new layout is
                    // expected to be in place.
                    setTimeout(fun(){
                        getContainerRect()
                    }
                    , 200)
                }
                `$on`.invoke(ON_WINDOW_STATUS_CHANGE_EVENT_NAME, onWindowStatusChange)
                // The listener is removed before unmount so a stale handler does not keep reading
                // bounds for a detached container.
                onBeforeUnmount(fun(){
                    `$off`.invoke(ON_WINDOW_STATUS_CHANGE_EVENT_NAME, onWindowStatusChange)
                }
                )
            }
            )
            return UseGestureReturn(state, onTouchstart, onTouchend, onTouchmove, onClick, changeProgress, changeToastThin)
        }
    }
}
