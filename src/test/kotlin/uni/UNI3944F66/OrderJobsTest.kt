/*
 * Drives the orders list, order detail, return and exception flows through an AppSession backed by
 * the in-process test backend. Test helpers on that backend copy, advance and fail orders and
 * shipments. open logs in, routes straight to a detail page by id and waits for it to load; check
 * asserts several texts and puts the screen into the failure message. The last tests call the map
 * and tracking-store functions directly. They check coordinate conversion and marker rules, and
 * that merging keeps each point revision once and never lowers a shipment's tracking revision.
 */
package uni.UNI3944F66

import example.AppSession
import io.dcloud.uniapp.framework.UniRouter
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The orders list, the order detail and its actions, returns, exceptions and delivery tracking. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {
    private val app = AppSession()

    /**
     * Logs in, then navigates by URL with the id as a query parameter instead of tapping through
     * the list.
     */
    private fun open(id: String): String {
        app.login()
        UniRouter.navigateTo("/pages/orders/detail?id=$id")
        // Waits one second so the detail request finishes before the screen is read.
        app.wait(1.0)
        return app.screen()
    }

    /**
     * Each failed text is reported together with the whole screen.
     */
    private fun check(screen: String, vararg texts: String) = texts.forEach { assertTrue("$it in\n$screen", screen.contains(it)) }

    @Test
    fun listAllAndGroupFromProfileRefreshAndOpenOrder() {
        app.login()
        app.act("tab 5")
        check(app.tap("全部订单"), "WM202612100005", "WM202612050003", "WM202611150001",
            "WM202612010002 租赁中 2026-12-01T10:00:00+08:00 2026-12-05 至 2026-12-20 CNY 18000.00", "没有更多订单了")
        app.act("back")
        // The 待确认 group lists only orders waiting for confirmation, so the newest order is absent.
        val confirm = app.tap("待确认")
        check(confirm, "(pages/orders/index)", "WM202612080004 待确认报价")
        assertFalse(confirm.contains("WM202612100005"))
        // A pull refresh keeps the group filter.
        assertFalse(app.act("refresh 1").contains("WM202612100005"))
        check(app.tap("WM202612080004"), "(pages/orders/detail)", "当前报价 · 第 1 版", "应收合计", "CNY 22700.00",
            "付款：确认报价后 24 小时内支付应收总额", "报价已发出，请确认", "230W 光束摇头灯 · 标准版")
    }

    /**
     * Counts tappable lines that carry an order number.
     */
    private fun orderRows(screen: String) = screen.lines().count { it.startsWith("[") && it.contains(" WM20") }

    @Test
    fun loadMoreByButtonAndScrollRetryingAFailedPage() {
        app.login()
        // Adds 40 copies, so the list needs at least three pages of 20.
        app.backend.copyOrder("ord-demo-exception", 40)
        app.act("tab 5")
        val first = app.tap("全部订单")
        assertEquals(20, orderRows(first))
        app.backend.failing += "customer/orders"
        // Only the next page fails; the first page stays on screen with a retry line.
        check(app.tap("按钮 加载更多"), "加载更多失败，点击重试")
        app.backend.failing.clear()
        // Tapping the retry line loads the second page, bringing the count to 40.
        assertEquals(40, orderRows(app.tap("加载更多失败")))
        val last = app.act("scroll ${app.numberOf("列表 (scroll")}")
        // The last page brings at least the 40 copies plus the demo orders.
        assertTrue(orderRows(last) >= 45)
        check(last, "WM202611150001 异常处理中", "没有更多订单了")
    }

    @Test
    fun failedDetailLoadOffersRetry() {
        check(open("ord-missing"), "订单加载失败，点击重试")
        // The order still does not exist, so the retry fails again and shows the same line.
        check(app.tap("订单加载失败"), "订单加载失败，点击重试")
    }

    @Test
    fun staleVersionReloadsThenAcceptQuoteAfterConfirming() {
        open("ord-demo-review")
        // The quote is issued on the server after the page loaded, so the page still holds the old
        // order version.
        app.backend.issueQuote("ord-demo-review")
        app.tap("取消订单")
        // The cancel is sent with the stale version, so the page reloads instead of cancelling.
        check(app.act("modal confirm"), "订单状态已变化，已刷新最新数据", "待确认报价", "当前报价 · 第 1 版")
        check(app.tap("确认报价"), "确认第 1 版报价")
        check(app.act("modal confirm"), "报价已确认", "待出库", "已确认报价 · 第 1 版")
    }

    @Test
    fun cancelOrder() {
        open("ord-demo-quoted")
        app.tap("取消订单")
        check(app.act("modal confirm"), "已取消")
    }

    @Test
    fun trackingMapAndReceiptGate() {
        val page = open("ord-demo-shipped")
        check(page, "实时更新", "送货 · 运输中", "轨迹点 5 个", "设备尚未送达，送达后可确认收货")
        check(app.tap("确认收货"), "设备尚未送达，送达后可确认收货")
        // A new point on the server reaches the open page, raising the count from 5 to 6.
        app.backend.addTrackingPoint("shp-demo-shipped-out", 31.2, 121.4)
        app.wait(1.0)
        check(app.screen(), "轨迹点 6 个")
        val map = app.screen().lines().first { it.startsWith("‹地图") }
        // The map shows a start marker, a current-position marker at the newest point, and a
        // 6-point route.
        assertTrue(map, map.contains("标记: 轨迹起点(") && map.contains("当前位置(31.2,121.4) · 路线 6 点›"))
        app.act("back")
    }

    @Test
    fun arrivalAllowsReceipt() {
        // Works on a fresh copy, whose id is the demo id plus a suffix; the same suffix names its
        // outbound shipment.
        val id = app.backend.copyOrder("ord-demo-shipped", 1)[0]
        check(open(id), "设备尚未送达，送达后可确认收货")
        // Marks the copied shipment as arrived, which lets the next tap reach the receipt
        // confirmation.
        app.backend.arrive("shp-demo-shipped-out" + id.removePrefix("ord-demo-shipped"))
        app.wait(1.0)
        check(app.tap("确认收货"), "请确认设备数量与外观无误")
        check(app.act("modal confirm"), "租赁中")
    }

    @Test
    fun trackingFallsBackToPollingReconnectsAndClosesOnLeaving() {
        val id = app.backend.copyOrder("ord-demo-shipped", 1)[0]
        // The live-update ticket fails, so the page falls back to polling every 15 seconds.
        app.backend.failing += "customer/orders/$id/tracking/ws-ticket"
        check(open(id), "每 15 秒刷新", "轨迹点 5 个")
        app.backend.failing.clear()
        // After the failure is lifted, the page reconnects within 5 seconds.
        check(app.act("wait 5"), "实时更新")
        assertEquals(1, app.backend.openSockets(id))
        // Dropping the socket from the server side sends the page back to polling, and it later
        // reconnects again.
        app.backend.dropSockets(id)
        Thread.sleep(300)
        check(app.screen(), "每 15 秒刷新")
        check(app.act("wait 5"), "实时更新")
        app.act("back")
        // Polls up to 50 times, 40 ms apart, until no socket is open; the run block sleeps and
        // then returns false to keep looping.
        assertTrue("socket left open", (1..50).any { app.backend.openSockets(id) == 0 || run { Thread.sleep(40); false } })
    }

    @Test
    fun returnWithPickupChecksThenCancelAndSelfReturn() {
        open("ord-demo-renting")
        check(app.tap("申请归还"), "(pages/orders/return)", "货拉拉取件")
        // Pickup fields are checked in order, each with its length range: contact name, then
        // phone, then address.
        check(app.tap("确认提交归还申请"), "请填写 1 至 80 个字符的取件联系人")
        app.type("取件联系人", "王先生")
        check(app.tap("确认提交归还申请"), "请填写 6 至 32 个字符的联系电话")
        app.type("联系电话", "13800138000")
        check(app.tap("确认提交归还申请"), "请填写 1 至 300 个字符的完整取件地址")
        app.type("完整地址", "上海市徐汇区漕溪北路 1 号")
        // The return request fails after confirming, so the page stays on the return form and
        // shows the error.
        app.backend.failing += "customer/orders/ord-demo-renting/return"
        app.tap("确认提交归还申请")
        check(app.act("modal confirm"), "(pages/orders/return)", "提交失败，订单状态可能已变化")
        app.backend.failing.clear()
        check(app.tap("确认提交归还申请"), "确认申请归还")
        app.act("modal confirm")
        app.wait(1.0)
        check(app.screen(), "(pages/orders/detail)", "待审核归还")
        // Withdrawing the return puts the order back to renting, so a second return can be
        // started.
        app.tap("撤回归还申请")
        check(app.act("modal confirm"), "租赁中")
        app.tap("申请归还")
        // Self return needs no pickup fields, so it can be submitted straight away.
        app.tap("自行送回")
        app.tap("确认提交归还申请")
        app.act("modal confirm")
        app.wait(1.0)
        check(app.screen(), "(pages/orders/detail)", "待审核归还")
    }

    @Test
    fun disputeOneExceptionWithReason() {
        check(open("ord-demo-exception"), "接受全部处理方案")
        // A dispute needs a reason of 1 to 500 characters.
        check(app.tap("提交争议"), "请填写 1 至 500 个字符的争议原因")
        app.type("争议原因", "划痕出库前已有")
        app.tap("提交争议")
        check(app.act("modal confirm"), "争议已提交")
        // Once a dispute is filed, the accept-all action is gone.
        assertFalse(app.screen().contains("接受全部处理方案"))
    }

    @Test
    fun acceptAllExceptions() {
        // Uses a copy instead of the demo exception order itself.
        check(open(app.backend.copyOrder("ord-demo-exception", 1)[0]), "异常处理中")
        check(app.tap("接受全部处理方案"), "共 2 项异常")
        check(app.act("modal confirm"), "已接受处理方案", "已完成")
        assertFalse(app.screen().contains("接受全部处理方案"))
    }

    /**
     * The revision also forms the point id; the remaining fields are fixed.
     */
    private fun point(revision: Number, latitude: Double, longitude: Double, system: String = "WGS84") =
        LocationPoint(revision, "pt-$revision", latitude, longitude, system, null, null, null, "PROVIDER", "2026-12-12T10:00:00Z", "2026-12-12T10:00:00Z")

    @Test
    fun mapConvertsWgs84InsideChinaOnlyAndDropsAPathWithAnUnplaceablePoint() {
        val points = _uA(point(1, 31.2, 121.4), point(2, 31.2, 121.4, "GCJ02"), point(3, 48.85, 2.35))
        val path = toMapPath(points)
        // A WGS84 point inside China is shifted, here by about −0.00185 in latitude and +0.00465
        // in longitude.
        assertEquals(31.2 - 0.00185, path[0].latitude.toDouble(), 0.00002)
        assertEquals(121.4 + 0.00465, path[0].longitude.toDouble(), 0.00002)
        // A GCJ02 point is left as it is, and so is a WGS84 point outside China.
        assertEquals(listOf(31.2, 121.4, 48.85, 2.35), listOf(path[1].latitude, path[1].longitude, path[2].latitude, path[2].longitude).map { it.toDouble() })
        // Markers are placed only at the first and last points.
        assertEquals(listOf("轨迹起点", "当前位置"), toMapMarkers(points).toList().map { it.title })
        assertEquals(3, toMapPolyline(points)[0].points.length.toInt())
        val single = _uA(point(1, 31.2, 121.4, "GCJ02"))
        assertEquals(listOf("当前位置"), toMapMarkers(single).toList().map { it.title })
        // A single point gets a current-position marker but no polyline.
        assertEquals(0, toMapPolyline(single).length.toInt())
        // A BD09 point, or a latitude of 95, cannot be placed.
        for (bad in listOf(point(4, 31.2, 121.4, "BD09"), point(4, 95.0, 121.4))) {
            val withBad = _uA(point(1, 31.2, 121.4), bad)
            // One point that cannot be placed empties both the path and the markers, not just that
            // point.
            assertEquals(0, toMapPath(withBad).length.toInt())
            assertEquals(0, toMapMarkers(withBad).length.toInt())
        }
    }

    /**
     * Builds a shipment that differs only in id and tracking revision.
     */
    private fun shipment(id: String, revision: Number) = Shipment(publicId = id, orderPublicId = "ord-1", direction = "OUTBOUND", sequenceNumber = 1,
        status = "IN_TRANSIT", trackingRevision = revision, pickup = UTSJSONObject(), dropoff = UTSJSONObject(), trackingHealth = "HEALTHY",
        createdAt = "2026-12-12T10:00:00Z", updatedAt = "2026-12-12T10:00:00Z")

    @Test
    fun trackingStoreKeepsEachRevisionOnceAndNeverMovesBack() {
        // Points arrive out of order, 3 then 1, and are stored sorted by revision.
        val first = mergeTrackingStore(UTSArray(), UTSArray(), Tracking(shipment("shp-1", 3), _uA(point(3, 31.2, 121.4), point(1, 31.1, 121.3)), 0))
        val stale = mergeTrackingStore(first.trackings, first.cursors, Tracking(shipment("shp-1", 2), _uA(point(2, 31.15, 121.35), point(3, 31.2, 121.4)), 1))
        // The older reply adds only its new point, 2; point 3 is not stored twice.
        assertEquals(listOf(1, 2, 3), stale.trackings[0].points.toList().map { it.revision.toInt() })
        // The shipment keeps revision 3 even though this reply carried 2.
        assertEquals(3, stale.trackings[0].shipment.trackingRevision.toInt())
        assertEquals(3, lastTrackingRevision(stale.cursors, "shp-1").toInt())
        // Reconciling with a fresh shipment list follows the list's order and adds an empty entry
        // for the new shp-2.
        val listed = reconcileTrackingStore(stale.trackings, stale.cursors, _uA(shipment("shp-2", 4), shipment("shp-1", 1)))
        assertEquals(listOf("shp-2", "shp-1"), listed.trackings.toList().map { it.shipment.publicId })
        assertEquals(listOf(0, 3), listed.trackings.toList().map { it.points.length.toInt() })
        assertEquals(listOf(0, 3), listOf("shp-2", "shp-1").map { lastTrackingRevision(listed.cursors, it).toInt() })
        // shp-1 keeps its points and revision 3, even though the list carries revision 1.
        assertEquals(3, listed.trackings[1].shipment.trackingRevision.toInt())
    }
}
