/*
 * Wraps the add-to-cart action as a callable with no arguments. The five values captured at
 * construction go unchanged, in declared order, to GenPagesProductDetail's addToCart function on
 * each invoke.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

class GenPagesProductDetailSetupAddToCart(private val selectedSku: Ref<ProductSku?>, private val visibleAvailableQty: KFunction<Number>, private val addingToCart: Ref<Boolean>, private val quantity: Ref<Number>, private val recordLocalAddition: KFunction<Unit>): Function0<Unit> {
    override fun invoke() {
        return GenPagesProductDetail.`setup$lambda$29$gen_addToCart_fn`(selectedSku, visibleAvailableQty, addingToCart, quantity, recordLocalAddition)
    }
}
