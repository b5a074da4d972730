/*
 * Hands each incoming media array, together with the captured heroMedia and detailMedia refs, to
 * gen_splitProductMedia_fn and returns nothing.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class SplitProductMedia(private val heroMedia: Ref<UTSArray<ProductMedia>>, private val detailMedia: Ref<UTSArray<ProductMedia>>): ((media: UTSArray<ProductMedia>) -> Unit) {
    override operator fun invoke(media: UTSArray<ProductMedia>): Unit = GenPagesProductDetail.gen_splitProductMedia_fn(heroMedia, detailMedia, media)
}
