// Stand-in for the uni-app x renderer's native elements of the built-in components (switch, checkbox, radio, slider, progress, form, picker-view), their events and constants, and the runtime's page-container manager.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.runtime.DrawableContext
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniFormControlElement
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/** The component answers attribute reads on its element from its props ([_getAttribute]). */
typealias AttributeReader = ((String) -> String?)?

class UniSwitchElement : UniFormControlElement<Boolean>("uni-switch-element") {
    var _getAttribute: AttributeReader = null
    var _initialValue = false
    var onValueChanged: ((Any?) -> Unit)? = null
    override var value = false
        set(v) {
            if (field == v) return
            field = v
            onValueChanged?.invoke(v)
        }
    override fun reset() { value = _initialValue }
}

class UniCheckboxElement : UniElement("uni-checkbox-element") {
    var _getAttribute: AttributeReader = null
    var _getChecked: (() -> Boolean)? = null
    var _setChecked: ((Boolean) -> Unit)? = null
    var _initialChecked = false
}

/** Its value is the values of its checked checkboxes. */
class UniCheckboxGroupElement : UniFormControlElement<UTSArray<String>>("uni-checkbox-group-element") {
    var _getAttribute: AttributeReader = null
    var _getValue: (() -> UTSArray<String>)? = null
    var _setValue: ((UTSArray<String>) -> Unit)? = null
    var _initialValue = UTSArray<String>()
    override var value: UTSArray<String>
        get() = _getValue?.invoke() ?: UTSArray()
        set(v) { _setValue?.invoke(v) }
    override fun reset() { value = _initialValue }
}

class UniSliderElement : UniFormControlElement<Number>("uni-slider-element") {
    var _getAttribute: AttributeReader = null
    var _initialValue: Number = 0
    var _value: Number = 0
    var onValueChanged: ((Any?) -> Unit)? = null
    private val drawableContext = DrawableContext()
    override var value: Number
        get() = _value
        set(v) {
            if (_value == v) return
            _value = v
            onValueChanged?.invoke(v)
        }
    override fun reset() { value = _initialValue }
    fun getDrawableContext(): DrawableContext? = drawableContext
}

/** A `submit` or `reset` on the form (a form-type button) calls [_onSubmit] or [_onRest]. */
class UniFormElement : UniElement("uni-form-element") {
    var _getAttribute: AttributeReader = null
    var _onSubmit: (() -> Unit)? = null
    var _onRest: (() -> Unit)? = null
}

class UniRadioElement : UniElement("uni-radio-element") { var _getAttribute: AttributeReader = null }
class UniProgressElement : UniElement("uni-progress-element") { var _getAttribute: AttributeReader = null }
class UniPickerViewElement : UniElement("uni-picker-view-element") { var _getAttribute: AttributeReader = null }
class UniPickerViewColumnElement : UniElement("uni-picker-view-column-element") { var _getAttribute: AttributeReader = null }

class UniCheckboxGroupChangeEventDetail(var value: UTSArray<String>)
open class UniCheckboxGroupChangeEvent(value: UTSArray<String>) : UniCustomEvent<UniCheckboxGroupChangeEventDetail>("change", UniCheckboxGroupChangeEventDetail(value))

class UniFormSubmitEventDetail(var value: UTSJSONObject)
open class UniFormSubmitEvent(value: UTSJSONObject) : UniCustomEvent<UniFormSubmitEventDetail>("submit", UniFormSubmitEventDetail(value))
open class UniFormResetEvent : UniCustomEvent<Any?>("reset", null)

class UniProgressActiveendEventDetail(var curPercent: Number)
open class UniProgressActiveendEvent(value: Number) : UniCustomEvent<UniProgressActiveendEventDetail>("activeend", UniProgressActiveendEventDetail(value))

class UniSliderChangeEventDetail(var value: Number)
/** [type] is `change` (touch ended) or `changing` (while dragging). */
open class UniSliderChangeEvent(type: String, value: Number) : UniCustomEvent<UniSliderChangeEventDetail>(type, UniSliderChangeEventDetail(value))

/** Which open page-container is on top, for the back command. */
val pageContainerManager = PageContainerManager()

val BACKGROUND_COLOR = "#EBEBEB"
val PRIMARY_COLOR = "#007AFF"
val ANIMATE_INTERVAL_DEFAULT: Number = 30
val FONT_SIZE: Number = 16
val STROKE_WIDTH: Number = 6
val SLIDER_TRACK_HEIGHT: Number = 2
val SLIDER_THUMB_SHADOW: Number = 4
val SLIDER_VALUE_WIDTH: Number = 39
val SLIDER_VALUE_LEFT: Number = 3
val SLIDER_VALUE_FONT_SIZE: Number = 14
val SLIDER_BLOCK_SIZE_MIN_VALUE: Number = 12
val SLIDER_BLOCK_SIZE_MAX_VALUE: Number = 28
/** Android's touch slop in px (8dp at density 1): how far a finger moves before it counts as a drag. */
val SCALED_TOUCH_SLOP: Number = 8
