package io.dcloud.uniapp.framework

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniResizeObserver
import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onCreated
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared.camelize
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.rem
import io.dcloud.uts.times

open class UniPickerViewColumnComponent(__ins: ComponentInternalInstance) : VueComponent(__ins as GenericComponentInstance) {
	init {
		val _component = this
		onCreated(fun(){
			val _parent = _component.`$`.parent
			var _pickerParent: GenericComponentInstance? = null
			if ((_parent?.options?.name == "PickerView")) {
				_pickerParent = _component.`$`.parent
			}
			if (_pickerParent != null) {
				_pickerParent.proxy!!.`$callMethod`("_pickerViewUpdateHandler", _component, "add")
				_component.current = _pickerParent.proxy!!.`$callMethod`("getItemValue", _component) as Number
			}
		}, __ins);
		onMounted(fun(){
			_component.`$`.`$waitNativeRender`(fun(){
				_component.`$uniPickerViewColumnElement` = _component.`$el` as UniPickerViewColumnElement
				_component.`$uniPickerViewColumnElement`!!._getAttribute = fun(key: String): String? {
					var _key = camelize(key);
					return if (_component.`$props`.has(_key)) {
						_component.`$props`.get(_key)?.toString() ?: ""
					} else {
						null
					}
				}
				_component.init()
				_component.`$uniResizeObserver` = UniResizeObserver({ _ ->
					_component.init()
				})
				_component.`$uniResizeObserver`!!.observe(_component.`$uniPickerViewColumnElement`!!)
			})
		}, __ins);
		onBeforeUnmount(fun(){
			if (_component.`$uniResizeObserver` != null) {
				_component.`$uniResizeObserver`!!.disconnect()
			}
			`$dispatch`(_component, "PickerView", "_pickerViewUpdateHandler", _component, "remove")
		}, __ins);
		this.`$watch`({ -> this.current }, fun(kVal: Number, oldVal: Number) {
			if (_component._isMounted) {
				if (kVal != oldVal) {
					`$dispatch`(_component, "PickerView", "setItemValue", _component, kVal)
				}
			}
		})
	}
	override fun `$render`(): Any? {
		val _ctx = this
		val _cache = this.`$`.renderCache
		return _cE("uni-picker-view-column-element", _uM("class" to "uni-picker-view-column"), _uA(
			_cE("scroll-view", _uM("class" to "uni-picker-view-group", "show-scrollbar" to false, "deceleration-rate" to 0.3, "scrollY" to true, "onScrollend" to this.onScrollend, "scroll-with-animation" to this._isMounted, "ref" to "scroll-view"), _uA(
				_cE("view", _uM("ref" to "content", "class" to "uni-picker-view-content", "style" to _nS(this.contentStyle)), _uA(
					renderSlot(_ctx.`$slots`, "default")
				), 4 /* STYLE */)
			), 40 /* PROPS, NEED_HYDRATION */, _uA(
				"onScrollend",
				"scroll-with-animation"
			)),
			_cE("view", _uM("class" to "uni-picker-view-mask"), _uA(
				_cE("view", _uM("class" to "uni-picker-view-mask uni-picker-view-mask-top", "style" to _nS(this.maskTopStyleRes)), null, 4 /* STYLE */),
				_cE("view", _uM("class" to "uni-picker-view-mask uni-picker-view-mask-bottom", "style" to _nS(this.maskBottomStyleRes)), null, 4 /* STYLE */)
			)),
			_cE("view", _uM("ref" to "indicator", "class" to "uni-picker-view-indicator", "style" to _nS(this.indicatorStyleRes)), null, 4 /* STYLE */)
		))
	}
	open var `$uniPickerViewColumnElement`: UniPickerViewColumnElement? by `$data`
	open var height: Number by `$data`
	open var indicatorHeight: Number by `$data`
	open var current: Number by `$data`
	open var scrollToElementTime: Number by `$data`
	open var maskTopStyle: String by `$data`
	open var maskBottomStyle: String by `$data`
	open var indicatorStyle: String by `$data`
	open var contentStyle: String by `$data`
	open var _isMounted: Boolean by `$data`
	open var `$uniResizeObserver`: UniResizeObserver? by `$data`
	open var indicatorStyleRes: String by `$data`
	override fun data(): Map<String, Any?> {
		val _component = this
		return _uM("\$uniPickerViewColumnElement" to null, "height" to 0, "indicatorHeight" to 0, "current" to 0, "scrollToElementTime" to 0, "maskTopStyle" to "", "maskBottomStyle" to "", "indicatorStyle" to "", "contentStyle" to "", "_isMounted" to false, "\$uniResizeObserver" to null, "indicatorStyleRes" to computed(fun(): String {
			val _pickerParent = if ((_component.`$`.parent?.options?.name == "PickerView")) _component.`$`.parent else null
			return "" + (_pickerParent?.props?.get("indicatorStyle") as String) + _component.indicatorStyle
		}), "maskTopStyleRes" to computed(fun(): String {
			val _pickerParent = if ((_component.`$`.parent?.options?.name == "PickerView")) _component.`$`.parent else null
			return "" + (_pickerParent?.props?.get("maskTopStyle") as String) + _component.maskTopStyle
		}), "maskBottomStyleRes" to computed(fun(): String {
			val _pickerParent = if ((_component.`$`.parent?.options?.name == "PickerView")) _component.`$`.parent else null
			return "" + (_pickerParent?.props?.get("maskBottomStyle") as String) + _component.maskBottomStyle
		}))
	}
	open var maskTopStyleRes: String by `$data`
	open var maskBottomStyleRes: String by `$data`
	open var init = ::gen_init_fn
	open fun gen_init_fn() {
		this.height = (this.`$el` as UniElement).offsetHeight
		this.indicatorHeight = (this.`$refs`["indicator"] as UniElement).offsetHeight
		val offset = (this.height - this.indicatorHeight) / 2
		val top = "" + (this.height - offset) + "px"
		this.maskTopStyle += ";bottom:" + top
		this.maskBottomStyle += ";top:" + top
		this.indicatorStyle += ";top:" + offset + "px"
		this.contentStyle = "padding-top:" + offset + "px;padding-bottom:" + offset + "px"
		this.`$nextTick`(fun(){
			if (this.current != 0) {
				this.setCurrent(this.current)
			}
			this._isMounted = true
		})
	}
	open var setCurrent = ::gen_setCurrent_fn
	open fun gen_setCurrent_fn(current: Number) {
		val scrollTop = current * this.indicatorHeight
		(this.`$refs`["scroll-view"] as UniElement).setAnyAttribute("scroll-top", scrollTop)
		this.current = current
		this.scrollToElementTime = Date.now()
	}
	open var onScrollend = ::gen_onScrollend_fn
	open fun gen_onScrollend_fn(e: UniScrollEvent) {
		// Ignore scroll ends that follow a programmatic scroll within 200 ms
		if ((Date.now() - this.scrollToElementTime) < 200) {
			return
		}
		// Avoid dividing by zero before the indicator has been measured
		if (this.indicatorHeight == 0) {
			return
		}
		val y = e.detail.scrollTop
		val current = Math.round(y / this.indicatorHeight)
		if ((y % this.indicatorHeight) != 0) {
			this.setCurrent(current)
		} else {
			this.current = current
		}
	}
	companion object {
		init {
			registerComponent()
		}
		var name = "PickerViewColumn"
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				return _uM("uni-picker-view-column" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "position" to "relative", "alignItems" to "stretch", "overflow" to "hidden")), "uni-picker-view-mask" to _uM("" to _uM("position" to "absolute", "top" to 0, "left" to 0, "right" to 0, "bottom" to 0, "pointerEvents" to "none")), "uni-picker-view-mask-top" to _uM("" to _uM("bottom" to 0, "backgroundImage" to "linear-gradient(\n    to bottom,\n    rgba(255, 255, 255, 0.95),\n    rgba(255, 255, 255, 0.6)\n  )")), "uni-picker-view-mask-bottom" to _uM("" to _uM("top" to 0, "backgroundImage" to "linear-gradient(\n    to top,\n    rgba(255, 255, 255, 0.95),\n    rgba(255, 255, 255, 0.6)\n  )")), "uni-picker-view-group" to _uM("" to _uM("flexDirection" to "column", "position" to "absolute", "top" to 0, "left" to 0, "right" to 0, "bottom" to 0)), "uni-picker-view-content" to _uM("" to _uM("flexDirection" to "column", "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0)), "uni-picker-view-indicator" to _uM("" to _uM("position" to "absolute", "left" to 0, "right" to 0, "top" to 0, "height" to 34, "borderTopColor" to "#e5e5e5", "borderRightColor" to "#e5e5e5", "borderBottomColor" to "#e5e5e5", "borderLeftColor" to "#e5e5e5", "borderTopWidth" to 1, "borderBottomWidth" to 1, "pointerEvents" to "none")))
			}
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props = _nP(_uM())
		var propsNeedCastKeys = UTSArray<String>()
		var components: Map<String, CreateVueComponent> = _uM()
		fun registerComponent() {
			io.dcloud.uniapp.UniSDKEngine.registerUniComponent("uni-picker-view-column-element", io.dcloud.uniapp.ui.component.ViewComponent::class.java, io.dcloud.uniapp.framework.UniPickerViewColumnElement::class.java)
		}
	}
}
