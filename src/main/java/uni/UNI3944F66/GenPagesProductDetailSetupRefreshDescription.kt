/*
 * Wraps the description rebuild as a callable with no arguments. The product ref, the description
 * rows ref and the label-index function are forwarded together to GenPagesProductDetail on each
 * invoke.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

class GenPagesProductDetailSetupRefreshDescription(private val product: Ref<ProductDetail?>, private val descriptionRows: Ref<UTSArray<DescriptionRow>>, private val descriptionLabelIndex: KFunction<Number>): Function0<Unit> {
    override fun invoke() {
        return GenPagesProductDetail.`setup$lambda$29$gen_refreshDescription_fn`(product, descriptionRows, descriptionLabelIndex)
    }
}
