/*
 * Registers UniPickerComponent with the Vue runtime by passing CreateVueComponent the class, a
 * factory whose options are copied from the class's static members, and a factory that makes one
 * UniPickerComponent per ComponentInternalInstance. The setup lambda casts the generic
 * VueComponent back to UniPickerComponent, so it only works on instances made by that second
 * factory.
 */
package uts.sdk.modules.DCloudUniPicker

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.VueComponentOptions

val UniPickerComponentClass = CreateVueComponent(
    UniPickerComponent::class.java,
    fun(): VueComponentOptions {
        return VueComponentOptions(
            name = UniPickerComponent.name,
            inheritAttrs = UniPickerComponent.inheritAttrs,
            type = "component",
            inject = UniPickerComponent.inject,
            props = UniPickerComponent.props,
            propsNeedCastKeys = UniPickerComponent.propsNeedCastKeys,
            emits = UniPickerComponent.emits,
            components = UniPickerComponent.components,
            styles = UniPickerComponent.styles,
            setup = fun(props: VueComponent): Any? {
				return UniPickerComponent.setup(props as UniPickerComponent)
			}
        )
    },
    fun(instance: ComponentInternalInstance, renderer: String?): VueComponent {
        return UniPickerComponent(instance)
    }
)
