/*
 * Holds the shared failed-ID list ref and asks GenPagesProductDetail whether a given ID counts as
 * failed.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

class GenPagesProductDetailSetupIsMediaFailed(private val failedMediaIds: Ref<UTSArray<String>>): Function1<String, Boolean> {
    override fun invoke(p0: String): Boolean {
        return GenPagesProductDetail.`setup$lambda$29$gen_isMediaFailed_fn`(failedMediaIds, p0)
    }
}
