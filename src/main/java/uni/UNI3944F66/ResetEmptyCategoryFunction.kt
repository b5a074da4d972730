/*
 * Bundles the fourteen boxes behind the page's empty-category reset into a no-argument callable.
 * They cover the product load sequence; the selected root, category id and name; the child list;
 * the product list and current page; the loading, more-available and error flags; and the two
 * scroll positions. The refresh and prefetch callables also take much of this state. Each call
 * forwards all fourteen boxes to one static method.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

// Bound reference to the page's local gen_resetEmptyCategory_fn.
internal class ResetEmptyCategoryFunction(
    private val productLoadSequence: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    private val selectedRootId: Ref<String>,
    private val selectedCategoryId: Ref<String>,
    private val selectedCategoryName: Ref<String>,
    private val childCategories: Ref<UTSArray<Category>>,
    private val products: Ref<UTSArray<ProductSummary>>,
    private val currentProductPage: Ref<Number>,
    private val productLoading: Ref<Boolean>,
    private val productLoadingMore: Ref<Boolean>,
    private val productHasMore: Ref<Boolean>,
    private val productError: Ref<String>,
    private val productLoadMoreError: Ref<String>,
    private val furthestProductScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    private val lastAutoLoadScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>
) : () -> Unit {
    override fun invoke() {
        // The two ObjectRef scroll positions come last, after the Vue Refs. The order has to match
        // the static method's signature, and types alone cannot enforce that for the repeated
        // Ref<Boolean> and Ref<String> parameters.
        GenPagesCategoryIndex.`setup$lambda$30$gen_resetEmptyCategory_fn`(
            this.productLoadSequence,
            this.selectedRootId,
            this.selectedCategoryId,
            this.selectedCategoryName,
            this.childCategories,
            this.products,
            this.currentProductPage,
            this.productLoading,
            this.productLoadingMore,
            this.productHasMore,
            this.productError,
            this.productLoadMoreError,
            this.furthestProductScrollTop,
            this.lastAutoLoadScrollTop
        )
    }
}
