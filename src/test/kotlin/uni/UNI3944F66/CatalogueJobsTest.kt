/*
 * Exercises the catalogue screens through an AppSession: the mall, the category and search tabs,
 * product detail, adding to the rental list, and favourites. Product cards are counted by their
 * per-day price suffix, and names are cut out of a card between "› " and " CNY". The lazily
 * created truss copies give the stage category and the 桁架 keyword 45 products, so tests can check
 * paging by 20 through both the load-more button and scrolling. Failure tests add API paths to
 * app.backend.failing, then clear them before checking that tapping the error text retries. Cart
 * and favourites checks read the server store directly.
 */
package uni.UNI3944F66

import backend.SkuRef
import example.AppSession
import io.dcloud.uniapp.framework.UniHostState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The catalogue: mall, category and search tabs, product detail, favourites. */
@RunWith(RobolectricTestRunner::class)
class CatalogueJobsTest {
    companion object {
        /** 44 more trusses (stage category, keyword 桁架) for the tests of more than a page; once a JVM. */
        val trusses by lazy { AppSession.server.copyProduct("prod-truss-300", 44) }
    }

    /**
     * A new session for each test, as JUnit 4 creates an instance per test method.
     */
    private val app = AppSession()

    /**
     * Reads the logged-in customer's cart through the store's cart view and returns its items
     * list.
     */
    private fun cartLines() = app.backend.store.cartView(app.backend.store.customer("Bearer ${readSessionToken()}"))["items"] as List<*>
    /**
     * single throws if the mixer line is missing or appears twice, so it also checks that repeated
     * adds merge into one line.
     */
    private fun mixerLine() = cartLines().map { it as Map<*, *> }.single { (it["sku"] as SkuRef).publicId == "sku-mixer-32" }
    /**
     * A product card is any screen line holding the per-day price suffix.
     */
    private fun products(screen: String) = screen.lines().filter { it.contains("/ 天起") }

    @Test
    fun mallShowsBannerActiveCategoriesSixProductsAndTheRentalBadge() {
        // login returns the mall screen it lands on.
        val mall = app.login()
        assertTrue(mall, mall.contains("‹图 media-banner-poster›") && mall.contains("speaker-off-white.png"))
        assertTrue(mall, mall.contains("灯光设备 摇头灯、帕灯、追光灯") && mall.contains("舞台结构 桁架、舞台板、地台"))
        assertEquals(6, products(mall).size)
        assertTrue(mall, mall.contains("230W 光束摇头灯 星耀 StarBeam 7R 光束灯 ¥ 150.00 / 天起 库存 18"))
        app.tap("LED 帕灯")
        app.tap("我要租赁")
        // The mall badge must match the number of server cart lines after the add.
        assertTrue(app.act("tab 1").contains("4 租赁(${cartLines().size})"))
    }

    @Test
    fun aFailedListShowsItsErrorAndTappingItRetries() {
        app.login()
        // Both list requests fail from now on, until the list is cleared.
        app.backend.failing += listOf("customer/products", "customer/categories")
        // Leaving the mall and returning makes it load both lists again, and both requests now
        // fail.
        val failed = app.act("tab 2").let { app.act("tab 1") }
        assertTrue(failed, failed.contains("分类加载失败，点击重试") && failed.contains("设备加载失败，点击重试"))
        app.backend.failing.clear()
        // Each error line is itself tappable and triggers a reload of only that list.
        assertEquals(6, products(app.tap("设备加载失败，点击重试")).size)
        assertTrue(app.tap("分类加载失败，点击重试").contains("音响设备 线阵音箱、调音台、话筒"))
    }

    @Test
    fun bannerSoundTogglesAndStopsWhileTheAppIsHidden() {
        app.login()
        val on = app.tap("speaker-off-white.png")
        assertTrue(on, on.contains("speaker-on-white.png"))
        // single also checks that switching the sound on created exactly one audio context.
        val audio = UniHostState.audioContexts.single()
        assertTrue(audio.playing && audio.loop && audio.src.endsWith("/home-banner/media/media-banner-audio/content"))
        app.act("hide")
        // Hiding the app pauses the looping banner sound.
        assertFalse(audio.playing)
        app.act("show")
        // Showing the app again resumes the sound, because it was on before the app was hidden.
        assertTrue(UniHostState.audioContexts.any { it.playing })
        assertTrue(app.tap("speaker-on-white.png").contains("speaker-off-white.png"))
        assertTrue(UniHostState.audioContexts.none { it.playing })
        app.act("hide")
        app.act("show")
        // With the sound switched off, a hide and show does not start it again.
        assertTrue(UniHostState.audioContexts.none { it.playing })
    }

