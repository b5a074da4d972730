/*
 * A no-argument callback that passes the captured bookmarked and productPublicId refs to
 * gen_toggleBookmark_fn on each call.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

internal class ToggleBookmark(private val bookmarked: Ref<Boolean>, private val productPublicId: Ref<String>): (() -> Unit) {
    override operator fun invoke(): Unit = GenPagesProductDetail.gen_toggleBookmark_fn(bookmarked, productPublicId)
}
