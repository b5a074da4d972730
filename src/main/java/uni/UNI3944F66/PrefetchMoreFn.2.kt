package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

/**
 * Reads both scroll markers and the loading, hasMore and errorMessage refs before deciding; the
 * actual load goes through the injected loadMore so SearchLoadMoreFn's own checks still apply.
 */
internal class SearchPrefetchMoreFn(
        private val searched: Ref<Boolean>,
        private val products: Ref<UTSArray<ProductSummary>>,
        private val loading: Ref<Boolean>,
        private val hasMore: Ref<Boolean>,
        private val errorMessage: Ref<String>,
        private val furthestScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>,
        private val lastAutoLoadScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>,
        private val loadMore: KFunction<Unit>
) : () -> Unit {
        override operator fun invoke() {
                GenPagesSearchIndex.`setup$lambda$23$gen_prefetchMore_fn`(searched, products, loading, hasMore,
                        errorMessage, furthestScrollTop, lastAutoLoadScrollTop, loadMore)
        }
}
