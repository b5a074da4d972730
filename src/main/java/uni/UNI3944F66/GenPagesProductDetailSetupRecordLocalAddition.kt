/*
 * Takes a SKU and a Number on each call and forwards them, after the captured product ref and
 * local-quantity list ref, to GenPagesProductDetail's recording function.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

class GenPagesProductDetailSetupRecordLocalAddition(private val product: Ref<ProductDetail?>, private val locallyAddedQuantities: Ref<UTSArray<Number>>): Function2<ProductSku, Number, Unit> {
    override fun invoke(p0: ProductSku, p1: Number) {
        return GenPagesProductDetail.`setup$lambda$29$gen_recordLocalAddition_fn`(product, locallyAddedQuantities, p0, p1)
    }
}
