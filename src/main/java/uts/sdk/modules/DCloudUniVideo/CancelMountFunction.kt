/*
 * Bundles four component functions so a mount in progress can be cancelled with one call.
 */
package uts.sdk.modules.DCloudUniVideo

import kotlin.reflect.KFunction

internal class CancelMountFunction (
    private val isCurrentSlot: KFunction<Boolean>,
    private val restoreLaneIfReserved: KFunction<Unit>,
    private val resetSlot: KFunction<Unit>,
    private val schedulePendingQueueIfIdle: KFunction<Unit>,
) : (item: DanmakuItem, slot: Number, lane: LaneState, startTime: Number, rafId: Number, timerId: Number, frame: Number) -> Unit {
    /**
     * The four references go first, then item, slot, lane, start time, raf id, timer id and frame,
     * in that order.
     */
    override operator fun invoke(item: DanmakuItem, slot: Number, lane: LaneState, startTime: Number, rafId: Number, timerId: Number, frame: Number) = UniDanmakuComponent.`gen_cancelMount_fn`(isCurrentSlot, restoreLaneIfReserved, resetSlot, schedulePendingQueueIfIdle, item, slot, lane, startTime, rafId, timerId, frame)
}
