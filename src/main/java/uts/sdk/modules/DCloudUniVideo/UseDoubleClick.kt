/*
 * Stateless factory passing the given change callback to useDoubleClick and returning its
 * UseDoubleClickReturn.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.UniPointerEvent

// 双击逻辑
object UseDoubleClick : ((UniPointerEvent) -> Unit) -> UseDoubleClickReturn {
	override operator fun invoke(onChange: (UniPointerEvent) -> Unit): UseDoubleClickReturn {
		return useDoubleClick(onChange)
	}
}
