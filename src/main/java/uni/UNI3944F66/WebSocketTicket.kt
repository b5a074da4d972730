/*
 * Ticket for opening a WebSocket, with the path to connect to; expiresAt stays a raw string and is
 * not parsed or checked here.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class WebSocketTicket (
    @JsonNotNull
    var ticket: String,
    @JsonNotNull
    var expiresAt: String,
    @JsonNotNull
    var webSocketPath: String,
) : UTSObject()
