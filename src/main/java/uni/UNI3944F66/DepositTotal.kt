/*
 * Totals the cart's deposit as unit deposit times quantity per item.
 */
package uni.UNI3944F66

fun depositTotal(cartMoneyTotal: (deposit: Boolean) -> Number): () -> Number {
	return fun(): Number {
		return cartMoneyTotal(true);
	}
}
