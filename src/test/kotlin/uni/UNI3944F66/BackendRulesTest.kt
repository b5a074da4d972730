package uni.UNI3944F66

import android.os.Looper
import backend.BackendServer
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus
import io.dcloud.uts.numberEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The backend replacement's rules that the app's jobs rest on, through the app's own API functions. */
@RunWith(RobolectricTestRunner::class)
class BackendRulesTest {
    // One server for the class: the app reads its address once, when Index.kt loads.
    companion object {
        val server: BackendServer by lazy { BackendServer.start(0) }
    }

    init {
        System.setProperty("WUMEI_API_BASE_URL", server.apiBaseUrl)
        System.setProperty("WUMEI_REALTIME_BASE_URL", server.realtimeBaseUrl)
        val token = await(requestFusionAuthToken()).authToken
        assertTrue(token.isNotEmpty())
        saveSessionToken(await(verifyFusionAuthToken("verify:13800138000:rules-${System.nanoTime()}")).sessionToken)
    }

    /** Runs the main looper until the promise settles; a rejection comes back as its message. */
    private fun <T> await(promise: UTSPromise<T>): T {
        var done = false
        var value: Any? = null
        var error: Any? = null
        promise.then(fun(v: T) { value = v; done = true }).`catch`(fun(e: Any?) { error = e; done = true })
        val deadline = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        if (error != null) throw AssertionError((error as? Throwable)?.message ?: error.toString())
        assertTrue("promise did not settle", done)
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    private fun refusal(promise: UTSPromise<*>): String = try {
        await(promise)
        "accepted"
    } catch (e: AssertionError) {
        e.message ?: ""
    }

    @Test
    fun staleVersionsAreRefusedAndCheckoutHappensOncePerKey() {
        val cart = await(setCartItem("sku-par-54", 2))
        assertEquals("ACTIVE", cart.status)
        assertTrue(refusal(removeCartItem(cart.items[0].publicId, 999)).contains("版本"))
        val staleDetails = ConfigureCartInput("2027-01-10", "2027-01-12", "self_pickup", _uO(), 999)
        assertTrue(refusal(configureCart(staleDetails)).contains("版本"))
        val configured = await(configureCart(ConfigureCartInput("2027-01-10", "2027-01-12", "self_pickup", _uO(), cart.version)))
        val input = CheckoutInput(configured.publicId, configured.version, _uO("name" to "张三", "phone" to "13800138000"))
        val order = await(checkoutCart(input, "checkout-key-1"))
        assertEquals(order.publicId, await(checkoutCart(input, "checkout-key-1")).publicId)
        assertEquals("EMPTY", await(getCart()).status)
        assertTrue(refusal(cancelOrder(order.publicId, order.version + 1)).contains("版本"))
        assertEquals("CANCELLED", await(cancelOrder(order.publicId, order.version)).status)
    }

    @Test
    fun trackingResumesAfterTheLastRevision() {
        val shipment = await(listOrderShipments("ord-demo-shipped")).items[0]
        val first = await(getShipmentTracking(shipment.publicId))
        val last = first.points[first.points.size - 1].revision
        server.addTrackingPoint(shipment.publicId, 31.10, 121.30)
        val next = await(getShipmentTracking(shipment.publicId, last))
        assertEquals(1, next.points.size)
        assertTrue(next.points[0].revision > last)
        assertTrue(numberEquals(await(getShipmentTracking(shipment.publicId, next.points[0].revision)).points.size, 0))
    }
}
