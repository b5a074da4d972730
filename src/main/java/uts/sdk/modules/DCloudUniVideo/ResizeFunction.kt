/*
 * Resize callback combining the disposed flag, both init functions, the pending task queue and a
 * holder for the schedule callback.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction

internal class ResizeFunction (
    private val disposed: Ref.BooleanRef,
    private val initContainerSize: KFunction<Unit>,
    private val initLanes: KFunction<Unit>,
    private val pendingQueue: UTSArray<DanmakuTask>,
    private val schedule: Ref.ObjectRef<() -> Unit>,
) : () -> Unit {
    override operator fun invoke() = UniDanmakuComponent.`gen_resize_fn`(disposed, initContainerSize, initLanes, pendingQueue, schedule)
}
