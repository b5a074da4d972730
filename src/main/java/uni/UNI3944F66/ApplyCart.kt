/*
 * Returns a callback that loads a cart into the checkout form. It stores the cart and refreshes
 * covers. It copies the dates, fulfillment method and the delivery snapshot's address line,
 * address id, recipient and phone into the form refs. Then it lets reconcileAddressChoice adjust
 * the address selection and clears the checkout key and fingerprint.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import kotlin.Unit

fun applyCart(
	cartRef: Ref<Cart?>,
	refreshCovers: () -> Unit,
	rentalStartDate: Ref<String>,
	rentalEndDate: Ref<String>,
	fulfillmentMethod: Ref<String?>,
	deliveryAddress: Ref<String>,
	readAddressLine: (snapshot: UTSJSONObject?) -> String,
	selectedAddressPublicId: Ref<String>,
	useTemporaryAddress: Ref<Boolean>,
	readSnapshotText: (source: UTSJSONObject?, key: String) -> String,
	contactName: Ref<String>,
	contactPhone: Ref<String>,
	reconcileAddressChoice: () -> Unit,
	checkoutKey: Ref<String>,
	checkoutFingerprint: Ref<String>
): (nextCart: Cart) -> Unit {
	return fun(nextCart: Cart) {
		cartRef.value = nextCart;
		refreshCovers();
		// A cart without dates falls back to the drafts saved on this device.
		rentalStartDate.value = nextCart.rentalStartDate ?: readRentalStart();
		rentalEndDate.value = nextCart.rentalEndDate ?: readRentalEnd();
		fulfillmentMethod.value = nextCart.fulfillmentMethod;
		deliveryAddress.value = readAddressLine(nextCart.deliveryAddressSnapshot);
		selectedAddressPublicId.value = readSnapshotText(nextCart.deliveryAddressSnapshot, "addressPublicId");
		// An address line with no linked saved address means the cart was configured with a
		// temporary address.
		useTemporaryAddress.value = selectedAddressPublicId.value == "" && deliveryAddress.value != "";
		contactName.value = readSnapshotText(nextCart.deliveryAddressSnapshot, "recipient");
		contactPhone.value = readSnapshotText(nextCart.deliveryAddressSnapshot, "phone");
		// Runs after every form ref is set, so reconciliation sees the new cart's values rather
		// than the previous ones.
		reconcileAddressChoice();
		// Both are emptied on every cart load, so no key or fingerprint from the previous cart
		// state stays attached.
		checkoutKey.value = "";
		checkoutFingerprint.value = "";
	}
}
