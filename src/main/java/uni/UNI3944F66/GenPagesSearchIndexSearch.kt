package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

// Callable wrapper that runs the search page's search with its captured state.
internal class GenPagesSearchIndexSearch(private val keyword: Ref<String>, private val currentPage: Ref<Number>, private val loadPage: KFunction<Unit>): () -> Unit {
    /**
     * Each call passes the same Ref objects captured at construction, so the search sees their
     * current values rather than ones copied when the wrapper was created.
     */
    override fun invoke() {
        return GenPagesSearchIndex.setupLambda23GenSearchFn(keyword, currentPage, loadPage)
    }
}
