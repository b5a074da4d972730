/*
 * Stateless singleton whose invoke just calls GenPagesProductDetail's open-cart function.
 */
package uni.UNI3944F66

object GenPagesProductDetailSetupOpenCart: Function0<Unit> {
    override fun invoke() {
        return GenPagesProductDetail.`setup$lambda$29$gen_openCart_fn`()
    }
}
