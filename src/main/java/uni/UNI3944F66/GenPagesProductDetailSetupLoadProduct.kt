/*
 * Bundles everything the product load touches into one callable with no arguments. Sixteen
 * captured refs and functions cover the ID, the loading and error flags, the product, SKU,
 * quantity, media lists, description rows and bookmark state. They are passed in constructor order
 * to GenPagesProductDetail's load function.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

class GenPagesProductDetailSetupLoadProduct(private val productPublicId: Ref<String?>, private val errorMessage: Ref<String?>, private val loading: Ref<Boolean?>, private val product: Ref<ProductDetail?>, private val locallyAddedQuantities: Ref<UTSArray<Number>>, private val failedMediaIds: Ref<UTSArray<String>>, private val splitProductMedia: KFunction<Unit>, private val selectedSku: Ref<ProductSku?>, private val quantity: Ref<Number>, private val initialQuantityForSku: KFunction<Number>, private val refreshSpecification: KFunction<Unit>, private val refreshDescription: KFunction<Unit>, private val bookmarked: Ref<Boolean?>, private val heroMedia: Ref<UTSArray<ProductMedia>>, private val detailMedia: Ref<UTSArray<ProductMedia>>, private val descriptionRows: Ref<UTSArray<DescriptionRow>>): Function0<Unit> {
    /**
     * Argument order must match the static function's parameter list exactly. Several parameters
     * share a type, such as heroMedia and detailMedia or productPublicId and errorMessage, so a
     * swapped pair would still compile.
     */
    override fun invoke() {
        return GenPagesProductDetail.`setup$lambda$29$gen_loadProduct_fn`(productPublicId, errorMessage, loading, product, locallyAddedQuantities, failedMediaIds, splitProductMedia, selectedSku, quantity, initialQuantityForSku, refreshSpecification, refreshDescription, bookmarked, heroMedia, detailMedia, descriptionRows)
    }
}
