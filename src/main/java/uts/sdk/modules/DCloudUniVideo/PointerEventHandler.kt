/*
 * Captures fullscreen, controls and element references once, then forwards each pointer event with
 * them to onPointerEvent.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref

// 指针事件处理器
 class PointerEventHandler(
	private val fullscreenState: FullscreenState,
	private val rootRef: Ref<UniElement>,
	private val controlsStateRef: kotlin.jvm.internal.Ref.ObjectRef<ControlsState>,
	private val controlsState: ControlsState,
	private val instance: ComponentInternalInstance,
	private val progressBarRef: Ref<UniElement>
	) : (UniPointerEvent) -> Unit {
	/**
	 * Both the controlsStateRef box and the ControlsState captured at construction are passed.
	 * Reassigning the box's element later does not change the second one.
	 */
	override fun invoke(event: UniPointerEvent) {
		onPointerEvent(fullscreenState, rootRef, controlsStateRef, controlsState, instance, progressBarRef, event)
	}
}
