/*
 * Sets the fulfillment method. Choosing self pickup also drops the temporary address flag and its
 * text. The address choice is then reconciled and the checkout key reset.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.Unit

fun chooseFulfillment(
	fulfillmentMethod: Ref<String?>,
	useTemporaryAddress: Ref<Boolean>,
	deliveryAddress: Ref<String>,
	reconcileAddressChoice: () -> Unit,
	resetCheckoutKey: () -> Unit
): (value: String) -> Unit {
	return fun(value: String) {
		fulfillmentMethod.value = value;
		if (value == "self_pickup") {
			useTemporaryAddress.value = false;
			deliveryAddress.value = "";
		}
		reconcileAddressChoice();
		resetCheckoutKey();
	}
}
