// Stand-in for the uni-app x native element tree and its events: a plain node tree that the renderer stand-in builds and the terminal printer reads.
package io.dcloud.uniapp.runtime

import android.app.Activity
import io.dcloud.uniapp.framework.UniPage
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.UTSPromise

/** The host's handle on the Android side; the host stand-in passes its activity. */
open class UniNativeApp(val activity: Activity? = null)

class CSSStyleDeclaration {
    val values = LinkedHashMap<String, Any?>()
    fun setProperty(name: String, value: Any?) {
        values[name] = value
    }
}

open class DOMRect(var x: Number = 0, var y: Number = 0, var width: Number = 0, var height: Number = 0)

/** One node of a page: its tag, attributes, listeners (event name → handler), text and children. */
open class UniElement(open var tagName: String = "view") {
    open var nodeName: String = tagName
    var id: String = ""
    var className: String = ""
    var text: String? = null
    val attributes = LinkedHashMap<String, Any?>()
    val listeners = LinkedHashMap<String, Any?>()
    val childNodes = ArrayList<UniElement>()
    var parentElement: UniElement? = null
    val style = CSSStyleDeclaration()
    var offsetWidth: Number = 0
    var offsetHeight: Number = 0
    /** The page (root element's owner) this node belongs to; set by the host. */
    var pageRef: UniPage? = null

    val uniPage: UniPage? get() = pageRef ?: parentElement?.uniPage
    @JvmName("getUniPageOf")
    fun getUniPage(): UniPage? = uniPage

    /** The screen is the device's: the request succeeds and the element hears `fullscreenchange`. */
    fun requestFullscreen(options: RequestFullscreenOptions) {
        // In this stub only `success` runs: `fail` is never called, and `navigationUI` and
        // `orientation` are ignored.
        options.success?.invoke()
        dispatchEvent("fullscreenchange", UniEvent("fullscreenchange").also { it.bubbles = false })
    }

    fun setAnyAttribute(key: String, value: Any?) {
        attributes[key] = value
    }
    /**
     * In this stub the rect is always at 0,0 with the offset size, unlike a laid-out element,
     * whose rect gives its place on the screen.
     */
    fun getBoundingClientRect(): DOMRect = DOMRect(0, 0, offsetWidth, offsetHeight)
    fun getBoundingClientRectAsync(): UTSPromise<DOMRect> = UTSPromise.resolve(getBoundingClientRect())

    /** Runs this node's handler for the event, then its ancestors', until one stops propagation. */
    fun dispatchEvent(type: String, event: UniEvent) {
        if (event.target == null) event.target = this
        var node: UniElement? = this
        while (node != null) {
            val handler = node.listeners[type]
            if (handler != null) {
                event.currentTarget = node
                callHandler(handler, event)
            }
            if (!event.bubbles || event.propagationStopped) break
            node = node.parentElement
        }
    }

    /** `#id`, `.class` or a tag name, searched depth-first below this node. */
    fun querySelector(selector: String): UniElement? {
        for (child in childNodes) {
            val matches = when {
                selector.startsWith("#") -> child.id == selector.substring(1)
                selector.startsWith(".") -> child.className.split(" ").contains(selector.substring(1))
                else -> child.tagName == selector
            }
            if (matches) return child
            child.querySelector(selector)?.let { return it }
        }
        return null
    }
}

/** Calls a listener with the event when it takes one, as the generated handlers differ in arity. */
@Suppress("UNCHECKED_CAST")
fun callHandler(handler: Any?, event: Any?): Any? = when (handler) {
    is Function0<*> -> handler()
    is Function1<*, *> -> (handler as (Any?) -> Any?)(event)
    is UTSArray<*> -> handler.forEach { callHandler(it, event) }
    else -> null
}

open class UniEvent(open var type: String = "") {
    var target: UniElement? = null
    var currentTarget: UniElement? = null
    var timeStamp: Number = System.currentTimeMillis()
    var bubbles: Boolean = true
    var cancelable: Boolean = true
    internal var propagationStopped = false
    var defaultPrevented = false
    fun stopPropagation() {
        propagationStopped = true
    }
    fun preventDefault() {
        defaultPrevented = true
    }
}

open class UniPointerEvent(
    type: String = "click",
    var x: Number = 0,
    var y: Number = 0,
    var clientX: Number = 0,
    var clientY: Number = 0,
    var pageX: Number = 0,
    var pageY: Number = 0,
    var screenX: Number = 0,
    var screenY: Number = 0
) : UniEvent(type) {
    open fun toJSON(): UTSJSONObject = _uO("type" to type, "x" to x, "y" to y, "clientX" to clientX, "clientY" to clientY,
        "pageX" to pageX, "pageY" to pageY, "screenX" to screenX, "screenY" to screenY)
}

class UniInputEventDetail(var value: String, var cursor: Number = value.length)
open class UniInputEvent(type: String, val detail: UniInputEventDetail) : UniEvent(type)

class UniScrollEventDetail(var scrollTop: Number = 0, var scrollLeft: Number = 0)
open class UniScrollEvent(type: String, val detail: UniScrollEventDetail = UniScrollEventDetail()) : UniEvent(type)

class UniSwiperChangeEventDetail(var current: Number, var source: String = "touch")
open class UniSwiperChangeEvent(type: String, val detail: UniSwiperChangeEventDetail) : UniEvent(type)
