/*
 * Builds a no-argument category refresh callback. It captures a load counter and the loading,
 * error and list refs.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

/**
 * The captured categoryLoadSequence holder is the same object on every call, so its value persists
 * between refreshes.
 */
internal fun refreshCategories(categoryLoadSequence: kotlin.jvm.internal.Ref.ObjectRef<Number>, categoryLoading: Ref<Boolean>, categoryError: Ref<String>, categories: Ref<UTSArray<Category>>): () -> Unit = fun () {
    return GenPagesMallIndex.setupLambda24GenRefreshCategoriesFn(categoryLoadSequence, categoryLoading, categoryError, categories)
}
