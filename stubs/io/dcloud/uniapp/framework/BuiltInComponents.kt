// Stand-in for the uni-app x host's table of built-in components: each class-style component (switch, checkbox, slider…) becomes a component type under its tag.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.callListener
import io.dcloud.uniapp.vue.globalComponents
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.shared.camelize
import io.dcloud.uts.Map
import java.lang.reflect.InvocationTargetException

/** Marks a built-in component's native element class (the map's, for one). */
interface UniBuiltInComponent

private val builtIns = linkedMapOf(
    "switch" to UniSwitchComponent::class.java, "checkbox" to UniCheckboxComponent::class.java,
    "checkbox-group" to UniCheckboxGroupComponent::class.java, "radio" to UniRadioComponent::class.java,
    "radio-group" to UniRadioGroupComponent::class.java,
    "slider" to UniSliderComponent::class.java, "progress" to UniProgressComponent::class.java,
    "form" to UniFormComponent::class.java, "picker-view" to UniPickerViewComponent::class.java,
    "picker-view-column" to UniPickerViewColumnComponent::class.java, "page-container" to UniPageContainerComponent::class.java
)

/**
 * Puts every built-in component under its tag in [globalComponents]. Its options come from its companion
 * (reading the companion runs its `registerComponent()`, which registers the native element class), and
 * attributes that are not props fall through to its root element (`name` of a form control, for one).
 */
@Suppress("UNCHECKED_CAST")
fun registerBuiltInComponents() = builtIns.forEach { (tag, cls) ->
    val companion = cls.getField("Companion").get(null)
    fun read(name: String): Any? = companion.javaClass.methods.firstOrNull { it.name == "get" + name.replaceFirstChar { c -> c.uppercase() } && it.parameterCount == 0 }?.invoke(companion)
    val options = VueComponentOptions(
        name = read("name") as String, inheritAttrs = read("inheritAttrs") as Boolean, props = read("props") as Map<String, Any?>,
        emits = read("emits") as Map<String, Any?>, styles = read("styles") as Map<String, Any?>, setup = read("setup")
    )
    val constructor = cls.getConstructor(ComponentInternalInstance::class.java)
    globalComponents[tag] = CreateVueComponent(cls, { options }) { ins, _ ->
        ins.onRendered = {
            val el = ins.subTree?.element()
            ins.vnode?.props?.forEach { (key, value) ->
                if (el != null && camelize(key) !in options.props && key !in setOf("key", "ref", "class", "style") && !(key.startsWith("on") && key.getOrNull(2)?.isUpperCase() == true)) el.attributes[key] = value
            }
        }
        try { constructor.newInstance(ins) as VueComponent } catch (e: InvocationTargetException) { throw e.targetException }
    }
}

/** `$watch` as the built-in components call it: any getter, and a callback taking the new and old values, or fewer. */
@Suppress("UNCHECKED_CAST")
fun VueComponent.`$watch`(source: Function<*>, callback: Function<*>, options: WatchOptions? = null): () -> Unit =
    startWatch { watch(source as () -> Any?, { value: Any?, old: Any? -> callListener(callback, arrayOf(value, old)); Unit }, options) }
