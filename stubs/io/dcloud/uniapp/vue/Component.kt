// Stand-in for the uni-app x Vue component model: component classes, instances, options, props and data, lifecycle hooks.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

typealias GenericComponentInstance = ComponentInternalInstance

/** A reactive string-keyed map: `$props` and `$data`. Reads track, writes trigger, stored refs read through. */
open class ReactiveMap : Map<String, Any?>() {
    override fun get(key: String): Any? {
        track(this, key)
        val value = super.get(key)
        return if (value is Ref<*>) value.value else toReactive(value, false)
    }
    override fun put(key: String, value: Any?): Any? {
        val old = super.get(key)
        if (old is Ref<*> && value !is Ref<*>) {
            @Suppress("UNCHECKED_CAST")
            (old as Ref<Any?>).value = value
            return old
        }
        val existed = containsKey(key)
        val previous = super.put(key, value)
        if (!existed || hasChanged(previous, value)) trigger(this, key)
        return previous
    }
}

class VueComponentOptions(
    var type: String = "component",
    var name: String = "",
    var inheritAttrs: Boolean = true,
    var isCustomElement: Boolean = false,
    var isNativeComponent: Boolean = false,
    var inject: Map<String, out Any?> = Map<String, Any?>(),
    var props: Map<String, out Any?> = Map<String, Any?>(),
    var propsNeedCastKeys: UTSArray<String> = UTSArray(),
    var emits: Map<String, out Any?> = Map<String, Any?>(),
    var components: Map<String, CreateVueComponent> = Map(),
    var styles: Map<String, out Any?> = Map<String, Any?>(),
    var setup: Any? = null
)

/** A component type: its class, its options and the factory that builds an instance. */
open class CreateVueComponent(
    val cls: Class<*>,
    val options: () -> VueComponentOptions,
    val factory: (ComponentInternalInstance, String?) -> VueComponent
) {
    val resolvedOptions: VueComponentOptions by lazy { options() }
}

class CreateVueAppComponent(cls: Class<*>, options: () -> VueComponentOptions, factory: (ComponentInternalInstance) -> VueComponent) :
    CreateVueComponent(cls, options, { instance, _ -> factory(instance) })

class SetupContext(val instance: ComponentInternalInstance) {
    val expose: (exposed: Map<String, Any?>) -> Unit = { instance.exposed.putAll(it) }
}

open class ComponentInternalInstance(
    val type: CreateVueComponent? = null,
    val parent: ComponentInternalInstance? = null
) {
    val uid: Number = nextUid++
    var proxy: VueComponent? = null
    val renderCache = UTSArray<Any?>()
    val props = ReactiveMap()
    val slots = Map<String, Any?>()
    val refs = Map<String, Any?>()
    val exposed = Map<String, Any?>()
    var vnode: VNode? = null
    var subTree: VNode? = null
    var render: (() -> Any?)? = null
    var isMounted = false
    var isUnmounted = false
    var onRendered: (() -> Unit)? = null
    /** The page this component belongs to (the host's page object). */
    var page: Any? = parent?.page
    internal var updateEffect: ReactiveEffect? = null
    internal val listeners = HashMap<String, Any?>()
    internal val hooks = HashMap<String, MutableList<Any>>()
    internal val afterRender = ArrayList<() -> Unit>()
    internal val stops = ArrayList<() -> Unit>()
    /** Watches asked for while the component is still being built: mountComponent starts them once its data is set up. */
    internal val pendingWatches = ArrayList<() -> Unit>()
    val options: VueComponentOptions? get() = type?.resolvedOptions

    /** Calls the `onX` handler that the parent passed for event `x`. */
    fun emit(event: String, vararg args: Any?) {
        val handler = listeners[event] ?: listeners[camelize(event)] ?: return
        callListener(handler, args)
    }

    fun `$waitNativeRender`(fn: () -> Unit) {
        if (isMounted) nextTick(fn) else afterRender.add(fn)
    }

    internal fun hook(name: String, fn: Any) {
        hooks.getOrPut(name) { ArrayList() }.add(fn)
    }

    internal fun callHook(name: String, arg: Any? = null): Any? {
        var result: Any? = null
        val previous = getCurrentInstance()
        setCurrentInstance(this)
        try {
            hooks[name]?.toList()?.forEach { result = callListener(it, arrayOf(arg)) }
        } finally {
            setCurrentInstance(previous)
        }
        return result
    }

    private companion object {
        var nextUid = 0
    }
}

private fun camelize(event: String) = event.split("-").mapIndexed { i, s -> if (i == 0) s else s.replaceFirstChar { it.uppercase() } }.joinToString("")

