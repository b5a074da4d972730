/*
 * Turns the page's root-selection step into a one-argument callback over a Category. It captures
 * the boxes for the selected root, child list, and selected category id and name, plus the
 * refreshProducts function reference.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

// Bound reference to the page's local gen_selectRoot_fn.
internal class SelectRootFunction(
    private val selectedRootId: Ref<String>,
    private val childCategories: Ref<UTSArray<Category>>,
    private val selectedCategoryId: Ref<String>,
    private val selectedCategoryName: Ref<String>,
    private val refreshProducts: KFunction<Unit>
) : (Category) -> Unit {
    override fun invoke(category: Category) {
        // Captured values go first and the incoming Category last. Any writes the static method
        // makes to these boxes are visible to every other holder of them.
        GenPagesCategoryIndex.`setup$lambda$30$gen_selectRoot_fn`(
            this.selectedRootId,
            this.childCategories,
            this.selectedCategoryId,
            this.selectedCategoryName,
            this.refreshProducts,
            category
        )
    }
}
