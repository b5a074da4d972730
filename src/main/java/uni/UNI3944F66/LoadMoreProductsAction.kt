/*
 * Builds a no-argument closure that forwards the paging refs, scroll boxes, page size, product
 * list and unique-push function to gen_loadMoreProducts_fn. The ObjectRef boxes themselves are
 * captured, not the numbers they hold, so any value written to them during a call is also seen by
 * the setup scope.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

// The scroll positions and load sequence are mutable locals shared with the page setup scope.
internal fun loadMoreProductsAction(productLoading: Ref<Boolean>, productLoadingMore: Ref<Boolean>, productHasMore: Ref<Boolean>, selectedCategoryId: Ref<String>, lastAutoLoadScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>, furthestProductScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>, productLoadSequence: kotlin.jvm.internal.Ref.ObjectRef<Number>, productLoadMoreError: Ref<String>, currentProductPage: Ref<Number>, appliedBrandKeyword: Ref<String>, productPageSize: Number, products: Ref<UTSArray<ProductSummary>>, pushProductUnique: KFunction<Unit>): () -> Unit {
	// productPageSize is a plain Number, so it stays fixed once the closure is built.
	return fun(){
		gen_loadMoreProducts_fn(productLoading, productLoadingMore, productHasMore, selectedCategoryId, lastAutoLoadScrollTop, furthestProductScrollTop, productLoadSequence, productLoadMoreError, currentProductPage, appliedBrandKeyword, productPageSize, products, pushProductUnique);
	}
	;
}
