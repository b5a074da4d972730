/*
 * Registers UniMapComponent as a native Vue component. The options factory copies the component's
 * static name, props, emits, styles and other settings, and the instance factory wraps each
 * framework instance in a new UniMapComponent.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.VueComponentOptions

val UniMapComponentClass = CreateVueComponent(UniMapComponent::class.java, fun(): VueComponentOptions {
  return VueComponentOptions(
    name = UniMapComponent.name,
    inheritAttrs = UniMapComponent.inheritAttrs,
    isNativeComponent = true,
    type = "component",
    inject = UniMapComponent.inject,
    props = UniMapComponent.props,
    propsNeedCastKeys = UniMapComponent.propsNeedCastKeys,
    emits = UniMapComponent.emits,
    components = UniMapComponent.components,
    styles = UniMapComponent.styles,
    setup = fun(props: VueComponent): Any? {
      // The framework passes the instance as a VueComponent, and this cast assumes it is a
      // UniMapComponent.
      return UniMapComponent.setup(props as UniMapComponent)
    })
}, { instance, renderer -> UniMapComponent(instance) })
