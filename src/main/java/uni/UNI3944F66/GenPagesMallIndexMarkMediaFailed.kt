/*
 * Builds a per-id callback that receives both the failure check and the shared failed-id list.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

/**
 * isMediaFailed must be a reflective function reference, because the lambda returned by
 * isMediaFailed() has a plain function type.
 */
internal fun markMediaFailed(isMediaFailed: KFunction<Boolean>, failedMediaIds: Ref<UTSArray<String>>): (mediaId: String?) -> Unit = fun (mediaId: String?) {
    return GenPagesMallIndex.setupLambda24GenMarkMediaFailedFn(isMediaFailed, failedMediaIds, mediaId)
}
