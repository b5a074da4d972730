/*
 * Drives the app through AppSession from its entry page: the tests log in, open tab 5, tap
 * profile, service, settings and address controls, and check the printed screen. Data is set up
 * with the app's own functions (saveBookmark, setCartItem, createAddress, saveSessionToken) and
 * checked against the backend's store, which is reached with the stored session token. Some tests
 * change shared state, such as the stored token, the home banner, the dark-mode preference and the
 * storage-file property, and restore it in finally blocks or in later steps.
 */
package uni.UNI3944F66

import example.AppSession
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.framework.UniHostState
import io.dcloud.uniapp.framework.UniRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Account: the profile page, customer service, settings and the address book. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * JUnit makes one instance for each test method, so each test gets a new session that starts
     * on the entry page with the router and host state reset.
     */
    private val app = AppSession()

    private fun profile(): String {
        app.login()
        return app.act("tab 5")
    }

    /**
     * On failure, the message names the missing text and prints the whole screen.
     */
    private fun has(screen: String, vararg texts: String) = texts.forEach { assertTrue("no \"$it\" on\n$screen", screen.contains(it)) }
    private fun themed() = UniRouter.current!!.querySelector(".theme-dark") != null
    private fun addresses() = customer().addresses
    /**
     * Looks up the customer by the same bearer token the app stored, so addresses() shows what the
     * backend holds for the logged-in account.
     */
    private fun customer() = app.backend.store.customer("Bearer " + readSessionToken())

    @Test
    fun profileShowsTheAccountAvatarAndCounts() {
        app.login()
        saveBookmark("prod-a", true)
        saveBookmark("prod-b", true)
        setCartItem("sku-par-54", 3)
        setCartItem("sku-beam-230", 1)
        // Settling lets the save requests finish before the profile renders. Two cart lines with
        // quantities 3 and 1 show as 2, so the badge counts lines, not units.
        app.settle()
        has(app.act("tab 5"), "舞美演示账号", "用户号 100000001", "‹图 media-avatar-demo›", "heart-orange.png› 2 我的收藏",
            "rental-cart-orange.png› 2 租赁")
    }

    @Test
    fun profileHeaderFallbacksAndRetry() {
        app.login()
        val token = readSessionToken()
        // With an expired token the profile load fails and shows a retry line; after the real
        // token is restored, tapping that line loads the profile.
        saveSessionToken("expired")
        has(app.act("tab 5"), "个人资料加载失败，点击重试")
        saveSessionToken(token)
        has(app.tap("个人资料加载失败，点击重试"), "用户号 100000001")

        saveSessionToken(app.backend.createSession("13900000002"))
        // Moving to tab 1 and back makes tab 5 load again under the newly stored token.
        app.act("tab 1")
        has(app.act("tab 5"), "头像失效账号", "‹图 avatar-default.png›")

        saveSessionToken(app.backend.createSession("13900000003"))
        app.act("tab 1")
        val malformed = app.act("tab 5")
        has(malformed, "用户号数据异常，请稍后重试")
        // For this account, the malformed user number replaces the whole header, so the name is
        // not shown either.
        assertFalse(malformed.contains("号码异常账号"))
    }

    @Test
    fun everyProfileLinkOpensItsPage() {
        profile()
        // Each entry opens its route, which the screen shows in parentheses, and back returns to
        // the profile; the avatar also leads to settings.
        for ((entry, route) in listOf("客服" to "pages/service/index", "地址" to "pages/addresses/index", "设置" to "pages/settings/index",
                "media-avatar-demo" to "pages/settings/index", "我的收藏" to "pages/favorites/index", "全部订单" to "pages/orders/index")) {
            has(app.tap(entry), "($route)")
            app.act("back")
        }
        for (group in listOf("待审核", "待确认", "待交付", "在租中", "归还/售后")) {
            has(app.tap(group), "(pages/orders/index)")
            // Each order group opens the order list with that group's filter label active.
            assertEquals(group, UniRouter.current!!.querySelector(".filter__label--active")!!.text)
            app.act("back")
        }
        // The rental entry switches to tab 4, which is starred; tab 5 is reopened before the
        // category entry, which switches to tab 2.
        has(app.tap("rental-cart-orange.png› 租赁"), "(pages/cart/index)", "4 租赁*")
        app.act("tab 5")
        has(app.tap("设备分类"), "(pages/category/index)", "2 分类*")
    }

    @Test
    fun unbuiltEntriesSayComingSoonAndTheGuideOpens() {
        profile()
        for (entry in listOf("余额", "积分", "舞币", "店铺管理", "订单管理", "保证金", "云仓管理", "申请广告位", "代理加盟", "东家入驻", "舞美保险",
                "参与的需求", "我的团购", "专属电话", "我的门店")) {
            // Clearing the toast first ensures that the 开发中 hint on screen comes from this tap and
            // not the one before.
            UniHostState.toast = null
            has(app.tap(entry), "-- 提示: 开发中")
        }
        has(app.tap("租赁须知"), "-- 对话框: 租赁与设备保管须知 / 租期从开始日期计算至归还日期。报价确认后安排交付，归还需完成入库检查。 [modal confirm: 我知道了]")
        assertFalse(app.act("modal confirm").contains("-- 对话框"))
    }

    @Test
    fun soundEntryPlaysTheBannerAudioOrSaysItIsUnavailable() {
        profile()
        has(app.tap("声音"), "speaker-on-orange.png")
        // Exactly one audio context plays, and its source is the banner's audio; a second tap
        // stops it.
        assertTrue(UniHostState.audioContexts.single { it.playing }.src.contains("media-banner-audio"))
        has(app.tap("声音"), "speaker-off-orange.png")
        assertFalse(UniHostState.audioContexts.any { it.playing })
        val banner = app.backend.store.banner
        // Swaps in a banner whose third field is null and whose version is one higher. The round
        // trip through tab 1 reloads the profile, so the sound entry then says it is unavailable.
        // finally puts the old banner back.
        app.backend.store.banner = backend.HomeBanner(true, banner.videoMediaPublicId, null, banner.posterMediaPublicId, banner.version + 1)
        try {
            app.act("tab 1")
            app.act("tab 5")
            has(app.tap("声音"), "-- 提示: 声音暂不可用", "speaker-off-orange.png")
        } finally {
            app.backend.store.banner = banner
        }
    }

    @Test
    fun servicePageContactOrdersAddressesAndGuide() {
        profile()
        app.tap("客服")
        has(app.tap("联系客服"), "-- 对话框: 联系客服 / 客服联系方式待配置 [modal confirm: 知道了]")
        app.act("modal confirm")
        has(app.tap("订单与归还"), "(pages/orders/index)")
        app.act("back")
        has(app.tap("收货地址"), "(pages/addresses/index)")
        app.act("back")
        has(app.tap("租赁须知"), "-- 对话框: 租赁须知 / 租期从开始日期计算至归还日期。报价确认后安排交付，归还需完成入库检查。 [modal confirm: 知道了]")
    }

    @Test
    fun settingsShowTheAccountAndRetryAFailedLoad() {
        profile()
        has(app.tap("设置"), "昵称", "舞美演示账号", "用户号", "100000001", "退出登录")
        has(app.tap("收货地址"), "(pages/addresses/index)")
        app.act("back")
        val token = readSessionToken()
        saveSessionToken("expired")
        // Leaving settings and opening it again under the expired token shows the failed load.
        // After the token is restored, a retry brings the name back and removes the error line.
        app.act("back")
        has(app.tap("设置"), "资料加载失败，点击重试")
        saveSessionToken(token)
        val retried = app.tap("资料加载失败，点击重试")
        has(retried, "舞美演示账号")
        assertFalse(retried.contains("资料加载失败"))
    }

    @Test
    fun darkModeThemesEveryPageAndTheBarsAndOutlivesARestart() {
        // The file is deleted at once, so storage starts without one. The property points storage
        // at that path, so the preference outlives the new AppSession below.
        val file = File.createTempFile("storage", ".json").also { it.delete() }
        System.setProperty("uni.storage.file", file.path)
        try {
            profile()
            app.tap("设置")
            assertFalse(themed())
            // Taps the 开关 control in the row labelled 暗黑模式.
            switch("暗黑模式")
            assertTrue(themed())
            assertEquals(true, getStorageSync("wumei.preference.dark-mode"))
            assertEquals("#1c2027", UniHostState.navigationBarColor!!.backgroundColor)
            assertEquals("#1c2027", UniHostState.tabBarStyle!!.backgroundColor)
            app.act("back")
            assertTrue(themed())
            for (tab in 1..4) {
                app.act("tab $tab")
                assertTrue("tab $tab", themed())
            }
            // A restart: storage reloads from its file, the host forgets the bars, the entry page opens again.
            val restarted = AppSession()
            // The preference is already true before login, read back from the file.
            assertEquals(true, getStorageSync("wumei.preference.dark-mode"))
            restarted.login()
            assertTrue(themed())
            assertEquals("#1c2027", UniHostState.tabBarStyle!!.backgroundColor)
            restarted.act("tab 5")
            restarted.tap("设置")
            switch("暗黑模式")
            assertFalse(themed())
            assertEquals("#ffffff", UniHostState.navigationBarColor!!.backgroundColor)
            assertEquals(false, getStorageSync("wumei.preference.dark-mode"))
        } finally {
            // Turns the preference off again, whatever state the test reached.
            saveCustomerDarkMode(false)
            System.clearProperty("uni.storage.file")
            file.delete()
        }
    }

    @Test
    fun rememberSearchSwitchAndClearHistory() {
        profile()
        app.tap("设置")
        saveSearchKeyword("灯")
        // Clearing the history removes the keyword from storage.
        has(app.tap("清除查找记录"), "-- 提示: 已清除")
        assertEquals(null, getStorageSync("wumei.catalog.search-keyword"))
        saveSearchKeyword("灯")
        has(switch("记住查找关键词"), "开关 关")
        // Turning remembering off removes the stored keyword, and later saves store nothing;
        // turning it on again leaves an empty keyword until the next save.
        assertEquals(false to null, remembersSearch() to getStorageSync("wumei.catalog.search-keyword"))
        saveSearchKeyword("音箱")
        assertEquals(null, getStorageSync("wumei.catalog.search-keyword"))
        has(switch("记住查找关键词"), "开关 开")
        assertEquals("", readSearchKeyword())
        saveSearchKeyword("音箱")
        assertEquals("音箱", readSearchKeyword())
    }

    @Test
    fun logoutAfterConfirmingOrGoToLoginWhenSignedOut() {
        profile()
        // Sound is started before logout, so the test can check that logout stops the audio and
        // clears the banner-sound flag.
        app.tap("声音")
        assertTrue(UniHostState.audioContexts.any { it.playing })
        app.tap("设置")
        has(app.tap("退出登录"), "-- 对话框: 退出登录 / 确定退出当前账号吗？")
        app.act("modal cancel")
        // Cancel keeps the token. Confirm empties it, opens the login page and leaves a single
        // page on the stack.
        assertTrue(readSessionToken().isNotEmpty())
        app.tap("退出登录")
        has(app.act("modal confirm"), "(pages/login/index)", "一键登录")
        assertEquals("", readSessionToken())
        assertFalse(useHomeBannerSound().value || UniHostState.audioContexts.any { it.playing })
        assertEquals(1, UniRouter.stack.size)

        app.act("tab 5")
        app.tap("设置")
        // When signed out, settings offers 前往登录, which opens login directly with no dialog.
        has(app.tap("前往登录"), "(pages/login/index)")
        assertTrue(UniHostState.modal == null)
    }

    @Test
    fun addressListAndAddWithEachFieldCheck() {
        profile()
        has(app.tap("地址"), "张伟 · +8613800138000", "上海市上海市徐汇区漕溪北路 88 号 12 楼", "李娜 · +8613900139000", "默认", "编辑", "删除")
        app.tap("新增地址")
        // The checks in their order: each save names the first field still wrong, which is filled next.
        for ((field, value, message) in listOf(Triple("", "", "收货人姓名应为 1 至 80 个字符"),
                Triple("收货人姓名", "王芳", "手机号请使用国际格式，例如 +8613800000000"), Triple("国际格式手机号", "+8613700137000", "请填写正确的省份"),
                Triple("省份", "浙江省", "请填写正确的城市"), Triple("城市", "杭州市", "详细地址应为 1 至 255 个字符"),
                Triple("区县", "区".repeat(81), "区县不能超过 80 个字符"), Triple("国家代码", "c", "国家代码应为两位大写字母"))) {
            // The first entry has no field, so the first save runs on the untouched form.
            if (field.isNotEmpty()) app.type(field, value)
            UniHostState.toast = null
            has(app.tap("保存地址"), "-- 提示: $message")
        }
        // The lowercase "cn" is accepted and stored as "CN". The district field still holds 81
        // characters, so the next step shortens it before the save.
        app.type("国家代码", "cn")
        app.type("区县", "西湖区")
        app.type("街道、门牌号", "文三路 1 号")
        val saved = app.tap("保存地址")
        has(saved, "-- 提示: 地址已新增", "王芳 · +8613700137000", "浙江省杭州市西湖区文三路 1 号")
        assertFalse(saved.contains("保存地址"))
        val added = addresses().last()
        assertEquals("CN" to false, added.countryCode to added.isDefault)
    }

    @Test
    fun editSendsTheVersionItBeganWithAndAStaleOneReloads() {
        profile()
        newAddress("赵六")
        app.tap("地址")
        tapInRow("赵六 ·", "编辑")
        app.type("收货人姓名", "赵六六")
        has(app.tap("保存地址"), "-- 提示: 地址已更新", "赵六六 · +8613700137000")
        val stored = addresses().first { it.recipientName == "赵六六" }
        // After one edit, the stored version is 2.
        assertEquals(2L, stored.version)

        has(tapInRow("赵六六 ·", "编辑"), "编辑地址")
        stored.version++ // changed elsewhere while the form is open
        app.type("收货人姓名", "赵七")
        // The save sends the version the form opened with, which is now behind the store. The app
        // reports the change, reloads the list with the stored name and closes the form.
        val stale = app.tap("保存地址")
        has(stale, "-- 提示: 地址已变化，已刷新最新数据", "赵六六 · +8613700137000")
        assertFalse(stale.contains("编辑地址"))
    }

    @Test
    fun makeDefaultLeavesOneDefaultAndDeleteAsksFirst() {
        profile()
        newAddress("孙七")
        newAddress("周八")
        app.tap("地址")
        has(tapInRow("孙七 ·", "设为默认"), "-- 提示: 默认地址已切换")
        // After the switch, exactly one address is default.
        assertEquals(listOf("孙七"), addresses().filter { it.isDefault }.map { it.recipientName })

        has(tapInRow("周八 ·", "删除"), "-- 对话框: 删除地址 / 确认删除“周八 · 江苏省南京市中山路 1 号”？")
        app.act("modal cancel")
        // Cancel keeps the address; only confirm deletes it.
        assertTrue(addresses().any { it.recipientName == "周八" })
        tapInRow("周八 ·", "删除")
        val deleted = app.act("modal confirm")
        has(deleted, "-- 提示: 地址已删除")
        assertFalse(deleted.contains("周八"))
        assertFalse(addresses().any { it.recipientName == "周八" })
    }

    private fun switch(row: String) = tapInRow(row, "开关")

    private fun newAddress(name: String) {
        createAddress(CreateAddressInput(name, "+8613700137000", "CN", "江苏省", "南京市", "", "中山路 1 号", null, null, null, false))
        // The address is created through the app's API as non-default, and settling lets that
        // request land before the list is opened.
        app.settle()
    }

    /** Taps the control holding [label] in the row that starts at the line holding [row]. */
    private fun tapInRow(row: String, label: String): String {
        val lines = app.screen().lines()
        // Starts at the first line holding row and takes the first control line after it holding
        // label, so a label repeated in several rows hits this row's control.
        val line = lines.drop(lines.indexOfFirst { it.contains(row) }).first { it.startsWith("[") && it.contains(label) }
        return app.act("tap " + line.substringAfter('[').substringBefore(']'))
    }
}
