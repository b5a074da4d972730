// Stand-in for the uni-app x framework: pages, the app instance, routes and config, page and app lifecycle hooks, and the page stack with its tab pages.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.framework.extapi.OnShowOptions
import io.dcloud.uniapp.runtime.ExitFullscreenOptions
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.callListener
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectHook
import io.dcloud.uniapp.vue.mountComponent
import io.dcloud.uniapp.vue.unmountComponent
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

typealias OnLoadOptions = Map<String, String?>

class OnBackPressOptions(val from: String = "backbutton")

open class Page(__ins: ComponentInternalInstance, __renderer: String?) : VueComponent(__ins)
open class BaseApp(__ins: ComponentInternalInstance) : VueComponent(__ins)
open class UniAppImpl

var appVm: VueComponent? = null
var uniApp: UniAppImpl? = null

class UniPageMeta(val isQuit: Boolean = false)
class UniPageRoute(val path: String, val component: CreateVueComponent, val meta: UniPageMeta = UniPageMeta(), val style: Map<String, Any?> = Map())

val __uniRoutes = UTSArray<UniPageRoute>()

object __uniConfig {
    var getAppStyles: () -> Map<String, Map<String, Map<String, Any>>> = { Map() }
    var entryPagePath: String = ""
    var globalStyle: Map<String, Any?> = Map()
    var getTabBarConfig: () -> Map<String, Any> = { Map() }
    var tabBar: Map<String, Any>? = null
    var conditionUrl: String = ""
    var uniIdRouter: Map<String, Any?> = Map()
    var ready: Boolean = false
}

/** A page on the stack: its route, query, component instance and root element. */
class UniPage(val route: String, val options: OnLoadOptions, val routeInfo: UniPageRoute) {
    var vm: ComponentInternalInstance? = null
    val root = UniElement("page").also { it.pageRef = this }
    val isTab: Boolean get() = UniRouter.isTabPath(route)
    val title: String get() = routeInfo.style["navigationBarTitleText"]?.toString() ?: ""
    fun querySelector(selector: String): UniElement? = root.querySelector(selector)
    fun exitFullscreen(options: ExitFullscreenOptions) = options.success?.invoke()
    /** Dialog pages open over this page (uni.openDialogPage), oldest first. */
    internal val dialogs = UTSArray<UniPage>()
    fun getDialogPages(): UTSArray<UniPage> = dialogs
    internal fun attach() {
        root.childNodes.clear()
        vm?.subTree?.element()?.let {
            it.parentElement = root
            root.childNodes.add(it)
        }
    }
}

fun getCurrentPages(): UTSArray<UniPage> = UTSArray<UniPage>().also { it.addAll(UniRouter.stack) }

fun onLoad(fn: (OnLoadOptions) -> Unit) = injectHook("load", fn)
fun onShow(fn: () -> Unit) = injectHook("show", fn)
fun onHide(fn: () -> Unit) = injectHook("hide", fn)
fun onUnload(fn: () -> Unit) = injectHook("unload", fn)
fun onReady(fn: () -> Unit) = injectHook("ready", fn)
/** Called in a component (page-container), it still belongs to the page: the hook goes on the root instance. */
fun onBackPress(fn: (OnBackPressOptions) -> Boolean) {
    var page = getCurrentInstance() ?: throw IllegalStateException("backPress outside setup")
    while (page.parent != null) page = page.parent!!
    page.hook("backPress", fn)
}
fun onAppShow(fn: (OnShowOptions) -> Unit) = injectHook("appShow", fn)
fun onAppHide(fn: () -> Unit) = injectHook("appHide", fn)

/** The page stack: navigateTo pushes, navigateBack pops, reLaunch starts over, switchTab shows a kept tab page. */
object UniRouter {
    val stack = ArrayList<UniPage>()
    private val tabPages = LinkedHashMap<String, UniPage>()
    var appInstance: ComponentInternalInstance? = null

    private fun normalize(path: String) = path.trimStart('/')

    fun tabPaths(): List<String> =
        ((__uniConfig.tabBar?.get("list") as? List<*>) ?: emptyList<Any>()).mapNotNull { (it as? kotlin.collections.Map<*, *>)?.get("pagePath")?.toString() }

    fun isTabPath(path: String) = tabPaths().contains(normalize(path))

