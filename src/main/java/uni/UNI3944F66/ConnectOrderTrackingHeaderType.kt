/*
 * Type token that captures TrackingMessageHeader for gson-style parsing.
 */
package uni.UNI3944F66

import io.dcloud.uts.gson.reflect.TypeToken

class ConnectOrderTrackingHeaderType: TypeToken<TrackingMessageHeader>() {
}
