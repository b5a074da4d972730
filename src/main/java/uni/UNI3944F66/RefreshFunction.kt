/*
 * Bundles the order id, error message, loading flag, order and exception-reason refs into a
 * no-argument callback that forwards all five to setupLambda42GenRefreshFn on every invocation.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class RefreshFunction(private val orderPublicId: Ref<String>, private val errorMessage: Ref<String>, private val loading: Ref<Boolean>, private val order: Ref<Order>, private val exceptionReasons: Ref<UTSArray<String>>) : () -> Unit {
    override operator fun invoke() {
        return GenPagesOrdersDetail.setupLambda42GenRefreshFn(orderPublicId, errorMessage, loading, order, exceptionReasons)
    }
}
