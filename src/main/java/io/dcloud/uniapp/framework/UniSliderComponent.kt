package io.dcloud.uniapp.framework

import io.dcloud.uniapp.UniSDKEngine
import io.dcloud.uniapp.runtime.DrawableContext
import io.dcloud.uniapp.runtime.UniResizeObserver
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.ui.component.ViewComponent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared.camelize
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSNumber
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.parseFloat
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.rem
import io.dcloud.uts.split
import io.dcloud.uts.times
import io.dcloud.uts.toFixed
import io.dcloud.uts.toString

import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1

open class UniSliderComponent: VueComponent {
    open var _onTouchStart: KFunction1<UniTouchEvent, Unit> = ::gen__onTouchStart_fn
    open var _onTouchMove: KFunction1<UniTouchEvent, Unit> = ::gen__onTouchMove_fn
    open var _onTouchEnd: KFunction1<UniTouchEvent, Unit> = ::gen__onTouchEnd_fn
    open var _pointInThumbArea: KFunction1<Number, Boolean> = ::gen__pointInThumbArea_fn
    open var _pointInValueArea: KFunction1<Number, Boolean> = ::gen__pointInValueArea_fn
    open var _onTrackInputChange: KFunction1<Number, Unit> = ::gen__onTrackInputChange_fn
    open var _onLayout: KFunction0<Unit> = ::gen__onLayout_fn
    open var _onRender: KFunction0<Unit> = ::gen__onRender_fn
    open var _getValuePercentage: KFunction0<Number> = ::gen__getValuePercentage_fn
    constructor(__ins:ComponentInternalInstance) : super(__ins as GenericComponentInstance) {
        onMounted(fun() {
            this.`$`.`$waitNativeRender`(fun() {
                    this.`$sliderElement` = this.`$el` as UniSliderElement
                    this.`$sliderElement`!!.`_initialValue` = this.value
                    this.`$sliderElement`!!.`_value` = this.value
                    this.`$sliderElement`!!.`_getAttribute` = fun(key: String): String? {
                        var key = camelize(key) as String
                        if (this.`$props`.has(key)) {
                            var value = this.`$props`.get(key)
                            if (value != null) {
                                return value.toString(10)
                            }
                            return ""
                        }
                        return null
                    }
                    this.`$sliderElement`!!.onValueChanged = { _ ->
                        this._onRender()
                    }
                    this.`$drawContext` = this.`$sliderElement`!!.getDrawableContext()
                    this._onLayout()
                    this._onRender()
                    this.`$uniResizeObserver` = UniResizeObserver { _ ->
                        this._onLayout()
                        this._onRender()
                    }
                    this.`$uniResizeObserver`!!.observe(this.`$sliderElement`!!)
                })
            this.`$watch`({
                        _uA(
                            this.showValue,
                            this.blockSize
                        )
                    },
                    fun(){
                        this._onLayout();
                        this._onRender();
                    })
            this.`$watch`({
                        _uA(
                            this.disabled,
                            this.backgroundColor,
                            this.activeBackgroundColor,
                            this.activeColor,
                            this.blockColor,
                            this.foreColor,
                            this.valueColor
                        )
                    },
                    fun(){
                        this._onRender();
                    })
        }, __ins)
        onUnmounted(fun() {
            this.`$uniResizeObserver`?.disconnect()
            this.`$uniResizeObserver` = null
        }, __ins)
        this.`$watch`({ this.value },fun(newVal: Number){
                    this.`$sliderElement`!!.value = newVal
                })
    }
    override fun `$render`() : Any {
        val _cache = this.`$`.renderCache
        return _cE("uni-slider-element", _uM("class" to "uni-slider-element", "style" to _nS(_uM("height" to this.sliderHeight)), "onTouchstart" to this._onTouchStart, "onTouchmove" to this._onTouchMove, "onTouchend" to this._onTouchEnd), null, 44, _uA(
            "onTouchstart",
            "onTouchmove",
            "onTouchend"
        ));
    }
    open var min: Number by `$props`
    open var max: Number by `$props`
    open var value: Number by `$props`
    open var step: Number by `$props`
    open var disabled: Boolean by `$props`
    open var backgroundColor: String by `$props`
    open var activeBackgroundColor: String by `$props`
    open var activeColor: String by `$props`
    open var blockColor: String by `$props`
    open var foreColor: String by `$props`
    open var valueColor: String by `$props`
    open var blockSize: Number by `$props`
    open var showValue: Boolean by `$props`
    open var `$sliderElement`: UniSliderElement? by `$data`
    open var `$sliderWidth`: Number by `$data`
    open var `$sliderTrackWidth`: Number by `$data`
    open var `$sliderOffsetX`: Number by `$data`
    open var `$touchStartFlag`: Boolean by `$data`
    open var `$touchDownX`: Number by `$data`
    open var `$touchDownY`: Number by `$data`
    // 0: direction not decided yet, 1: horizontal drag, 2: vertical move, ignored
    open var `$activeStatus`: Number by `$data`
    open var `$disableThumb`: Boolean by `$data`
    open var `$activeThumb`: Boolean by `$data`
    open var `$drawContext`: DrawableContext? by `$data`
    open var `$uniResizeObserver`: UniResizeObserver? by `$data`
    open var sliderHeight: String by `$data`
    open var internalBlockSize: Number by `$data`
    open override fun data(): Map<String, Any?> {
        return _uM("\$sliderElement" to null, "\$sliderWidth" to 0, "\$sliderTrackWidth" to 0, "\$sliderOffsetX" to 0, "\$touchStartFlag" to false, "\$touchDownX" to 0, "\$touchDownY" to 0, "\$activeStatus" to 0, "\$disableThumb" to false, "\$activeThumb" to false, "\$drawContext" to null, "\$uniResizeObserver" to null, "sliderHeight" to computed(fun(): String {
            return (this.internalBlockSize + SLIDER_THUMB_SHADOW * 2) + "px"
        }), "internalBlockSize" to computed(fun(): Number {
            return Math.min(Math.max(this.blockSize, SLIDER_BLOCK_SIZE_MIN_VALUE), SLIDER_BLOCK_SIZE_MAX_VALUE)
        }))
    }
    open fun gen__onTouchStart_fn(e: UniTouchEvent) {
        if (this.disabled) {
            return
        }
        if (e.changedTouches.length == 1) {
            if (this.`$touchStartFlag`){
                return
            }
            this.`$activeStatus` = 0
            this.`$touchDownX` = e.changedTouches[0].pageX
            this.`$touchDownY` = e.changedTouches[0].pageY
            if (this._pointInValueArea(e.changedTouches[0].pageX)) {
                e.preventDefault()
                return
            }
            this.`$touchStartFlag` = true
        }
    }
    open fun gen__onTouchMove_fn(e: UniTouchEvent) {
        if (this.disabled) {
            return
        }
        if (e.changedTouches.length == 1) {
            if (!this.`$touchStartFlag`){
                return
            }
            var x = e.changedTouches[0].pageX
            var y = e.changedTouches[0].pageY
            if (this.`$activeStatus` == 2) {
                return
            }
            var deltaX = Math.abs(this.`$touchDownX` - x)
            var deltaY = Math.abs(this.`$touchDownY` - y)
            if (this.`$activeStatus` != 1) {
                if (deltaX <= SCALED_TOUCH_SLOP && deltaY >= SCALED_TOUCH_SLOP) {
                    this.`$activeStatus` = 2
                    return
                } else if (deltaX >= SCALED_TOUCH_SLOP && deltaY <= SCALED_TOUCH_SLOP) {
                    this.`$activeStatus` = 1
                    e.preventDefault()
                }
            }
            if (this.`$activeStatus` != 1) {
                return
            }
            e.preventDefault()
            this._onTrackInputChange(x)
            this.`$emit`(
                "changing",
                initUniCustomEvent(
                    this.`$sliderElement`!!,
                    UniSliderChangeEvent(
                        "changing",
                        this.`$sliderElement`!!.value
                    )
                )
            )
        }
    }
    open fun gen__onTouchEnd_fn(e: UniTouchEvent) {
        if (this.disabled) {
            return
        }
        if(!this.`$touchStartFlag`){
            return
        }

        this.`$touchStartFlag` = false
        this.`$touchDownX` = 0
        this.`$touchDownY` = 0
        if (this.`$activeStatus` == 2) {
            return
        }
        this._onTrackInputChange(e.changedTouches[0].pageX)
        this.`$emit`(
                "change", initUniCustomEvent(
                this.`$sliderElement`!!,
                UniSliderChangeEvent(
                        "change",
                        this.`$sliderElement`!!.value
                )
                )
        )
    }
    open fun gen__pointInThumbArea_fn(x: Number): Boolean {
        var value_width = this.`$sliderTrackWidth` * this._getValuePercentage()
        var thumb_x = this.`$sliderOffsetX` + value_width
        return x > thumb_x && x < thumb_x + this.internalBlockSize
    }
    open fun gen__pointInValueArea_fn(x: Number): Boolean {
        return x > this.`$sliderOffsetX` + this.`$sliderTrackWidth` + this.internalBlockSize / 2
    }
    open fun gen__onTrackInputChange_fn(x: Number): Unit {
        var px = x - this.`$sliderOffsetX`
        if (px < 0) {
            px = 0
        }
        if (px > this.`$sliderTrackWidth`) {
            px = this.`$sliderTrackWidth`
        }
        var percentage = px / this.`$sliderTrackWidth`
        var value = this.min + (this.max - this.min) * percentage
        if (percentage > 0 && percentage < 1) {
            value -= value % this.step
        }
        if (UTSNumber.isInteger(this.step)) {
            this.`$sliderElement`!!.value = parseInt(value + "")
        } else {
            var step_pair = this.step.toString().split(".")
            this.`$sliderElement`!!.value = parseFloat(value.toFixed(step_pair[1].length))
            var value_pair = this.`$sliderElement`!!.value.toString().split(".")
            if (value_pair.length > 1 && parseInt(value_pair[1]) == 0) {
                this.`$sliderElement`!!.value = parseInt(value_pair[0])
            }
        }
    }
    open fun gen__onLayout_fn() {
        this.`$sliderWidth` = this.`$sliderElement`?.offsetWidth as Number
        this.`$sliderOffsetX` = (this.`$sliderElement`?.getBoundingClientRect()?.x as Number) + this.internalBlockSize / 2
        this.`$sliderTrackWidth` = this.`$sliderWidth` - this.internalBlockSize
        if (this.showValue) {
            this.`$sliderTrackWidth` -= SLIDER_VALUE_WIDTH
        }
    }
    open fun gen__onRender_fn() {
        val drawContext = this.`$drawContext`!!
        drawContext.reset()
        val radius = this.internalBlockSize / 2
        val center_y = radius + SLIDER_THUMB_SHADOW
        val value_width = this.`$sliderTrackWidth` * this._getValuePercentage()
        val thumb_center_x = value_width + radius
        val line_bg_x = thumb_center_x + radius
        val line_bg_w = this.`$sliderTrackWidth` - line_bg_x + this.internalBlockSize
        if (line_bg_w > 0) {
            drawContext.fillStyle = this.backgroundColor
            drawContext.fillRect(
                    line_bg_x,
                    center_y,
                    line_bg_w,
                    SLIDER_TRACK_HEIGHT
            )
        }
        if (thumb_center_x > radius) {
            drawContext.fillStyle = if(this.activeBackgroundColor.isNotEmpty() ) this.activeBackgroundColor else this.activeColor
            drawContext.fillRect(0, center_y, value_width, SLIDER_TRACK_HEIGHT)
        }
        drawContext.fillStyle = if(this.foreColor.isNotEmpty() ) this.foreColor else this.blockColor
        drawContext.arc(thumb_center_x, center_y, radius, 0, 2 * Math.PI)
        drawContext.fill()
        drawContext.lineWidth = 1
        // thumb shadow: rings that fade out towards the outside
        var i: Number = 0
        while (i < SLIDER_THUMB_SHADOW) {
            drawContext.strokeStyle = "rgba(100,100,100,0.0" + (4 - i) + ")"
            drawContext.beginPath()
            drawContext.arc(thumb_center_x, center_y, radius + i, 0, 2 * Math.PI)
            drawContext.stroke()
            i++
        }
        if (this.showValue) {
            drawContext.font = SLIDER_VALUE_FONT_SIZE + "px"
            drawContext.fillStyle = this.valueColor
            drawContext.fillText(
                    this.`$sliderElement`!!.value.toString(),
                    this.`$sliderTrackWidth` + this.internalBlockSize + SLIDER_VALUE_LEFT,
                    center_y + SLIDER_VALUE_FONT_SIZE / 2 - 1
            )
        }
        drawContext.update()
    }
    open fun gen__getValuePercentage_fn(): Number {
        var value = this.`$sliderElement`!!.value
        if (value < this.min) {
            value = this.min
        }
        if (value > this.max) {
            value = this.max
        }
        return (value - this.min) / (this.max - this.min)
    }
    companion object {
        init {
            registerComponent()
        }
        var name: String = "Slider"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(_uA(
                getStyles0()))
        }
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM("min" to _uM("type" to "Number", "default" to 0), "max" to _uM("type" to "Number", "default" to 100), "value" to _uM("type" to "Number", "default" to 0), "step" to _uM("type" to "Number", "default" to 1), "disabled" to _uM("type" to "Boolean", "default" to false), "backgroundColor" to _uM("type" to "String", "default" to "#e9e9e9"), "activeBackgroundColor" to _uM("type" to "String", "default" to ""), "activeColor" to _uM("type" to "String", "default" to "#007aff"), "blockColor" to _uM("type" to "String", "default" to "#ffffff"), "foreColor" to _uM("type" to "String", "default" to ""), "valueColor" to _uM("type" to "String", "default" to "#888888"), "blockSize" to _uM("type" to "Number", "default" to SLIDER_BLOCK_SIZE_MAX_VALUE), "showValue" to _uM("type" to "Boolean", "default" to false)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
                "min",
                "max",
                "value",
                "step",
                "disabled",
                "backgroundColor",
                "activeBackgroundColor",
                "activeColor",
                "blockColor",
                "foreColor",
                "valueColor",
                "blockSize",
                "showValue"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        fun registerComponent() {
            UniSDKEngine.registerUniComponent("uni-slider-element", ViewComponent::class.java, UniSliderElement::class.java)
        }

        fun getStyles0(): Map<String, Map<String, Map<String, Any>>> {
            return _uM(
                    "uni-slider-element" to _uM("" to _uM("marginTop" to  1, "marginBottom" to  1))
            )
        }
    }
}
