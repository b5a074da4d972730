package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

/**
 * The scroll markers are plain ObjectRefs, not reactive refs, so updating them triggers no
 * re-render. Reads and writes share state with LoadPageFn and SearchPrefetchMoreFn.
 */
internal class SearchLoadMoreFn(
        private val loading: Ref<Boolean>,
        private val hasMore: Ref<Boolean>,
        private val lastAutoLoadScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>,
        private val furthestScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>,
        private val loadPage: KFunction<Unit>,
        private val currentPage: Ref<Number>
) : () -> Unit {
        override operator fun invoke() {
                // Argument order must match the generated function's parameters exactly, since
                // several share the same type.
                GenPagesSearchIndex.`setup$lambda$23$gen_loadMore_fn`(loading, hasMore, lastAutoLoadScrollTop,
                        furthestScrollTop, loadPage, currentPage)
        }
}
