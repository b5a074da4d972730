/*
 * Adapts UniDanmakuComponent's send helper into a one-argument function on DanmakuTask that closes
 * over the disposed flag, the pending task queue and the shared schedule reference.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.Ref

/**
 * send(task)
 * - function reference to gen_send_fn
 */
internal class SendFn(private val disposed: Ref.BooleanRef, private val pendingQueue: UTSArray<DanmakuTask>, private val schedule: Ref.ObjectRef<() -> Unit>): Function1<DanmakuTask, Unit> {
	/**
	 * Every call passes the same queue and refs, so repeated sends all act on one shared
	 * pendingQueue.
	 */
	override fun invoke(task: DanmakuTask) {
		return UniDanmakuComponent.setupLambda31GenSendFn(disposed, pendingQueue, schedule, task)
	}
}
