/*
 * Wraps the quantity increment as a callable with no arguments, holding the check function and the
 * quantity ref; both go to GenPagesProductDetail on each invoke.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

class GenPagesProductDetailSetupIncreaseQuantity(private val canIncreaseQuantity: KFunction<Boolean>, private val quantity: Ref<Number>): Function0<Unit> {
    override fun invoke() {
        return GenPagesProductDetail.`setup$lambda$29$gen_increaseQuantity_fn`(canIncreaseQuantity, quantity)
    }
}
