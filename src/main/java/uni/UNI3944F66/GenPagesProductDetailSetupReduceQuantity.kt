/*
 * Holds the quantity ref and hands it to GenPagesProductDetail's reduce function on each invoke.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

class GenPagesProductDetailSetupReduceQuantity(private val quantity: Ref<Number>): Function0<Unit> {
    override fun invoke() {
        return GenPagesProductDetail.`setup$lambda$29$gen_reduceQuantity_fn`(quantity)
    }
}
