package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.DOMRect
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.watchEffect
import io.dcloud.uts.Math
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import kotlin.jvm.internal.Ref.ObjectRef
import uts.sdk.modules.DCloudUniGetSystemInfo.GetWindowInfoResult

internal fun onFullscreenLayoutChange(danmakuRef: Ref<VueComponent?>, gestureState: ObjectRef<GestureState?>, state: FullscreenState, safeTop: Ref<Number>, windowInfo: GetWindowInfoResult, rootRef: Ref<UniElement?>, video: ObjectRef<Video?>, __ins: ComponentInternalInstance, rect: DOMRect): Unit {
	danmakuRef.value?.`$callMethod`("resize")
	// The gesture container rect is refreshed so gesture hit tests use the new fullscreen
	// geometry.
	gestureState.element!!.containerRect.height = rect.height
	gestureState.element!!.containerRect.width = rect.width
	gestureState.element!!.containerRect.x = rect.x
	gestureState.element!!.containerRect.y = rect.y
	val isVertical = rect.height > rect.width
	// the status bar only needs space in vertical fullscreen
	if (state.fullscreen && isVertical) {
		safeTop.value = windowInfo.statusBarHeight
	} else {
		safeTop.value = 0
	}
	emit(__ins, "fullscreenchange", UniVideoFullScreenChangeEvent(rootRef.value!!, state.fullscreen, if (isVertical) "vertical" else "horizontal"))
	// The layout size is given in physical pixels, so the logical rect is scaled by the pixel
	// ratio.
	video.element?.updateLayout(rect.width * windowInfo.pixelRatio, rect.height * windowInfo.pixelRatio)
}