    val current: UniPage? get() = stack.lastOrNull()

    private fun parse(url: String): Pair<String, OnLoadOptions> {
        val path = normalize(url.substringBefore('?'))
        val query = OnLoadOptions()
        url.substringAfter('?', "").split("&").filter { it.isNotEmpty() }.forEach {
            query[java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8")] = java.net.URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        return path to query
    }

    private fun route(path: String): UniPageRoute? = __uniRoutes.firstOrNull { it.path == path }

    private fun create(path: String, query: OnLoadOptions): UniPage? {
        val info = route(path) ?: return null
        val page = UniPage(path, query, info)
        val vnode = VNode(info.component, null, null)
        page.vm = mountComponent(vnode, info.component, null, page) { instance -> instance.callHook("load", query) }
        page.attach()
        page.vm?.let { vm -> vm.onRendered = { page.attach() } }
        return page
    }

    // The ready hooks run on every showing, so onReady fires again when a page comes back on top
    // after navigateBack or a switchTab to a kept tab page; in uni-app x onReady fires once per
    // page, after its first render.
    private fun show(page: UniPage) {
        page.vm?.callHook("show")
        page.vm?.callHook("ready")
    }

    private fun hide(page: UniPage?) {
        page?.vm?.callHook("hide")
    }

    private fun unload(page: UniPage) {
        page.dialogs.toList().forEach { unload(it) }
        page.dialogs.clear()
        page.vm?.callHook("unload")
        page.vm?.let { unmountComponent(it) }
        tabPages.values.remove(page)
    }

    fun navigateTo(url: String): Boolean {
        val (path, query) = parse(url)
        if (route(path) == null || isTabPath(path)) return false
        hide(current)
        val page = create(path, query) ?: return false
        stack.add(page)
        show(page)
        return true
    }

    fun reLaunch(url: String): Boolean {
        val (path, query) = parse(url)
        if (route(path) == null) return false
        stack.toList().reversed().forEach { unload(it) }
        tabPages.values.toList().forEach { unload(it) }
        stack.clear()
        tabPages.clear()
        val page = create(path, query) ?: return false
        if (isTabPath(path)) tabPages[path] = page
        stack.add(page)
        show(page)
        return true
    }

    fun switchTab(url: String): Boolean {
        val (path, _) = parse(url)
        if (!isTabPath(path) || route(path) == null) return false
        val top = current
        if (top != null && top.route == path) return true
        stack.filter { !it.isTab }.reversed().forEach { unload(it) }
        hide(top)
        stack.clear()
        val page = tabPages[path] ?: create(path, OnLoadOptions())!!.also { tabPages[path] = it }
        stack.add(page)
        show(page)
        return true
    }

    /** Opens a dialog page over the current page. */
    fun openDialog(url: String): Boolean {
        val (path, query) = parse(url)
        val owner = current ?: return false
        val page = create(path, query) ?: return false
        owner.dialogs.add(page)
        show(page)
        return true
    }

    /** Closes that dialog page, or every dialog page of the current page when [dialogPage] is null. */
    fun closeDialog(dialogPage: Any?) {
        val list = current?.dialogs ?: return
        list.filter { dialogPage == null || it === dialogPage }.forEach { list.remove(it); unload(it) }
    }

    /** Closes `delta` pages; a page whose onBackPress handlers (latest first) answer true keeps itself open. */
    fun navigateBack(delta: Int = 1): Boolean {
        val top = stack.lastOrNull() ?: return false
        if (top.vm?.hooks?.get("backPress")?.reversed()?.any { callListener(it, arrayOf(OnBackPressOptions("navigateBack"))) == true } == true) return true
        if (stack.size <= 1) return false
        repeat(minOf(delta, stack.size - 1)) {
            val closing = stack.removeAt(stack.size - 1)
            unload(closing)
        }
        current?.let { show(it) }
        return true
    }

    fun appHide() {
        appInstance?.callHook("appHide")
        hide(current)
    }

    fun appShow() {
        appInstance?.callHook("appShow", OnShowOptions())
        current?.vm?.callHook("show")
    }

    /** The process ends: pages and routes are gone without their lifecycle, as when a device kills the app. */
    fun reset() {
        stack.clear()
        tabPages.clear()
        __uniRoutes.clear()
        appInstance = null
    }
}
