/*
 * Type token that captures TrackingUpdateMessage for gson-style parsing.
 */
package uni.UNI3944F66

import io.dcloud.uts.gson.reflect.TypeToken

class ConnectOrderTrackingUpdateType: TypeToken<TrackingUpdateMessage>() {
}
