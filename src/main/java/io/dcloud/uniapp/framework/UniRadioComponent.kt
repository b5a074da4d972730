package io.dcloud.uniapp.framework

import io.dcloud.uniapp.UniSDKEngine
import io.dcloud.uniapp.ui.component.ViewComponent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onCreated
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.camelize
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import kotlin.reflect.KFunction

@Suppress("INAPPLICABLE_JVM_NAME")
open class UniRadioComponent: VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins as GenericComponentInstance) {
		onCreated(fun(){
			this.radioValue = this.value.toString()
		}, __ins as GenericComponentInstance)
		onMounted(fun() {
			this.`$`.`$waitNativeRender`(fun(){
				this.`$uniRadioElement` = this.`$el` as UniRadioElement
				this.`$uniRadioElement`!!._getAttribute = fun(key): String? {
					val ckey = camelize(key)
					if (this.`$props`.has(ckey)) {
						return this.`$props`.get(ckey)?.toString() ?: ""
					}
					return null
				}
			})
			`$dispatch`(this, "RadioGroup", "_radioGroupUpdateHandler", this, "add")
		}, __ins)
		onBeforeUnmount(fun() {
			`$dispatch`(this, "RadioGroup", "_radioGroupUpdateHandler", this, "remove")
		}, __ins)
		this.`$watch`(fun(): Boolean {
			return this.checked
		}, fun(checked: Boolean){
			this.radioChecked = checked
		})
		this.`$watch`(fun(): Any {
			return this.value
		}, fun(value: Any){
			this.radioValue = value.toString()
		})
	}
	open var `$uniRadioElement`: UniRadioElement? by `$data`
	open var icon: String by `$data`
	open var radioChecked: Boolean by `$data`
	open var checkedStyle: String by `$data`
	open var uncheckedStyle: String by `$data`
	open var iconStyle: String by `$data`
	open var radioValue: String by `$data`
	open var checked: Boolean by `$props`
	open var disabled: Boolean by `$props`
	open var value: Any by `$props`
	open var color: String by `$props`
	open var backgroundColor: String by `$props`
	open var borderColor: String by `$props`
	open var activeBackgroundColor: String by `$props`
	open var activeBorderColor: String by `$props`
	open var iconColor: String by `$props`
	open var foreColor: String by `$props`
	open override fun `$render`(): Any? {
		return _cE("uni-radio-element", _uM("dataUncType" to "uni-radio", "class" to "uni-radio", "onClick" to this._onClick), _uA(
			_cE("view", _uM(
				"class" to "uni-radio-input",
				"style" to _nS((if (this.radioChecked) {
					this.checkedStyle
				} else {
					this.uncheckedStyle
				}))
			), _uA<Any?>(
				if (isTrue(this.radioChecked)) {
					_cE("text", _uM(
						"key" to 0,
						"class" to "uni-radio-input-icon",
						"style" to _nS(this.iconStyle)
					), _tD(this.icon), 5)
				} else {
					_cC("v-if", true)
				}
			), 4),
			renderSlot(this.`$slots`, "default")
		), 8, _uA(
			"onClick"
		))
	}
	open override fun data(): Map<String, Any?> {
		return _uM(
			"\$uniRadioElement" to null,
			"icon" to "\uea08",
			"radioChecked" to (this.`$props`.get("checked") as Boolean),
			"radioValue" to "",
			"checkedStyle" to computed(fun(): String {
				if (this.disabled) {
					return "backgroundColor: #e1e1e1;borderColor:#d1d1d1"
				}
				val backgroundColor = if (this.activeBackgroundColor.length > 0) {
					this.activeBackgroundColor
				} else {
					this.color
				}
				val borderColor = if (this.activeBorderColor.length > 0) {
					this.activeBorderColor
				} else {
					backgroundColor
				}
				return "backgroundColor:" + backgroundColor + ";borderColor:" + borderColor
			}),
			"uncheckedStyle" to computed(fun(): String {
				if (this.disabled) {
					return "backgroundColor:#e1e1e1;borderColor:#d1d1d1"
				}
				return "backgroundColor:" + this.backgroundColor + ";borderColor:" + this.borderColor + ";"
			}),
			"iconStyle" to computed(fun(): String {
				val color = if (this.foreColor.length > 0) {
					this.foreColor
				} else {
					this.iconColor
				}
				return "color:" + (if (this.disabled) {
					"#adadad"
				} else {
					color
				})
			})
		)
	}
	open var _onClick: KFunction<Unit> = ::gen__onClick_fn
	open fun gen__onClick_fn() {
		if (!this.disabled && !this.radioChecked) {
			this.radioChecked = !this.radioChecked
			`$dispatch`(this, "RadioGroup", "_changeHandler", this)
		}
	}
	companion object {
		init {
			registerComponent()
		}
		val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
			_nCS(_uA(
				getStyles0()
			))
		}
		fun registerComponent(){
			UniSDKEngine.registerUniComponent("uni-radio-element", ViewComponent::class.java, UniRadioElement::class.java)
		}
		fun getStyles0(): Map<String, Map<String, Map<String, Any?>>> {
			return _uM(
				"uni-radio" to _uM(
					"" to _uM(
						"flexDirection" to "row",
						"alignItems" to "center"
					)
				),
				"uni-radio-input" to _uM(
					"" to _uM(
						"position" to "relative",
						"alignItems" to "center",
						"justifyContent" to "center",
						"marginRight" to 5,
						"borderTopStyle" to "solid",
						"borderRightStyle" to "solid",
						"borderBottomStyle" to "solid",
						"borderLeftStyle" to "solid",
						"borderTopWidth" to 1,
						"borderRightWidth" to 1,
						"borderBottomWidth" to 1,
						"borderLeftWidth" to 1,
						"borderTopLeftRadius" to 50,
						"borderTopRightRadius" to 50,
						"borderBottomRightRadius" to 50,
						"borderBottomLeftRadius" to 50,
						"width" to 22,
						"height" to 22,
						"boxSizing" to "content-box"
					)
				),
				"uni-radio-input-icon" to _uM(
					"" to _uM(
						"fontFamily" to "uni-icon",
						"fontSize" to 14
					)
				)
			)
		}
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var props = _nP(_uM(
			"checked" to _uM(
				"type" to "Boolean",
				"default" to false
			),
			"disabled" to _uM(
				"type" to "Boolean",
				"default" to false
			),
			"value" to _uM(
				"default" to ""
			),
			"color" to _uM(
				"type" to "String",
				"default" to "#007AFF"
			),
			"backgroundColor" to _uM(
				"type" to "String",
				"default" to "#ffffff"
			),
			"borderColor" to _uM(
				"type" to "String",
				"default" to "#d1d1d1"
			),
			"activeBackgroundColor" to _uM(
				"type" to "String",
				"default" to ""
			),
			"activeBorderColor" to _uM(
				"type" to "String",
				"default" to ""
			),
			"iconColor" to _uM(
				"type" to "String",
				"default" to "#ffffff"
			),
			"foreColor" to _uM(
				"type" to "String",
				"default" to ""
			)
		))
		var propsNeedCastKeys = _uA(
			"checked",
			"disabled",
			"value",
			"color",
			"backgroundColor",
			"borderColor",
			"activeBackgroundColor",
			"activeBorderColor",
			"iconColor",
			"foreColor"
		)
		var emits: Map<String, Any?> = _uM()
		var components: Map<String, CreateVueComponent> = _uM()
		var name = "Radio"
	}
}
