/*
 * Captures lanes, SPEED and GAP so a lane index alone can be checked.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.Ref

internal class CanEnterLaneFunction (
    private val lanes: Ref.ObjectRef<UTSArray<LaneState>>,
    private val SPEED: Number,
    private val GAP: Number,
) : (lane: Number) -> Boolean {
    override operator fun invoke(laneIndex: Number): Boolean = UniDanmakuComponent.`gen_canEnterLane_fn`(lanes, SPEED, GAP, laneIndex)
}
