// Stand-in for the uni-app x native elements that carry an Android view: registered element classes
// (UniViewElementImpl), the `native-view` element with its `init` event and the events its view sends, fullscreen
// options, cancelling an animation frame. Plain: nothing is drawn.
package io.dcloud.uniapp.runtime

import android.app.Activity
import android.view.View
import io.dcloud.uniapp.dom.node.PageNode
import io.dcloud.uniapp.interfaces.INodeData
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.clearTimeout

/** An element class that a module registers for a tag (UniSDKEngine.registerUniComponent); the renderer makes it with (data, pageNode). */
open class UniViewElementImpl(data: INodeData, pageNode: PageNode) : UniElement(), Cloneable {
    public override fun clone(): Any = super.clone()
    open fun <T : View> getAndroidView(): T? = null
    @Suppress("UNCHECKED_CAST")
    fun <T> getFirstChild(): T? = childNodes.firstOrNull() as T?
}

/** A native element with a place on the screen (the stand-in lays nothing out: its rect is at 0,0). */
interface IUniNativeElement {
    fun getBoundingClientRect(): DOMRect
}

/** `<native-view>`: holds the Android view a module binds to it. Once mounted, the host fires its `init` event. */
open class UniNativeViewElement(data: INodeData, pageNode: PageNode) : UniViewElementImpl(data, pageNode), IUniNativeElement {
    private var view: View? = null
    val androidActivity: Activity? get() = UTSAndroid.getUniActivity()
    @JvmName("getAndroidActivityOf")
    fun getAndroidActivity(): Activity? = androidActivity
    fun bindAndroidView(view: View) {
        this.view = view
    }
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> getAndroidView(): T? = view as T?

    init {
        nextTick { dispatchEvent("init", UniNativeViewInitEvent(UniNativeViewInitEventDetail(this))) }
    }
}

class UniNativeViewInitEventDetail(val element: UniNativeViewElement)
class UniNativeViewInitEvent(val detail: UniNativeViewInitEventDetail) : UniEvent("init") {
    init {
        bubbles = false
    }
}

/** An event that a module's native view sends its `native-view` element (map taps, region changes…). */
open class UniNativeViewEvent(type: String, val detail: UTSJSONObject) : UniEvent(type)

class FullscreenError(val errCode: Number)
class RequestFullscreenOptions(
    var navigationUI: String? = null,
    var orientation: String? = null,
    var success: (() -> Unit)? = null,
    var fail: ((err: FullscreenError) -> Unit)? = null
)
class ExitFullscreenOptions(var success: (() -> Unit)? = null)

/** Drops a frame that requestAnimationFrame asked for. */
fun cancelAnimationFrame(id: Number) = clearTimeout(id)
