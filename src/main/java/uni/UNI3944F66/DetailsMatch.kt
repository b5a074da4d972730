package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject

fun detailsMatch(
	rentalStartDate: Ref<String>,
	rentalEndDate: Ref<String>,
	fulfillmentMethod: Ref<String?>,
	snapshotMatches: (snapshot: UTSJSONObject?, other: UTSJSONObject) -> Boolean,
	buildDeliveryAddressSnapshot: () -> UTSJSONObject?
): (nextCart: Cart) -> Boolean {
	return fun(nextCart: Cart): Boolean {
		val nextSnapshot = buildDeliveryAddressSnapshot();
		// Matches only when dates and method agree and the cart's snapshot equals the one the form
		// would send; an absent snapshot counts as the empty object sent for self pickup.
		return rentalStartDate.value == nextCart.rentalStartDate && rentalEndDate.value == nextCart.rentalEndDate && fulfillmentMethod.value == nextCart.fulfillmentMethod && snapshotMatches(nextCart.deliveryAddressSnapshot, nextSnapshot ?: UTSJSONObject());
	}
}
