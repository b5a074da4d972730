package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

// Callable wrapper that selects a category by id and reruns the search.
internal class GenPagesSearchIndexSelectCategory(private val loading: Ref<Boolean>, private val selectedCategoryIds: Ref<UTSArray<String>>, private val search: KFunction<Unit>): (category: String) -> Unit {
    /**
     * The loading flag, selection list and search function are fixed at construction; only the
     * category id varies per call, and all four are handed unchanged to the shared setup function.
     */
    override fun invoke(category: String) {
        return GenPagesSearchIndex.setupLambda23GenSelectCategoryFn(loading, selectedCategoryIds, search, category)
    }
}
