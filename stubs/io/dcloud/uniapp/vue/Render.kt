// Stand-in for the uni-app x Vue render helpers and renderer: virtual nodes, and a patcher that keeps a UniElement tree and component instances in step with them.
package io.dcloud.uniapp.vue

import android.content.res.Resources
import io.dcloud.uniapp.dom.node.PageNode
import io.dcloud.uniapp.interfaces.INodeData
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniNativeViewElement
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

val Fragment: String = "#fragment"
private const val COMMENT = "#comment"

open class VNode(
    val type: Any,
    val props: kotlin.collections.Map<String, Any?>?,
    var children: Any?
) {
    val key: Any? = props?.get("key")
    /** A component's node stands for its root element, as in Vue. */
    var el: UniElement? = null
        get() = field ?: component?.subTree?.element()
    var component: ComponentInternalInstance? = null
    /** The element that stands for this node in its parent: its own, or its component's root. */
    fun element(): UniElement? = el ?: component?.subTree?.element()
}

/** Built-in tags that the host maps to a component (switch, video, map, picker…). */
val globalComponents = HashMap<String, CreateVueComponent>()
/** Tags whose element is a registered native element class. */
val elementClasses = HashMap<String, Class<*>>()

/**
 * patchFlag and dynamicProps are ignored, so each patch goes through all props and children. Vue
 * uses them to limit updates to the dynamic parts.
 */
fun _cE(type: String, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Number = 0, dynamicProps: UTSArray<String>? = null): VNode =
    VNode(type, props, children)

fun _cV(type: Any?, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Number = 0, dynamicProps: UTSArray<String>? = null): VNode {
    val resolved = unref(type)
    if (resolved is CreateVueComponent) return VNode(resolved, props, children)
    // A tag that no component is registered for renders as an element holding its default slot.
    val slot = (children as? kotlin.collections.Map<*, *>)?.get("default")
    return VNode(resolved.toString(), props, if (slot is Function0<*>) slot() else children)
}

fun _cC(text: String, asBlock: Boolean = false): VNode = VNode(COMMENT, null, text)

fun resolveComponent(name: String): Any = globalComponents[name] ?: name

fun <T> withSlotCtx(fn: () -> T): () -> T = fn

@Suppress("UNCHECKED_CAST")
fun renderSlot(slots: kotlin.collections.Map<String, Any?>, name: String, props: kotlin.collections.Map<String, Any?>? = null): VNode {
    val slot = slots[name]
    val content = when (slot) {
        is Function0<*> -> slot()
        is Function1<*, *> -> (slot as (Any?) -> Any?)(props)
        else -> null
    }
    return VNode(Fragment, null, content)
}

val vShow = "vShow"

/** Only v-show is used: a false value hides the node from the page. */
fun withDirectives(vnode: VNode, directives: UTSArray<UTSArray<Any?>>): VNode {
    // Only v-show is acted on, and other directives are ignored. A false v-show makes this return
    // a comment node in place of the element, so no element is mounted for it. Vue mounts the
    // element and sets its display to none.
    directives.forEach { directive -> if (directive[0] == vShow && directive.getOrNull(1) == false) vnode.el?.style?.setProperty("display", "none") }
    return if (directives.any { it[0] == vShow && it.getOrNull(1) == false }) VNode(COMMENT, null, "v-show") else vnode
}

/** `.stop` and `.prevent` as in Vue templates. */
fun withModifiers(fn: Any, modifiers: UTSArray<String>): (Any?) -> Any? = { event ->
    if (event is io.dcloud.uniapp.runtime.UniEvent) {
        // Only stop and prevent are applied. Other modifiers, such as self, ctrl or left, are
        // ignored, and the listener always runs.
        if (modifiers.contains("stop")) event.stopPropagation()
        if (modifiers.contains("prevent")) event.preventDefault()
    }
    callListener(fn, arrayOf(event))
}

