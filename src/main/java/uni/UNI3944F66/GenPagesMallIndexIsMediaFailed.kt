/*
 * Builds a per-id check bound to the shared list of failed media ids.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

/**
 * The Ref itself is captured, so each call sees whatever array it holds at that time.
 */
internal fun isMediaFailed(failedMediaIds: Ref<UTSArray<String>>): (mediaId: String?) -> Boolean = fun (mediaId: String?): Boolean {
    return GenPagesMallIndex.setupLambda24GenIsMediaFailedFn(failedMediaIds, mediaId)
}