    @Test
    fun searchFromTheMallOpensTheSearchTabWithTheKeyword() {
        app.login()
        // The keyword is trimmed, so "  灯 " is searched as "灯" and stored that way.
        app.type("搜索灯光、音响、LED屏", "  灯 ")
        val search = app.tap("按钮 搜索")
        assertTrue(search, search.contains("(pages/search/index)") && search.contains("= \"灯\"") && search.contains("找到 2 件可租设备"))
        assertEquals("灯", readSearchKeyword())
        // With remembering turned off, the next search opens the search tab with an empty keyword
        // and clears the stored one.
        saveRememberSearch(false)
        app.act("tab 1")
        app.type("搜索灯光、音响、LED屏", "音箱")
        assertTrue(app.tap("按钮 搜索").contains("= \"\""))
        assertEquals("", readSearchKeyword())
    }

    @Test
    fun aCategoryCardOpensThatCategoryAndMoreOpensTheTabUnchanged() {
        app.login()
        val audio = app.tap("音响设备 线阵音箱")
        assertTrue(audio, audio.contains("(pages/category/index)") && audio.contains("按钮 调音台"))
        // Cuts each card's name out of the text between "› " and " CNY".
        assertEquals(listOf("双10寸线阵音箱", "32路数字调音台"), products(audio).map { it.substringAfter("› ").substringBefore(" CNY") })
        app.tap("按钮 调音台")
        app.act("tab 1")
        // 查看更多 opens the category tab as the user left it, still filtered to the 调音台 child.
        val more = app.tap("查看更多")
        assertEquals(listOf("32路数字调音台"), products(more).map { it.substringAfter("› ").substringBefore(" CNY") })
    }

    @Test
    fun aProductCardOpensItsDetail() {
        app.login()
        val detail = app.tap("300mm 铝合金方管桁架")
        assertTrue(detail, detail.contains("(pages/product/detail)") && detail.contains("300mm 铝合金方管桁架") && detail.contains("¥ 30.00"))
    }

    @Test
    fun categoryTabShowsRootsChildrenAndAll() {
        app.login()
        val lighting = app.act("tab 2")
        // The category tab starts on the lighting root, with its children and an 全部 chip beside
        // the other roots.
        assertTrue(lighting, lighting.contains("按钮 ‹图 media-icon-stage› 舞台结构") && lighting.contains("按钮 摇头灯") && lighting.contains("按钮 全部"))
        assertEquals(2, products(lighting).size)
        assertEquals(1, products(app.tap("按钮 帕灯")).size)
        // 全部 lifts the child filter and shows both lighting products again.
        assertEquals(2, products(app.tap("按钮 全部")).size)
        val stage = app.tap("舞台结构")
        assertTrue(stage, stage.contains("按钮 桁架") && products(stage).first().contains("300mm 铝合金方管桁架"))
        assertTrue(app.tap("300mm 铝合金方管桁架").contains("(pages/product/detail)"))
    }

