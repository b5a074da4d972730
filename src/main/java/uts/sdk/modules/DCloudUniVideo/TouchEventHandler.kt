/*
 * Captures control, gesture and video state once and forwards each touch event with it, event
 * last, to onTouchEvent.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.UniTouchEvent
import kotlin.jvm.internal.Ref

/** 触摸事件处理器 */
 class TouchEventHandler(
	private val controlsStateRef: Ref.ObjectRef<ControlsState>,
	private val useControlsReturn: UseControlsReturn,
	private val fullscreenState: FullscreenState,
	private val gestureState: GestureState,
	private val useVideoReturn: UseVideoReturn,
	private val gestureStateRef: Ref.ObjectRef<GestureState>
) : (UniTouchEvent) -> Unit {
	/**
	 * gestureState is fixed at construction, while any holder of gestureStateRef can swap that
	 * box's element.
	 */
	override fun invoke(event: UniTouchEvent) {
		onTouchEvent(controlsStateRef, useControlsReturn, fullscreenState, gestureState, useVideoReturn, gestureStateRef, event)
	}
}
