package io.dcloud.uniapp.framework

import io.dcloud.uniapp.UniSDKEngine
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.ui.component.ViewComponent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.onCreated
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.shared.camelize
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import kotlin.reflect.KFunction1
import kotlin.reflect.KFunction2

@Suppress("invisible_reference", "invisible_member", "mutator_accidental_override")
open class UniPickerViewComponent : VueComponent {
    companion object {
        
        @Suppress("USELESS_CAST")
        fun registerComponent() {
            UniSDKEngine.registerUniComponent("uni-picker-view-element", ViewComponent::class.java as Class<ViewComponent<*>>, UniPickerViewElement::class.java);
        }
        
        public var name: String = "PickerView";
        
        public var inheritAttrs: Boolean = true;
        
        public var inject: Map<String, Map<String, Any?>> = _uM();
        
        public var emits: Map<String, Any?> = _uM();
        
        public var props: Map<String, Map<String, Any?>> = _nP(_uM("value" to _uM("type" to "Array", "default" to _uA<Any>()), "indicatorStyle" to _uM("type" to "String", "default" to ""), "maskTopStyle" to _uM("type" to "String", "default" to ""), "maskBottomStyle" to _uM("type" to "String", "default" to "")));
        
        public var propsNeedCastKeys: UTSArray<String> = _uA(
            "value",
            "indicatorStyle",
            "maskTopStyle",
            "maskBottomStyle"
        );
        
        public var components: Map<String, CreateVueComponent> = _uM();
        
        public val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0));
        }
        
        public val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "uni-picker-view" to _uM("" to _uM(
                        "position" to "relative"
                    )),
                    "uni-picker-view-wrapper" to _uM("" to _uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "position" to "absolute",
                        "top" to 0,
                        "left" to 0,
                        "right" to 0,
                        "bottom" to 0,
                        "overflow" to "hidden"
                    ))
                );
            }
        
        init {
            registerComponent()
        }
    }
    open var value: UTSArray<Number> by `$props`;
    
    open var indicatorStyle: String by `$props`;
    
    open var maskTopStyle: String by `$props`;
    
    open var maskBottomStyle: String by `$props`;
    
    override fun `$render`(): Any? {
        val _ctx = this;
        val _cache = _ctx.`$`.renderCache;
        return _cE("uni-picker-view-element", _uM("class" to "uni-picker-view"), _uA(
            _cE("view", _uM("class" to "uni-picker-view-wrapper"), _uA(
                renderSlot(_ctx.`$slots`, "default")
            ))
        ));
    }
    
    open var `$uniPickerViewElement`: UniPickerViewElement? by `$data`;
    
    open var `$items`: UTSArray<VueComponent> by `$data`;
    
    open var valueSync: UTSArray<Number> by `$data`;
    
    override fun data(): Map<String, Any?> {
        return _uM("\$uniPickerViewElement" to null, "\$items" to _uA<VueComponent>(), "valueSync" to _uA<Number>());
    }
    
    open var _pickerViewUpdateHandler: KFunction2<VueComponent, String, Unit> = ::gen__pickerViewUpdateHandler_fn;
    
    open fun gen__pickerViewUpdateHandler_fn(vm: VueComponent, type: String) {
        if (type == "add") {
            this.`$items`.push(vm);
            if (this.`$items`.length > this.valueSync.length) {
                this.valueSync.push(0);
            }
        } else {
            val index = this.`$items`.indexOf(vm);
            if (index != -1) {
                this.`$items`.splice(index, 1);
                this.valueSync.splice(index, 1);
            }
        }
    }
    
    open var getItemValue: KFunction1<VueComponent, Number> = ::gen_getItemValue_fn;
    
    open fun gen_getItemValue_fn(vm: VueComponent): Number {
        val index = this.`$items`.indexOf(vm);
        if (index != -1 && this.value.length > index) {
            return this.value[index];
        }
        return 0;
    }
    
    open var setItemValue: KFunction2<VueComponent, Number, Unit> = ::gen_setItemValue_fn;
    
    open fun gen_setItemValue_fn(vm: VueComponent, value: Number) {
        val index = this.`$items`.indexOf(vm);
        if (index != -1) {
            if (this.valueSync.length > index) {
                this.valueSync[index] = value;
            }
            this.`$emit`("change", initUniCustomEvent(this.`$uniPickerViewElement`!! as UniElement, UniPickerViewChangeEvent(this.valueSync.slice())));
        }
    }
    
    constructor(__ins: ComponentInternalInstance): super(__ins as GenericComponentInstance) {
        onCreated(fun() {
        }, __ins as GenericComponentInstance);
        onMounted(fun() {
            this.`$`.`$waitNativeRender`(fun() {
                this.`$uniPickerViewElement` = this.`$el` as UniPickerViewElement;
                // Attribute lookups on the element are answered from this component's props
                this.`$uniPickerViewElement`!!._getAttribute = fun(key: String): String? {
                    val keyString = camelize(key);
                    if (this.`$props`.has(keyString)) {
                        val value = this.`$props`[keyString];
                        return value?.toString() ?: "";
                    }
                    return null;
                }
                ;
            }
            );
        }, __ins as GenericComponentInstance);
        `$watch`({
            this.value
        }, fun(value: UTSArray<Number>){
            value.forEach(fun(value: Number, index: Number){
                if (this.`$items`.length > index) {
                    this.`$items`[index].`$callMethod`("setCurrent", value);
                }
            }
            );
            this.valueSync = value.slice();
        }
        , WatchOptions(immediate = true));
    }
}
