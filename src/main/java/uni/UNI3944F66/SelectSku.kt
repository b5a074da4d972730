/*
 * Adapts a one-argument SKU callback: each invocation passes the captured selected-SKU and
 * quantity refs, both helper functions, and the chosen sku to gen_selectSku_fn.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class SelectSku(private val selectedSku: Ref<ProductSku>, private val quantity: Ref<Number>, private val initialQuantityForSku: KFunction<Number>, private val refreshSpecification: KFunction<Unit>): ((sku: ProductSku) -> Unit) {
    override operator fun invoke(sku: ProductSku): Unit = GenPagesProductDetail.gen_selectSku_fn(selectedSku, quantity, initialQuantityForSku, refreshSpecification, sku)
}
