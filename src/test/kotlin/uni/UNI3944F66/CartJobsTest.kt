/*
 * Drives the rental-list tab through an AppSession and checks both the rendered screen text and
 * the backing store's cart. Each test first rebuilds the server-side cart with fill, then opens
 * tab 4 and taps controls by their visible labels. Some tests edit the cart object in place under
 * the store's lock and increment its version in the same step. Switching to tab 1 and back makes
 * the page show those edits. Local rental dates are cleared in the constructor, so dates from one
 * test do not carry into the next.
 */
package uni.UNI3944F66

import backend.Body
import com.google.gson.JsonObject
import example.AppSession
import io.dcloud.uniapp.host.TerminalHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rental list tab: lines and totals, removing a line, dates from the picker, fulfilment, saving details, the order. */
@RunWith(RobolectricTestRunner::class)
class CartJobsTest {
    /**
     * JUnit 4 builds a new instance for each test method, so every test gets its own session and
     * login.
     */
    private val app = AppSession()
    /**
     * Tests read and change customer state here directly, in the same process as the page under
     * test.
     */
    private val store = app.backend.store

    init {
        app.login()
        // Runs after login and clears both saved rental dates, so the date-prompt checks start
        // from an unselected period.
        saveRentalPeriod("", "")
    }

    /**
     * Looks the customer up again on each call from the stored session token, so it only works
     * after login.
     */
    private fun customer() = store.customer("Bearer " + readSessionToken())

    /** The server's cart holds exactly these lines (sku to quantity). */
    private fun fill(vararg lines: Pair<String, Long>) = synchronized(store) {
        // Dropping the cart first means lines from an earlier fill or test are not merged with the
        // new ones.
        customer().cart = null
        // Each line goes through the same setCartItem path a client request would use, with a body
        // of {"quantity": n}.
        lines.forEach { (sku, quantity) -> store.setCartItem(customer(), sku, Body(JsonObject().apply { addProperty("quantity", quantity) })) }
        // Returns the live cart object, so later tests can read its version, method and snapshot
        // after the page saves.
        customer().cart!!
    }

    /** Taps the [n]th control whose line holds [text]. */
    private fun tapNth(text: String, n: Int): String =
        app.act("tap " + app.screen().lines().filter { it.startsWith("[") && it.contains(text) }[n - 1].substringAfter('[').substringBefore(']'))

    /** Picks a date on the picker opened by the [n]th 选择, then confirms it. */
    private fun pickDate(n: Int, year: String, month: String, day: String): String {
        // Checks that the tap opened the picker dialog, because otherwise the following picks
        // would act on the wrong page.
        assertTrue(tapNth("选择", n).contains("对话页 (uni:picker"))
        // Columns 1, 2 and 3 of the picker are year, month and day, picked in that order.
        app.act("pick 1 $year")
        app.act("pick 2 $month")
        app.act("pick 3 $day")
        app.tap("确定")
        // The short wait lets the dialog close and the cart page re-render before its screen is
        // returned.
        return app.act("wait 0.5")
    }

    @Test
    fun rentalListShowsLinesCoversTotalsSavedDetailsAndBadge() {
        // The dates and method are set on the server cart only, so the page must read them from
        // the cart it loads.
        fill("sku-beam-230" to 2, "sku-par-54" to 3).apply { start = "2027-01-10"; end = "2027-01-12"; method = "self_pickup" }
        val cart = app.act("tab 4")
        assertTrue(cart, cart.contains("‹图 media-beam-230-cover›\n230W 光束摇头灯\n规格 标准版 · BEAM-230-STD\n日租 ¥ 150.00 · 押金 ¥ 2000.00\n数量 2 台"))
        assertTrue(cart, cart.contains("‹图 media-par-54-cover›\nLED 帕灯 54×3W\n规格 室内版 · PAR-54-IN\n日租 ¥ 25.00 · 押金 ¥ 300.00\n数量 3 台"))
        assertTrue(cart, cart.contains("2027-01-10") && cart.contains("2027-01-12") && cart.contains("共 3 天（含起止日）"))
        // Daily total is 2×150 + 3×25 = 375 and deposit is 2×2000 + 3×300 = 4900. 10 to 12 January
        // counts as 3 days, so the estimate is 375×3 = 1125.
        assertTrue(cart, cart.contains("日租合计\n¥ 375.00\n押金合计\n¥ 4900.00\n预计租金（3 天）\n¥ 1125.00"))
        // The badge shows 2, the number of lines, not the 5 units they hold.
        assertTrue(cart, cart.contains("自取仓库：上海松江仓") && cart.contains("4 租赁(2)*"))
        // A total beyond exact cents is refused, not shown wrong.
        synchronized(store) { customer().cart!!.apply { lines[0].quantity = 4294967295L; end = "2027-12-31"; version++ } }
        // Leaving the tab and coming back makes the page load the cart again, so it sees the
        // in-place edit.
        val huge = app.act("tab 1").let { app.act("tab 4") }
        assertTrue(huge, huge.contains("金额超出可计算范围，请减少数量或缩短租期") && huge.contains("金额超出范围"))
        // Saving is refused with the same message, not only the display.
        assertTrue(app.tap("保存租赁信息").contains("金额超出可计算范围"))
        // Across a leap day, both ends counted.
        synchronized(store) { customer().cart!!.apply { lines[0].quantity = 2; start = "2028-02-28"; end = "2028-03-01"; version++ } }
        val leap = app.act("tab 1").let { app.act("tab 4") }
        // 2028 is a leap year, so 28 February, 29 February and 1 March give 3 days.
        assertTrue(leap, leap.contains("共 3 天（含起止日）"))
    }