object RenderHelpers {
    fun <T> renderList(source: UTSArray<T>, fn: (T, Number, Number, Any?) -> Any): UTSArray<Any> {
        val result = UTSArray<Any>()
        source.forEachIndexed { index, item -> result.add(fn(item, index, index, null)) }
        return result
    }
    fun renderList(source: Number, fn: (Number, Number, Number, Any?) -> Any): UTSArray<Any> {
        val result = UTSArray<Any>()
        for (i in 0 until source.toInt()) result.add(fn(i + 1, i, i, null))
        return result
    }
}

/** Style tables are used as written; a table's value type is what the caller declares (`Any` or `Any?`). */
@Suppress("UNCHECKED_CAST")
fun <V> _nCS(tables: UTSArray<out Any?>, vararg parent: Any?): Map<String, Map<String, Map<String, V>>> {
    val merged = Map<String, Map<String, Map<String, V>>>()
    tables.forEach { merged.putAll(it as Map<String, Map<String, Map<String, V>>>) }
    return merged
}

/** The props definition (name → {type, default, …}), as written. */
@Suppress("UNCHECKED_CAST")
fun _nP(props: Map<String, out Any?>): Map<String, Map<String, Any?>> = props as Map<String, Map<String, Any?>>

fun <V> _pS(style: Map<String, V>): Map<String, Map<String, V>> = Map<String, Map<String, V>>().also { it[""] = style }

// ---- the renderer ----

private fun flatten(children: Any?, into: MutableList<VNode>) {
    when (children) {
        null -> {}
        is VNode -> if (children.type == Fragment) flatten(children.children, into) else into.add(children)
        is List<*> -> children.forEach { flatten(it, into) }
        // A text beside elements in a children array is a text node, as in Vue.
        is String, is Number -> into.add(VNode("text", null, children.toString()))
        else -> {}
    }
}

private fun sameVNode(a: VNode, b: VNode) = a.type == b.type && a.key == b.key

/** Brings `old` (the previous node at this place, or null) in line with `new` and returns the node's element. */
internal fun patch(old: VNode?, new: VNode, owner: ComponentInternalInstance?): UniElement? {
    if (old != null && sameVNode(old, new)) {
        when {
            new.type is CreateVueComponent -> {
                new.component = old.component
                old.component?.let { updateComponentProps(it, new) }
            }
            new.type == COMMENT -> new.el = old.el
            else -> {
                val el = old.el!!
                new.el = el
                applyProps(el, new, owner)
                patchChildren(old, new, el, owner)
            }
        }
        return new.element()
    }
    if (old != null) unmount(old)
    mount(new, owner)
    return new.element()
}

private fun mount(vnode: VNode, owner: ComponentInternalInstance?) {
    when (val type = vnode.type) {
        is CreateVueComponent -> mountComponent(vnode, type, owner)
        COMMENT -> {}
        else -> {
            val el = createElement(type as String)
            vnode.el = el
            applyProps(el, vnode, owner)
            patchChildren(null, vnode, el, owner)
        }
    }
}

/** Every element is laid out at the screen's width (in dp, as the app's px). */
private val screenWidth: Int by lazy { Resources.getSystem().displayMetrics.let { (it.widthPixels / it.density).toInt() } }

private fun createElement(tag: String): UniElement {
    val cls = elementClasses[tag] ?: (if (tag == "native-view") UniNativeViewElement::class.java else null)
    val element = cls?.let { it.constructors.find { c -> c.parameterCount == 0 }?.newInstance()
        ?: it.getConstructor(INodeData::class.java, PageNode::class.java).newInstance(INodeData(), PageNode()) } ?: UniElement(tag)
    // Every element reports the screen width as its offsetWidth, whatever its layout. In uni-app
    // x, as in the DOM, offsetWidth is the element's laid-out width.
    return (element as UniElement).also { it.tagName = tag; it.offsetWidth = screenWidth }
}

