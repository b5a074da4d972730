/*
 * Stateless singleton that maps a label string to a number by delegating to GenPagesProductDetail.
 */
package uni.UNI3944F66

object GenPagesProductDetailSetupDescriptionLabelIndex: Function1<String, Number> {
    override fun invoke(p0: String): Number {
        return GenPagesProductDetail.`setup$lambda$29$gen_descriptionLabelIndex_fn`(p0)
    }
}
