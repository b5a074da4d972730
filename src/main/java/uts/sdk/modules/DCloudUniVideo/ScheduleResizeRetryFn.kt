/*
 * Captures the disposed and retry-scheduled flags, a retry delay, and timer add, timer remove and
 * resize callables in a no-argument function that forwards them to UniDanmakuComponent's
 * scheduleResizeRetry helper.
 */
package uts.sdk.modules.DCloudUniVideo

import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction

/**
 * scheduleResizeRetry
 *
 * - function reference to gen_scheduleResizeRetry_fn
 */
internal class ScheduleResizeRetryFn(private val disposed: Ref.BooleanRef, private val laneRetryScheduled: Ref.BooleanRef, private val resizeRetryDelay: Number, private val addTimer: KFunction<Unit>, private val removeTimer: KFunction<Unit>, private val resize: KFunction<Unit>): Function0<Unit> {
	/**
	 * Both BooleanRef flags are shared mutable cells, so any value the helper writes to them is
	 * visible to every other holder of the same refs.
	 */
	override fun invoke() {
		return UniDanmakuComponent.setupLambda31GenScheduleResizeRetryFn(disposed, laneRetryScheduled, resizeRetryDelay, addTimer, removeTimer, resize)
	}
}
