/*
 * Binds the state gen_prefetchMore_fn reads, along with a loadMore callback, into a no-argument
 * function object that forwards all of it on each invoke. The delegate receives the orders list,
 * the loading flags, both error Refs and the two scroll-position boxes in a single call. Because
 * these are shared by reference, the delegate sees current values written elsewhere. For example,
 * when the same box is supplied, it sees what RecordOrderScrollFn stores in furthestScrollTop.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.Unit
import kotlin.reflect.KFunction

class PrefetchMoreFn : () -> Unit {
    val orders: Ref<UTSArray<OrderSummary>>
    val loading: Ref<Boolean>
    val loadingMore: Ref<Boolean>
    val hasMore: Ref<Boolean>
    val refreshError: Ref<String>
    val loadMoreError: Ref<String>
    val furthestScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>
    val lastAutoLoadScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>
    /**
     * Any Unit-returning KFunction is accepted here, such as a function reference.
     */
    val loadMore: KFunction<Unit>
    constructor(orders: Ref<UTSArray<OrderSummary>>, loading: Ref<Boolean>, loadingMore: Ref<Boolean>, hasMore: Ref<Boolean>, refreshError: Ref<String>, loadMoreError: Ref<String>, furthestScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>, lastAutoLoadScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>, loadMore: KFunction<Unit>) {
        this.orders = orders
        this.loading = loading
        this.loadingMore = loadingMore
        this.hasMore = hasMore
        this.refreshError = refreshError
        this.loadMoreError = loadMoreError
        this.furthestScrollTop = furthestScrollTop
        this.lastAutoLoadScrollTop = lastAutoLoadScrollTop
        this.loadMore = loadMore
    }
    override fun invoke() {
        return GenPagesOrdersIndex.gen_prefetchMore_fn(this.orders, this.loading, this.loadingMore, this.hasMore, this.refreshError, this.loadMoreError, this.furthestScrollTop, this.lastAutoLoadScrollTop, this.loadMore)
    }
}
