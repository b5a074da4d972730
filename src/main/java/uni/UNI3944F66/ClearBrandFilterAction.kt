/*
 * Returns a closure over the same refs as the apply action, with the draft and applied keywords in
 * swapped order, forwarded to gen_clearBrandFilter_fn.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal fun clearBrandFilterAction(brandKeywordDraft: Ref<String>, appliedBrandKeyword: Ref<String>, brandInputFocused: Ref<Boolean>, brandFilterOpen: Ref<Boolean>, refreshProducts: KFunction<Unit>): () -> Unit {
	return fun(){
		gen_clearBrandFilter_fn(brandKeywordDraft, appliedBrandKeyword, brandInputFocused, brandFilterOpen, refreshProducts);
	}
	;
}
