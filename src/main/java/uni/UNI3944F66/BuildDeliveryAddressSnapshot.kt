/*
 * Builds the delivery address snapshot for the cart, or null unless delivery is chosen. When a
 * saved address is in use, it copies that address's fields. Otherwise it uses the trimmed
 * temporary form entries tagged with a platform rider delivery type.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO

fun buildDeliveryAddressSnapshot(
	fulfillmentMethod: Ref<String?>,
	selectedAddress: () -> Address?,
	useTemporaryAddress: Ref<Boolean>,
	deliveryAddress: Ref<String>,
	contactName: Ref<String>,
	contactPhone: Ref<String>,
	fullAddress: (value: Address) -> String
): () -> UTSJSONObject? {
	return fun(): UTSJSONObject? {
		if (fulfillmentMethod.value != "delivery") {
			return null;
		}
		// With the temporary flag on, any selected saved address is ignored.
		val address = if (useTemporaryAddress.value) null else selectedAddress();
		if (address != null) {
			// Builds the snapshot from the selected address's fields; coordinates only when known.
			val snapshot = _uO("addressPublicId" to address.publicId, "formattedAddress" to fullAddress(address), "recipient" to address.recipientName, "phone" to address.phoneE164);
			address.longitude?.let { snapshot.set("longitude", it) };
			address.latitude?.let { snapshot.set("latitude", it) };
			return snapshot;
		}
		// Also reached on the saved-address path when nothing is selected, so plain form text is
		// sent.
		return _uO("formattedAddress" to deliveryAddress.value.trim(), "recipient" to contactName.value.trim(), "phone" to contactPhone.value.trim(), "deliveryType" to "platform_rider");
	}
}
