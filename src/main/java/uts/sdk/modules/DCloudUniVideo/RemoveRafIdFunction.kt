/*
 * Callback holding the rafIds list; each call passes that list and the id onward.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uts.UTSArray

internal class RemoveRafIdFunction (
    private val rafIds: UTSArray<Number>,
) : (number: Number) -> Unit {
    override operator fun invoke(rafId: Number) = UniDanmakuComponent.`gen_removeRafId_fn`(rafIds, rafId)
}
