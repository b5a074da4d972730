/*
 * A no-argument callback that passes the captured selected-SKU ref, specification-rows ref and
 * label function to GenPagesProductDetail.gen_refreshSpecification_fn each time it is invoked.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

internal class RefreshSpecification(private val selectedSku: Ref<ProductSku>, private val specificationRows: Ref<UTSArray<SpecificationRow>>, private val specificationLabel: KFunction<String>): (() -> Unit) {
    override operator fun invoke(): Unit = GenPagesProductDetail.gen_refreshSpecification_fn(selectedSku, specificationRows, specificationLabel)
}
