package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

fun cartMoneyTotal(cart: Ref<Cart?>): (deposit: Boolean) -> Number {
	return fun(deposit: Boolean): Number {
		val items = cart.value?.items;
		// A missing cart totals zero rather than failing.
		if (items == null) {
			return 0;
		}
		// Deposits and daily rent are summed from separate item fields
		val field = if (deposit) "deposit" else "dailyRent";
		return items.reduce(fun(sum: Number, item: CartItem): Number {
			return sum + num(item.fields, field);
		}, 0 as Number);
	}
}
