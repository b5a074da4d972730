/*
 * Makes the page's product-refresh step callable with no arguments by capturing the fifteen values
 * it needs. Fourteen of them are shared boxes: Vue-style Refs hold page state, and plain
 * ObjectRefs hold the load sequence and the two scroll positions. productPageSize is a Number
 * fixed when the object is built. Each call forwards all fifteen, in a fixed order, to one static
 * method.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

// Bound reference to the page's local gen_refreshProducts_fn.
internal class RefreshProductsFunction(
    private val selectedCategoryId: Ref<String>,
    private val productLoadSequence: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    private val currentProductPage: Ref<Number>,
    private val productLoading: Ref<Boolean>,
    private val productLoadingMore: Ref<Boolean>,
    private val productError: Ref<String>,
    private val productLoadMoreError: Ref<String>,
    private val failedMediaIds: Ref<UTSArray<String>>,
    private val furthestProductScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    private val lastAutoLoadScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    private val appliedBrandKeyword: Ref<String>,
    private val productPageSize: Number,
    private val products: Ref<UTSArray<ProductSummary>>,
    private val productResultCategoryId: Ref<String>,
    private val productHasMore: Ref<Boolean>
) : () -> Unit {
    override fun invoke() {
        // productPageSize is a val set at construction, so using a different page size means
        // building a new instance. The boxed values, by contrast, are read afresh on every call.
        GenPagesCategoryIndex.`setup$lambda$30$gen_refreshProducts_fn`(
            this.selectedCategoryId,
            this.productLoadSequence,
            this.currentProductPage,
            this.productLoading,
            this.productLoadingMore,
            this.productError,
            this.productLoadMoreError,
            this.failedMediaIds,
            this.furthestProductScrollTop,
            this.lastAutoLoadScrollTop,
            this.appliedBrandKeyword,
            this.productPageSize,
            this.products,
            this.productResultCategoryId,
            this.productHasMore
        )
    }
}
