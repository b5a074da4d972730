/*
 * Shows a phone-login panel and leaves the page when the panel asks to close. The companion's
 * setup reads the current component instance, defines a back handler and returns a render function
 * that creates the panel with that handler as its onClose prop. The other companion fields give
 * the page empty styles, props, emits, injections and components.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uM

open class GenPagesLoginPhone : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer){}
    companion object {
        @GenVueComponentTemplate
        var setup = fun(__props: GenPagesLoginPhone): Any {
            // The !! throws unless setup runs while a component instance is current.
            return getCurrentInstance()!!.let { __ins ->
                var __temp = __ins.proxy
                val phone = __temp as GenPagesLoginPhone
                __ins.renderCache
                fun back() {
                    navigateBack(null)
                }
                // A function reference is passed so the panel itself can trigger back(), which
                // pops this page via navigateBack(null).
                var onClose = ::back
                return@let fun(): Any? {
                   // Returned as the render function, so the panel node is rebuilt with the same
                   // onClose on each render.
                   return _cV(unref(GenComponentsPhoneLoginPanelClass), _uM<String, Any?>("onClose" to onClose))
                }
            }
        }

        
        /**
         * lazy builds the style map once, on first access, from an empty rule array.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
