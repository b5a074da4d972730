package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject

fun buildDeliveryAddressSnapshot(
	fulfillmentMethod: Ref<String?>,
	selectedAddress: () -> Address?,
	useTemporaryAddress: Ref<Boolean>,
	deliveryAddress: Ref<String>,
	contactName: Ref<String>,
	contactPhone: Ref<String>
): () -> UTSJSONObject? {
	return fun(): UTSJSONObject? {
		if (fulfillmentMethod.value !== "delivery") {
			return null;
		}
		// A temporary address takes precedence even when a saved one is still selected.
		val address = if (useTemporaryAddress.value) null else selectedAddress();
		if (address != null) {
			// Builds the snapshot from a copy of the selected address's fields.
			return addressSnapshot(Address(publicId = address.publicId, type = address.type, province = address.province, city = address.city, district = address.district, street = address.street, community = address.community, detail = address.detail, recipient = address.recipient, phone = address.phone, isDefault = address.isDefault));
		}
		// Temporary addresses carry trimmed free text and are tagged for platform rider delivery.
		return UTSJSONObject(object : SourceMap {
			override var formattedAddress = deliveryAddress.value.trim();
			override var recipient = contactName.value.trim();
			override var phone = contactPhone.value.trim();
			override val deliveryType: String = "platform_rider";
		});
	}
}
