/*
 * Packages the category refresh state into a no-argument function: a sequence counter, the error
 * and category refs, the selected ids, an initialization flag, and the search and
 * categorySelectionExists functions. Each call passes all seven to GenPagesSearchIndex in that
 * order.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

internal class RefreshCategoriesFn(
        private val categoryLoadSequence: kotlin.jvm.internal.Ref.ObjectRef<Number>,
        private val categoryError: Ref<String>,
        private val categories: Ref<UTSArray<Category>>,
        private val selectedCategoryIds: Ref<UTSArray<String>>,
        private val hasInitializedSearch: kotlin.jvm.internal.Ref.BooleanRef,
        private val search: KFunction<Unit>,
        private val categorySelectionExists: KFunction<Boolean>
) : () -> Unit {
        override operator fun invoke() {
                GenPagesSearchIndex.`setup$lambda$23$gen_refreshCategories_fn`(categoryLoadSequence, categoryError,
                        categories, selectedCategoryIds, hasInitializedSearch, search, categorySelectionExists)
        }
}
