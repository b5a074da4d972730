/*
 * Holds props, root and danmaku refs and video state, and produces a UseDanmuReturn from useDanmu
 * each time it is invoked without arguments.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent

/** 弹幕逻辑 */
class UseDanmu(
	private val props: UniVideoComponent,
	private val rootRef: Ref<UniElement>,
	private val danmakuRef: Ref<VueComponent>,
	private val videoState: VideoState
) : () -> UseDanmuReturn {
	override fun invoke(): UseDanmuReturn {
		return useDanmu(props, rootRef, danmakuRef, videoState)
	}
}
