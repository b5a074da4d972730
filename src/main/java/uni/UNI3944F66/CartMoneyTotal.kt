package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

fun cartMoneyTotal(cart: Ref<Cart?>): (deposit: Boolean) -> Number {
	return fun(deposit: Boolean): Number {
		val items = cart.value?.items;
		// A missing cart totals zero rather than failing.
		if (items == null) {
			return 0;
		}
		// Unit deposit or unit daily rent times quantity, summed; -1 (overflow) carries through.
		return items.reduce(fun(sum: Number, item: CartItem): Number {
			return addMoneyCents(sum, multiplyMoneyCents(if (deposit) item.estimatedDepositUnitCents else item.estimatedRentUnitCents, item.quantity));
		}, 0 as Number);
	}
}
