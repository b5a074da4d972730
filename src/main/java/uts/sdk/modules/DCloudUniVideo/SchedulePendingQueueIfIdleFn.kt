/*
 * Wraps a danmaku pool, a pending task queue and a shared schedule reference into a no-argument
 * function that forwards all three to UniDanmakuComponent's schedulePendingQueueIfIdle helper.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.Ref

/**
 * SchedulePendingQueueIfIdleFn
 *
 * - function reference to gen_schedulePendingQueueIfIdle_fn
 */
internal class SchedulePendingQueueIfIdleFn(private val pool: UTSArray<DanmakuItem>, private val pendingQueue: UTSArray<DanmakuTask>, private val schedule: Ref.ObjectRef<() -> Unit>): Function0<Unit> {
	/**
	 * The Ref itself is passed rather than its element, so the helper sees whatever lambda the ref
	 * holds when this runs.
	 */
	override fun invoke() {
		return UniDanmakuComponent.setupLambda31GenSchedulePendingQueueIfIdleFn(pool, pendingQueue, schedule)
	}
}
