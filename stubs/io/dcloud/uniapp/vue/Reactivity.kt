// Stand-in for the uni-app x Vue reactivity core: dependency tracking, refs, reactive wrappers, computed and watch.
package io.dcloud.uniapp.vue

import android.os.Handler
import android.os.Looper
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.numberEquals
import java.util.IdentityHashMap

/** A data class that Vue can wrap: it makes its own reactive wrapper over itself as raw target. */
abstract class UTSReactiveObject : UTSObject() {
    abstract fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject
}

/** The wrapper side: every property goes through __v_raw, writes only when __v_canSet allows. */
interface IUTSReactive<T> {
    var __v_raw: T
    var __v_isReadonly: Boolean
    var __v_isShallow: Boolean
    var __v_skip: Boolean
    fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IUTSReactive<T>
    fun __v_canSet(key: String): Boolean {
        if (__v_isReadonly) {
            println("[Vue warn] Set operation on key \"$key\" failed: target is readonly.")
            return false
        }
        return true
    }
}

internal class ReactiveEffect(private val fn: () -> Any?, private val scheduler: (() -> Unit)? = null) {
    val deps = mutableListOf<MutableSet<ReactiveEffect>>()
    var active = true
    fun run(): Any? {
        if (!active) return fn()
        deps.forEach { it.remove(this) }
        deps.clear()
        val previous = activeEffect
        activeEffect = this
        try {
            return fn()
        } finally {
            activeEffect = previous
        }
    }
    fun notifyChange() = if (scheduler != null) scheduler.invoke() else { run(); Unit }
    fun stop() {
        deps.forEach { it.remove(this) }
        deps.clear()
        active = false
    }
}

private var activeEffect: ReactiveEffect? = null
private val targetMap = IdentityHashMap<Any, HashMap<String, MutableSet<ReactiveEffect>>>()
private val wrappers = IdentityHashMap<Any, Array<Any?>>()

internal fun track(target: Any, key: String) {
    val effect = activeEffect ?: return
    val dep = targetMap.getOrPut(target) { HashMap() }.getOrPut(key) { LinkedHashSet() }
    if (dep.add(effect)) effect.deps.add(dep)
}

internal fun trigger(target: Any, key: String) {
    val dep = targetMap[target]?.get(key) ?: return
    for (effect in dep.toList()) {
        if (effect !== activeEffect) effect.notifyChange()
    }
}

private fun rawOf(value: Any?): Any? = if (value is IUTSReactive<*>) rawOf(value.__v_raw) else value

internal fun hasChanged(oldValue: Any?, value: Any?): Boolean {
    if (oldValue is Number && value is Number) return !numberEquals(oldValue, value)
    if (oldValue is String || oldValue is Boolean) return oldValue != value
    return rawOf(oldValue) !== rawOf(value)
}

/** The one wrapper of each raw object and mode, so that every reader sees the same instance. */
@Suppress("UNCHECKED_CAST")
internal fun <T> toReactive(value: T, readonly: Boolean): T {
    val raw = rawOf(value)
    if (raw !is UTSReactiveObject) return value
    val slots = wrappers.getOrPut(raw) { arrayOfNulls(2) }
    val index = if (readonly) 1 else 0
    return (slots[index] ?: raw.__v_create(readonly, false, false).also { slots[index] = it }) as T
}

/** Tracked getter used by every generated reactive property. */
fun <T> _tRG(target: Any, key: String, value: T, isReadonly: Boolean, isShallow: Boolean): T {
    track(target, key)
    return if (isShallow) value else toReactive(value, isReadonly)
}

/** The generated forms with type arguments: `_tRG<Value, Value>(…)` and `_tRG<Target, Value>(…)`. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@kotlin.internal.LowPriorityInOverloadResolution
@JvmName("_tRG2")
fun <A, T> _tRG(target: Any, key: String, value: T, isReadonly: Boolean, isShallow: Boolean): T =
    _tRG(target, key, value, isReadonly, isShallow)

/** Trigger after a generated reactive property was written. */
fun _tRS(_target: Any, key: String, oldValue: Any?, value: Any?) {
    if (hasChanged(oldValue, value)) trigger(_target, key)
}

@JvmName("_tRS1")
fun <T> _tRS(_target: Any, key: String, oldValue: T, value: T) = _tRS(_target, key, oldValue as Any?, value as Any?)

@JvmName("_tRS2")
fun <A, T> _tRS(_target: Any, key: String, oldValue: T, value: T) = _tRS(_target, key, oldValue as Any?, value as Any?)

fun <T> reactive(value: T): T = toReactive(value, false)

open class Ref<T>(private var rawValue: T) {
    companion object {
        init { UTSArray.onChange = { trigger(it, "length") } }
    }

