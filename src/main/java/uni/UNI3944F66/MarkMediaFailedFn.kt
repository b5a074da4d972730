/*
 * Holds an isMediaFailed function and the failedMediaIds ref, and passes both with each possibly
 * null productId to GenPagesSearchIndex; it returns nothing.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

internal class MarkMediaFailedFn(
        private val isMediaFailed: KFunction<Boolean>,
        private val failedMediaIds: Ref<UTSArray<String>>
) : (String?) -> Unit {
        override operator fun invoke(productId: String?) {
                GenPagesSearchIndex.`setup$lambda$23$gen_markMediaFailed_fn`(isMediaFailed, failedMediaIds, productId)
        }
}
