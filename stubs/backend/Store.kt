// Replacement of the app's backend server, which is not in this repository: the in-memory state and
// the rules of the customer API (shared/reference/jobs.md §4), seeded from seed.json.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** A refused request: HTTP status plus the envelope's {code, message, fields}. */
class ApiError(val status: Int, val code: String, override val message: String, val fields: Map<String, String>? = null) : RuntimeException(message)

internal val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
internal val ZONE: ZoneId = ZoneId.of("Asia/Shanghai")
internal fun now(): OffsetDateTime = OffsetDateTime.now(ZONE).truncatedTo(ChronoUnit.SECONDS)
internal fun iso(t: OffsetDateTime): String = t.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
internal fun setting(name: String, default: String): String = System.getProperty(name) ?: System.getenv(name) ?: default
private val random = SecureRandom()
internal fun randomId(prefix: String, bytes: Int = 8) = prefix + ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }
private fun sha256(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
internal fun decode(s: String): String = try { URLDecoder.decode(s, Charsets.UTF_8) } catch (e: IllegalArgumentException) { throw ApiError(400, "BAD_REQUEST", "请求地址无效") }
internal fun encodeURIComponent(s: String): String = URLEncoder.encode(s, Charsets.UTF_8).replace("+", "%20")
    .replace("%21", "!").replace("%27", "'").replace("%28", "(").replace("%29", ")").replace("%7E", "~")

private fun invalid(field: String, message: String) = ApiError(422, "VALIDATION_FAILED", message, mapOf(field to message))
private fun notFound(what: String) = ApiError(404, "NOT_FOUND", "${what}不存在")
private fun versionConflict() = ApiError(409, "VERSION_CONFLICT", "版本已变化，请刷新后重试")
private fun statusConflict() = ApiError(409, "INVALID_ORDER_STATUS", "当前订单状态不允许该操作")

/** Reads typed fields of a JSON request body; a wrong type is a 422 naming the field. */
class Body(val o: JsonObject) {
    fun str(name: String): String? {
        val e = o.get(name) ?: return null
        if (e.isJsonNull) return null
        if (!e.isJsonPrimitive || !e.asJsonPrimitive.isString) throw invalid(name, "$name 必须是字符串")
        return e.asString
    }
    fun text(name: String, min: Int, max: Int, message: String): String =
        str(name)?.trim()?.takeIf { it.length in min..max } ?: throw invalid(name, message)
    fun long(name: String): Long? {
        val e = o.get(name) ?: return null
        if (e.isJsonNull) return null
        if (!e.isJsonPrimitive || !e.asJsonPrimitive.isNumber) throw invalid(name, "$name 必须是整数")
        return try { e.asBigDecimal.longValueExact() } catch (x: ArithmeticException) { throw invalid(name, "$name 必须是整数") }
    }
    fun version(name: String = "expectedVersion"): Long = long(name)?.takeIf { it > 0 } ?: throw invalid(name, "$name 必须是正整数")
    fun double(name: String): Double? {
        val e = o.get(name) ?: return null
        if (e.isJsonNull) return null
        if (!e.isJsonPrimitive || !e.asJsonPrimitive.isNumber) throw invalid(name, "$name 必须是数字")
        return e.asDouble
    }
    fun bool(name: String): Boolean? = o.get(name)?.takeIf { !it.isJsonNull }?.let {
        if (!it.isJsonPrimitive || !it.asJsonPrimitive.isBoolean) throw invalid(name, "$name 必须是布尔值") else it.asBoolean
    }
    fun obj(name: String): JsonObject? = o.get(name)?.takeIf { !it.isJsonNull }?.let {
        if (!it.isJsonObject) throw invalid(name, "$name 必须是对象") else it.asJsonObject
    }
}

/** Query parameters (repeated names keep every value). */
class Query(raw: String?) {
    private val map = (raw ?: "").split('&').filter { it.isNotEmpty() }.map {
        val i = it.indexOf('=')
        if (i < 0) decode(it) to "" else decode(it.substring(0, i)) to decode(it.substring(i + 1))
    }.groupBy({ it.first }, { it.second })
    fun one(name: String): String? = map[name]?.firstOrNull()
    fun all(name: String): List<String> = map[name] ?: emptyList()
    fun long(name: String, default: Long?, range: LongRange): Long {
        val s = one(name) ?: default?.let { return it } ?: throw ApiError(400, "BAD_REQUEST", "缺少参数 $name")
        return s.toLongOrNull()?.takeIf { it in range } ?: throw ApiError(400, "BAD_REQUEST", "参数 $name 无效")
    }
}

// Wire shapes that the seed file and the replies share (field names = the app's data classes).
class Warehouse(val publicId: String, val name: String)
class HomeBanner(val enabled: Boolean, val videoMediaPublicId: String?, val audioMediaPublicId: String?, val posterMediaPublicId: String?, val version: Long)
class Category(val publicId: String, val code: String, var parentPublicId: String?, val name: String, val description: String,
    val iconMediaPublicId: String?, val coverMediaPublicId: String?, val sortOrder: Long, val status: String, val version: Long, val children: List<Category>)
class ProductMedia(val publicId: String, val role: String, val altText: String, val sortOrder: Long)
class Sku(val publicId: String, val code: String, val name: String, val specification: JsonObject, val unitLabel: String, val dailyRentCents: Long,
    val depositCents: Long, val replacementValueCents: Long?, val currency: String, val sortOrder: Long, val version: Long, val stock: MutableMap<String, Long>)
class Product(val publicId: String, val code: String, val name: String, val subtitle: String, val descriptionText: String, val searchKeywords: String,
    val status: String, val version: Long, val categories: List<String>, val media: List<ProductMedia>, val skus: List<Sku>)
class Address(val publicId: String, var recipientName: String, var phoneE164: String, var countryCode: String, var province: String, var city: String,
    var district: String, var detail: String, var longitude: Double?, var latitude: Double?, var coordinateSystem: String?, var isDefault: Boolean,
    var version: Long, val createdAt: String, var updatedAt: String)
class SkuRef(val publicId: String, val code: String, val name: String, val productPublicId: String, val productName: String, val specification: JsonObject, val unitLabel: String)
class OrderItem(val publicId: String, val lineNumber: Long, val productPublicId: String, val sku: SkuRef, val quantity: Long, val rentalStartDate: String,
    val rentalEndDate: String, val catalogRentUnitCents: Long, val catalogDepositUnitCents: Long, val currency: String)
class QuoteLine(val orderItemPublicId: String, val lineNumber: Long, val quantity: Long, val rentalDays: Long, val unitRentCents: Long,
    val rentalAmountCents: Long, val unitDepositCents: Long, val depositAmountCents: Long)
class Quote(val publicId: String, val versionNumber: Long, var status: String, val currency: String, val rentalSubtotalCents: Long, val depositRequiredCents: Long,
    val deliveryFeeCents: Long, val returnDeliveryFeeCents: Long, val otherFeeCents: Long, val discountCents: Long, val receivableTotalCents: Long,
    val validUntil: String, val terms: JsonObject, val termsHash: String, val lines: List<QuoteLine>, val issuedAt: String)
class OrderEvent(val sequenceNumber: Long, val eventType: String, val fromStatus: String?, val toStatus: String?, val summary: String, val payload: JsonObject?, val occurredAt: String)
class ExceptionCase(val publicId: String, val type: String, var status: String, val title: String, val description: String, val affectedQuantity: Long,
    val proposedChargeCents: Long?, val currency: String?, val proposalVersion: Long, val proposalTerms: JsonObject?, var proposalHash: String?,
    var resolutionNote: String, var version: Long)
class LocationPoint(val revision: Long, val providerPointId: String, val latitude: Double, val longitude: Double, val coordinateSystem: String,
    val accuracyM: Double?, val headingDegrees: Double?, val speedMps: Double?, val source: String, val providerObservedAt: String, val receivedAt: String)
class ShipmentAttempt(val publicId: String, val providerCode: String, val providerStatus: String, val trackingMode: String)
class Shipment(val publicId: String, val orderPublicId: String, val direction: String, val sequenceNumber: Long, var status: String, var trackingRevision: Long,
    val pickup: JsonObject, val dropoff: JsonObject, var latestStatusAt: String?, var latestLocation: LocationPoint?, var latestDistanceRemainingM: Long?,
    var latestEtaSeconds: Long?, var trackingHealth: String, val driver: JsonObject?, val currentAttempt: ShipmentAttempt?, val createdAt: String, var updatedAt: String) {
    @Transient val points = mutableListOf<LocationPoint>()
}
class Order(val publicId: String, val orderNumber: String, @Transient val customerId: String, var status: String, val currency: String,
    val rentalStartDate: String, val rentalEndDate: String, val deliveryMethod: String, val deliveryAddress: JsonObject?, val contact: JsonObject,
    var returnMethod: String?, var holdExpiresAt: String?, var acceptedQuote: Quote?, var currentQuote: Quote?, val items: List<OrderItem>,
    val events: MutableList<OrderEvent>, val exceptions: MutableList<ExceptionCase>, var version: Long, val createdAt: String, var updatedAt: String) {
    @Transient val shipments = mutableListOf<Shipment>()
    @Transient var acceptKey: String? = null
}

// Seed-only shapes.
class SeedCustomer(val publicId: String, val displayUserId: String, val displayName: String, val avatarMediaPublicId: String?, val phone: String, val addresses: List<Address>)
class SeedLine(val sku: String, val quantity: Long)
class Fees(val deliveryFeeCents: Long, val returnDeliveryFeeCents: Long, val otherFeeCents: Long, val discountCents: Long)
class SeedShipment(val publicId: String, val direction: String, val status: String, val pickup: JsonObject, val dropoff: JsonObject, val driver: JsonObject?, val points: List<List<Double>>)
class SeedOrder(val publicId: String, val orderNumber: String, val customer: String, val history: List<String>, val rentalStartDate: String, val rentalEndDate: String,
    val deliveryMethod: String, val addressPublicId: String?, val lines: List<SeedLine>, val fees: Fees?, val returnMethod: String?, val createdAt: String,
    val exceptions: List<ExceptionCase>?, val shipments: List<SeedShipment>?)
class Seed(val warehouse: Warehouse, val mediaFiles: Map<String, String>, val roleFiles: Map<String, String>, val homeBanner: HomeBanner, val quoteTerms: JsonObject,
    val categories: List<Category>, val products: List<Product>, val customers: List<SeedCustomer>, val orders: List<SeedOrder>)

class Customer(val publicId: String, val displayUserId: String, val displayName: String, val avatarMediaPublicId: String?, val phone: String) {
    val addresses = mutableListOf<Address>()
    var cart: Cart? = null
    val checkouts = mutableMapOf<String, String>()
}
class CartLine(val publicId: String, val product: Product, val sku: Sku, var quantity: Long, var updatedAt: String)
class Cart(val publicId: String) {
    var version = 1L
    var start: String? = null
    var end: String? = null
    var method: String? = null
    var snapshot: JsonObject? = null
    val lines = mutableListOf<CartLine>()
}
private class Ticket(val orderId: String, val expires: OffsetDateTime)

private val STEPS = mapOf(
    "PENDING_REVIEW" to ("ORDER_PLACED" to "订单已提交，等待审核"),
    "PENDING_CUSTOMER_CONFIRMATION" to ("QUOTE_ISSUED" to "报价已发出，请确认"),
    "PENDING_OUTBOUND" to ("QUOTE_ACCEPTED" to "客户已确认报价，等待出库"),
    "OUTBOUND_INSPECTION" to ("OUTBOUND_INSPECTION_STARTED" to "设备出库检查中"),
    "SHIPPED_OR_READY_FOR_PICKUP" to ("SHIPPED" to "设备已发出"),
    "RENTING" to ("RECEIPT_CONFIRMED" to "客户已确认收货，租赁开始"),
    "RETURN_REQUESTED" to ("RETURN_REQUESTED" to "客户已申请归还"),
    "RETURN_IN_TRANSIT" to ("RETURN_SHIPPED" to "归还设备运输中"),
    "INBOUND_INSPECTION" to ("INBOUND_INSPECTION_STARTED" to "仓库入库检查中"),
    "EXCEPTION_PROCESSING" to ("EXCEPTION_RAISED" to "入库检查发现异常，等待客户处理"),
    "DISPUTED" to ("EXCEPTION_DISPUTED" to "客户对异常提出争议"),
    "COMPLETED" to ("ORDER_COMPLETED" to "订单已完成"),
    "CANCELLED" to ("ORDER_CANCELLED" to "订单已取消"))
private val FULFILLMENT = setOf("delivery", "self_pickup")
private val RETURN_METHODS = setOf("CARRIER", "CUSTOMER_SHIP", "SELF_RETURN", "ON_SITE_HANDOFF")
private val HOLDS_STOCK = setOf("CANCELLED", "COMPLETED", "REJECTED")

class Store(seed: Seed, demoPhone: String) {
    private val seedOrders = seed.orders.map { gson.toJsonTree(it).asJsonObject }
    private var copies = 0
    val warehouse = seed.warehouse
    var banner = seed.homeBanner
    private val terms = seed.quoteTerms
    private val categories = seed.categories
    private val allCategories: List<Category> = flatten(categories, null)
    private val products = seed.products.toMutableList()
    private val skus = products.flatMap { p -> p.skus.map { it.publicId to (p to it) } }.toMap()
    /** Media id → file in media/ (product media by role, the rest from mediaFiles). */
    val mediaFiles: Map<String, String> = seed.mediaFiles + products.flatMap { p -> p.media.map { it.publicId to seed.roleFiles.getValue(it.role) } }
    private val customers = mutableListOf<Customer>()
    private val sessions = mutableMapOf<String, Pair<Customer, OffsetDateTime>>()
    private val authTokens = mutableMapOf<String, OffsetDateTime>()
    private val usedNonces = mutableSetOf<String>()
    private val orders = mutableListOf<Order>()
    private val tickets = mutableMapOf<String, Ticket>()
    private var orderSequence = 0
    /** Called (under the store's lock) after a tracking point is added. */
    var onTrackingPoint: (Order, Shipment, LocationPoint) -> Unit = { _, _, _ -> }

    init {
        for (sc in seed.customers) {
            val c = Customer(sc.publicId, sc.displayUserId, sc.displayName, sc.avatarMediaPublicId, if (sc.phone == "13800138000") demoPhone else sc.phone)
            c.addresses += sc.addresses
            customers += c
        }
        seed.orders.forEach(::loadOrder)
    }

    private fun flatten(list: List<Category>, parent: String?): List<Category> =
        list.flatMap { it.parentPublicId = parent; listOf(it) + flatten(it.children, it.publicId) }

    // sessions
    fun issueAuthToken(): Map<String, Any?> {
        val token = randomId("fat_", 16)
        authTokens[token] = now().plusMinutes(30)
        return mapOf("authToken" to token)
    }

    /** The verify token is what the Aliyun SDK stand-in makes on the device: "verify:<11-digit phone>:<nonce>". */
    fun verify(b: Body): Map<String, Any?> {
        val token = b.str("verifyToken") ?: throw invalid("verifyToken", "缺少本机号码校验凭证")
        val m = Regex("verify:(1[3-9]\\d{9}):([A-Za-z0-9_.-]{1,64})").matchEntire(token)
            ?: throw ApiError(401, "FUSION_VERIFY_FAILED", "本机号码校验失败，请使用其他方式登录")
        if (!usedNonces.add(m.groupValues[2])) throw ApiError(401, "FUSION_VERIFY_REUSED", "校验凭证已使用，请重新登录")
        val phone = m.groupValues[1]
        val c = customers.find { it.phone == phone } ?: Customer(randomId("cus_"),
            ((customers.maxOfOrNull { it.displayUserId.toLong() } ?: 100000000L) + 1).toString(), "用户" + phone.takeLast(4), null, phone).also { customers += it }
        val session = randomId("wms_", 24)
        val expires = now().plusDays(30)
        sessions[session] = c to expires
        return mapOf("verified" to true, "phoneNumber" to phone, "maskedPhone" to phone.take(3) + "****" + phone.takeLast(4),
            "accountPublicId" to c.publicId, "sessionToken" to session, "expiresAt" to iso(expires))
    }

    fun customer(authorization: String?): Customer {
        val s = authorization?.takeIf { it.startsWith("Bearer ") }?.let { sessions[it.removePrefix("Bearer ").trim()] }
        if (s == null || s.second < now()) throw ApiError(401, "UNAUTHORIZED", "登录已失效，请重新登录")
        return s.first
    }

    fun profile(c: Customer) = mapOf("publicId" to c.publicId, "displayUserId" to c.displayUserId, "displayName" to c.displayName,
        "avatarMediaPublicId" to c.avatarMediaPublicId, "version" to 1L)

    // catalogue
    fun categoryList() = mapOf("items" to categories)

    private fun warehouse(id: String?) = if (id.isNullOrEmpty() || id == warehouse.publicId) warehouse else throw notFound("仓库")
    private fun available(s: Sku) = s.stock[warehouse.publicId] ?: 0L

    fun productList(q: Query): Map<String, Any?> {
        val page = q.long("page", 1, 1L..100_000L)
        val size = q.long("pageSize", 20, 1L..100L)
        warehouse(q.one("warehousePublicId"))
        val keyword = (q.one("keyword") ?: "").trim().lowercase()
        val wanted = q.all("categoryPublicId").toSet()
        val ids = allCategories.filter { it.publicId in wanted || it.parentPublicId in wanted }.map { it.publicId }.toSet()
        val hits = products.filter { p ->
            p.status == "ACTIVE" && (wanted.isEmpty() || p.categories.any { it in ids }) &&
                (keyword.isEmpty() || listOf(p.name, p.subtitle, p.code, p.searchKeywords).any { it.lowercase().contains(keyword) })
        }
        val items = hits.drop(((page - 1) * size).toInt()).take(size.toInt()).map { p ->
            mapOf("publicId" to p.publicId, "code" to p.code, "name" to p.name, "subtitle" to p.subtitle,
                "coverMediaPublicId" to p.media.firstOrNull { it.role == "COVER" }?.publicId, "minDailyRentCents" to p.skus.minOf { it.dailyRentCents },
                "currency" to p.skus.first().currency, "availableQty" to p.skus.sumOf(::available), "version" to p.version)
        }
        return mapOf("items" to items, "page" to page, "pageSize" to size, "total" to hits.size.toLong(), "warehouse" to warehouse)
    }

    fun product(id: String, q: Query): Map<String, Any?> {
        warehouse(q.one("warehousePublicId"))
        val p = products.find { it.publicId == id && it.status == "ACTIVE" } ?: throw notFound("设备")
        return mapOf("publicId" to p.publicId, "code" to p.code, "name" to p.name, "subtitle" to p.subtitle, "descriptionText" to p.descriptionText,
            "searchKeywords" to p.searchKeywords, "status" to p.status, "version" to p.version,
            "categories" to p.categories.mapIndexed { i, cid -> allCategories.first { it.publicId == cid }.let {
                mapOf("publicId" to it.publicId, "code" to it.code, "name" to it.name, "isPrimary" to (i == 0)) } },
            "media" to p.media, "warehouse" to warehouse,
            "skus" to p.skus.map { s -> mapOf("publicId" to s.publicId, "code" to s.code, "name" to s.name, "specification" to s.specification,
                "unitLabel" to s.unitLabel, "dailyRentCents" to s.dailyRentCents, "depositCents" to s.depositCents,
                "replacementValueCents" to s.replacementValueCents, "currency" to s.currency, "sortOrder" to s.sortOrder,
                "availableQty" to available(s), "inventoryInitialized" to s.stock.containsKey(warehouse.publicId), "version" to s.version) })
    }

    /** [count] copies of a product under new ids and names (`<id>-n`, `<name> n`), sharing its SKUs. */
    fun copyProduct(id: String, count: Int) = products.first { it.publicId == id }.let { p ->
        (1..count).forEach { products += Product("${p.publicId}-$it", "${p.code}-$it", "${p.name} $it", p.subtitle, p.descriptionText,
            p.searchKeywords, p.status, p.version, p.categories, p.media, p.skus) }
    }

    private fun skuRef(p: Product, s: Sku) = SkuRef(s.publicId, s.code, s.name, p.publicId, p.name, s.specification, s.unitLabel)

    // cart
    fun cartView(c: Customer): Map<String, Any?> {
        val cart = c.cart ?: return mapOf("publicId" to "", "warehousePublicId" to "", "warehouseName" to "", "status" to "EMPTY",
            "rentalStartDate" to null, "rentalEndDate" to null, "rentalTimezone" to "Asia/Shanghai", "fulfillmentMethod" to null,
            "deliveryAddressSnapshot" to null, "version" to 0L, "items" to emptyList<Any>())
        return mapOf("publicId" to cart.publicId, "warehousePublicId" to warehouse.publicId, "warehouseName" to warehouse.name, "status" to "ACTIVE",
            "rentalStartDate" to cart.start, "rentalEndDate" to cart.end, "rentalTimezone" to "Asia/Shanghai", "fulfillmentMethod" to cart.method,
            "deliveryAddressSnapshot" to cart.snapshot, "version" to cart.version,
            "items" to cart.lines.map { l -> mapOf("publicId" to l.publicId, "sku" to skuRef(l.product, l.sku), "quantity" to l.quantity,
                "estimatedRentUnitCents" to l.sku.dailyRentCents, "estimatedDepositUnitCents" to l.sku.depositCents, "currency" to l.sku.currency,
                "availableQuantity" to available(l.sku), "updatedAt" to l.updatedAt) })
    }

    fun setCartItem(c: Customer, skuId: String, b: Body): Map<String, Any?> {
        val quantity = b.long("quantity")?.takeIf { it in 1L..4294967295L } ?: throw invalid("quantity", "数量必须是正整数")
        val (p, s) = skus[skuId]?.takeIf { it.first.status == "ACTIVE" } ?: throw notFound("设备规格")
        if (quantity > available(s)) throw ApiError(409, "INSUFFICIENT_STOCK", "所选数量超过可租库存")
        val cart = c.cart
        val line = cart?.lines?.find { it.sku === s }
        if (line?.quantity == quantity) return cartView(c)
        val t = iso(now())
        if (cart == null) c.cart = Cart(randomId("cart_")).also { it.lines += CartLine(randomId("ci_"), p, s, quantity, t) }
        else {
            if (line == null) cart.lines += CartLine(randomId("ci_"), p, s, quantity, t) else { line.quantity = quantity; line.updatedAt = t }
            cart.version++
        }
        return cartView(c)
    }

    fun removeCartItem(c: Customer, itemId: String, q: Query): Map<String, Any?> {
        val version = q.long("version", null, 1L..Long.MAX_VALUE)
        val cart = c.cart ?: throw versionConflict()
        if (cart.version != version) throw versionConflict()
        if (!cart.lines.removeIf { it.publicId == itemId }) throw notFound("租赁清单中的设备")
        if (cart.lines.isEmpty()) c.cart = null else cart.version++
        return cartView(c)
    }

    private fun rentalPeriod(startText: String?, endText: String?): Pair<LocalDate, LocalDate> {
        fun parse(name: String, text: String?, label: String): LocalDate {
            if (text.isNullOrBlank()) throw invalid(name, "请选择租赁${label}日期")
            return try { LocalDate.parse(text) } catch (e: Exception) { throw invalid(name, "租赁${label}日期应为 YYYY-MM-DD 格式") }
        }
        val start = parse("rentalStartDate", startText, "开始")
        val end = parse("rentalEndDate", endText, "结束")
        if (start.isBefore(now().toLocalDate())) throw invalid("rentalStartDate", "租赁开始日期不能早于今天")
        if (end.isBefore(start)) throw invalid("rentalEndDate", "租赁结束日期不能早于开始日期")
        if (ChronoUnit.DAYS.between(start, end) >= 365) throw invalid("rentalEndDate", "租期不能超过 365 天")
        return start to end
    }

    fun configureCart(c: Customer, b: Body): Map<String, Any?> {
        val cart = c.cart ?: throw ApiError(409, "CART_EMPTY", "租赁清单为空，请先添加设备")
        if (b.version() != cart.version) throw versionConflict()
        val start = b.str("rentalStartDate")
        val end = b.str("rentalEndDate")
        rentalPeriod(start, end)
        val method = b.str("fulfillmentMethod")
        if (method == null || method.lowercase() !in FULFILLMENT) throw invalid("fulfillmentMethod", "请先选择自取或配送方式")
        val snapshot = b.obj("deliveryAddressSnapshot")
        if (method.lowercase() == "delivery" && (snapshot == null || snapshot.size() == 0)) throw invalid("deliveryAddressSnapshot", "请选择配送地址")
        if (start != cart.start || end != cart.end || method != cart.method || snapshot != cart.snapshot) {
            cart.start = start; cart.end = end; cart.method = method; cart.snapshot = snapshot
            cart.version++
        }
        return cartView(c)
    }

    // orders
    private fun reserve(o: Order, sign: Long) {
        for (item in o.items) {
            val s = skus.getValue(item.sku.publicId).second
            val left = available(s) - sign * item.quantity
            if (left < 0) throw ApiError(409, "INSUFFICIENT_STOCK", "${item.sku.productName}可租库存不足")
            s.stock[warehouse.publicId] = left
        }
    }

    private fun event(o: Order, to: String?, type: String, summary: String, payload: JsonObject? = null, at: OffsetDateTime = now()) {
        o.events += OrderEvent(o.events.size + 1L, type, o.status.takeIf { o.events.isNotEmpty() }, to, summary, payload, iso(at))
        if (to != null) o.status = to
        o.version++
        o.updatedAt = iso(at)
    }

    private fun rentalDays(o: Order) = ChronoUnit.DAYS.between(LocalDate.parse(o.rentalStartDate), LocalDate.parse(o.rentalEndDate)) + 1

    private fun makeQuote(o: Order, f: Fees, number: Long, issuedAt: OffsetDateTime): Quote {
        val days = rentalDays(o)
        val lines = o.items.map { QuoteLine(it.publicId, it.lineNumber, it.quantity, days, it.catalogRentUnitCents,
            it.catalogRentUnitCents * it.quantity * days, it.catalogDepositUnitCents, it.catalogDepositUnitCents * it.quantity) }
        val rent = lines.sumOf { it.rentalAmountCents }
        val deposit = lines.sumOf { it.depositAmountCents }
        val total = maxOf(0L, rent + deposit + f.deliveryFeeCents + f.returnDeliveryFeeCents + f.otherFeeCents - f.discountCents)
        val validUntil = iso(maxOf(now(), issuedAt).plusDays(7))
        val hash = sha256(gson.toJson(listOf(o.publicId, number, rent, deposit, f, total, validUntil, terms, lines)))
        return Quote("qt-${o.publicId}-$number", number, "ISSUED", o.currency, rent, deposit, f.deliveryFeeCents, f.returnDeliveryFeeCents,
            f.otherFeeCents, f.discountCents, total, validUntil, terms.deepCopy(), hash, lines, iso(issuedAt))
    }

    private fun newOrder(c: Customer, id: String, number: String, start: String, end: String, method: String, address: JsonObject?, contact: JsonObject,
                         lines: List<Pair<Sku, Long>>, at: OffsetDateTime): Order {
        val items = lines.mapIndexed { i, (s, qty) ->
            val p = skus.getValue(s.publicId).first
            OrderItem("$id-item-${i + 1}", i + 1L, p.publicId, skuRef(p, s), qty, start, end, s.dailyRentCents, s.depositCents, s.currency)
        }
        return Order(id, number, c.publicId, "PENDING_REVIEW", "CNY", start, end, method, address, contact, null, null, null, null, items,
            mutableListOf(), mutableListOf(), 0, iso(at), iso(at)).also { orders += it }
    }

    private fun addressSnapshot(a: Address) = gson.toJsonTree(mapOf("addressPublicId" to a.publicId, "recipientName" to a.recipientName,
        "phoneE164" to a.phoneE164, "province" to a.province, "city" to a.city, "district" to a.district, "detail" to a.detail,
        "formattedAddress" to a.province + a.city + a.district + a.detail)).asJsonObject

    private fun loadOrder(so: SeedOrder, stock: Long = 1) {
        val c = customers.first { it.publicId == so.customer }
        val created = OffsetDateTime.parse(so.createdAt)
        val address = so.addressPublicId?.let { id -> c.addresses.first { it.publicId == id } }
        val contact = gson.toJsonTree(mapOf("name" to (address?.recipientName ?: c.displayName), "phone" to (address?.phoneE164 ?: "+86" + c.phone))).asJsonObject
        val o = newOrder(c, so.publicId, so.orderNumber, so.rentalStartDate, so.rentalEndDate, so.deliveryMethod, address?.let(::addressSnapshot), contact,
            so.lines.map { skus.getValue(it.sku).second to it.quantity }, created)
        so.history.forEachIndexed { i, status ->
            val at = created.plusHours(i.toLong())
            if (status == "PENDING_CUSTOMER_CONFIRMATION") o.currentQuote = makeQuote(o, so.fees!!, 1, at)
            if (status == "PENDING_OUTBOUND") o.acceptedQuote = o.currentQuote!!.also { it.status = "ACCEPTED"; o.currentQuote = null }
            val (type, summary) = STEPS.getValue(status)
            event(o, status, type, summary, at = at)
        }
        o.returnMethod = so.returnMethod
        so.exceptions?.forEach { e -> e.proposalHash = sha256(gson.toJson(listOf(e.publicId, e.proposalVersion, e.proposedChargeCents, e.proposalTerms))); o.exceptions += e }
        so.shipments?.forEachIndexed { i, ss ->
            val s = Shipment(ss.publicId, o.publicId, ss.direction, i + 1L, ss.status, 0, ss.pickup, ss.dropoff, null, null, null, null, "HEALTHY", ss.driver,
                ShipmentAttempt("${ss.publicId}-attempt-1", "HUOLALA", "ON_THE_WAY", "PROVIDER_PUSH"), o.updatedAt, o.updatedAt)
            o.shipments += s
            ss.points.forEachIndexed { j, pt -> addPoint(o, s, pt[0], pt[1], now().minusMinutes(2L * (ss.points.size - j))) }
        }
        if (o.status !in HOLDS_STOCK) reserve(o, stock)
        orderSequence++
    }

    /** Copies of a seeded order as it was seeded, under new ids (its shipments and exceptions too); they hold no stock. */
    fun copyOrder(id: String, count: Int): List<String> = (1..count).map {
        val tree = seedOrders.first { it["publicId"].asString == id }.deepCopy()
        val suffix = "-copy${++copies}"
        listOf("shipments", "exceptions").forEach { key -> tree[key].takeIf { it.isJsonArray }?.asJsonArray?.forEach { it.asJsonObject.addProperty("publicId", it.asJsonObject["publicId"].asString + suffix) } }
        tree.addProperty("publicId", id + suffix)
        tree.addProperty("orderNumber", tree["orderNumber"].asString + suffix)
        loadOrder(gson.fromJson(tree, SeedOrder::class.java), 0)
        id + suffix
    }

    fun checkout(c: Customer, b: Body, key: String?): Order {
        if (key.isNullOrBlank()) throw ApiError(400, "IDEMPOTENCY_KEY_REQUIRED", "缺少幂等键 Idempotency-Key")
        c.checkouts[key]?.let { id -> return orders.first { it.publicId == id } }
        val cart = c.cart ?: throw ApiError(409, "CART_EMPTY", "租赁清单为空，请先添加设备")
        if (b.str("cartPublicId") != cart.publicId || b.version() != cart.version) throw versionConflict()
        val contact = b.obj("contactSnapshot") ?: throw invalid("contactSnapshot", "缺少联系人信息")
        rentalPeriod(cart.start, cart.end)
        val method = cart.method ?: throw invalid("fulfillmentMethod", "请先选择自取或配送方式")
        val t = now()
        val number = "WM" + t.format(DateTimeFormatter.BASIC_ISO_DATE).take(8) + "%04d".format(++orderSequence)
        val o = newOrder(c, randomId("ord_"), number, cart.start!!, cart.end!!, method, cart.snapshot?.takeIf { method.lowercase() == "delivery" },
            contact, cart.lines.map { it.sku to it.quantity }, t)
        try { reserve(o, 1) } catch (e: ApiError) { orders.remove(o); throw e }
        event(o, "PENDING_REVIEW", "ORDER_PLACED", STEPS.getValue("PENDING_REVIEW").second, gson.toJsonTree(mapOf("idempotencyKey" to key)).asJsonObject)
        c.cart = null
        c.checkouts[key] = o.publicId
        return o
    }

    private fun totalCents(o: Order) = o.acceptedQuote?.receivableTotalCents ?: o.currentQuote?.receivableTotalCents
        ?: o.items.sumOf { (it.catalogRentUnitCents * rentalDays(o) + it.catalogDepositUnitCents) * it.quantity }

    fun orderList(c: Customer, q: Query): Map<String, Any?> {
        val limit = q.long("limit", 20, 1L..100L)
        val offset = q.long("offset", 0, 0L..4294967295L)
        val mine = orders.filter { it.customerId == c.publicId }.sortedWith(compareByDescending<Order> { it.createdAt }.thenByDescending { it.orderNumber })
        return mapOf("items" to mine.drop(offset.coerceAtMost(mine.size.toLong()).toInt()).take(limit.toInt()).map {
            mapOf("publicId" to it.publicId, "orderNumber" to it.orderNumber, "status" to it.status, "currency" to it.currency,
                "rentalStartDate" to it.rentalStartDate, "rentalEndDate" to it.rentalEndDate, "totalAmountCents" to totalCents(it),
                "version" to it.version, "createdAt" to it.createdAt) }, "limit" to limit, "offset" to offset)
    }

    fun order(c: Customer, id: String) = orders.find { it.publicId == id && it.customerId == c.publicId } ?: throw notFound("订单")

    private fun guard(o: Order, expected: Long, vararg from: String) {
        if (o.version != expected) throw versionConflict()
        if (o.status !in from) throw statusConflict()
    }

    fun acceptQuote(c: Customer, id: String, quoteId: String, b: Body, key: String?): Order {
        val o = order(c, id)
        if (key != null && o.acceptKey == key && o.acceptedQuote?.publicId == quoteId) return o
        if (key.isNullOrBlank()) throw ApiError(400, "IDEMPOTENCY_KEY_REQUIRED", "缺少幂等键 Idempotency-Key")
        val hash = b.str("termsHash") ?: throw invalid("termsHash", "缺少报价条款摘要")
        guard(o, b.version(), "PENDING_CUSTOMER_CONFIRMATION")
        val q = o.currentQuote?.takeIf { it.publicId == quoteId } ?: throw ApiError(404, "QUOTE_NOT_FOUND", "报价不存在或已更新，请刷新后重试")
        if (hash != q.termsHash) throw ApiError(409, "QUOTE_TERMS_CHANGED", "报价条款已变化，请刷新后重试")
        if (key != "quote-$quoteId-${hash.lowercase()}") throw ApiError(422, "IDEMPOTENCY_KEY_MISMATCH", "幂等键与报价不匹配")
        if (OffsetDateTime.parse(q.validUntil) < now()) throw ApiError(409, "QUOTE_EXPIRED", "报价已过期，请联系客服重新报价")
        q.status = "ACCEPTED"
        o.acceptedQuote = q
        o.currentQuote = null
        o.acceptKey = key
        event(o, "PENDING_OUTBOUND", "QUOTE_ACCEPTED", STEPS.getValue("PENDING_OUTBOUND").second, gson.toJsonTree(mapOf("quotePublicId" to quoteId)).asJsonObject)
        return o
    }

    fun cancel(c: Customer, id: String, b: Body): Order {
        val o = order(c, id)
        guard(o, b.version(), "PENDING_REVIEW", "PENDING_CUSTOMER_CONFIRMATION", "PENDING_OUTBOUND")
        reserve(o, -1)
        o.currentQuote = null
        event(o, "CANCELLED", "ORDER_CANCELLED", "客户已取消订单")
        return o
    }

    fun confirmReceipt(c: Customer, id: String, b: Body): Order {
        val o = order(c, id)
        guard(o, b.version(), "SHIPPED_OR_READY_FOR_PICKUP")
        val outbound = o.shipments.filter { it.direction == "OUTBOUND" }
        if (o.deliveryMethod.lowercase() == "delivery" && outbound.isEmpty()) throw ApiError(409, "SHIPMENT_NOT_READY", "配送信息尚未同步，暂不能确认收货")
        val t = iso(now())
        outbound.forEach { it.status = "DELIVERED"; it.latestDistanceRemainingM = 0; it.latestEtaSeconds = 0; it.latestStatusAt = t; it.updatedAt = t }
        val (type, summary) = STEPS.getValue("RENTING")
        event(o, "RENTING", type, summary)
        return o
    }

    fun requestReturn(c: Customer, id: String, b: Body): Order {
        val o = order(c, id)
        guard(o, b.version(), "RENTING")
        val method = b.str("returnMethod")?.takeIf { it in RETURN_METHODS } ?: throw invalid("returnMethod", "请选择归还方式")
        val pickup = b.obj("pickupAddressSnapshot") ?: JsonObject()
        if (method == "CARRIER") {
            val p = Body(pickup)
            p.text("recipientName", 1, 80, "请填写 1 至 80 个字符的取件联系人")
            p.text("phone", 6, 32, "请填写 6 至 32 个字符的联系电话")
            p.text("addressLine", 1, 300, "请填写 1 至 300 个字符的完整取件地址")
        }
        val note = (b.str("note") ?: "").trim()
        if (note.length > 1000) throw invalid("note", "备注不能超过 1000 个字符")
        o.returnMethod = method
        event(o, "RETURN_REQUESTED", "RETURN_REQUESTED", STEPS.getValue("RETURN_REQUESTED").second,
            gson.toJsonTree(mapOf("returnMethod" to method, "pickupAddressSnapshot" to pickup, "note" to note)).asJsonObject)
        return o
    }

    fun cancelReturn(c: Customer, id: String, b: Body): Order {
        val o = order(c, id)
        guard(o, b.version(), "RETURN_REQUESTED")
        o.returnMethod = null
        event(o, "RENTING", "RETURN_CANCELLED", "客户已撤回归还申请")
        return o
    }

    fun acceptExceptions(c: Customer, id: String, b: Body): Order {
        val o = order(c, id)
        guard(o, b.version(), "EXCEPTION_PROCESSING")
        if (o.exceptions.isEmpty() || o.exceptions.any { it.status != "AWAITING_CUSTOMER" })
            throw ApiError(409, "EXCEPTION_NOT_AWAITING", "异常已处理或已变化，请刷新后重试")
        o.exceptions.forEach { it.status = "ACCEPTED"; it.resolutionNote = "客户已接受处理方案"; it.version++ }
        reserve(o, -1)
        event(o, "COMPLETED", "EXCEPTIONS_ACCEPTED", "客户已接受异常处理方案，订单完成",
            gson.toJsonTree(mapOf("chargeCents" to o.exceptions.sumOf { it.proposedChargeCents ?: 0L })).asJsonObject)
        return o
    }

    fun dispute(c: Customer, id: String, exceptionId: String, b: Body): Order {
        val o = order(c, id)
        guard(o, b.version("expectedOrderVersion"), "EXCEPTION_PROCESSING", "DISPUTED")
        val e = o.exceptions.find { it.publicId == exceptionId } ?: throw notFound("异常记录")
        if (e.version != b.version("expectedCaseVersion")) throw versionConflict()
        if (e.proposalVersion != b.version("proposalVersion")) throw ApiError(409, "PROPOSAL_CHANGED", "异常处理方案已更新，请刷新后重试")
        if (e.status != "AWAITING_CUSTOMER") throw ApiError(409, "EXCEPTION_NOT_AWAITING", "异常已处理或已变化，请刷新后重试")
        val reason = b.text("reason", 1, 500, "请填写 1 至 500 个字符的争议原因")
        e.status = "DISPUTED"
        e.resolutionNote = reason
        e.version++
        event(o, "DISPUTED", "EXCEPTION_DISPUTED", "客户对异常“${e.title}”提出争议",
            gson.toJsonTree(mapOf("exceptionPublicId" to e.publicId, "reason" to reason)).asJsonObject)
        return o
    }

    /** Operator step the app does not call (for tests): the merchant reviews a new order and issues a quote. */
    fun issueQuote(orderId: String, fees: Fees): Order {
        val o = orders.find { it.publicId == orderId } ?: throw notFound("订单")
        if (o.status != "PENDING_REVIEW") throw statusConflict()
        o.currentQuote = makeQuote(o, fees, (o.acceptedQuote?.versionNumber ?: 0) + 1, now())
        val (type, summary) = STEPS.getValue("PENDING_CUSTOMER_CONFIRMATION")
        event(o, "PENDING_CUSTOMER_CONFIRMATION", type, summary)
        return o
    }

    // shipments and tracking
    fun shipments(c: Customer, orderId: String) = mapOf("items" to order(c, orderId).shipments)

    private fun shipmentOf(id: String, c: Customer?) = orders.filter { c == null || it.customerId == c.publicId }
        .firstNotNullOfOrNull { o -> o.shipments.find { it.publicId == id }?.let { o to it } } ?: throw notFound("运单")

    fun tracking(c: Customer, shipmentId: String, q: Query): Map<String, Any?> {
        val s = shipmentOf(shipmentId, c).second
        val after = q.long("afterRevision", 0, 0L..9007199254740991L)
        val limit = q.long("limit", 200, 1L..1000L)
        return mapOf("shipment" to s, "points" to s.points.filter { it.revision > after }.take(limit.toInt()), "afterRevision" to after)
    }

    fun issueTicket(c: Customer, orderId: String): Map<String, Any?> {
        val o = order(c, orderId)
        val ticket = randomId("wst_", 16)
        val expires = now().plusSeconds(60)
        tickets.entries.removeIf { it.value.expires < now() }
        tickets[ticket] = Ticket(o.publicId, expires)
        return mapOf("ticket" to ticket, "expiresAt" to iso(expires), "webSocketPath" to webSocketPath(o.publicId))
    }

    fun webSocketPath(orderId: String) = "/api/v1/customer/orders/${encodeURIComponent(orderId)}/tracking/ws"

    /** Takes the socket's request path "…/tracking/ws?ticket=…"; a ticket is single-use and only opens its own order's path. */
    fun redeemTicket(resource: String): Order? {
        val path = resource.substringBefore('?')
        val ticket = tickets.remove(Query(resource.substringAfter('?', "")).one("ticket") ?: return null) ?: return null
        if (ticket.expires < now() || path != webSocketPath(ticket.orderId)) return null
        return orders.first { it.publicId == ticket.orderId }
    }

    fun snapshot(o: Order) = mapOf("type" to "snapshot", "orderPublicId" to o.publicId,
        "shipments" to o.shipments.map { mapOf("shipment" to it, "points" to it.points, "afterRevision" to 0L) })

    fun update(s: Shipment, p: LocationPoint) = mapOf("type" to "update", "tracking" to mapOf("shipment" to s, "points" to listOf(p), "afterRevision" to p.revision - 1))

    private fun coordinates(o: JsonObject) = o.get("latitude").asDouble to o.get("longitude").asDouble

    private fun metres(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
        val dLat = Math.toRadians(b.first - a.first)
        val dLon = Math.toRadians(b.second - a.second)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(a.first)) * cos(Math.toRadians(b.first)) * sin(dLon / 2) * sin(dLon / 2)
        return 6371000.0 * 2 * atan2(sqrt(h), sqrt(1 - h))
    }

    private fun addPoint(o: Order, s: Shipment, latitude: Double, longitude: Double, at: OffsetDateTime = now()): LocationPoint {
        val t = iso(at)
        val revision = s.trackingRevision + 1
        val p = LocationPoint(revision, "${s.publicId}-p$revision", latitude, longitude, "GCJ02", 15.0, null, null, "PROVIDER", t, t)
        val left = metres(latitude to longitude, coordinates(s.dropoff)).toLong()
        s.points += p
        s.trackingRevision = revision
        s.latestLocation = p
        s.latestDistanceRemainingM = left
        s.latestEtaSeconds = left / 8
        s.latestStatusAt = t
        s.updatedAt = t
        onTrackingPoint(o, s, p)
        return p
    }

    /** Test hook: adds a point to a shipment and tells the open sockets of its order. */
    fun addTrackingPoint(shipmentId: String, latitude: Double, longitude: Double): LocationPoint {
        if (latitude !in -90.0..90.0 || longitude !in -180.0..180.0) throw invalid("latitude", "坐标超出范围")
        val (o, s) = shipmentOf(shipmentId, null)
        return addPoint(o, s, latitude, longitude)
    }

    /** The vehicle at the drop-off: the shipment's last point there, and ARRIVED. */
    fun arrive(shipmentId: String): LocationPoint = shipmentOf(shipmentId, null).let { (o, s) -> arrive(o, s) }

    private fun arrive(o: Order, s: Shipment): LocationPoint {
        s.status = "ARRIVED"
        return coordinates(s.dropoff).let { addPoint(o, s, it.first, it.second) }
    }

    fun moving(o: Order) = o.shipments.any { it.status == "IN_TRANSIT" }

    /** One timer step: every IN_TRANSIT shipment of the order moves 1/40 of its route towards the drop-off; false once none moves. */
    fun advance(o: Order): Boolean {
        for (s in o.shipments.filter { it.status == "IN_TRANSIT" && it.points.size < 1000 }) {
            val to = coordinates(s.dropoff)
            val from = s.latestLocation?.let { it.latitude to it.longitude } ?: coordinates(s.pickup)
            val left = metres(from, to)
            val step = maxOf(metres(coordinates(s.pickup), to) / 40, 50.0)
            if (left <= step) {
                arrive(o, s)
            } else {
                val f = step / left
                addPoint(o, s, from.first + (to.first - from.first) * f, from.second + (to.second - from.second) * f)
            }
        }
        return o.shipments.any { it.status == "IN_TRANSIT" && it.points.size < 1000 }
    }

    // addresses
    fun addresses(c: Customer) = mapOf("items" to c.addresses)

    private fun readAddress(b: Body, into: Address?, c: Customer): Address {
        val name = b.text("recipientName", 1, 80, "收货人姓名应为 1 至 80 个字符")
        val phone = b.str("phoneE164")?.trim()?.takeIf { Regex("\\+[1-9]\\d{6,14}").matches(it) } ?: throw invalid("phoneE164", "手机号请使用国际格式，例如 +8613800000000")
        val country = b.str("countryCode")?.trim()?.takeIf { Regex("[A-Z]{2}").matches(it) } ?: throw invalid("countryCode", "国家代码应为两位大写字母")
        val province = b.text("province", 1, 80, "请填写正确的省份")
        val city = b.text("city", 1, 80, "请填写正确的城市")
        val district = (b.str("district") ?: "").trim().also { if (it.length > 80) throw invalid("district", "区县不能超过 80 个字符") }
        val detail = b.text("detail", 1, 255, "详细地址应为 1 至 255 个字符")
        val lon = b.double("longitude")
        val lat = b.double("latitude")
        val system = b.str("coordinateSystem")
        if ((lon == null) != (lat == null) || (lon != null && (lon !in -180.0..180.0 || lat!! !in -90.0..90.0 || system !in setOf("GCJ02", "WGS84"))))
            throw invalid("longitude", "坐标无效")
        val t = iso(now())
        val a = into ?: Address(randomId("addr_"), name, phone, country, province, city, district, detail, null, null, null, false, 0, t, t)
        a.recipientName = name; a.phoneE164 = phone; a.countryCode = country; a.province = province; a.city = city; a.district = district; a.detail = detail
        a.longitude = lon; a.latitude = lat; a.coordinateSystem = if (lon == null) null else system
        a.version++
        a.updatedAt = t
        if (b.bool("isDefault") == true || c.addresses.none { it.isDefault && it !== a }) makeDefault(c, a)
        return a
    }

    private fun makeDefault(c: Customer, a: Address) {
        for (other in c.addresses) if (other !== a && other.isDefault) { other.isDefault = false; other.version++; other.updatedAt = a.updatedAt }
        a.isDefault = true
    }

    fun createAddress(c: Customer, b: Body): Address {
        if (c.addresses.size >= 50) throw ApiError(409, "ADDRESS_LIMIT", "最多保存 50 个地址")
        return readAddress(b, null, c).also { c.addresses += it }
    }

    fun updateAddress(c: Customer, id: String, b: Body): Address {
        val a = c.addresses.find { it.publicId == id } ?: throw notFound("地址")
        if (a.version != b.version()) throw versionConflict()
        if (a.isDefault && b.bool("isDefault") == false) throw ApiError(409, "DEFAULT_ADDRESS_REQUIRED", "请直接将另一个地址设为默认")
        return readAddress(b, a, c)
    }

    fun deleteAddress(c: Customer, id: String, q: Query): Map<String, Any?> {
        val a = c.addresses.find { it.publicId == id } ?: throw notFound("地址")
        if (a.version != q.long("version", null, 1L..Long.MAX_VALUE)) throw versionConflict()
        c.addresses.remove(a)
        if (a.isDefault) c.addresses.lastOrNull()?.let { it.updatedAt = iso(now()); makeDefault(c, it); it.version++ }
        return mapOf("publicId" to a.publicId, "deleted" to true)
    }
}