internal fun useVolume(fullscreenState: FullscreenState, video: ObjectRef<Video?>, useGestureReturn: ObjectRef<UseGestureReturn?>, gestureState: ObjectRef<GestureState?>): UseVolumeReturn {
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
		// Volume changes from outside the player, such as hardware keys, are mirrored into the
		// state.
		state.currentVolumeLevel = volume
	})
	state.minVolume = audioManager!!.getMinVolume()
	state.maxVolume = audioManager!!.getMaxVolume()
	state.currentVolumeLevel = audioManager!!.getCurrentVolume()
	watchEffect(fun() {
		val isFullscreen = fullscreenState.fullscreen
		if (isFullscreen) {
			// Fullscreen gives the volume toast a fixed offset; outside fullscreen null leaves its
			// position unset.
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
	// A timer that is already pending is kept, so callers clear it first to restart the one-second
	// delay.
	if (showToastTimer.element != null) {
		return
	}
	showToastTimer.element = setTimeout(fun() {
		state.showToast = false
		gestureState.element!!.toastThin = false
		showToastTimer.element = null
	}, 1000)
}

internal fun useShowToast(state: VolumeState, clearChangeShowToast: () -> Unit, useGestureReturn: ObjectRef<UseGestureReturn?>, showToastTimer: ObjectRef<Number?>, gestureState: ObjectRef<GestureState?>) {
	state.showToast = true
	// Clearing before scheduling restarts the hide delay on every change, so the toast stays up
	// while the volume keeps changing.
	clearChangeShowToast()
	changeShowToast(showToastTimer, state, gestureState)
	useGestureReturn.element!!.changeToastThin()
}

internal fun updateVolumeLevel(state: VolumeState, video: ObjectRef<Video?>, clearChangeShowToast: () -> Unit, useGestureReturn: ObjectRef<UseGestureReturn?>, showToastTimer: ObjectRef<Number?>, gestureState: ObjectRef<GestureState?>, reassignedNextVolume: Number): Unit {
	var nextVolume = reassignedNextVolume
	// The requested level is clamped to the range the audio manager reported, so out-of-range
	// gesture values never reach the player.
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

internal fun useDoubleClick(doubleClick: ((e: UniPointerEvent) -> Unit)): UseDoubleClickReturn {
	var firstEvent: UniPointerEvent? = null
	var timeout: Number = 0
	var timeMax: Number = 200
	var pageMax: Number = 44
	var onClick = fun(e: UniPointerEvent) {
		// Any pending reset from the previous click is cancelled so it cannot clear the event kept
		// below.
		clearTimeout(timeout)
		if (firstEvent != null) {
			val timeBetween = e.timeStamp - firstEvent!!.timeStamp
			val xDistance = Math.abs((e.pageX - firstEvent!!.pageX))
			val yDistance = Math.abs((e.pageY - firstEvent!!.pageY))
			// Both clicks must land within 44 pixels on each axis and 200 milliseconds of each
			// other; otherwise the second click becomes the new first click.
			if (xDistance <= pageMax && yDistance <= pageMax && timeBetween <= timeMax) {
				doubleClick(e)
				// Clearing the first event makes a third quick click start a new pair instead of
				// firing a second double click.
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

internal fun useControls(props: UniVideoComponent, videoState: VideoState, useVideoReturn: UseVideoReturn, controlsState: ObjectRef<ControlsState?>, fullscreenState: FullscreenState, rootRef: Ref<UniElement?>, gestureState: ObjectRef<GestureState?>, __ins: ComponentInternalInstance, progressBarRef: Ref<UniElement?>, seeking: ((progress: Number) -> Unit)? = null): UseControlsReturn {
	val centerPlayBtnShow = computed(fun(): Boolean {
		return (props.showCenterPlayBtn && !videoState.start)
	})
	val controlsVisible = ref<Boolean>(true)
	val controlsShow = computed(fun(): Boolean {
		return (!centerPlayBtnShow.value && props.controls && controlsVisible.value)
	})
	val controls: ControlsState = reactive<ControlsState>(ControlsState(false, false, false, 0))
	val hideTiming = ObjectRef<Number>()
	hideTiming.element = 0
	var autoHideStart = fun() {
		startAutoHideTimer(hideTiming, controlsVisible)
	}
	var autoHideEnd = fun() {
		// Zero means no timer has been started yet.
		if (!numberEquals(hideTiming.element, 0)) {
			clearTimeout(hideTiming.element)
		}
	}
	var clickProgress = fun(e: UniPointerEvent) {
		if (e.target != null) {
			val clientRect = e.target!!.getBoundingClientRect()
			val w = clientRect.width
			val x = e.x - clientRect.x
			// Clicks outside the bar horizontally are ignored, so progress stays between 0 and 1.
			if (x >= 0 && x <= w) {
				val progress = x / w
				useVideoReturn.seek(videoState.currentDuration * progress)
				if (videoState.playing) {
					// Restarting the timer after a seek gives the controls a full three seconds
					// before they hide.
					autoHideEnd()
					autoHideStart()
				}
			}
		}
	}
	var controlsClick = fun(e: UniEvent) {
		clearTimeout(controlsState.element!!.toggleControlsTimer)
	}
	val toggleControls = fun(e: UniEvent) {
		if (!controlsVisible.value) {
			if (!fullscreenState.fullscreen) {
				gestureState.element!!.toastThin = true
			}
		} else if (!fullscreenState.fullscreen) {
			// When shown outside fullscreen, the tap that hides the controls stops here and does
			// not reach outer handlers.
			e.stopPropagation()
		}
		if (controlsVisible.value) {
			controlsVisible.value = false
			return
		}
		controlsVisible.value = true
	}
	// 自动控制控件元素的消失和显示
	onBeforeUnmount(fun() {
		if (!numberEquals(hideTiming.element, 0)) {
			clearTimeout(hideTiming.element)
		}
	})
	watch(fun(): Boolean {
		// Auto hide runs only while the controls are shown, the video plays and the progress ball
		// is not held; any other state cancels the pending hide.
		return (controlsShow.value && videoState.playing && !controls.controlsTouching)
	}, fun(value: Boolean) {
		if (value) {
			autoHideStart()
		} else {
			autoHideEnd()
		}
	})
	var originX: Number = 0
	var originY: Number = 0
	var moveOnce = true
	var originProgress: Number = 0
	var cachedProgressBarWidth: Number = 0
	var onBallTouchend = fun(e: UniTouchEvent) {
		val touchingState = controls.touching
		controls.controlsTouching = false
		controls.touching = false
		// touching is read before being reset so the check below still sees whether this gesture
		// was active.
		if (touchingState && !moveOnce) {
			e.stopPropagation()
			// Only a real horizontal drag seeks on release; a tap or a move cancelled as vertical
			// leaves moveOnce true and seeks nothing. The drag stored progress as a percentage,
			// hence the division by 100.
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
				// Ending the drag here clears the touching flags, so later moves of the same
				// gesture are ignored and the page can scroll.
				onBallTouchend(e)
				return
			}
			moveOnce = false
			// Progress is a percentage; the drag distance divided by the bar width cached at
			// touchstart maps a full-width drag to 100 points. Example: a 30px drag on a 300px bar
			// from 40 gives 50. A zero cached width makes the quotient non-finite.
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
		// The bar width is measured once per gesture so every move scales against the same width.
		cachedProgressBarWidth = progressBarRef.value!!.getBoundingClientRect().width
	}
	return UseControlsReturn(controls, clickProgress, toggleControls, autoHideStart, autoHideEnd, controlsClick, centerPlayBtnShow, controlsShow, controlsVisible, onBallTouchstart, onBallTouchmove, onBallTouchend)
}

internal fun startAutoHideTimer(hideTiming: ObjectRef<Number>, controlsVisible: Ref<Boolean>): Unit {
	// The controls hide three seconds after this call unless the timer is cleared first.
	hideTiming.element = setTimeout(fun(){
		controlsVisible.value = false
	}, 3000)
}
