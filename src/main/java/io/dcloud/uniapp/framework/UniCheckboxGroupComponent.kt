package io.dcloud.uniapp.framework

import io.dcloud.uniapp.UniSDKEngine
import io.dcloud.uniapp.ui.component.ViewComponent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.shared.camelize
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class UniCheckboxGroupComponent: VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins as GenericComponentInstance) {
		onMounted(fun() {
			// Hand the value accessors to the native element once it has been rendered
			this.`$`.`$waitNativeRender`(fun(){
				`$uniCheckboxGroupElement` = this.`$el` as UniCheckboxGroupElement
				`$uniCheckboxGroupElement`!!._getValue = _getValue
				`$uniCheckboxGroupElement`!!._setValue = _setValue
				`$uniCheckboxGroupElement`!!._initialValue = _getValue()
				`$uniCheckboxGroupElement`!!._getAttribute = fun(key: String): String? { 
					val k = camelize(key)
					if (this.`$props`.has(k)) {
						return this.`$props`[k]?.toString() ?: ""
					}
					return null	
				}
			})
		}, __ins)
	}
	override fun `$render`():Any? {
		val _cache = this.`$`.renderCache
		return _cE("uni-checkbox-group-element", null, _uA(
			renderSlot(this.`$slots`, "default")
		))
	}
	override fun data():Map<String, Any?> {
		return _uM(
			"\$uniCheckboxGroupElement" to null,
			"\$checkboxList" to UTSArray<VueComponent>()
		)
	}
	open fun gen__checkboxGroupUpdateHandler_fn(vm: VueComponent, type: String) {
		if (type == "add") {
			this.`$checkboxList`.push(vm)
		} else {
			val idx = this.`$checkboxList`.indexOf(vm)
			if (idx != -1) {
				this.`$checkboxList`.splice(idx, 1)
			}
		}
	}
	open fun gen__changeHandler_fn() {
		val `$event` = initUniCustomEvent(this.`$uniCheckboxGroupElement`!!, UniCheckboxGroupChangeEvent(
			this._getValue()
		))
		this.`$emit`("change", `$event`)
	}
	open fun gen__getValue_fn(): UTSArray<String> {
		val valueArray = UTSArray<String>()
		this.`$checkboxList`.forEach(fun(checkbox: VueComponent){
			if (checkbox.`$data`["checkboxChecked"] as Boolean) {
				valueArray.push(checkbox.`$data`["checkboxValue"] as String)
			}
		});
		return valueArray
	}
	open fun gen__setValue_fn(valueArray: UTSArray<String>) {
		this.`$checkboxList`.forEach(fun(checkbox: VueComponent){
			val checkboxValue = checkbox.`$data`["checkboxValue"] as String
			if (!(valueArray.indexOf(checkboxValue) == -1)) {
				checkbox.`$data`["checkboxChecked"] = true
			} else {
				checkbox.`$data`["checkboxChecked"] = false
			}
		});
	}
	open var `$uniCheckboxGroupElement`: UniCheckboxGroupElement? by `$data`
	open var `$checkboxList`: UTSArray<VueComponent> by `$data`
	open var _checkboxGroupUpdateHandler = ::gen__checkboxGroupUpdateHandler_fn
	open var _changeHandler = ::gen__changeHandler_fn
	open var _getValue = ::gen__getValue_fn
	open var _setValue = ::gen__setValue_fn
	companion object {
		init {
			registerComponent()
		}
		var name = "CheckboxGroup"
		fun registerComponent() {
			UniSDKEngine.registerUniComponent("uni-checkbox-group-element",ViewComponent::class.java,UniCheckboxGroupElement::class.java);  
		}
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(UTSArray())
		}
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props: Map<String, Map<String, Any?>> = _nP(_uM())
		var propsNeedCastKeys: UTSArray<String> = UTSArray()
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