    @Test
    fun categoryAndSearchLoadMoreByButtonAndScroll() {
        // Reading trusses forces the 44 copies into existence before the page loads.
        trusses
        app.login()
        app.tap("舞台结构")
        val first = app.screen()
        // The first page holds 20 of the 45 stage products.
        assertEquals(20, products(first).size)
        assertEquals(40, products(app.tap("按钮 加载更多")).size)
        // Scrolling the list loads the last 5, giving 1 original plus 44 copies.
        assertEquals(45, products(app.act("scroll ${app.numberOf("列表 (scroll")}")).size)
        // The button goes away once every product has been loaded.
        assertFalse(app.screen().contains("按钮 加载更多"))
        app.act("tab 3")
        app.type("输入名称、用途", "桁架")
        val search = app.tap("按钮 查找")
        assertTrue(search, search.contains("找到 45 件可租设备"))
        assertEquals(20, products(search).size)
        // The search tab pages the same way, here scrolling first and using the button second.
        assertEquals(40, products(app.act("scroll ${app.numberOf("列表 (scroll")}")).size)
        assertEquals(45, products(app.tap("按钮 加载更多")).size)
        // Each copy's name ends with its copy number, so 44 names the last one.
        assertTrue(app.tap("300mm 铝合金方管桁架 44").contains("(pages/product/detail)"))
    }

    @Test
    fun brandFilterAppliesClearsAndCloses() {
        app.login()
        app.tap("音响设备")
        app.tap("filter.png")
        // The brand is trimmed before it is applied.
        app.type("请输入品牌名称", " X32 ")
        val applied = app.tap("应用筛选")
        // Applying the filter also closes the brand panel.
        assertFalse(applied, applied.contains("品牌筛选"))
        assertEquals(listOf("32路数字调音台"), products(applied).map { it.substringAfter("› ").substringBefore(" CNY") })
        app.tap("filter.png")
        app.type("请输入品牌名称", "LA210")
        // Closing the panel without applying keeps the earlier X32 filter, so one product remains.
        assertEquals(1, products(app.tap("按钮 关闭")).size)
        app.tap("filter.png")
        // Clearing removes the brand filter, and both audio products come back.
        assertEquals(2, products(app.tap("按钮 清除")).size)
    }

    @Test
    fun searchByKeywordAndMultiSelectCategoryChips() {
        app.login()
        app.act("tab 3")
        app.type("输入名称、用途", "声匠")
        assertTrue(app.tap("按钮 查找").contains("找到 2 件可租设备"))
        // Chips narrow the keyword results, and no lighting product matches this keyword.
        assertTrue(app.tap("按钮 灯光设备").contains("没有找到匹配的可租设备"))
        // Chips add up, so lighting plus audio finds the 2 audio products again.
        assertTrue(app.tap("按钮 音响设备").contains("找到 2 件可租设备"))
        // Tapping a chip again deselects it, which leaves only audio.
        assertTrue(app.tap("按钮 灯光设备").contains("找到 2 件可租设备"))
        app.type("输入名称、用途", "")
        // An empty keyword with the audio chip still selected lists that category's 2 products.
        val all = app.tap("按钮 查找")
        assertTrue(all, all.contains("找到 2 件可租设备") && all.contains("32路数字调音台"))
    }

    @Test
    fun productDetailShowsGallerySpecificationsAndTabs() {
        app.login()
        val detail = app.tap("LED 帕灯")
        assertTrue(detail, detail.contains("轮播 第 1 张，共 2 张\n‹图 media-par-54-cover›\n1 / 2") && detail.contains("¥ 25.00") && detail.contains("44 台"))
        // Swipes carousel number n to slide 2, which updates both the caption and the counter.
        val second = app.act("swipe ${app.numberOf("轮播")} 2")
        assertTrue(second, second.contains("轮播 第 2 张，共 2 张\n‹图 media-par-54-gallery-1›\n2 / 2"))
        assertTrue(detail, detail.contains("有源\n是") && detail.contains("品牌\n光宇"))
        val outdoor = app.tap("户外防水版")
        // Picking a variant switches the shown price and stock to that variant's values.
        assertTrue(outdoor, outdoor.contains("¥ 35.00") && outdoor.contains("20 台"))
        val rental = app.tap("租赁信息")
        assertTrue(rental, rental.contains("库存仓") && rental.contains("押金预估"))
    }

    @Test
    fun addToRentalListSendsTheLineTotalWithinStock() {
        app.login()
        app.tap("32路数字调音台")
        app.tap("按钮 +")
        // Two taps on + raise the chosen quantity to 2.
        assertTrue(app.tap("按钮 +").contains("2 台"))
        val added = app.tap("我要租赁")
        assertTrue(added, added.contains("已加入租赁清单"))
        // The server line holds the quantity that was chosen.
        assertEquals(2L, mixerLine()["quantity"])
        // After the add, the page shows no stock left to rent for this product.
        assertTrue(added, added.contains("0 台") && added.contains("暂无可租库存"))
        app.act("back")
        assertTrue(app.tap("32路数字调音台").contains("2 台"))
        // A second add is refused on the page, and the server line stays at 2.
        assertTrue(app.tap("我要租赁").contains("所选数量超过可租库存"))
        assertEquals(2L, mixerLine()["quantity"])
        assertTrue(app.tap("查看租赁清单").contains("(pages/cart/index)"))
    }

    @Test
    fun bookmarksShowInFavouritesInBatches() {
        // Forces the truss copies, since 24 of them are bookmarked below.
        trusses
        app.login()
        app.tap("230W 光束摇头灯")
        assertTrue(app.tap("按钮 收藏").contains("已收藏"))
        app.act("back")
        app.tap("LED 帕灯")
        app.tap("按钮 收藏")
        // Tapping 已收藏 again removes the bookmark, so the par light must not appear under
        // favourites.
        assertTrue(app.tap("已收藏").contains("已取消收藏"))
        // Bookmarks are written straight to storage here instead of being tapped one by one.
        for (i in 1..24) saveBookmark("prod-truss-300-$i", true)
        app.act("tab 5")
        val favourites = app.tap("我的收藏")
        val rows = Regex("按钮 .*(230W 光束摇头灯|300mm 铝合金方管桁架)")
        // The first batch shows 20 of the 25 bookmarked rows.
        assertEquals(20, favourites.lines().count { rows.containsMatchIn(it) })
        assertFalse(favourites, favourites.contains("LED 帕灯"))
        // Load more brings the total to 25: the beam light plus 24 trusses.
        assertEquals(25, app.tap("按钮 加载更多").lines().count { rows.containsMatchIn(it) })
        assertTrue(app.tap("300mm 铝合金方管桁架 24").contains("(pages/product/detail)"))
    }
}
