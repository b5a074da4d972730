/*
 * Adapts the page's child-selection step into a one-argument callback that takes the chosen
 * Category. It carries the two selection boxes and the refreshProducts function reference.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

// Bound reference to the page's local gen_selectChild_fn.
internal class SelectChildFunction(
    private val selectedCategoryId: Ref<String>,
    private val selectedCategoryName: Ref<String>,
    private val refreshProducts: KFunction<Unit>
) : (Category) -> Unit {
    override fun invoke(category: Category) {
        // The category argument goes last, after the captured values.
        GenPagesCategoryIndex.`setup$lambda$30$gen_selectChild_fn`(
            this.selectedCategoryId,
            this.selectedCategoryName,
            this.refreshProducts,
            category
        )
    }
}