    @Test
    fun removeALineWithTheCartVersionAndAStaleVersionRefreshes() {
        fill("sku-beam-230" to 1, "sku-par-54" to 1, "sku-truss-2m" to 1)
        app.act("tab 4")
        // The first 移除 belongs to the first line, the beam light, which the next assertion expects
        // to be gone.
        val removed = app.tap("移除")
        assertTrue(removed, removed.contains("已移出租赁清单") && !removed.contains("230W") && removed.contains("4 租赁(2)*"))
        assertEquals(2, customer().cart!!.lines.size)
        // Rebuilds the server cart behind the page's back, so the page still holds the cart it
        // loaded before.
        fill("sku-par-54" to 1, "sku-truss-2m" to 1, "sku-mixer-32" to 1)
        // The remove now carries the page's old cart version. The page reloads instead of
        // deleting, and the server keeps all three lines.
        val stale = app.tap("移除")
        assertTrue(stale, stale.contains("租赁清单已变化，已刷新最新数据") && stale.contains("32路数字调音台") && stale.contains("4 租赁(3)*"))
        assertEquals(3, customer().cart!!.lines.size)
    }

    @Test
    fun chooseDatesWithThePickerAndTheyOutliveTheTab() {
        fill("sku-beam-230" to 1)
        app.act("tab 4")
        // With no dates chosen, saving asks for the start date first.
        assertTrue(app.tap("保存租赁信息").contains("请选择租赁开始日期"))
        val start = pickDate(1, "2027", "1", "10")
        // After the picker closes, the cart page is back on top and shows the chosen date.
        assertTrue(start, start.contains("2027-01-10") && start.contains("(pages/cart/index)"))
        assertTrue(app.tap("保存租赁信息").contains("请选择租赁结束日期"))
        // 10 to 12 January inclusive gives 3 days.
        assertTrue(pickDate(2, "2027", "1", "12").contains("共 3 天（含起止日）"))
        app.act("tab 1")
        val back = app.act("tab 4")
        assertTrue(back, back.contains("2027-01-10") && back.contains("2027-01-12"))
        // The chosen start date is kept in local storage, which is why it outlives the tab switch.
        assertEquals("2027-01-10", readRentalStart())
    }

    @Test
    fun pickerOffersOnlyRealDatesAndALaterStartClearsTheEnd() {
        fill("sku-beam-230" to 1)
        app.act("tab 4")
        pickDate(1, "2027", "1", "10")
        pickDate(2, "2027", "1", "12")
        // Reopens the end-date picker, the second 选择.
        tapNth("选择", 2)
        app.act("pick 1 2027")
        val february = app.act("pick 2 2")
        // 2027 is not a leap year, so February's day column ends at 28.
        assertTrue(february, february.contains("列 3:") && february.contains("…28日)"))
        app.tap("取消")
        // Waits for the cancelled dialog to close before the next picker is opened.
        app.act("wait 1")
        val later = pickDate(1, "2027", "1", "20")
        // A start of the 20th falls after the end of the 12th, so the end is cleared and shown as
        // unselected.
        assertTrue(later, later.contains("结束日期早于开始日期，请重新选择") && later.contains("未选择") && !later.contains("2027-01-12"))
        // The cleared end date is also removed from storage.
        assertEquals("", readRentalEnd())
    }

