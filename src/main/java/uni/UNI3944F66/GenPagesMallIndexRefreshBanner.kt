/*
 * Builds a no-argument banner refresh callback. It captures the load counter, page visibility,
 * video failure, enabled flag and three media id refs.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

/**
 * bannerLoadSequence is a plain mutable holder shared by reference, unlike the reactive Ref
 * arguments.
 */
internal fun refreshBanner(bannerLoadSequence: kotlin.jvm.internal.Ref.ObjectRef<Number>, pageVisible: Ref<Boolean>, videoFailed: Ref<Boolean>, bannerEnabled: Ref<Boolean>, bannerMediaId: Ref<String>, bannerVideoId: Ref<String>, bannerAudioId: Ref<String>): () -> Unit = fun () {
    return GenPagesMallIndex.setupLambda24GenRefreshBannerFn(bannerLoadSequence, pageVisible, videoFailed, bannerEnabled, bannerMediaId, bannerVideoId, bannerAudioId)
}
