/*
 * Captures the video box, element refs, gesture state box, safe-top ref, window info and instance.
 * It then builds a UseFullscreenReturn through useFullscreen on each invoke.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import uts.sdk.modules.DCloudUniGetSystemInfo.GetWindowInfoResult

/** 全屏逻辑 */
 class UseFullscreen(
	private val video: kotlin.jvm.internal.Ref.ObjectRef<Video>,
	private val rootRef: Ref<UniElement>,
	private val containerRef: Ref<UniElement>,
	private val danmakuRef: Ref<VueComponent>,
	private val gestureState: kotlin.jvm.internal.Ref.ObjectRef<GestureState>,
	private val safeTop: Ref<Number>,
	private val windowInfo: GetWindowInfoResult,
	private val instance: ComponentInternalInstance
) : () -> UseFullscreenReturn {
	/**
	 * Takes no call-time arguments, so useFullscreen sees only the construction-time captures,
	 * passed in declaration order.
	 */
	override fun invoke(): UseFullscreenReturn {
		return useFullscreen(video, rootRef, containerRef, danmakuRef, gestureState, safeTop, windowInfo, instance)
	}
}
