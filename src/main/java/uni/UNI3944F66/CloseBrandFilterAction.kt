/*
 * Builds a closure that hands both brand flags to gen_closeBrandFilter_fn on every call.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

internal fun closeBrandFilterAction(brandInputFocused: Ref<Boolean>, brandFilterOpen: Ref<Boolean>): () -> Unit {
	return fun(){
		gen_closeBrandFilter_fn(brandInputFocused, brandFilterOpen);
	}
	;
}