    @Test
    fun selfPickupOrDeliveryToASavedOrTemporaryAddress() {
        // The dates are stored before the page loads, so saving does not stop at the date prompts.
        saveRentalPeriod("2027-01-10", "2027-01-12")
        fill("sku-beam-230" to 1)
        app.act("tab 4")
        assertTrue(app.tap("到仓自取").contains("自取仓库：上海松江仓"))
        // Choosing delivery preselects one saved address without any further tap.
        val delivery = app.tap("配送上门")
        assertTrue(delivery, delivery.contains("联系人：张伟 · +8613800138000"))
        // Tapping another saved address by its contact name makes that address the selected one.
        assertTrue(app.tap("李娜").contains("联系人：李娜 · +8613900139000"))
        val book = app.tap("管理地址")
        assertTrue(book, book.contains("(pages/addresses/index)"))
        val back = app.act("back")
        // Returning from the address book keeps the address chosen before leaving.
        assertTrue(back, back.contains("联系人：李娜 · +8613900139000"))
        val temporary = app.tap("使用临时地址")
        assertTrue(temporary, temporary.contains("临时配送地址") && temporary.contains("联系人姓名"))
        app.type("临时配送地址", "上海市静安区南京西路1号")
        app.type("联系人姓名", "王芳")
        app.type("联系电话", "13700137000")
        // Switching back to pickup after filling the temporary address means pickup is what gets
        // saved.
        app.tap("到仓自取")
        app.tap("保存租赁信息")
        assertEquals("self_pickup", customer().cart!!.method)
    }

    @Test
    fun saveDetailsSendsOnlyChangesWithTheCartVersion() {
        saveRentalPeriod("2027-01-10", "2027-01-12")
        val cart = fill("sku-beam-230" to 1)
        app.act("tab 4")
        // The checks run in a fixed order: method first, then the temporary address, its contact
        // name, and finally its phone.
        assertTrue(app.tap("保存租赁信息").contains("请先选择自取或配送方式"))
        app.tap("配送上门")
        app.tap("使用临时地址")
        assertTrue(app.tap("保存租赁信息").contains("请填写临时配送地址"))
        app.type("临时配送地址", "上海市静安区南京西路1号")
        app.type("联系人姓名", "")
        assertTrue(app.tap("保存租赁信息").contains("请填写临时地址联系人"))
        app.type("联系人姓名", "王芳")
        app.type("联系电话", "")
        assertTrue(app.tap("保存租赁信息").contains("请填写临时地址联系电话"))
        app.type("联系电话", "13700137000")
        // The version is read from the live cart object, so the next assertion sees the server's
        // increment.
        val version = cart.version
        assertTrue(app.tap("保存租赁信息").contains("租赁信息已保存"))
        // One accepted save raises the server version by exactly one.
        assertEquals(version + 1, cart.version)
        // The temporary address is stored in the cart's snapshot as formattedAddress.
        assertEquals("上海市静安区南京西路1号", cart.snapshot!!.get("formattedAddress").asString)
        // The start date saved in storage is sent with the details.
        assertEquals("2027-01-10", cart.start)
        // Unchanged details are not sent: the server's newer version is not met.
        synchronized(store) { cart.version++ }
        // Nothing differs from the last save, so no request is made and the bumped server version
        // causes no conflict.
        assertTrue(app.tap("保存租赁信息").contains("租赁信息已保存"))
        app.tap("到仓自取")
        // The change to pickup is now sent with the page's older version, and the server refuses
        // it.
        val stale = app.tap("保存租赁信息")
        assertTrue(stale, stale.contains("版本已变化，请刷新后重试"))
        // After the refusal the server still holds delivery.
        assertEquals("delivery", cart.method)
    }

    @Test
    fun submitPlacesTheOrderOnceEvenWhenTheReplyIsLost() {
        saveRentalPeriod("2027-01-10", "2027-01-12")
        fill("sku-beam-230" to 1)
        app.act("tab 4")
        app.tap("到仓自取")
        val placed = customer().checkouts.size
        // The backend carries out the matching POST but drops its reply, so the page sees a
        // failure.
        app.backend.loseReplyTo = "POST" to "customer/orders"
        val lost = app.tap("提交订单")
        assertTrue(lost, lost.contains("下单失败，请稍后重试"))
        // The order was still recorded once, even though the page reported a failure.
        assertEquals(placed + 1, customer().checkouts.size)
        app.backend.loseReplyTo = null
        val retried = app.tap("提交订单")
        // The retry ends on the order detail, and the count below shows no second checkout was
        // recorded.
        assertTrue(retried, retried.contains("订单已提交") && retried.contains("(pages/orders/detail)"))
        assertEquals(placed + 1, customer().checkouts.size)
        val cart = app.act("back")
        // Going back shows the emptied cart, with no count on the badge.
        assertTrue(cart, cart.contains("租赁清单为空") && cart.contains("4 租赁*"))
    }

    @Test
    fun aRepeatTapPlacesOneOrder() {
        saveRentalPeriod("2027-01-10", "2027-01-12")
        fill("sku-par-54" to 2)
        app.act("tab 4")
        app.tap("到仓自取")
        val placed = customer().checkouts.size
        val submit = app.numberOf("提交订单")
        // Both taps go straight to the host one after the other, with no wait between them.
        TerminalHost.act("tap $submit")
        TerminalHost.act("tap $submit")
        assertTrue(app.act("wait 1").contains("订单已提交"))
        assertEquals(placed + 1, customer().checkouts.size)
        // After a checkout the customer's server cart is gone.
        assertFalse(customer().cart != null)
    }
}
