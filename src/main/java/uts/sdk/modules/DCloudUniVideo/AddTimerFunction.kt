/*
 * Callback holding the timers list; each call passes that list and the timer onward.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uts.UTSArray

internal class AddTimerFunction (
    private val timers: UTSArray<Number>,
) : (number: Number) -> Unit {
    override operator fun invoke(timer: Number) = UniDanmakuComponent.`gen_addTimer_fn`(timers, timer)
}
