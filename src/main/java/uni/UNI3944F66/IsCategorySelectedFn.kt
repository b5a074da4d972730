/*
 * Holds the selectedCategoryIds ref and passes it with each id to GenPagesSearchIndex, giving a
 * reusable (String) -> Boolean.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class IsCategorySelectedFn(
        private val selectedCategoryIds: Ref<UTSArray<String>>
) : (String) -> Boolean {
        override operator fun invoke(categoryId: String): Boolean =
                GenPagesSearchIndex.`setup$lambda$23$gen_isCategorySelected_fn`(selectedCategoryIds, categoryId)
}
