/*
 * Returns the first checkout form problem as a user-facing message, or an empty string when there
 * is none. It checks start date, end date and fulfillment method in that order. For delivery it
 * then needs either a selected saved address or a temporary address with contact name and phone.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

fun detailsIssue(
	rentalStartDate: Ref<String>,
	rentalEndDate: Ref<String>,
	fulfillmentMethod: Ref<String?>,
	useTemporaryAddress: Ref<Boolean>,
	selectedAddress: () -> Address?,
	deliveryAddress: Ref<String>,
	contactName: Ref<String>,
	contactPhone: Ref<String>
): () -> String {
	return fun(): String {
		val address = selectedAddress();
		if (rentalStartDate.value == "") {
			return "请选择租赁开始日期";
		}
		if (rentalEndDate.value == "") {
			return "请选择租赁结束日期";
		}
		if (fulfillmentMethod.value == "" || fulfillmentMethod.value == null) {
			return "请先选择自取或配送方式";
		}
		// These temporary address checks apply only when the temporary flag is on.
		if (fulfillmentMethod.value == "delivery" && (useTemporaryAddress.value && deliveryAddress.value.trim() == "")) {
			return "请填写临时配送地址";
		}
		if (fulfillmentMethod.value == "delivery" && (!useTemporaryAddress.value && address == null)) {
			return "请选择已保存地址，或切换为临时地址";
		}
		if (fulfillmentMethod.value == "delivery" && (useTemporaryAddress.value && contactName.value.trim() == "")) {
			return "请填写临时地址联系人";
		}
		if (fulfillmentMethod.value == "delivery" && (useTemporaryAddress.value && contactPhone.value.trim() == "")) {
			return "请填写临时地址联系电话";
		}
		return "";
	}
}
