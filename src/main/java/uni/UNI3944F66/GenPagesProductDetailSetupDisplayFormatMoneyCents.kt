/*
 * Stateless singleton that forwards a Number to GenPagesProductDetail's formatting function and
 * returns the resulting string.
 */
package uni.UNI3944F66

object GenPagesProductDetailSetupDisplayFormatMoneyCents: Function1<Number, String> {
    override fun invoke(p0: Number): String {
        return GenPagesProductDetail.`setup$lambda$29$gen_displayFormatMoneyCents_fn`(p0)
    }
}
