/*
 * Exposes the quantity-increase check as a Boolean callable. Each invoke forwards the captured SKU
 * ref, quantity ref and availability function, and returns whatever GenPagesProductDetail's check
 * returns.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

class GenPagesProductDetailSetupCanIncreaseQuantity(private val selectedSku: Ref<ProductSku?>, private val quantity: Ref<Number>, private val visibleAvailableQty: KFunction<Number>): Function0<Boolean> {
    override fun invoke(): Boolean {
        return GenPagesProductDetail.`setup$lambda$29$gen_canIncreaseQuantity_fn`(selectedSku, quantity, visibleAvailableQty)
    }
}
