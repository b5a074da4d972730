/*
 * Fixes FONT_SIZE so scroll width can be estimated from the text alone.
 */
package uts.sdk.modules.DCloudUniVideo

internal class EstimateScrollWidthFunction (
    private val FONT_SIZE: Number,
) : (text: String) -> Number {
    override operator fun invoke(text: String): Number = UniDanmakuComponent.`gen_estimateScrollWidth_fn`(FONT_SIZE, text)
}
