/*
 * Builds a predicate that checks whether a saved address still equals a delivery snapshot. Public
 * id, formatted full address, recipient and E.164 phone must all match, or it returns false.
 */
package uni.UNI3944F66

import io.dcloud.uts.UTSJSONObject

fun addressMatchesSnapshot(
	readSnapshotText: (source: UTSJSONObject?, key: String) -> String,
	fullAddress: (value: Address) -> String
): (address: Address, snapshot: UTSJSONObject?) -> Boolean {
	return fun(address: Address, snapshot: UTSJSONObject?): Boolean {
		return address.publicId == readSnapshotText(snapshot, "addressPublicId") && fullAddress(address) == readSnapshotText(snapshot, "formattedAddress") && address.recipientName == readSnapshotText(snapshot, "recipient") && address.phoneE164 == readSnapshotText(snapshot, "phone");
	}
}
