/*
 * Pairs the failed-check function with the shared failed-ID list ref, so the one media ID passed
 * to invoke reaches GenPagesProductDetail's marking function together with both.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

class GenPagesProductDetailSetupMarkMediaFailed(private val isMediaFailed: KFunction<Boolean>, private val failedMediaIds: Ref<UTSArray<String>>): Function1<String, Unit> {
    override fun invoke(p0: String) {
        return GenPagesProductDetail.`setup$lambda$29$gen_markMediaFailed_fn`(isMediaFailed, failedMediaIds, p0)
    }
}
