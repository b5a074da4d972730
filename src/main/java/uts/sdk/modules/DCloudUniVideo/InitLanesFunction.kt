/*
 * Gathers the container, its height, lane height, three lane-count holders, the lane array holder,
 * the item pool and AREAS so lanes can be rebuilt with no arguments.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class InitLanesFunction (
    private val container: Ref<UniElement?>,
    private val containerHeight: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    private val LANE_HEIGHT: Number,
    private val LANES_FULL: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    private val LANES_ONE_HALF: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    private val LANES_ONE_THIRD: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    private val lanes: kotlin.jvm.internal.Ref.ObjectRef<UTSArray<LaneState>>,
    private val pool: UTSArray<DanmakuItem>,
    private val AREAS: Areas,
) : () -> Unit {
    override operator fun invoke() = UniDanmakuComponent.`gen_initLanes_fn`(container, containerHeight, LANE_HEIGHT, LANES_FULL, LANES_ONE_HALF, LANES_ONE_THIRD, lanes, pool, AREAS)
}
