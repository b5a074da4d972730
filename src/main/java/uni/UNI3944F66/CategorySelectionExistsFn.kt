/*
 * Adapts GenPagesSearchIndex's categorySelectionExists helper into a (String) -> Boolean that
 * keeps the categories ref and passes it on with each slug.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class CategorySelectionExistsFn(
        private val categories: Ref<UTSArray<Category>>
) : (String) -> Boolean {
        override operator fun invoke(absoluteSlug: String): Boolean =
                GenPagesSearchIndex.`setup$lambda$23$gen_categorySelectionExists_fn`(categories, absoluteSlug)
}
