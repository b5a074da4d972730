package io.dcloud.uniapp.framework

import io.dcloud.uniapp.UniSDKEngine
import io.dcloud.uniapp.ui.component.ViewComponent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared.camelize
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.plus
import io.dcloud.uts.setInterval
import io.dcloud.uts.times
import io.dcloud.uts.toString

open class UniProgressComponent: VueComponent {
    constructor(__ins: ComponentInternalInstance): super(__ins){
        onMounted(fun(){
        this.`$`.`$waitNativeRender` {
            `$uniProgressElement` = `$el` as UniProgressElement
            // attribute lookups on the element resolve against the component props
            `$uniProgressElement`!!._getAttribute = fun(key: String):String?{
                val keyString = camelize(key) as String
                if (this.`$props`.has(keyString)) {
                    val value = this.`$props`.get(keyString)
                    if (value != null) {
                        return value.toString(10)
                    }
                    return ""
                }
                return null
            }
            _animate()
        }
        }
        , __ins)
        onBeforeUnmount(fun(){
        clearTimer()
        }
        , __ins)
        this.`$watch`(fun(): Any? {
            return finalPercent
        }, { _: Number, oldVal: Number ->
            _lastPercent = oldVal
            clearTimer()
            _animate()
        })
    }
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        return _cE("uni-progress-element", _uM("class" to "uni-progress"), _uA(
            _cE("view", _uM("class" to "uni-progress-bar", "style" to _nS(barStyle)), _uA(
                _cE("view", _uM("class" to "uni-progress-inner-bar", "style" to _nS(innerBarStyle)), null, 4)
            ), 4),
            if (isTrue(showInfo)) {
                _cE("text", _uM("key" to 0, "class" to "uni-progress-info", "style" to _nS(textStyle)), _tD(plus(
                    curPercent, "%"
                )), 5)
            } else {
                _cC("v-if", true)
            }
        ))
    }
    open var percent: Number by `$props`
    open var showInfo: Boolean by `$props`
    open var borderRadius: Number by `$props`
    open var fontSize: Number by `$props`
    open var strokeWidth: Number by `$props`
    open var active: Boolean by `$props`
    open var activeColor: String by `$props`
    open var activeMode: String by `$props`
    open var backgroundColor: String by `$props`
    open var duration: Number by `$props`
    open var `$uniProgressElement`: UniProgressElement? by `$data`
    open var curPercent: Number by `$data`
    open var _timerId: Number by `$data`
    open var _lastPercent: Number by `$data`
    open var barStyle: String by `$data`
    open var textStyle: String by `$data`
    open var innerBarStyle: String by `$data`
    open var finalPercent: Number by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("\$uniProgressElement" to null, "curPercent" to 0, "_timerId" to 0, "_lastPercent" to 0, "barStyle" to computed<String>(fun(): String {
            return "height: ${strokeWidth}px; borderRadius: ${borderRadius}px; background-color: ${backgroundColor};"
        }
        ), "textStyle" to computed<String>(fun(): String {
            val size = fontSize
            return "fontSize: ${size}px; minWidth: ${times(size, 2)}px;"
        }
        ), "innerBarStyle" to computed<String>(fun(): String {
            return "width: ${curPercent}%; height: ${strokeWidth}px; background-color: ${activeColor};"
        }
        ), "finalPercent" to computed<Number>(fun(): Number {
            // clamp percent into 0..100
            var value = percent
            if (compareTo(value, 100) > 0) {
                value = 100
            }
            if (compareTo(value, 0) < 0) {
                value = 0
            }
            return value
        }
        ))
    }
    open var _animate = ::gen__animate_fn
    open fun gen__animate_fn() {
        val percent = finalPercent
        if (!active) {
            curPercent = percent
            return
        }
        curPercent = if (activeMode == "forwards") {
            _lastPercent
        } else {
            0
        }
        _timerId = setInterval(fun() {
        if (compareTo(percent, plus(curPercent, 1)) <= 0) {
            clearTimer()
            curPercent = percent
            val evt = UniProgressActiveendEvent(percent)
            this.`$emit`("activeend", initUniCustomEvent(`$uniProgressElement`!!, evt))
        } else {
            curPercent = inc(curPercent)
        }
        }
        , duration)
    }
    open var clearTimer = ::gen_clearTimer_fn
    open fun gen_clearTimer_fn() {
        clearInterval(_timerId)
    }
    companion object {
        var name = "Progress"
        var inheritAttrs = true
        var inject = _uM<String, Map<String, Any?>>()
        var emits = _uM<String, Any?>()
        var props = _nP(_uM("percent" to _uM("type" to "Number", "default" to 0), "showInfo" to _uM("type" to "Boolean", "default" to false), "borderRadius" to _uM("type" to "Number", "default" to 0), "fontSize" to _uM("type" to "Number", "default" to FONT_SIZE), "strokeWidth" to _uM("type" to "Number", "default" to STROKE_WIDTH), "active" to _uM("type" to "Boolean", "default" to false), "activeColor" to _uM("type" to "String", "default" to PRIMARY_COLOR), "activeMode" to _uM("type" to "String", "default" to "backwards"), "backgroundColor" to _uM("type" to "String", "default" to BACKGROUND_COLOR), "duration" to _uM("type" to "Number", "default" to ANIMATE_INTERVAL_DEFAULT)))
        var propsNeedCastKeys = _uA(
            "percent",
            "showInfo",
            "borderRadius",
            "fontSize",
            "strokeWidth",
            "active",
            "activeColor",
            "activeMode",
            "backgroundColor",
            "duration"
        )
        var components = _uM<String, CreateVueComponent>()
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA(
            styles0,
            ))}
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("uni-progress" to _uM("" to _uM("flexDirection" to "row", "alignItems" to "center")), "uni-progress-bar" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "overflow" to "hidden")), "uni-progress-info" to _uM("" to _uM("marginLeft" to 15)));
            }
        init {
            registerComponent()
        }
        fun registerComponent (){
            UniSDKEngine.registerUniComponent("uni-progress-element", ViewComponent::class.java, UniProgressElement::class.java)
        }
    }
}
