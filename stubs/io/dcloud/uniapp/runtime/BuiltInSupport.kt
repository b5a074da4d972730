// Stand-in for the uni-app x runtime pieces the built-in components use: touch events, form controls, resize observers, the drawable context and animation frames.
package io.dcloud.uniapp.runtime

import io.dcloud.uts.Date
import io.dcloud.uts.UTSArray
import io.dcloud.uts.setTimeout

class UniTouch(
    var pageX: Number = 0, var pageY: Number = 0,
    var clientX: Number = pageX, var clientY: Number = pageY
)

open class UniTouchEvent(type: String, val touches: UTSArray<UniTouch>, val changedTouches: UTSArray<UniTouch> = touches) : UniEvent(type)

/** A native element whose value a form collects (under its `name` attribute) and resets. */
abstract class UniFormControlElement<T>(tag: String) : UniElement(tag) {
    open val name: String get() = attributes["name"]?.toString() ?: ""
    abstract var value: T
    abstract fun reset()
}

/** Elements are laid out once, as they are made (at the screen's width), so sizes never change and the callback never runs. */
class UniResizeObserver(private val callback: (Any?) -> Unit) {
    fun observe(element: UniElement) {}
    fun disconnect() {}
}

/** A canvas-like context that draws nothing. */
class DrawableContext {
    var fillStyle: String = "#000000"
    var strokeStyle: String = "#000000"
    var lineWidth: Number = 1
    var font: String = ""
    fun reset() {}
    fun fillRect(x: Number, y: Number, width: Number, height: Number) {}
    fun arc(x: Number, y: Number, radius: Number, startAngle: Number, endAngle: Number) {}
    fun fill() {}
    fun beginPath() {}
    fun stroke() {}
    fun fillText(text: String, x: Number, y: Number) {}
    fun update() {}
}

/** The next frame: about 16 ms later on the main looper. */
fun requestAnimationFrame(callback: (Number) -> Unit): Number = setTimeout({ callback(Date.now()) }, 16)
