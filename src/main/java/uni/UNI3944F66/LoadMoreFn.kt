/*
 * Packages everything gen_loadMore_fn needs into a no-argument function object, so it can be
 * stored and invoked later without passing any arguments. Each field keeps the exact Ref or
 * ObjectRef instance it was given. Any write the delegate makes through them is therefore seen by
 * every other holder of those instances, such as a PrefetchMoreFn or RefreshFn built with the same
 * ones. invoke passes the fields positionally, so their order must match the delegate's parameter
 * list.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.Unit
import kotlin.reflect.KFunction

class LoadMoreFn : () -> Unit {
    val loading: Ref<Boolean>
    val loadingMore: Ref<Boolean>
    val hasMore: Ref<Boolean>
    val lastAutoLoadScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>
    val furthestScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>
    val orderLoadSequence: kotlin.jvm.internal.Ref.ObjectRef<Number>
    val loadMoreError: Ref<String>
    /**
     * Unlike the boxed fields, this Number is fixed at construction and cannot change between
     * calls.
     */
    val pageSize: Number
    val nextOffset: kotlin.jvm.internal.Ref.ObjectRef<Number>
    val orders: Ref<UTSArray<OrderSummary>>
    /**
     * Passed through untouched; the delegate decides whether and how to call it.
     */
    val pushOrderUnique: KFunction<Unit>
    constructor(loading: Ref<Boolean>, loadingMore: Ref<Boolean>, hasMore: Ref<Boolean>, lastAutoLoadScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>, furthestScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>, orderLoadSequence: kotlin.jvm.internal.Ref.ObjectRef<Number>, loadMoreError: Ref<String>, pageSize: Number, nextOffset: kotlin.jvm.internal.Ref.ObjectRef<Number>, orders: Ref<UTSArray<OrderSummary>>, pushOrderUnique: KFunction<Unit>) {
        this.loading = loading
        this.loadingMore = loadingMore
        this.hasMore = hasMore
        this.lastAutoLoadScrollTop = lastAutoLoadScrollTop
        this.furthestScrollTop = furthestScrollTop
        this.orderLoadSequence = orderLoadSequence
        this.loadMoreError = loadMoreError
        this.pageSize = pageSize
        this.nextOffset = nextOffset
        this.orders = orders
        this.pushOrderUnique = pushOrderUnique
    }
    override fun invoke() {
        return GenPagesOrdersIndex.gen_loadMore_fn(this.loading, this.loadingMore, this.hasMore, this.lastAutoLoadScrollTop, this.furthestScrollTop, this.orderLoadSequence, this.loadMoreError, this.pageSize, this.nextOffset, this.orders, this.pushOrderUnique)
    }
}
