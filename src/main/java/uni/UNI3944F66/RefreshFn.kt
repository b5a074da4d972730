/*
 * Captures the full list state for gen_refresh_fn in a no-argument function object that can be
 * invoked repeatedly. Unlike PrefetchMoreFn, it also carries orderLoadSequence, nextOffset and
 * pageSize, the same inputs LoadMoreFn passes. The stored Refs and ObjectRef boxes are the
 * caller's own instances. Anything the delegate writes through them therefore shows up wherever
 * else those instances are held.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.Unit

class RefreshFn : () -> Unit {
    val orderLoadSequence: kotlin.jvm.internal.Ref.ObjectRef<Number>
    val loading: Ref<Boolean>
    val loadingMore: Ref<Boolean>
    val refreshError: Ref<String>
    val loadMoreError: Ref<String>
    val furthestScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>
    val lastAutoLoadScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>
    /**
     * Fixed when the object is built; Number is immutable, so every invoke passes the same value.
     */
    val pageSize: Number
    val orders: Ref<UTSArray<OrderSummary>>
    val nextOffset: kotlin.jvm.internal.Ref.ObjectRef<Number>
    val hasMore: Ref<Boolean>
    constructor(orderLoadSequence: kotlin.jvm.internal.Ref.ObjectRef<Number>, loading: Ref<Boolean>, loadingMore: Ref<Boolean>, refreshError: Ref<String>, loadMoreError: Ref<String>, furthestScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>, lastAutoLoadScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>, pageSize: Number, orders: Ref<UTSArray<OrderSummary>>, nextOffset: kotlin.jvm.internal.Ref.ObjectRef<Number>, hasMore: Ref<Boolean>) {
        this.orderLoadSequence = orderLoadSequence
        this.loading = loading
        this.loadingMore = loadingMore
        this.refreshError = refreshError
        this.loadMoreError = loadMoreError
        this.furthestScrollTop = furthestScrollTop
        this.lastAutoLoadScrollTop = lastAutoLoadScrollTop
        this.pageSize = pageSize
        this.orders = orders
        this.nextOffset = nextOffset
        this.hasMore = hasMore
    }
    override fun invoke() {
        return GenPagesOrdersIndex.gen_refresh_fn(this.orderLoadSequence, this.loading, this.loadingMore, this.refreshError, this.loadMoreError, this.furthestScrollTop, this.lastAutoLoadScrollTop, this.pageSize, this.orders, this.nextOffset, this.hasMore)
    }
}