private fun applyProps(el: UniElement, vnode: VNode, owner: ComponentInternalInstance?) {
    el.listeners.clear()
    el.attributes.clear()
    vnode.props?.forEach { (name, value) ->
        when {
            name == "key" || name == "ref_key" -> {}
            name == "ref" -> setRef(value, el, owner)
            name == "class" -> el.className = value?.toString() ?: ""
            name == "id" -> el.id = value?.toString() ?: ""
            name == "style" -> el.attributes["style"] = value
            name.length > 2 && name.startsWith("on") && name[2].isUpperCase() ->
                el.listeners[name.substring(2).replaceFirstChar { it.lowercase() }] = value
            else -> el.attributes[name] = value
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun setRef(ref: Any?, value: Any?, owner: ComponentInternalInstance?) {
    when (ref) {
        is Ref<*> -> (ref as Ref<Any?>).value = value
        is String -> owner?.refs?.set(ref, value)
    }
}

private fun patchChildren(old: VNode?, new: VNode, el: UniElement, owner: ComponentInternalInstance?) {
    val children = new.children
    if (children is String || children is Number) {
        old?.let { unmountChildren(it) }
        el.text = children.toString()
        el.childNodes.clear()
        return
    }
    el.text = null
    val oldList = ArrayList<VNode>().also { if (old != null && old.children !is String) flatten(old.children, it) }
    val newList = ArrayList<VNode>().also { flatten(children, it) }
    new.children = UTSArray<VNode>().also { it.addAll(newList) }
    val byKey = HashMap<Any, VNode>()
    val unkeyed = ArrayList<VNode>()
    oldList.forEach { if (it.key != null) byKey[it.key] = it else unkeyed.add(it) }
    val elements = ArrayList<UniElement>()
    for (child in newList) {
        val match = if (child.key != null) byKey.remove(child.key)
            else unkeyed.indexOfFirst { it.type == child.type }.takeIf { it >= 0 }?.let { unkeyed.removeAt(it) }
        patch(match, child, owner)?.let { elements.add(it) }
    }
    byKey.values.forEach { unmount(it) }
    unkeyed.forEach { unmount(it) }
    el.childNodes.clear()
    elements.forEach {
        it.parentElement = el
        el.childNodes.add(it)
    }
}

private fun unmountChildren(vnode: VNode) {
    val list = ArrayList<VNode>().also { if (vnode.children !is String) flatten(vnode.children, it) }
    list.forEach { unmount(it) }
}

internal fun unmount(vnode: VNode) {
    val component = vnode.component
    if (component != null) {
        unmountComponent(component)
        return
    }
    unmountChildren(vnode)
}

// ---- components ----

@Suppress("UNCHECKED_CAST")
private fun updateComponentProps(instance: ComponentInternalInstance, vnode: VNode) {
    instance.vnode = vnode
    instance.listeners.clear()
    val declared = instance.options?.props ?: Map<String, Any?>()
    vnode.props?.forEach { (name, value) ->
        if (name.length > 2 && name.startsWith("on") && name[2].isUpperCase()) {
            instance.listeners[name.substring(2).replaceFirstChar { it.lowercase() }] = value
        } else if (name != "key" && name != "ref") {
            val key = camelizeProp(name)
            // When a component declares no props, every attribute that is not a listener becomes a
            // prop. Vue puts undeclared attributes in attrs and passes them on to the component's
            // root element instead.
            if (declared.isEmpty() || declared.containsKey(key) || instance.props.containsKey(key)) {
                if (instance.props.containsKey(key) && !hasChanged(instance.props[key], value)) return@forEach
                instance.props[key] = castProp(instance.type?.cls, key, value)
            }
        }
    }
    (vnode.children as? kotlin.collections.Map<String, Any?>)?.let { instance.slots.putAll(it) }
}

private fun camelizeProp(name: String) = name.split("-").mapIndexed { i, s -> if (i == 0) s else s.replaceFirstChar { it.uppercase() } }.joinToString("")

@Suppress("UNCHECKED_CAST")
private fun defaultProps(instance: ComponentInternalInstance) {
    val declared = instance.options?.props ?: return
    declared.forEach { (name, spec) ->
        if (instance.props.containsKey(name)) return@forEach
        val default = (spec as? kotlin.collections.Map<String, Any?>)?.get("default")
        val type = (spec as? kotlin.collections.Map<String, Any?>)?.get("type")
        instance.props[name] = when {
            default is Function0<*> -> default()
            default != null -> default
            type == "Boolean" -> false
            else -> null
        }
    }
}

/** Creates, sets up and renders a component for the node (a page when owner is null). */
fun mountComponent(vnode: VNode, type: CreateVueComponent, owner: ComponentInternalInstance?, page: Any? = null, beforeRender: ((ComponentInternalInstance) -> Unit)? = null): ComponentInternalInstance {
    val instance = ComponentInternalInstance(type, owner)
    if (page != null) instance.page = page
    vnode.component = instance
    updateComponentProps(instance, vnode)
    defaultProps(instance)
    val previous = getCurrentInstance()
    setCurrentInstance(instance)
    try {
        val proxy = type.factory(instance, null)
        instance.proxy = proxy
        proxy.`$data`.putAll(proxy.data())
        instance.pendingWatches.toList().also { instance.pendingWatches.clear() }.forEach { it() }
        val setup = type.resolvedOptions.setup
        @Suppress("UNCHECKED_CAST")
        val result = when (setup) {
            is Function1<*, *> -> (setup as (VueComponent) -> Any?)(proxy)
            is Function2<*, *, *> -> (setup as (VueComponent, SetupContext) -> Any?)(proxy, SetupContext(instance))
            else -> null
        }
        @Suppress("UNCHECKED_CAST")
        if (result is Function0<*>) instance.render = result as () -> Any?
    } finally {
        setCurrentInstance(previous)
    }
    // Of the lifecycle hooks, only created and mounted run during mount, and renderComponent runs
    // none on a re-render. Vue also calls beforeCreate and beforeMount, and beforeUpdate and
    // updated on each re-render.
    instance.callHook("created")
    beforeRender?.invoke(instance)
    var queued = false
    lateinit var effect: ReactiveEffect
    effect = ReactiveEffect({ renderComponent(instance) }) {
        if (!queued && !instance.isUnmounted) {
            queued = true
            nextTick {
                queued = false
                if (!instance.isUnmounted) effect.run()
            }
        }
    }
    instance.updateEffect = effect
    effect.run()
    instance.isMounted = true
    instance.callHook("mounted")
    instance.afterRender.toList().also { instance.afterRender.clear() }.forEach { nextTick(it) }
    return instance
}

private fun renderComponent(instance: ComponentInternalInstance) {
    val previous = getCurrentInstance()
    setCurrentInstance(instance)
    val tree = try {
        instance.render?.invoke() ?: instance.proxy?.`$render`()
    } finally {
        setCurrentInstance(previous)
    }
    val newTree = tree as? VNode ?: VNode(Fragment, null, tree)
    val oldTree = instance.subTree
    val oldElement = oldTree?.element()
    instance.subTree = newTree
    val rootType = newTree.type
    if (rootType == Fragment) {
        // A component that renders several roots gets a plain container.
        val holder = VNode("view", null, newTree.children)
        patch(oldTree?.let { if (it.type == "view" && it.props == null) it else null }, holder, instance)
        if (oldTree != null && !(oldTree.type == "view" && oldTree.props == null)) unmount(oldTree)
        instance.subTree = holder
    } else {
        patch(oldTree, newTree, instance)
    }
    val newElement = instance.subTree?.element()
    // A re-render that replaced the root element puts the new one where the old one stood.
    val parent = oldElement?.parentElement
    if (oldElement != null && newElement != null && oldElement !== newElement && parent != null) {
        val index = parent.childNodes.indexOf(oldElement)
        if (index >= 0) {
            parent.childNodes[index] = newElement
            newElement.parentElement = parent
        }
    }
    instance.onRendered?.invoke()
}

fun unmountComponent(instance: ComponentInternalInstance) {
    if (instance.isUnmounted) return
    instance.callHook("beforeUnmount")
    instance.updateEffect?.stop()
    instance.stops.forEach { it() }
    instance.subTree?.let { unmount(it) }
    instance.isUnmounted = true
    instance.callHook("unmounted")
}
