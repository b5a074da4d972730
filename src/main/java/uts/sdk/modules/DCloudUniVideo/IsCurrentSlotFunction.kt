/*
 * Checks an item against a slot, passing the shared disposed flag with them.
 */
package uts.sdk.modules.DCloudUniVideo

import kotlin.jvm.internal.Ref

internal class IsCurrentSlotFunction (
    private val disposed: Ref.BooleanRef,
) : (item: DanmakuItem, slot: Number) -> Boolean {
    override operator fun invoke(item: DanmakuItem, slot: Number): Boolean = UniDanmakuComponent.`gen_isCurrentSlot_fn`(disposed, item, slot)
}
