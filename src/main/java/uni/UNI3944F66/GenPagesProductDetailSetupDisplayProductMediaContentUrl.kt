/*
 * Stateless singleton that passes a possibly null string to GenPagesProductDetail and returns the
 * non-null string it produces.
 */
package uni.UNI3944F66

object GenPagesProductDetailSetupDisplayProductMediaContentUrl: Function1<String?, String> {
    override fun invoke(p0: String?): String {
        return GenPagesProductDetail.`setup$lambda$29$gen_displayProductMediaContentUrl_fn`(p0)
    }
}
