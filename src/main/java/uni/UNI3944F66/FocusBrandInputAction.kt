/*
 * Wraps brandInputFocused in a closure that calls gen_focusBrandInput_fn each time it runs.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

internal fun focusBrandInputAction(brandInputFocused: Ref<Boolean>): () -> Unit {
	return fun(){
		gen_focusBrandInput_fn(brandInputFocused);
	}
	;
}
