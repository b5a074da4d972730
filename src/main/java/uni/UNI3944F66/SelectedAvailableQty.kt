/*
 * Returns the Number gen_selectedAvailableQty_fn gives for the selected-SKU ref and the captured
 * visibleAvailableQty function.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class SelectedAvailableQty(private val selectedSku: Ref<ProductSku>, private val visibleAvailableQty: KFunction<Number>): (() -> Number) {
    override operator fun invoke(): Number = GenPagesProductDetail.gen_selectedAvailableQty_fn(selectedSku, visibleAvailableQty)
}
