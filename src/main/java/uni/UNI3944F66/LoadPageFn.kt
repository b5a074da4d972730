/*
 * Bundles the search page's load state into a (Number, Boolean) -> Unit so callers supply only a
 * page number and a reset flag. Ref and ObjectRef fields are passed as holders, not snapshots, so
 * values written through them are visible to anything holding the same objects.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

internal class LoadPageFn(
        private val keyword: Ref<String>,
        private val searchLoadSequence: kotlin.jvm.internal.Ref.ObjectRef<Number>,
        private val loading: Ref<Boolean>,
        private val loadingMore: Ref<Boolean>,
        private val errorMessage: Ref<String>,
        private val products: Ref<UTSArray<ProductSummary>>,
        private val failedMediaIds: Ref<UTSArray<String>>,
        private val resultTotal: Ref<Number>,
        private val hasMore: Ref<Boolean>,
        private val furthestScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>,
        private val lastAutoLoadScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>,
        private val selectedCategoryIds: Ref<UTSArray<String>>,
        private val pageSize: Number,
        private val currentPage: Ref<Number>,
        private val searched: Ref<Boolean>,
        private val pushProductUnique: KFunction<Unit>
) : (Number, Boolean) -> Unit {
        override operator fun invoke(page: Number, reset: Boolean) {
                // The argument order must match the callee's parameters exactly; several
                // neighbours share a type, such as loading and loadingMore, so a swap would still
                // compile.
                GenPagesSearchIndex.`setup$lambda$23$gen_loadPage_fn`(keyword, searchLoadSequence, loading, loadingMore,
                        errorMessage, products, failedMediaIds, resultTotal, hasMore, furthestScrollTop,
                        lastAutoLoadScrollTop, selectedCategoryIds, pageSize, currentPage, searched, pushProductUnique,
                        page, reset)
        }
}
