/*
 * Stateless singleton that forwards an item to the component's resetSlot function.
 */
package uts.sdk.modules.DCloudUniVideo

internal object ResetSlotFunction : (item: DanmakuItem) -> Unit {
    override operator fun invoke(item: DanmakuItem) = UniDanmakuComponent.`gen_resetSlot_fn`(item)
}
