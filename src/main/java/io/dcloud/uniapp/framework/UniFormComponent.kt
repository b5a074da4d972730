package io.dcloud.uniapp.framework

import io.dcloud.uniapp.UniSDKEngine
import io.dcloud.uniapp.runtime.UniFormControlElement
import io.dcloud.uniapp.ui.component.ViewComponent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared.camelize
import io.dcloud.uts.Map
import io.dcloud.uts._uM
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO

open class UniFormComponent : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        onMounted(fun(){
            this.`$`.`$waitNativeRender`(fun(){
                this.`$uniFormElement` = this.`$el` as UniFormElement
                this.`$uniFormElement`!!._getAttribute = fun(key: String): String? {
                    val keyString = camelize(key)
                    if (this.`$props`.has(keyString)) {
                        val value: Any? = this.`$props`.get(keyString)
                        return value?.toString() ?: ""
                    }
                    return null
                }
                this.`$uniFormElement`!!._onSubmit = fun(){
                    return this.submit()
                }
                this.`$uniFormElement`!!._onRest = fun(){
                    return this.reset()
                }
            }
            )
        }
        , __ins)
    }
    open var `$uniFormElement`: UniFormElement? by `$data`
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        return _cE("uni-form-element", null, _uA(renderSlot(this.`$slots`, "default")))
    }
    open var submit = ::gen_submit_fn
    open var reset = ::gen_reset_fn
    override fun data(): Map<String, Any?> {
        return _uM("\$uniFormElement" to null)
    }
    open fun gen_submit_fn() {
        val form_data_out = _uO()
        this._setFormControlsData(form_data_out)
        this.`$emit`("submit", initUniCustomEvent(this.`$uniFormElement`!!, UniFormSubmitEvent(form_data_out)))
    }
    open fun gen_reset_fn() {
        val controls_1 = UTSArray<UniFormControlElement<*>>()
        this._findFormControls(this.`$`.subTree!!, controls_1)
        controls_1.forEach(fun(control: UniFormControlElement<*>, index: Number){
            control.reset()
        }
        )
        this.`$emit`("reset", initUniCustomEvent(this.`$uniFormElement`!!, UniFormResetEvent()))
    }
    open fun gen__setFormControlsData_fn(formData: UTSJSONObject) {
        val controls = UTSArray<UniFormControlElement<*>>()
        this._findFormControls(this.`$`.subTree!!, controls)
        controls.forEach(fun(control: UniFormControlElement<*>, index: Number){
            this._setFormData(formData, control.name, control.value as Any)
        }
        )
    }
    open var _setFormControlsData = ::gen__setFormControlsData_fn
    open fun gen__findFormControls_fn(vNode: VNode, controls: UTSArray<UniFormControlElement<*>>) {
        if (!UTSArray.isArray(vNode.children)) {
            return
        }
        val children = vNode.children as UTSArray<VNode>
        children.forEach(fun(node){
            if (node.el is UniFormControlElement<*>) {
                val control = node.el as UniFormControlElement<*>
                if (control.name.length > 0) {
                    controls.push(control)
                }
            } else if (node.component != null) {} else {
                this._findFormControls(node, controls)
            }
        }
        )
    }
    open var _findFormControls = ::gen__findFormControls_fn
    open fun gen__setFormData_fn(formData: UTSJSONObject, name: String, value: Any) {
        formData[name] = value
    }
    open var _setFormData = ::gen__setFormData_fn
    companion object {
        init {
            UniFormComponent.registerComponent()
        }
        open val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(
                UTSArray()
            )
        }
        open var inheritAttrs: Boolean = true
        open var name: String = "Form"
        open var inject: Map<String, Map<String, Any>> = _uM()
        open var emits: Map<String, Any> = _uM()
        open var props: Map<String, Map<String, Any?>> = _nP(_uM())
        open var propsNeedCastKeys: UTSArray<String> = UTSArray()
        open var components: Map<String, CreateVueComponent> = _uM()
        fun registerComponent() {
            UniSDKEngine.registerUniComponent("uni-form-element", ViewComponent::class.java, UniFormElement::class.java)
        }
    }
}
