/*
 * Builds a no-argument product refresh callback. It captures a load counter and the loading, error
 * and product list refs.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

/**
 * The captured productLoadSequence holder is the same object on every call, so its value persists
 * between refreshes.
 */
internal fun refreshProducts(productLoadSequence: kotlin.jvm.internal.Ref.ObjectRef<Number>, productLoading: Ref<Boolean>, productError: Ref<String>, products: Ref<UTSArray<ProductSummary>>): () -> Unit = fun () {
    return GenPagesMallIndex.setupLambda24GenRefreshProductsFn(productLoadSequence, productLoading, productError, products)
}
