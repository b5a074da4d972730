/*
 * Keeps the failedMediaIds Ref object itself, not a snapshot of its array; a null productId is
 * passed to GenPagesSearchIndex unchanged.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class IsMediaFailedFn(
        private val failedMediaIds: Ref<UTSArray<String>>
) : (String?) -> Boolean {
        override operator fun invoke(productId: String?): Boolean =
                GenPagesSearchIndex.`setup$lambda$23$gen_isMediaFailed_fn`(failedMediaIds, productId)
}
