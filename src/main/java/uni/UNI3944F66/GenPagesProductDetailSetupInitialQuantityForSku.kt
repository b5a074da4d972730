/*
 * Binds the availability function so callers pass only a nullable SKU and get back
 * GenPagesProductDetail's initial quantity for it.
 */
package uni.UNI3944F66

import kotlin.reflect.KFunction

class GenPagesProductDetailSetupInitialQuantityForSku(private val visibleAvailableQty: KFunction<Number>): Function1<ProductSku?, Number> {
    override fun invoke(p0: ProductSku?): Number {
        return GenPagesProductDetail.`setup$lambda$29$gen_initialQuantityForSku_fn`(visibleAvailableQty, p0)
    }
}
