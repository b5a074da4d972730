// Stand-in for the uni-app x renderer on a terminal: prints the current page (texts, numbered inputs, buttons and
// tappable rows, a map's centre, markers and route), the tab bar, the last toast and the open modal, and turns plain
// commands into the host's events. It draws nothing. An open dialog page (the picker's) is printed instead of its page,
// its picker-view columns as `列 N` lines; a swiper shows the item it is on, and a slider its value.
package io.dcloud.uniapp.host

import android.os.SystemClock
import android.view.View
import com.alicom.fusion.auth.AlicomFusionBusiness
import com.alicom.fusion.auth.error.AlicomFusionEvent
import com.tencent.tencentmap.mapsdk.maps.MapView
import io.dcloud.uniapp.framework.SLIDER_BLOCK_SIZE_MAX_VALUE
import io.dcloud.uniapp.framework.SLIDER_BLOCK_SIZE_MIN_VALUE
import io.dcloud.uniapp.framework.SLIDER_VALUE_WIDTH
import io.dcloud.uniapp.framework.UniFormElement
import io.dcloud.uniapp.framework.UniHostState
import io.dcloud.uniapp.framework.UniPickerViewColumnComponent
import io.dcloud.uniapp.framework.UniRouter
import io.dcloud.uniapp.framework.UniSliderElement
import io.dcloud.uniapp.framework.UniSwitchElement
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.framework.postToMain
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniInputEventDetail
import io.dcloud.uniapp.runtime.UniNativeViewElement
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.runtime.UniScrollEventDetail
import io.dcloud.uniapp.runtime.UniSwiperChangeEvent
import io.dcloud.uniapp.runtime.UniSwiperChangeEventDetail
import io.dcloud.uniapp.runtime.UniTouch
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uts._uA
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object TerminalHost {
    /** The controls of the last printed screen, by number. */
    private val controls = ArrayList<UniElement>()
    /** The picker-view columns of the last printed screen, by number. */
    private val columns = ArrayList<UniPickerViewColumnComponent>()
    /** Image sources already checked: true when they can be had. */
    private val imageSources = ConcurrentHashMap<String, Boolean>()
    private val imagesChecked = java.util.WeakHashMap<UniElement, String>()
    /** The item each swiper is on (from 0). */
    private val swiperItems = java.util.WeakHashMap<UniElement, Int>()
    /** Image checks still under way (the driver waits for them). */
    val pendingLoads = AtomicInteger()

    const val HELP = "commands: tap N | type N text | confirm N | scroll N | refresh N | back | tab N | " +
        "pick N value | swipe N item | slide N value | modal confirm|cancel | carrier confirm|close|switch | hide | show | wait [seconds] | quit"

    private fun visible(el: UniElement): Boolean {
        val style = el.attributes["style"]
        return el.style.values["display"] != "none" && !(style is Map<*, *> && style["display"] == "none")
    }

    private fun isControl(el: UniElement) = el.listeners.containsKey("click") || el.tagName == "button" ||
        el.tagName == "input" || el.tagName == "textarea" ||
        el.listeners.containsKey("scrolltolower") || el.listeners.containsKey("refresherrefresh") ||
        el.tagName == "swiper" || el is UniSliderElement

    /** The uni-icon font's check mark (a checked checkbox or radio), which a terminal can't show, as ✓. */
    private fun shown(text: String) = text.trim().replace("\uea08", "✓")

    private fun textOf(el: UniElement): String {
        if (!visible(el)) return ""
        val parts = ArrayList<String>()
        el.text?.let { if (it.isNotBlank()) parts.add(shown(it)) }
        if (el.tagName == "image") parts.add(imageLabel(el))
        el.childNodes.forEach { child -> if (!isControl(child)) textOf(child).takeIf { it.isNotBlank() }?.let { parts.add(it) } }
        return parts.joinToString(" ")
    }

    private fun imageLabel(el: UniElement): String {
        val src = el.attributes["src"]?.toString() ?: ""
        val name = src.substringBefore('?').removeSuffix("/content").substringAfterLast('/')
        return "‹图 ${name.ifEmpty { "空" }}›"
    }

    private fun describe(el: UniElement): String {
        val label = textOf(el)
        return when {
            el.tagName == "input" || el.tagName == "textarea" -> {
                val value = el.attributes["modelValue"] ?: el.attributes["value"] ?: ""
                "输入 (${el.attributes["placeholder"] ?: ""}) = \"$value\""
            }
            el.parentElement is UniSwitchElement -> "开关 " + if ((el.parentElement as UniSwitchElement).value) "开" else "关"
            el is UniSliderElement -> "滑块 = ${el.value}"
            el.listeners.containsKey("scrolltolower") || el.listeners.containsKey("refresherrefresh") ->
                "列表 (scroll 加载更多 / refresh 下拉刷新)" + if (el.listeners.containsKey("click")) " $label" else ""
            else -> "按钮 ${label.ifEmpty { el.className.ifEmpty { el.tagName } }}"
        }
    }

    private fun collectColumns(node: Any?) {
        when (node) {
            is VNode -> {
                node.component?.let { (it.proxy as? UniPickerViewColumnComponent)?.let(columns::add); collectColumns(it.subTree) }
                collectColumns(node.children)
            }
            is List<*> -> node.forEach(::collectColumns)
        }
    }

    private fun rows(el: UniElement): List<String> = el.childNodes.flatMap { c -> c.text?.takeIf { it.isNotBlank() }?.let { listOf(it.trim()) } ?: rows(c) }

    private fun walk(el: UniElement, lines: MutableList<String>) {
        if (!visible(el)) return
        val column = columns.indexOfFirst { it.`$el` === el }
        if (column >= 0) {
            val rows = rows(el)
            lines.add("列 ${column + 1}: ${rows.getOrNull(columns[column].current.toInt()) ?: ""} (可选 ${rows.firstOrNull() ?: ""}…${rows.lastOrNull() ?: ""})")
            return
        }
        checkImage(el)
        ((el as? UniNativeViewElement)?.getAndroidView<View>() as? MapView)?.let { lines.add(mapLabel(it)); return }
        if (el.tagName == "swiper") {
            controls.add(el)
            val item = swiperItems[el] ?: 0
            lines.add("[${controls.size}] 轮播 第 ${item + 1} 张，共 ${el.childNodes.size} 张")
            el.childNodes.getOrNull(item)?.let { walk(it, lines) }
            return
        }
        if (isControl(el)) {
            controls.add(el)
            lines.add("[${controls.size}] ${describe(el)}")
            if (el.listeners.containsKey("scrolltolower") || el.listeners.containsKey("refresherrefresh")) {
                el.childNodes.forEach { walk(it, lines) }
            } else {
                el.childNodes.forEach { child -> walkControlsOnly(child, lines) }
            }
            return
        }
        val own = ArrayList<String>()
        el.text?.let { if (it.isNotBlank()) own.add(shown(it)) }
        if (el.tagName == "image") own.add(imageLabel(el))
        if (own.isNotEmpty()) lines.add(own.joinToString(" "))
        el.childNodes.forEach { walk(it, lines) }
    }

    /** A map (the Tencent SDK's view): its centre, zoom, markers and how many points its lines have. */
    private fun mapLabel(map: MapView): String {
        fun n(v: Number) = "%.5f".format(Locale.ROOT, v.toDouble()).trimEnd('0').trimEnd('.')
        val markers = map.markers.joinToString(" ") { "${it.title ?: it.id}(${n(it.latitude)},${n(it.longitude)})" }
        return "‹地图 中心 ${n(map.latitude)},${n(map.longitude)} 比例 ${n(map.zoom)}" +
            (if (markers.isEmpty()) "" else " · 标记: $markers") + " · 路线 ${map.polylines.sumOf { it.size }} 点›"
    }

    /** Inside a tappable row, only nested controls get their own number. */
    private fun walkControlsOnly(el: UniElement, lines: MutableList<String>) {
        if (!visible(el)) return
        checkImage(el)
        if (isControl(el)) walk(el, lines) else el.childNodes.forEach { walkControlsOnly(it, lines) }
    }

    /** The screen as text. */
    fun screen(): String {
        controls.clear()
        columns.clear()
        val page = UniRouter.current ?: return "(no page)"
        val dialog = page.getDialogPages().lastOrNull()
        val shown = dialog ?: page
        val lines = ArrayList<String>()
        lines.add(if (dialog == null) "== ${page.title.ifEmpty { page.route }} (${page.route}) ==" else "== 对话页 (${dialog.route}) 于 ${page.route} ==")
        collectColumns(shown.vm?.subTree)
        shown.root.childNodes.forEach { walk(it, lines) }
        if (dialog == null && page.isTab) lines.add(tabBar(page.route))
        UniHostState.toast?.takeIf { SystemClock.uptimeMillis() - it.time < maxOf(it.duration.toLong(), 1500L) }
            ?.let { lines.add("-- 提示: ${it.title}") }
        if (AlicomFusionBusiness.isPageShown()) lines.add("-- 运营商一键登录页: 本机号码一键登录 [carrier confirm] [carrier close] [carrier switch]")
        UniHostState.modal?.let { m ->
            lines.add("-- 对话框: ${m.title ?: ""} / ${m.content ?: ""} [modal confirm: ${m.confirmText ?: "确定"}]" +
                if (m.showCancel != false) " [modal cancel: ${m.cancelText ?: "取消"}]" else "")
        }
        return lines.joinToString("\n")
    }

    private fun tabBar(current: String): String {
        val list = (__uniConfig.tabBar?.get("list") as? List<*>) ?: return ""
        return "-- 标签栏: " + list.mapIndexed { i, item ->
            val entry = item as Map<*, *>
            val badge = UniHostState.tabBarBadges[i]?.let { "($it)" } ?: ""
            val mark = if (entry["pagePath"] == current) "*" else ""
            "${i + 1} ${entry["text"]}$badge$mark"
        }.joinToString(" | ")
    }

    /** Runs one command; false for quit. Throws IllegalArgumentException for a command it can't run. */
    fun act(command: String): Boolean {
        val words = command.trim().split(Regex("\\s+"), limit = 3)
        fun control(): UniElement = controls.getOrNull((words.getOrNull(1)?.toIntOrNull() ?: 0) - 1)
            ?: throw IllegalArgumentException("no control ${words.getOrNull(1)}")
        when (words[0]) {
            "tap" -> {
                val el = control()
                el.dispatchEvent("click", UniPointerEvent("click"))
                // A button of form-type submit or reset does that to the form around it.
                fun form() = generateSequence(el.parentElement) { it.parentElement }.filterIsInstance<UniFormElement>().firstOrNull()
                if (el.tagName == "button") when (el.attributes["form-type"]) {
                    "submit" -> form()?._onSubmit?.invoke()
                    "reset" -> form()?._onRest?.invoke()
                }
            }
            "type" -> {
                val el = control()
                val text = words.getOrElse(2) { "" }
                el.attributes["modelValue"] = text
                el.dispatchEvent("input", UniInputEvent("input", UniInputEventDetail(text)))
            }
            "confirm" -> {
                val el = control()
                el.dispatchEvent("confirm", UniInputEvent("confirm", UniInputEventDetail((el.attributes["modelValue"] ?: "").toString())))
            }
            "scroll" -> {
                // To the end of the list: its depth (100 px a node it holds) as a `scroll` event, then `scrolltolower`.
                val el = control()
                fun nodes(e: UniElement): Int = e.childNodes.sumOf { 1 + nodes(it) }
                el.dispatchEvent("scroll", UniScrollEvent("scroll", UniScrollEventDetail(nodes(el) * 100)))
                el.dispatchEvent("scrolltolower", UniScrollEvent("scrolltolower"))
            }
            "refresh" -> control().dispatchEvent("refresherrefresh", UniEvent("refresherrefresh"))
            "pick" -> {
                // The column's scroll comes to rest on the row showing that value ("2027" finds "2027年").
                val column = columns.getOrNull((words.getOrNull(1)?.toIntOrNull() ?: 0) - 1) ?: throw IllegalArgumentException("no column ${words.getOrNull(1)}")
                val want = words.getOrElse(2) { "" }
                val row = rows(column.`$el`!!).indexOfFirst { it == want || (want.toIntOrNull() != null && it.filter(Char::isDigit).toIntOrNull() == want.toIntOrNull()) }
                if (row < 0) throw IllegalArgumentException("no row $want")
                column.setCurrent(row)
            }
            "swipe" -> {
                // The swiper turns to that item (counted from 1) and reports `change` with its index.
                val el = control().takeIf { it.tagName == "swiper" } ?: throw IllegalArgumentException("no swiper ${words[1]}")
                val item = (words.getOrNull(2)?.toIntOrNull() ?: 0) - 1
                if (item !in el.childNodes.indices) throw IllegalArgumentException("no item ${words.getOrNull(2)}")
                swiperItems[el] = item
                el.dispatchEvent("change", UniSwiperChangeEvent("change", UniSwiperChangeEventDetail(item)))
            }
            "slide" -> {
                // A finger on the thumb, drawn along the track to where the value lies (within its step), and lifted.
                val el = control() as? UniSliderElement ?: throw IllegalArgumentException("no slider ${words[1]}")
                val target = words.getOrNull(2)?.toDoubleOrNull() ?: throw IllegalArgumentException("no value")
                fun attribute(name: String, default: Double) = el._getAttribute?.invoke(name)?.toDoubleOrNull() ?: default
                val (min, max, step) = listOf(attribute("min", 0.0), attribute("max", 100.0), attribute("step", 1.0))
                val block = attribute("blockSize", 28.0).coerceIn(SLIDER_BLOCK_SIZE_MIN_VALUE.toDouble(), SLIDER_BLOCK_SIZE_MAX_VALUE.toDouble())
                val track = el.offsetWidth.toDouble() - block - if (el._getAttribute?.invoke("showValue") == "true") SLIDER_VALUE_WIDTH.toDouble() else 0.0
                fun x(value: Double) = el.getBoundingClientRect().x.toDouble() + block / 2 + track * (value - min) / (max - min)
                fun touch(type: String, x: Double) = el.dispatchEvent(type, UniTouchEvent(type, _uA(UniTouch(pageX = x))))
                touch("touchstart", x(el.value.toDouble()))
                touch("touchmove", x(target + step / 2))
                touch("touchend", x(target + step / 2))
            }
            "back" -> UniRouter.navigateBack()
            "tab" -> {
                val index = (words.getOrNull(1)?.toIntOrNull() ?: 0) - 1
                val path = UniRouter.tabPaths().getOrNull(index) ?: throw IllegalArgumentException("no tab ${words.getOrNull(1)}")
                UniRouter.switchTab("/$path")
            }
            "modal" -> UniHostState.answerModal(words.getOrNull(1) == "confirm")
            "carrier" -> when (words.getOrNull(1)) {
                "confirm" -> AlicomFusionBusiness.confirmOnDevice()
                "close" -> AlicomFusionBusiness.tapOnDevice(AlicomFusionEvent.EVENT_CLOSE_CLICK)
                "switch" -> AlicomFusionBusiness.tapOnDevice(AlicomFusionEvent.EVENT_ONEKEY_SWITCH)
                else -> throw IllegalArgumentException(HELP)
            }
            "hide" -> UniRouter.appHide()
            "show" -> UniRouter.appShow()
            "wait", "" -> {}
            "quit" -> return false
            else -> throw IllegalArgumentException(HELP)
        }
        return true
    }

    /** An image whose file or URL can't be had gets its `error` event, as on a device. */
    private fun checkImage(el: UniElement) {
        if (el.tagName != "image") return
        val src = el.attributes["src"]?.toString() ?: ""
        if (imagesChecked[el] == src) return
        imagesChecked[el] = src
        val known = imageSources[src]
        if (known != null) {
            if (!known) postToMain { el.dispatchEvent("error", UniEvent("error")) }
            return
        }
        pendingLoads.incrementAndGet()
        Thread {
            val ok = canLoad(src)
            imageSources[src] = ok
            postToMain {
                pendingLoads.decrementAndGet()
                if (!ok) el.dispatchEvent("error", UniEvent("error"))
            }
        }.apply { isDaemon = true }.start()
    }

    private fun canLoad(src: String): Boolean = try {
        when {
            src.startsWith("http://") || src.startsWith("https://") -> {
                val conn = URL(src).openConnection() as HttpURLConnection
                conn.connectTimeout = 5000
                conn.readTimeout = 5000
                conn.responseCode in 200..299 && conn.inputStream.use { it.read() >= 0 }.also { conn.disconnect() }
            }
            src.isEmpty() -> false
            else -> TerminalHost::class.java.classLoader?.getResource(src.trimStart('/')) != null
        }
    } catch (e: Exception) {
        false
    }
}
