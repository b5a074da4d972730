package io.dcloud.uniapp.framework

import io.dcloud.uniapp.UniSDKEngine
import io.dcloud.uniapp.ui.component.ViewComponent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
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
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class UniCheckboxComponent : VueComponent {
    companion object {
        var name = "Checkbox";
        /* styles */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { 
            _nCS(_uA(
                getStyles0()
            ))
        }
        
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props = _nP(
            _uM(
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
                    "default" to "#007aff"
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
                    "default" to "#ffffff"
                ),
                "activeBorderColor" to _uM(
                    "type" to "String",
                    "default" to "#d1d1d1"
                ),
                "iconColor" to _uM(
                    "type" to "String",
                    "default" to ""
                ),
                "foreColor" to _uM(
                    "type" to "String",
                    "default" to ""
                )
            )
        )
        var propsNeedCastKeys: UTSArray<String> = _uA(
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
        var components: Map<String, CreateVueComponent> = _uM()
        fun registerComponent(){
            UniSDKEngine.registerUniComponent("uni-checkbox-element", ViewComponent::class.java, UniCheckboxElement::class.java)
        }
    
        init {
            registerComponent()
        }
        fun getStyles0(): Map<String, Map<String, Map<String, Any?>>> {
            return Map(
                _uA(
                    _uA(
                        "uni-checkbox",
                        Map<String, Map<String, Any?>>(
                            _uA(
                                _uA(
                                    "",
                                    Map<String, Any?>(
                                        _uA(
                                            _uA(
                                                "flexDirection",
                                                "row"
                                            ),
                                            _uA(
                                                "alignItems",
                                                "center"
                                            )
                                        )
                                    )
                                )
                            )
                        )
                    ),
                    _uA(
                        "uni-checkbox-input",
                        Map<String, Map<String, Any?>>(
                            _uA(
                                _uA(
                                    "",
                                    Map<String, Any?>(
                                        _uA(
                                            _uA(
                                                "justifyContent",
                                                "center"
                                            ),
                                            _uA(
                                                "alignItems",
                                                "center"
                                            ),
                                            _uA(
                                                "position",
                                                "relative"
                                            ),
                                            _uA(
                                                "borderTopWidth",
                                                1
                                            ),
                                            _uA(
                                                "borderRightWidth",
                                                1
                                            ),
                                            _uA(
                                                "borderBottomWidth",
                                                1
                                            ),
                                            _uA(
                                                "borderLeftWidth",
                                                1
                                            ),
                                            _uA(
                                                "borderTopStyle",
                                                "solid"
                                            ),
                                            _uA(
                                                "borderRightStyle",
                                                "solid"
                                            ),
                                            _uA(
                                                "borderBottomStyle",
                                                "solid"
                                            ),
                                            _uA(
                                                "borderLeftStyle",
                                                "solid"
                                            ),
                                            _uA(
                                                "borderTopLeftRadius",
                                                3
                                            ),
                                            _uA(
                                                "borderTopRightRadius",
                                                3
                                            ),
                                            _uA(
                                                "borderBottomRightRadius",
                                                3
                                            ),
                                            _uA(
                                                "borderBottomLeftRadius",
                                                3
                                            ),
                                            _uA(
                                                "width",
                                                22
                                            ),
                                            _uA(
                                                "height",
                                                22
                                            ),
                                            _uA(
                                                "marginRight",
                                                5
                                            ),
                                            _uA(
                                                "boxSizing",
                                                "content-box"
                                            )
                                        )
                                    )
                                )
                            )
                        )
                    ),
                    _uA(
                        "uni-icon",
                        Map<String, Map<String, Any?>>(
                            _uA(
                                _uA(
                                    "",
                                    Map<String, Any?>(
                                        _uA(
                                            _uA(
                                                "fontFamily",
                                                "uni-icon"
                                            ),
                                            _uA(
                                                "fontSize",
                                                16
                                            )
                                        )
                                    )
                                )
                            )
                        )
                    )
                )
            )
        }
    }
    override fun `$render`() : Any? {
        val _cache = this.`$`.renderCache
        return _cE("uni-checkbox-element", _uM("dataUncType" to "uni-checkbox", "onClick" to this._onClick, "class" to "uni-checkbox"), _uA(
            _cE("view", _uM("class" to "uni-checkbox-input", "style" to _nS(if (this.checkboxChecked) {
                    this.checkedStyle
                } else {
                    this.uncheckedStyle
                })), _uA(
                if (isTrue(this.checkboxChecked)) {
                    _cE("text", _uM("key" to 0, "class" to "uni-icon", "style" to _nS(this.iconStyle)), _tD(this.icon), 5 /* TEXT, STYLE */)
                } else {
                    _cC("v-if", true)
                }
            ), 4 /* STYLE */),
            renderSlot(this.`$slots`, "default")
        ), 8 /* PROPS */, _uA(
                "onClick"
            ))
    }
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
    
    constructor(__ins: ComponentInternalInstance): super(__ins){
        onCreated(fun(){
            this.checkboxValue = this.value.toString()
        }
        , __ins)
        onMounted(fun(){
            this.`$`.`$waitNativeRender`(fun(){
                this.`$uniCheckboxElement` = (this.`$el` as UniCheckboxElement)
                this.`$uniCheckboxElement`!!._getChecked = this._getChecked
                this.`$uniCheckboxElement`!!._setChecked = this._setChecked
                this.`$uniCheckboxElement`!!._initialChecked = this._getChecked()
                this.`$uniCheckboxElement`!!._getAttribute = fun(key1: String): String?{
                    val key = camelize(key1) as String
                    if (this.`$props`.has(key)) {
                        return this.`$props`.get(key)?.toString() ?: ""
                    } else {
                        return null
                    }
                }
            }
            )
            `$dispatch`(this, "CheckboxGroup", "_checkboxGroupUpdateHandler", this, "add")
        }
        , __ins)
        onBeforeUnmount(fun(){
            `$dispatch`(this, "CheckboxGroup", "_checkboxGroupUpdateHandler", this, "remove")
        }
        , __ins)
        this.`$watch`(fun(): Any? {
            return this.checked
        }, fun(`val`: Boolean){
            this.checkboxChecked = `val`
        })
        this.`$watch`(fun(): Any? {
            return this.value
        }, fun(`val`: Any){
            this.checkboxValue = `val`.toString()
        })
    }
    open var `$uniCheckboxElement`: UniCheckboxElement? by `$data`;
    
    open var icon: String by `$data`;
    
    open var checkboxChecked: Boolean by `$data`;
    
    open var checkboxValue: String by `$data`;
    
    open var checkedStyle: String by `$data`;
    
    open var uncheckedStyle: String by `$data`;
    
    open var iconStyle: String by `$data`;
    
    override fun data(): Map<String, Any?> {
        return _uM(
            "\$uniCheckboxElement" to null,
            "icon" to "\uea08",
            "checkboxChecked" to (this.`$props`["checked"] as Boolean),
            "checkboxValue" to "",
            "checkedStyle" to computed(fun(): String {
                if (this.disabled) {
                    return "backgroundColor:#e1e1e1;borderColor:#d1d1d1"
                }
                return "backgroundColor:" + this.activeBackgroundColor + ";borderColor:" + this.activeBorderColor
            }
            ),
            "uncheckedStyle" to computed(fun(): String {
                if (this.disabled) {
                    return "backgroundColor:#e1e1e1;borderColor:#d1d1d1"
                }
                return "backgroundColor:" + this.backgroundColor + ";borderColor:" + this.borderColor
            }
            ),
            "iconStyle" to computed(fun(): String {
                if (this.disabled) {
                    return "color: #adadad;"
                }
                return "color:" + if (this.foreColor.length > 0) {
                        this.foreColor
                    } else if (this.iconColor.length > 0) {
                        this.iconColor
                    } else {
                        this.color
                    }
            }
            )
        )
    }
    open var `_onClick`: KFunction0<Unit> = ::`gen__onClick_fn`
    
    open var `_getChecked`: KFunction0<Boolean> = ::`gen__getChecked_fn`
    
    open var `_setChecked`: KFunction1<Boolean, Unit> = ::`gen__setChecked_fn`
    
    open fun `gen__onClick_fn`() {
        if (this.disabled) {
            return
        }
        this.checkboxChecked = !this.checkboxChecked
        `$dispatch`(this, "CheckboxGroup", "_changeHandler")
    }
    open fun `gen__getChecked_fn`(): Boolean {
        return this.checkboxChecked
    }
    open fun `gen__setChecked_fn`(value: Boolean) {
        this.checkboxChecked = value
    }
}
