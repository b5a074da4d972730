/*
 * Wraps the page's requested-category lookup as a function from String to Boolean. It captures the
 * category lists, the selected-root box, and the root and child selection function references.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

// Bound reference to the page's local gen_selectRequestedCategory_fn.
internal class SelectRequestedCategoryFunction(
    private val categories: Ref<UTSArray<Category>>,
    private val selectRoot: KFunction<Unit>,
    private val selectedRootId: Ref<String>,
    private val childCategories: Ref<UTSArray<Category>>,
    private val selectChild: KFunction<Unit>
) : (String) -> Boolean {
    override fun invoke(categoryId: String): Boolean {
        // The Boolean that the static method returns is passed back to the caller unchanged.
        return GenPagesCategoryIndex.`setup$lambda$30$gen_selectRequestedCategory_fn`(
            this.categories,
            this.selectRoot,
            this.selectedRootId,
            this.childCategories,
            this.selectChild,
            categoryId
        )
    }
}
