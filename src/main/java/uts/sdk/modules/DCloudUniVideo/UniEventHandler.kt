/*
 * Binds the root, container and danmaku refs, the safe-top ref, window info and the component
 * instance once. It then forwards every generic UniEvent with them to onUniEvent.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import uts.sdk.modules.DCloudUniGetSystemInfo.GetWindowInfoResult

// 事件处理器
class UniEventHandler(
	private val rootRef: Ref<UniElement>,
	private val containerRef: Ref<UniElement>,
	private val videoRef: kotlin.jvm.internal.Ref.ObjectRef<Video>,
	private val fullscreenState: FullscreenState,
	private val danmakuRef: Ref<VueComponent>,
	private val windowInfo: GetWindowInfoResult,
	private val safeTopRef: Ref<Number>,
	private val gestureStateRef: kotlin.jvm.internal.Ref.ObjectRef<GestureState>,
	private val instance: ComponentInternalInstance
) : (UniEvent) -> Unit {
	
	/**
	 * Arguments go in constructor order with the event last. windowInfo is the result object given
	 * at construction and is not fetched again here.
	 */
	override fun invoke(event: UniEvent) {
		onUniEvent(rootRef, containerRef, videoRef, fullscreenState, danmakuRef, windowInfo, safeTopRef, gestureStateRef, instance, event)
	}
}
