/*
 * Wraps the keyword ref in a no-argument search callback that calls into GenPagesMallIndex.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

internal fun openSearch(keyword: Ref<String>): () -> Unit = fun () {
    return GenPagesMallIndex.setupLambda24GenOpenSearchFn(keyword)
}
