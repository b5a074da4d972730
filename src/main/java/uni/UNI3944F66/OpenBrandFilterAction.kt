/*
 * Builds a closure that passes both keywords and both brand flags to gen_openBrandFilter_fn. No
 * refresh function is captured.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

internal fun openBrandFilterAction(brandKeywordDraft: Ref<String>, appliedBrandKeyword: Ref<String>, brandInputFocused: Ref<Boolean>, brandFilterOpen: Ref<Boolean>): () -> Unit {
	return fun(){
		gen_openBrandFilter_fn(brandKeywordDraft, appliedBrandKeyword, brandInputFocused, brandFilterOpen);
	}
	;
}
