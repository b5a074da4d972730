/*
 * Predicate over shared holders for container width, the full lane count and the lane array.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.Ref

internal class HasUsableLaneFunction (
    private val containerWidth: Ref.ObjectRef<Number>,
    private val LANES_FULL: Ref.ObjectRef<Number>,
    private val lanes: Ref.ObjectRef<UTSArray<LaneState>>,
) : () -> Boolean {
    /**
     * The holders, not their values, are passed, so each call sees their latest contents.
     */
    override operator fun invoke(): Boolean = UniDanmakuComponent.`gen_hasUsableLane_fn`(containerWidth, LANES_FULL, lanes)
}
