/*
 * Singleton callable that forwards a pointer event and an optional handler to eventWrapper.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.UniPointerEvent

/** 事件包装器工厂 */
object EventWrapper : (UniPointerEvent, ((UniPointerEvent) -> Unit)?) -> Unit {
	override operator fun invoke(event: UniPointerEvent, handler: ((UniPointerEvent) -> Unit)?): Unit {
		eventWrapper(event, handler)
	}
}
