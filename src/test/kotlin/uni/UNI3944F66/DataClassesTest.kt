/*
 * Decodes a fixed cart envelope with the UTS JSON.parse into ApiEnvelope<Cart>. The tests check
 * required fields, optional fields and defaults, and show that one missing required field anywhere
 * gives null for the whole body. They then show that wrappers made by __v_create and reactive all
 * work on the same underlying object. A readonly wrapper, or any object reached through it,
 * ignores writes. Writes made through a writable wrapper show up in the raw object, in the
 * readonly view, and in computed values built from any wrapper.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uts.JSON
import io.dcloud.uts.numberEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules that the API's data classes hold: required fields, defaults, and their reactive wrappers. */
@RunWith(RobolectricTestRunner::class)
class DataClassesTest {
    /**
     * The sample has no rentalStartDate, and currency appears only inside the single item.
     */
    private val cartJson = """{"data":{"publicId":"cart-1","warehousePublicId":"wh-1","warehouseName":"上海仓",
        "status":"ACTIVE","rentalTimezone":"Asia/Shanghai","version":3,
        "items":[{"publicId":"ci-1","sku":{"publicId":"sku-1","code":"LED-1","name":"LED 屏","productPublicId":"p-1",
        "productName":"LED","specification":{"size":"1m"},"unitLabel":"块"},"quantity":2,"estimatedRentUnitCents":1500,
        "estimatedDepositUnitCents":20000,"currency":"CNY","availableQuantity":8,"updatedAt":"2026-01-01T00:00:00Z"}]},
        "error":null,"requestId":"req-1"}"""

    @Test
    fun envelopeDecodesIntoNestedDataClasses() {
        val envelope = JSON.parse<ApiEnvelope<Cart>>(cartJson)!!
        val cart = envelope.data!!
        assertEquals("req-1", envelope.requestId)
        assertNull(envelope.error)
        assertNull(cart.rentalStartDate)
        // Numeric fields decode as Number, so they are compared with numberEquals and not
        // assertEquals.
        assertTrue(numberEquals(cart.version, 3))
        assertEquals("LED 屏", cart.items[0].sku.name)
        assertTrue(numberEquals(cart.items[0].quantity, 2))
    }

    @Test
    fun missingRequiredFieldsRejectTheWholeBody() {
        // A null requestId is enough to make the whole envelope parse to null.
        assertNull(JSON.parse<ApiEnvelope<Cart>>(cartJson.replace("\"requestId\":\"req-1\"", "\"requestId\":null")))
        // Removing a required field from a nested item also rejects the whole envelope, not just
        // that item.
        assertNull(JSON.parse<ApiEnvelope<Cart>>(cartJson.replace("\"currency\":\"CNY\",", "")))
        assertNull(JSON.parse<ApiEnvelope<Cart>>("{not json"))
        val address = """{"publicId":"a-1","recipientName":"张三","phoneE164":"+8613800000000","countryCode":"CN",
            "province":"上海","city":"上海","district":"浦东","detail":"1号","version":1,
            "createdAt":"2026-01-01","updatedAt":"2026-01-01"}"""
        val decoded = JSON.parse<Address>(address)!!
        // isDefault is missing from the address, so it decodes to false, while the missing
        // longitude stays null.
        assertEquals(false, decoded.isDefault)
        assertNull(decoded.longitude)
    }

    @Test
    fun readonlyWrapperRefusesWritesAndNestedReadsStayReadonly() {
        val cart = JSON.parse<ApiEnvelope<Cart>>(cartJson)!!.data!!
        // The first flag true gives a readonly wrapper.
        val readonlyItem = cart.items[0].__v_create(true, false, false) as CartItem
        readonlyItem.quantity = 5
        // A nested object read through the readonly wrapper is readonly too, so this write is also
        // ignored.
        readonlyItem.sku.name = "changed"
        assertTrue(numberEquals(cart.items[0].quantity, 2))
        assertEquals("LED 屏", cart.items[0].sku.name)

        val writable = reactive(cart)
        writable.items[0].quantity = 5
        writable.status = "CHECKED_OUT"
        assertEquals("CHECKED_OUT", cart.status)
        // The readonly wrapper reads through to the raw object, so it sees the write made through
        // the writable one.
        assertTrue(numberEquals(readonlyItem.quantity, 5))
    }

    @Test
    fun computedFollowsWritesMadeThroughAnyWrapperOfTheSameObject() {
        val cart = JSON.parse<ApiEnvelope<Cart>>(cartJson)!!.data!!
        // The computed reads through reactive wrappers, so it tracks the raw cart's status and
        // version.
        val label = computed { reactive(cart).status + "/" + reactive(cart).version }
        assertEquals("ACTIVE/3", label.value)
        (cart.__v_create(false, false, false) as Cart).version = 4
        assertEquals("ACTIVE/4", label.value)
    }
}
