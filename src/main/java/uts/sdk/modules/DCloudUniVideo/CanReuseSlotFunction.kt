/*
 * Stateless singleton that forwards an item to the component's canReuseSlot check.
 */
package uts.sdk.modules.DCloudUniVideo

internal object CanReuseSlotFunction : (item: DanmakuItem) -> Boolean {
    override operator fun invoke(item: DanmakuItem): Boolean = UniDanmakuComponent.`gen_canReuseSlot_fn`(item)
}
