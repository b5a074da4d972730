/*
 * Returns a handler for quantity changes on a cart item. Nothing happens while saving or loading,
 * or outside 1..productUnits. Values below productUnits are refused with a toast, because the cart
 * bills whole rental units. Otherwise it PATCHes the item and applies the returned cart, and
 * saving is cleared on completion.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.Unit

fun changeQuantity(
	saving: Ref<Boolean>,
	loading: Ref<Boolean>,
	cart: Ref<Cart?>,
	removeItem: (itemId: String) -> Unit,
	applyCart: (nextCart: Cart) -> Unit
): (item: CartItem, nextQuantity: Number) -> Unit {
	return fun(item: CartItem, nextQuantity: Number) {
		if (saving.value || loading.value || nextQuantity < 1 || nextQuantity > item.productUnits) {
			return;
		}
		if (nextQuantity < item.productUnits) {
			uni.showToast(ShowToastOptions(title = "购物车按租赁单位整单计费，暂不支持拆分数量", icon = "none"));
			return;
		}
		// Only a nextQuantity equal to productUnits reaches here. If that equals the stored
		// quantity, no request is sent.
		if (nextQuantity === num(item.fields, "quantity")) {
			return;
		}
		saving.value = true;
		uni.request<Cart>(RequestOptions(url = apiPath("/carts/me/items/" + num(item.fields, "itemId").toString()), method = "PATCH", data = UTSJSONObject(object : SourceMap {
			override val quantity: Number = 1;
			override val rentalStartDate: String? = cart.value?.rentalStartDate;
			override val rentalEndDate: String? = cart.value?.rentalEndDate;
		}), success = fun(next) {
			val nextCart = next.data;
			if (nextCart != null) {
				applyCart(nextCart);
			}
		}
		, fail = fun(error) {
			uni.showToast(ShowToastOptions(title = "多租赁单位购物车暂不支持调整数量", icon = "none"));
			console.error("Adjust cart quantity failed", error);
		}
		, complete = fun() {
			saving.value = false;
		}
		));
	}
}
