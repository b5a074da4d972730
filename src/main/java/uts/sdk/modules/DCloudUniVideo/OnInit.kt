/*
 * Holds a video component's setup values and, on each native view init event, forwards them with
 * the event last to onInit; video is a mutable box shared with whoever built this handler.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.UniNativeViewInitEvent
import io.dcloud.uniapp.vue.Ref

// 视频初始化回调
class OnInit(
	private val video: kotlin.jvm.internal.Ref.ObjectRef<Video>,
	private val props: UniVideoComponent,
	private val options: BuilderVideoOptions,
	private val eventSeed: Number,
	private val inited: Ref<Boolean>
	) : (UniNativeViewInitEvent) -> Unit {

	override fun invoke(event: UniNativeViewInitEvent) {
		onInit(video, props, options, eventSeed, inited, event)
		
	}
}
