/*
 * Totals the cart's daily rent as unit rent times quantity per item.
 */
package uni.UNI3944F66

fun dailyRentTotal(cartMoneyTotal: (deposit: Boolean) -> Number): () -> Number {
	return fun(): Number {
		return cartMoneyTotal(false);
	}
}
