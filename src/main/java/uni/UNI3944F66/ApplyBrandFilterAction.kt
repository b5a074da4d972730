/*
 * Builds a no-argument closure that passes the captured brand refs and the refresh function to
 * gen_applyBrandFilter_fn on every call.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal fun applyBrandFilterAction(appliedBrandKeyword: Ref<String>, brandKeywordDraft: Ref<String>, brandInputFocused: Ref<Boolean>, brandFilterOpen: Ref<Boolean>, refreshProducts: KFunction<Unit>): () -> Unit {
	return fun(){
		gen_applyBrandFilter_fn(appliedBrandKeyword, brandKeywordDraft, brandInputFocused, brandFilterOpen, refreshProducts);
	}
	;
}
