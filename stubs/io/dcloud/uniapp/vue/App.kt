// Stand-in for the uni-app x app object: createSSRApp and mount, which start the app instance and open the entry page.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.framework.UniAppImpl
import io.dcloud.uniapp.framework.UniRouter
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.framework.appVm
import io.dcloud.uniapp.framework.extapi.OnShowOptions
import io.dcloud.uniapp.framework.uniApp
import io.dcloud.uniapp.framework.registerBuiltInComponents
import io.dcloud.uniapp.runtime.UniNativeApp
import uts.sdk.modules.DCloudUniMapTencent.UniMapComponentClass
import uts.sdk.modules.DCloudUniVideo.UniVideoComponentClass
import uts.sdk.modules.DCloudUniPicker.UniPickerComponentClass

class VueApp(private val component: CreateVueComponent) {
    fun mount(app: UniNativeApp, uniAppInstance: UniAppImpl) {
        // The host registers the built-in module components under their tags.
        globalComponents["picker"] = UniPickerComponentClass
        globalComponents["video"] = UniVideoComponentClass
        globalComponents["map"] = UniMapComponentClass
        registerBuiltInComponents()
        val instance = ComponentInternalInstance(component, null)
        val previous = getCurrentInstance()
        try {
            instance.proxy = component.factory(instance, null)
        } finally {
            setCurrentInstance(previous)
        }
        appVm = instance.proxy
        uniApp = uniAppInstance
        UniRouter.appInstance = instance
        instance.callHook("appShow", OnShowOptions())
        UniRouter.reLaunch(__uniConfig.entryPagePath)
    }
}

fun createSSRApp(component: CreateVueComponent): VueApp = VueApp(component)
