/*
 * Turns the page's category-refresh step into a no-argument callable that carries its state and
 * collaborators with it. Five fields are shared boxes for the load sequence, loading flag, error
 * text, category list and selected id. Three are function references for selecting a requested
 * category, selecting a root and resetting an empty category. On each call all eight are forwarded
 * unchanged to one static method.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

// Bound reference to the page's local gen_refreshCategories_fn.
internal class RefreshCategoriesFunction(
    private val categoryLoadSequence: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    private val categoryLoading: Ref<Boolean>,
    private val categoryError: Ref<String>,
    private val categories: Ref<UTSArray<Category>>,
    private val selectedCategoryId: Ref<String>,
    private val selectRequestedCategory: KFunction<Boolean>,
    private val selectRoot: KFunction<Unit>,
    private val resetEmptyCategory: KFunction<Unit>
) : () -> Unit {
    override fun invoke() {
        // Nothing is cached between calls, so each invocation sees the boxes' current contents.
        GenPagesCategoryIndex.`setup$lambda$30$gen_refreshCategories_fn`(
            this.categoryLoadSequence,
            this.categoryLoading,
            this.categoryError,
            this.categories,
            this.selectedCategoryId,
            this.selectRequestedCategory,
            this.selectRoot,
            this.resetEmptyCategory
        )
    }
}
