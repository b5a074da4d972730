/*
 * A stateless function object that forwards a non-null product id to gen_openProduct_fn.
 */
package uni.UNI3944F66

internal val openProductAction = object : (String) -> Unit {
	override operator fun invoke(productId: String) {
		gen_openProduct_fn(productId);
	}
};
