/*
 * Packages ten captured values into a no-argument callable, so the page's product-prefetch step
 * can be stored and run later without arguments. The Ref and ObjectRef fields are shared mutable
 * boxes, not snapshots, so the step reads and writes the same state as every other holder of those
 * boxes. loadMoreProducts is not called here; it is passed on as a function reference.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

// Bound reference to the page's local gen_prefetchMoreProducts_fn.
internal class PrefetchMoreProductsFunction(
    private val productResultCategoryId: Ref<String>,
    private val selectedCategoryId: Ref<String>,
    private val products: Ref<UTSArray<ProductSummary>>,
    private val productLoading: Ref<Boolean>,
    private val productLoadingMore: Ref<Boolean>,
    private val productHasMore: Ref<Boolean>,
    private val productLoadMoreError: Ref<String>,
    private val furthestProductScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    private val lastAutoLoadScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    private val loadMoreProducts: KFunction<Unit>
) : () -> Unit {
    override fun invoke() {
        // The argument order must match the static method's parameter list exactly. Several
        // parameters share a type, so swapping two Ref<Boolean> or two ObjectRef<Number> fields
        // would still compile but would send state to the wrong place.
        GenPagesCategoryIndex.`setup$lambda$30$gen_prefetchMoreProducts_fn`(
            this.productResultCategoryId,
            this.selectedCategoryId,
            this.products,
            this.productLoading,
            this.productLoadingMore,
            this.productHasMore,
            this.productLoadMoreError,
            this.furthestProductScrollTop,
            this.lastAutoLoadScrollTop,
            this.loadMoreProducts
        )
    }
}
