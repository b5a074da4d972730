/*
 * Sets up the application root. Its setup registers hide and show hooks that call
 * suspendHomeBannerSound and resumeHomeBannerSound, and returns a render function that yields
 * null. Styles are built lazily from an empty array.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.framework.extapi.OnShowOptions
import io.dcloud.uniapp.framework.onAppHide
import io.dcloud.uniapp.framework.onAppShow
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.setCurrentInstance
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
open class GenApp : io.dcloud.uniapp.framework.BaseApp {
    constructor(__ins: io.dcloud.uniapp.vue.ComponentInternalInstance) : super(__ins) {
        // The order matters here: setup reads getCurrentInstance()!! and casts its proxy to
        // GenApp, so both must be set before setup runs or it throws.
        setCurrentInstance(__ins)
        __ins.proxy = this
        setup()
    }
    companion object {
        var setup: GenApp.() -> Any? = {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenApp
            val _cache = __ins.renderCache
            onAppHide(fun(){
                suspendHomeBannerSound()
            }
            )
            onAppShow(fun(_options: OnShowOptions){
                resumeHomeBannerSound()
            }
            )
            // the setup result is a render function that renders nothing
            val __returned__ = fun(): Any? {
                return null
            }
            __returned__
        }
        
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
    }
}
