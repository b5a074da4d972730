package uni.UNI3944F66

import io.dcloud.uts.UTSJSONObject

fun addressMatchesSnapshot(
	readSnapshotText: (source: UTSJSONObject?, key: String) -> String,
	readAddressLine: (_this: Address?) -> String
): (address: Address, snapshot: UTSJSONObject?) -> Boolean {
	return fun(address: Address, snapshot: UTSJSONObject?): Boolean {
		// True only when the public id, formatted line, recipient and phone all equal the
		// snapshot's text fields, so any edit to the saved address counts as a mismatch.
		return address.publicId == readSnapshotText(snapshot, "addressPublicId") && readAddressLine(address) == readSnapshotText(snapshot, "formattedAddress") && address.recipient == readSnapshotText(snapshot, "recipient") && address.phone == readSnapshotText(snapshot, "phone");
	}
}
