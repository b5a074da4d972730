/*
 * Stateless callable forwarding any Number to formatTime and returning its string.
 */
package uts.sdk.modules.DCloudUniVideo

/** 格式化时间工具函数 */
object FormatTime : (Number) -> String {
	override operator fun invoke(value: Number): String {
		return formatTime(value)
	}
}