@Suppress("UNCHECKED_CAST")
internal fun callListener(handler: Any?, args: Array<out Any?>): Any? = when (handler) {
    is Function0<*> -> handler()
    is Function1<*, *> -> (handler as (Any?) -> Any?)(args.getOrNull(0))
    is Function2<*, *, *> -> (handler as (Any?, Any?) -> Any?)(args.getOrNull(0), args.getOrNull(1))
    is Function3<*, *, *, *> -> (handler as (Any?, Any?, Any?) -> Any?)(args.getOrNull(0), args.getOrNull(1), args.getOrNull(2))
    is UTSArray<*> -> handler.forEach { callListener(it, args) }
    else -> null
}

open class VueComponent(val `$`: ComponentInternalInstance) {
    open val `$props`: ReactiveMap get() = `$`.props
    open val `$data`: ReactiveMap = ReactiveMap()
    open val `$el`: UniElement? get() = `$`.subTree?.element()
    open val `$refs`: Map<String, Any?> get() = `$`.refs
    open val `$slots`: Map<String, Any?> get() = `$`.slots
    open val `$exposed`: Map<String, Any?> get() = `$`.exposed
    open val `$page`: Any? get() = `$`.page

    open fun `$render`(): Any? = null
    open fun data(): Map<String, Any?> = Map()

    fun `$emit`(event: String, vararg args: Any?) = `$`.emit(event, *args)

    fun <T> `$watch`(source: () -> T, callback: (T) -> Unit, options: WatchOptions? = null): () -> Unit =
        startWatch { watch(source, callback, options) }

    @JvmName("\$watch2")
    fun <T> `$watch`(source: () -> T, callback: (T, T?) -> Unit, options: WatchOptions? = null): () -> Unit =
        startWatch { watch(source, callback, options) }

    /** Starts the watch now, or, when called from the class's constructor, once the component is set up. */
    internal fun startWatch(start: () -> (() -> Unit)): () -> Unit {
        if (`$`.proxy != null) return start().also { `$`.stops.add(it) }
        var stop: (() -> Unit)? = null
        var stopped = false
        `$`.pendingWatches.add { if (!stopped) stop = start().also { `$`.stops.add(it) } }
        return { stopped = true; stop?.invoke() }
    }

    fun `$nextTick`(fn: () -> Unit) = nextTick(fn)

    /** Calls a method of this component by name: a member function, or a function it exposed. */
    fun `$callMethod`(name: String, vararg args: Any?): Any? {
        exposedOrMemberFunction(name)?.let { return callListener(it, args) }
        val method = this::class.java.methods.firstOrNull { it.name == name && it.parameterCount == args.size }
            ?: throw IllegalArgumentException("no method $name")
        return method.invoke(this, *args)
    }

    private fun exposedOrMemberFunction(name: String): Any? {
        val exposed = `$`.exposed[name]
        if (exposed != null) return exposed
        val property = this::class.java.methods.firstOrNull { it.name == "get" + name.replaceFirstChar { c -> c.uppercase() } && it.parameterCount == 0 }
        return property?.invoke(this)?.takeIf { it is Function<*> }
    }

    /** Calls `method` on the nearest ancestor component whose name is `componentName`. */
    fun `$dispatch`(from: VueComponent, componentName: String, method: String, vararg args: Any?) {
        var parent = from.`$`.parent
        while (parent != null) {
            if (parent.options?.name == componentName || parent.proxy?.let { componentNameOf(it) } == componentName) {
                parent.proxy?.`$callMethod`(method, *args)
                return
            }
            parent = parent.parent
        }
    }

    private fun componentNameOf(component: VueComponent): String? = try {
        val companion = component::class.java.getField("Companion").get(null)
        companion.javaClass.getMethod("getName").invoke(companion) as? String
    } catch (e: ReflectiveOperationException) {
        null
    }
}

private var currentInstance: ComponentInternalInstance? = null

fun getCurrentInstance(): ComponentInternalInstance? = currentInstance
fun setCurrentInstance(instance: ComponentInternalInstance?) {
    currentInstance = instance
}

private fun addHook(name: String, fn: Any, target: ComponentInternalInstance?) {
    (target ?: currentInstance ?: throw IllegalStateException("$name outside setup")).hook(name, fn)
}

fun onCreated(fn: () -> Unit, target: ComponentInternalInstance? = null) = addHook("created", fn, target)
fun onMounted(fn: () -> Unit, target: ComponentInternalInstance? = null) = addHook("mounted", fn, target)
fun onBeforeUnmount(fn: () -> Unit, target: ComponentInternalInstance? = null) = addHook("beforeUnmount", fn, target)
fun onUnmounted(fn: () -> Unit, target: ComponentInternalInstance? = null) = addHook("unmounted", fn, target)
/** Page and app hooks use the same table, under their own names. */
fun injectHook(name: String, fn: Any) = addHook(name, fn, null)

fun enableStyleIsolation() {}

fun setRefValue(target: Map<String, Any?>, key: String, value: Any?) {
    target[key] = value
}
