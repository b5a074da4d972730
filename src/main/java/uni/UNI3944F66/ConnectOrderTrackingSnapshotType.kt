/*
 * Type token that captures TrackingSnapshotMessage for gson-style parsing.
 */
package uni.UNI3944F66

import io.dcloud.uts.gson.reflect.TypeToken

class ConnectOrderTrackingSnapshotType: TypeToken<TrackingSnapshotMessage>() {
}
