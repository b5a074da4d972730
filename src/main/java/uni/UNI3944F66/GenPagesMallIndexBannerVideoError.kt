/*
 * Wraps the videoFailed ref in a no-argument callback that calls into GenPagesMallIndex.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

internal fun bannerVideoError(videoFailed: Ref<Boolean>): () -> Unit = fun () {
    return GenPagesMallIndex.setupLambda24GenBannerVideoErrorFn(videoFailed)
}