    open var value: T
        get() {
            track(this, "value")
            val current = rawValue
            if (current is UTSArray<*>) track(current, "length")
            return toReactive(current, false)
        }
        set(newValue) {
            if (!hasChanged(rawValue, newValue)) return
            rawValue = newValue
            trigger(this, "value")
        }
}

fun <T> ref(value: T): Ref<T> = Ref(value)

/** A cached getter: recomputed on the next read after one of its sources changed. */
@Suppress("UNCHECKED_CAST")
class ComputedRef<T>(getter: () -> T) : Ref<T>(null as T) {
    private var dirty = true
    private var cached: T? = null
    private val effect = ReactiveEffect(getter) {
        if (!dirty) {
            dirty = true
            trigger(this, "value")
        }
    }
    // A write to a computed value is dropped without any message, whereas Vue, in development,
    // warns that the computed value is readonly.
    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() {
            track(this, "value")
            if (dirty) {
                cached = effect.run() as T
                dirty = false
            }
            return cached as T
        }
        set(_) {}
}

fun <T> computed(getter: () -> T): ComputedRef<T> = ComputedRef(getter)

fun <T> unref(value: Ref<T>): T = value.value
fun <T> unref(value: T): T = if (value is Ref<*>) unref(value as Ref<T>) else value

class WatchOptions(var deep: Boolean? = null, var immediate: Boolean? = null)

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * The function is posted to the main looper and nothing is returned, unlike Vue's nextTick, which
 * returns a Promise that resolves after pending updates have flushed.
 */
fun nextTick(fn: () -> Unit) {
    mainHandler.post(fn)
}

/** Follows the source; runs the callback (after the current task, as Vue's "pre" flush) when its value changes. */
private fun <T> doWatch(source: () -> T, options: WatchOptions?, callback: (T, T?) -> Unit, multiSource: Boolean = false): () -> Unit {
    var oldValue: T? = null
    var queued = false
    lateinit var effect: ReactiveEffect
    val job = {
        queued = false
        if (effect.active) {
            @Suppress("UNCHECKED_CAST")
            val newValue = effect.run() as T
            val changed = if (multiSource) (newValue as List<*>).indices.any { hasChanged((oldValue as List<*>)[it], newValue[it]) }
                else hasChanged(oldValue, newValue)
            // Here deep only makes the callback run on every trigger, even when the value is
            // unchanged. It reads no nested properties, so a write inside the watched object does
            // not trigger it. Vue's deep watch traverses the value, so such writes do trigger it
            // there.
            if (options?.deep == true || changed) {
                val previous = oldValue
                oldValue = newValue
                callback(newValue, previous)
            }
        }
    }
    effect = ReactiveEffect(source) {
        if (!queued) {
            queued = true
            mainHandler.post(job)
        }
    }
    @Suppress("UNCHECKED_CAST")
    oldValue = effect.run() as T
    if (options?.immediate == true) callback(oldValue as T, null)
    return stopWithInstance { effect.stop() }
}

fun <T> watch(source: () -> T, callback: (T) -> Unit, options: WatchOptions? = null): () -> Unit =
    doWatch(source, options, { value, _ -> callback(value) })

fun <T> watch(source: () -> T, callback: (T, T?) -> Unit, options: WatchOptions? = null): () -> Unit =
    doWatch(source, options, callback)

fun <T> watch(source: () -> T, callback: () -> Unit, options: WatchOptions? = null): () -> Unit =
    doWatch(source, options, { _, _ -> callback() })

fun <T> watch(source: Ref<T>, callback: (T) -> Unit, options: WatchOptions? = null): () -> Unit =
    doWatch({ source.value }, options, { value, _ -> callback(value) })

fun <T> watch(source: Ref<T>, callback: (T, T?) -> Unit, options: WatchOptions? = null): () -> Unit =
    doWatch({ source.value }, options, callback)

/** Several getters at once: the callback runs when any of them changes. */
fun watch(sources: UTSArray<out () -> Any?>, callback: () -> Unit, options: WatchOptions? = null): () -> Unit =
    doWatch({ sources.map { it() } }, options, { _, _ -> callback() }, multiSource = true)

/** Runs now, then again whenever something it read changes. */
fun watchEffect(fn: () -> Unit): () -> Unit {
    var queued = false
    lateinit var effect: ReactiveEffect
    effect = ReactiveEffect(fn) {
        if (!queued) {
            queued = true
            mainHandler.post {
                queued = false
                if (effect.active) effect.run()
            }
        }
    }
    effect.run()
    return stopWithInstance { effect.stop() }
}

/** Watchers made during a component's setup stop when it unmounts. */
private fun stopWithInstance(stop: () -> Unit): () -> Unit {
    getCurrentInstance()?.stops?.add(stop)
    return stop
}
