package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject

fun detailsMatch(
	rentalStartDate: Ref<String>,
	rentalEndDate: Ref<String>,
	fulfillmentMethod: Ref<String?>,
	snapshotMatches: (snapshot: UTSJSONObject) -> Boolean,
	buildDeliveryAddressSnapshot: () -> UTSJSONObject?
): (nextCart: Cart) -> Boolean {
	return fun(nextCart: Cart): Boolean {
		val nextSnapshot = buildDeliveryAddressSnapshot();
		// Matches only when dates and method agree and both snapshots are absent, or both present
		// and equal.
		return rentalStartDate.value === nextCart.rentalStartDate && rentalEndDate.value === nextCart.rentalEndDate && fulfillmentMethod.value === nextCart.fulfillmentMethod && (nextSnapshot == null && nextCart.deliveryAddressSnapshot == null || nextSnapshot != null && nextCart.deliveryAddressSnapshot != null && snapshotMatches(nextCart.deliveryAddressSnapshot!!));
	}
}
