// Replacement of the app's backend server, which is not in this repository: the customer API of
// shared/reference/jobs.md §4 over HTTP (the JDK's com.sun.net.httpserver) and the order-tracking
// WebSocket (org.java-websocket), on 127.0.0.1 only, with the rules and state in Store.kt.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.java_websocket.WebSocket
import org.java_websocket.drafts.Draft
import org.java_websocket.exceptions.InvalidDataException
import org.java_websocket.framing.CloseFrame
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.handshake.ServerHandshakeBuilder
import org.java_websocket.server.WebSocketServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

private val LOOPBACK: InetAddress = InetAddress.getByName("127.0.0.1")

/** A data file of stubs/backend: from the classpath (pom <resources>), else from the working tree. */
internal fun resource(name: String): ByteArray? = BackendServer::class.java.getResourceAsStream("/backend/$name")?.use { it.readBytes() }
    ?: File("stubs/backend/$name").takeIf { it.isFile }?.readBytes()

class BackendServer private constructor(val store: Store, port: Int, wsPort: Int, private val trackingIntervalMs: Long) {
    private val pool = Executors.newFixedThreadPool(4) { Thread(it, "backend-http").apply { isDaemon = true } }
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "backend-tracking").apply { isDaemon = true } }
    private val http = HttpServer.create(InetSocketAddress(LOOPBACK, port), 0).apply { executor = pool; createContext("/") { handle(it) } }
    private val sockets = mutableMapOf<String, MutableSet<WebSocket>>()
    private val movers = mutableMapOf<String, ScheduledFuture<*>>()
    private val ws = Sockets(InetSocketAddress(LOOPBACK, wsPort))

    val port: Int get() = http.address.port
    val wsPort: Int get() = ws.port
    val apiBaseUrl: String get() = "http://127.0.0.1:$port"
    val realtimeBaseUrl: String get() = "ws://127.0.0.1:$wsPort"

    init {
        store.onTrackingPoint = { o, s, p -> sockets[o.publicId]?.forEach { it.send(gson.toJson(store.update(s, p))) } }
        ws.isReuseAddr = true
        ws.start()
        if (!ws.started.await(10, TimeUnit.SECONDS) || ws.failure != null) {
            http.stop(0)
            throw IllegalStateException("WebSocket port $wsPort unavailable", ws.failure)
        }
        http.start()
    }

    fun stop() {
        synchronized(store) { movers.values.forEach { it.cancel(false) }; movers.clear() }
        ws.stop(1000)
        http.stop(0)
        pool.shutdownNow()
        timer.shutdownNow()
    }

    /** Test hook: a new point for a shipment, pushed as an `update` message to the sockets of its order. */
    fun addTrackingPoint(shipmentPublicId: String, latitude: Double, longitude: Double): LocationPoint =
        synchronized(store) { store.addTrackingPoint(shipmentPublicId, latitude, longitude) }

    /** Test hook: the shipment's vehicle arrives, pushed as an `update` message like any other point. */
    fun arrive(shipmentPublicId: String): LocationPoint = synchronized(store) { store.arrive(shipmentPublicId) }

    /** Test hook: copies of a seeded order under new ids, as more orders than a page holds; returns their ids. */
    fun copyOrder(orderPublicId: String, count: Int): List<String> = synchronized(store) { store.copyOrder(orderPublicId, count) }

    /** Test hook: the tracking sockets open for an order. */
    fun openSockets(orderPublicId: String): Int = synchronized(store) { sockets[orderPublicId]?.size ?: 0 }

    /** Test hook: the server drops an order's tracking sockets, as a lost connection. */
    fun dropSockets(orderPublicId: String) = synchronized(store) { sockets[orderPublicId]?.toList() }?.forEach { it.closeConnection(CloseFrame.ABNORMAL_CLOSE, "dropped") }

    /** Test hook: the merchant's review of a PENDING_REVIEW order, which issues a quote. */
    fun issueQuote(orderPublicId: String, fees: Fees = Fees(30000, 30000, 0, 0)): Order = synchronized(store) { store.issueQuote(orderPublicId, fees) }

    /** Test hook: endpoints (path after /api/v1/, as `customer/products`) that answer 503 while listed. */
    val failing: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** Test hook: more products than a page holds, as copies of one product. */
    fun copyProduct(publicId: String, count: Int) = synchronized(store) { store.copyProduct(publicId, count) }

    /** Test hook: a session token for a phone, as the one-tap login would give. */
    fun createSession(phone: String = setting("WUMEI_DEMO_PHONE", "13800138000")): String = synchronized(store) {
        store.verify(Body(JsonObject().apply { addProperty("verifyToken", "verify:$phone:${randomId("hook")}") }))["sessionToken"] as String
    }

    /** Test hook: requests of this method and path pattern ("POST" to "customer/orders") are carried out, but their replies are lost, until it is null. */
    @Volatile var loseReplyTo: Pair<String, String>? = null

    private inner class Request(val ex: HttpExchange) {
        val method: String = ex.requestMethod
        val segments = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map(::decode)
        val query = Query(ex.requestURI.rawQuery)
        private val text = ex.requestBody.use { String(it.readBytes(), Charsets.UTF_8) }
        var args: List<String> = emptyList()
        val key: String? get() = ex.requestHeaders.getFirst("Idempotency-Key")
        fun arg(i: Int) = args[i]
        fun on(m: String, pattern: String): Boolean {
            val p = "api/v1/$pattern".split('/')
            if (m != method || p.size != segments.size) return false
            val found = mutableListOf<String>()
            for (i in p.indices) if (p[i] == "*") found += segments[i] else if (p[i] != segments[i]) return false
            args = found
            return true
        }
        fun body(): Body {
            if (text.isBlank()) return Body(JsonObject())
            val e = try { JsonParser.parseString(text) } catch (x: Exception) { throw ApiError(400, "INVALID_JSON", "请求体不是有效的 JSON") }
            return Body(if (e.isJsonNull) JsonObject() else if (e.isJsonObject) e.asJsonObject else throw ApiError(400, "INVALID_JSON", "请求体必须是 JSON 对象"))
        }
        fun customer() = store.customer(ex.requestHeaders.getFirst("Authorization"))
    }

    private fun route(r: Request): Any? = with(store) {
        when {
            r.on("POST", "auth/aliyun-fusion/token") -> issueAuthToken()
            r.on("POST", "auth/aliyun-fusion/verify") -> verify(r.body())
            r.on("GET", "customer/home-banner") -> banner
            r.on("GET", "customer/categories") -> categoryList()
            r.on("GET", "customer/products") -> productList(r.query)
            r.on("GET", "customer/products/*") -> product(r.arg(0), r.query)
            r.on("GET", "customer/me") -> profile(r.customer())
            r.on("GET", "customer/cart") -> cartView(r.customer())
            r.on("PUT", "customer/cart/items/*") -> setCartItem(r.customer(), r.arg(0), r.body())
            r.on("DELETE", "customer/cart/items/*") -> removeCartItem(r.customer(), r.arg(0), r.query)
            r.on("PUT", "customer/cart/details") -> configureCart(r.customer(), r.body())
            r.on("POST", "customer/orders") -> checkout(r.customer(), r.body(), r.key)
            r.on("GET", "customer/orders") -> orderList(r.customer(), r.query)
            r.on("GET", "customer/orders/*") -> order(r.customer(), r.arg(0))
            r.on("POST", "customer/orders/*/quotes/*/accept") -> acceptQuote(r.customer(), r.arg(0), r.arg(1), r.body(), r.key)
            r.on("POST", "customer/orders/*/cancel") -> cancel(r.customer(), r.arg(0), r.body())
            r.on("POST", "customer/orders/*/receipt") -> confirmReceipt(r.customer(), r.arg(0), r.body())
            r.on("POST", "customer/orders/*/return") -> requestReturn(r.customer(), r.arg(0), r.body())
            r.on("POST", "customer/orders/*/return/cancel") -> cancelReturn(r.customer(), r.arg(0), r.body())
            r.on("POST", "customer/orders/*/exceptions/accept") -> acceptExceptions(r.customer(), r.arg(0), r.body())
            r.on("POST", "customer/orders/*/exceptions/*/dispute") -> dispute(r.customer(), r.arg(0), r.arg(1), r.body())
            r.on("GET", "customer/orders/*/shipments") -> shipments(r.customer(), r.arg(0))
            r.on("POST", "customer/orders/*/tracking/ws-ticket") -> issueTicket(r.customer(), r.arg(0))
            r.on("GET", "customer/shipments/*/tracking") -> tracking(r.customer(), r.arg(0), r.query)
            r.on("GET", "customer/addresses") -> addresses(r.customer())
            r.on("POST", "customer/addresses") -> createAddress(r.customer(), r.body())
            r.on("PUT", "customer/addresses/*") -> updateAddress(r.customer(), r.arg(0), r.body())
            r.on("DELETE", "customer/addresses/*") -> deleteAddress(r.customer(), r.arg(0), r.query)
            else -> throw ApiError(404, "NOT_FOUND", "接口不存在")
        }
    }

    private fun handle(ex: HttpExchange) {
        val requestId = ex.requestHeaders.getFirst("X-Request-ID")?.takeIf { it.isNotBlank() } ?: randomId("req-")
        try {
            val r = Request(ex)
            if (r.segments.drop(2).joinToString("/") in failing) throw ApiError(503, "UNAVAILABLE", "服务暂时不可用，请稍后重试")
            // Media (no auth, no envelope): product and catalogue images, the avatar, and the home banner's poster, video and audio.
            val banner = listOf(store.banner.posterMediaPublicId, store.banner.videoMediaPublicId, store.banner.audioMediaPublicId)
            val media = if (r.on("GET", "customer/media/*/content")) r.arg(0)
                else if (r.on("GET", "customer/home-banner/media/*/content")) r.arg(0).takeIf { it in banner } ?: "" else null
            if (media != null) {
                val file = store.mediaFiles[media]
                val bytes = file?.let { resource("media/$it") } ?: throw ApiError(404, "NOT_FOUND", "媒体文件不存在")
                val type = mapOf("png" to "image/png", "mp4" to "video/mp4", "wav" to "audio/wav")[file.substringAfterLast('.')] ?: "application/octet-stream"
                return send(ex, 200, type, bytes, requestId)
            }
            val json = synchronized(store) { envelope(route(r), null, requestId) }
            if (loseReplyTo?.let { r.on(it.first, it.second) } == true) return ex.close()
            send(ex, 200, "application/json; charset=utf-8", json.toByteArray(), requestId)
        } catch (e: ApiError) {
            send(ex, e.status, "application/json; charset=utf-8", envelope(null, e, requestId).toByteArray(), requestId)
        } catch (e: Exception) {
            e.printStackTrace()
            val error = ApiError(500, "INTERNAL_ERROR", "服务暂时不可用，请稍后重试")
            send(ex, 500, "application/json; charset=utf-8", envelope(null, error, requestId).toByteArray(), requestId)
        }
    }

    private fun envelope(data: Any?, e: ApiError?, requestId: String): String = gson.toJson(mapOf("data" to data,
        "error" to e?.let { mapOf("code" to it.code, "message" to it.message, "fields" to it.fields) }, "requestId" to requestId))

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray, requestId: String) {
        ex.responseHeaders.set("Content-Type", type)
        ex.responseHeaders.set("X-Request-ID", requestId)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private inner class Sockets(address: InetSocketAddress) : WebSocketServer(address) {
        val started = CountDownLatch(1)
        @Volatile var failure: Exception? = null

        override fun onWebsocketHandshakeReceivedAsServer(conn: WebSocket, draft: Draft, request: ClientHandshake): ServerHandshakeBuilder {
            val builder = super.onWebsocketHandshakeReceivedAsServer(conn, draft, request)
            val order = synchronized(store) { store.redeemTicket(request.resourceDescriptor) }
                ?: throw InvalidDataException(CloseFrame.POLICY_VALIDATION, "invalid or used tracking ticket")
            conn.setAttachment(order)
            return builder
        }

        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) { synchronized(store) {
            val order = conn.getAttachment<Order>()
            sockets.getOrPut(order.publicId) { mutableSetOf() } += conn
            conn.send(gson.toJson(store.snapshot(order)))
            // While a socket of a shipped order is open, its vehicle moves one step per interval; the timer stops on arrival or when the last socket closes.
            if (store.moving(order) && order.publicId !in movers) movers[order.publicId] = timer.scheduleAtFixedRate({
                synchronized(store) { if (!runCatching { store.advance(order) }.getOrDefault(false)) movers.remove(order.publicId)?.cancel(false) }
            }, trackingIntervalMs, trackingIntervalMs, TimeUnit.MILLISECONDS)
        } }

        override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) { synchronized(store) {
            val order = conn.getAttachment<Order>() ?: return
            val open = sockets[order.publicId] ?: return
            open -= conn
            if (open.isEmpty()) { sockets.remove(order.publicId); movers.remove(order.publicId)?.cancel(false) }
        } }

        override fun onMessage(conn: WebSocket, message: String) {}
        override fun onError(conn: WebSocket?, ex: Exception) { if (conn == null) { failure = ex; started.countDown() } }
        override fun onStart() { started.countDown() }
    }

    companion object {
        /** Starts the server on 127.0.0.1 (port 0 = a free port); the WebSocket listens on wsPort (default port + 1, or a free port). */
        @JvmStatic @JvmOverloads
        fun start(port: Int = 0, wsPort: Int = if (port == 0) 0 else port + 1,
                  trackingIntervalMs: Long = setting("WUMEI_BACKEND_TRACKING_INTERVAL_MS", "3000").toLong()): BackendServer {
            val seed = gson.fromJson(String(resource("seed.json") ?: error("seed.json not found"), Charsets.UTF_8), Seed::class.java)
            return BackendServer(Store(seed, setting("WUMEI_DEMO_PHONE", "13800138000")), port, wsPort, trackingIntervalMs).apply {
                // More than a page of products and orders, so that load more can be tried from the start.
                setting("WUMEI_BACKEND_EXTRA_COPIES", "0").toInt().takeIf { it > 0 }?.let { copyProduct(seed.products.first().publicId, it); copyOrder(seed.orders.last().publicId, it) }
            }
        }
    }
}
