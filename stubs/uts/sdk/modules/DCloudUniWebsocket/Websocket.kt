// Stand-in for the uni-app x built-in module DCloudUniWebsocket: uni.connectSocket's options and SocketTask, a real WebSocket (Java-WebSocket).
package uts.sdk.modules.DCloudUniWebsocket

import io.dcloud.uniapp.framework.UniHostState
import io.dcloud.uniapp.framework.postToMain
import io.dcloud.uts.UTSJSONObject
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import java.net.URI
import java.nio.ByteBuffer

/**
 * Opens a WebSocket through Java-WebSocket and relays open, message, error and close events to the
 * registered listeners on the Android main looper; UniHostState.sockets holds each task that
 * passed the url check until it closes. ConnectSocketOptions carries only url and fail, and
 * SocketTask has no send, unlike uni-app, whose connectSocket also takes header, protocols,
 * success and complete and whose SocketTask can send.
 */
open class ConnectSocketFail(var errMsg: String, var errCode: Number)

open class ConnectSocketOptions(var url: String = "", var fail: ((ConnectSocketFail) -> Unit)? = null)

open class CloseSocketOptions(var code: Number? = 1000, var reason: String? = "")

open class OnSocketOpenCallbackResult(var header: UTSJSONObject)

/** [data] is a String for text frames, a ByteArray for binary ones. */
open class OnSocketMessageCallbackResult(var data: Any)

open class OnSocketErrorCallbackResult(var errMsg: String, var errCode: Number = 602001)

open class OnSocketCloseCallbackResult(var code: Number, var reason: String)

/** Every callback runs on the Android main looper, in the order the connection reports events. */
open class SocketTask internal constructor(val url: String) {
    private val opens = ArrayList<(OnSocketOpenCallbackResult) -> Unit>()
    private val messages = ArrayList<(OnSocketMessageCallbackResult) -> Unit>()
    private val errors = ArrayList<(OnSocketErrorCallbackResult) -> Unit>()
    private val closes = ArrayList<(OnSocketCloseCallbackResult) -> Unit>()
    private var client: WebSocketClient? = null
    @Volatile private var closing = false
    @Volatile private var muted = false
    /** Until the connection opens or fails: the host's settle waits for it like for a request. */
    @Volatile var connecting = true
        private set

    fun onOpen(callback: (OnSocketOpenCallbackResult) -> Unit) { opens.add(callback) }
    fun onMessage(callback: (OnSocketMessageCallbackResult) -> Unit) { messages.add(callback) }
    fun onError(callback: (OnSocketErrorCallbackResult) -> Unit) { errors.add(callback) }
    fun onClose(callback: (OnSocketCloseCallbackResult) -> Unit) { closes.add(callback) }

    fun close(options: CloseSocketOptions) {
        closing = true
        client?.close(options.code?.toInt() ?: 1000, options.reason ?: "")
    }

    /** Host restart: closes without calling back. */
    internal fun drop() { muted = true; close(CloseSocketOptions(1001, "")) }

    private fun <R> fire(list: List<(R) -> Unit>, result: R) = postToMain { if (!muted) list.toList().forEach { it(result) } }

    private fun start(uri: URI) {
        client = object : WebSocketClient(uri) {
            override fun onOpen(handshake: ServerHandshake) {
                connecting = false
                if (closing) { close(1000, ""); return }
                val header = UTSJSONObject()
                handshake.iterateHttpFields().forEach { header[it] = handshake.getFieldValue(it) }
                fire(opens, OnSocketOpenCallbackResult(header))
            }
            override fun onMessage(message: String) = fire(messages, OnSocketMessageCallbackResult(message))
            override fun onMessage(bytes: ByteBuffer) =
                fire(messages, OnSocketMessageCallbackResult(ByteArray(bytes.remaining()).also { bytes.get(it) }))
            override fun onError(ex: Exception) {
                connecting = false
                fire(errors, OnSocketErrorCallbackResult(ex.message ?: ex.javaClass.simpleName))
            }
            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                connecting = false
                postToMain { UniHostState.sockets.remove(this@SocketTask) }
                fire(closes, OnSocketCloseCallbackResult(code, reason ?: ""))
            }
        }.apply { isTcpNoDelay = true; connect() }
    }

    companion object {
        /** An unusable url calls options.fail (on the main looper); otherwise the task starts connecting. */
        internal fun connect(options: ConnectSocketOptions): SocketTask {
            val task = SocketTask(options.url)
            val uri = runCatching { URI(options.url) }.getOrNull()
            if (uri == null || (uri.scheme != "ws" && uri.scheme != "wss") || uri.host == null) {
                postToMain { options.fail?.invoke(ConnectSocketFail("connectSocket:fail invalid url", 600009)) }
            } else {
                UniHostState.sockets.add(task)
                task.start(uri)
            }
            return task
        }
    }
}
