// Stand-in for the uni-app x UTS runtime: UTSObject (properties by name), UTSJSONObject (a plain JS object) and JsonNotNull.
@file:Suppress("UNCHECKED_CAST")
package io.dcloud.uts

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible

/** Marks a data-class property that JSON.parse requires to be present and not null. */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonNotNull

/** Public Kotlin properties of an object in declaration order (superclass first), without the `__v_` machinery. */
internal fun propertiesOf(obj: Any): List<KProperty1<Any, *>> {
    val order = ArrayList<String>()
    var c: Class<*>? = obj.javaClass
    val chain = ArrayList<Class<*>>()
    while (c != null && c != Any::class.java) { chain.add(0, c); c = c.superclass }
    for (k in chain) {
        runCatching { k.kotlin.primaryConstructor?.parameters?.forEach { p -> p.name?.let { order.add(it) } } }
        k.declaredFields.forEach { order.add(it.name) }
    }
    return obj::class.memberProperties
        .filter { it.visibility == KVisibility.PUBLIC && !it.name.startsWith("__v_") }
        .sortedBy { order.indexOf(it.name).let { i -> if (i < 0) Int.MAX_VALUE else i } }
        .map { (it as KProperty1<Any, *>).apply { isAccessible = true } }
}

/** Property names and values of any object: map entries, JSON objects, or Kotlin properties. */
internal fun entriesOf(obj: Any): List<Pair<String, Any?>> = when (obj) {
    is UTSJSONObject -> obj.map.entries.map { it.key to it.value }
    is kotlin.collections.Map<*, *> -> obj.entries.map { it.key.toString() to it.value }
    else -> if (obj.javaClass.isAnnotationPresent(Metadata::class.java)) propertiesOf(obj).map { it.name to it.get(obj) } else emptyList()
}

open class UTSObject {
    private fun property(key: String) = this::class.memberProperties.firstOrNull { it.name == key }?.apply { isAccessible = true }

    open operator fun get(key: String): Any? = (property(key) as KProperty1<Any, *>?)?.get(this)
    open operator fun set(key: String, value: Any?) {
        (property(key) as? KMutableProperty1<Any, Any?>)?.set(this, value)
    }
}

/** A plain JS object: string keys in insertion order. */
open class UTSJSONObject() : UTSObject() {
    internal val map = LinkedHashMap<String, Any?>()

    /** Copies the entries of a map, a UTSJSONObject or the properties of any object. */
    constructor(source: Any?) : this() {
        if (source != null) for ((k, v) in entriesOf(source)) map[k] = v
    }

    override operator fun get(key: String): Any? = map[key]
    override operator fun set(key: String, value: Any?) { map[key] = value }

    fun getString(key: String): String? = map[key] as? String
    fun getString(key: String, defaultValue: String): String = getString(key) ?: defaultValue
    fun getNumber(key: String): Number? = map[key] as? Number
    fun getNumber(key: String, defaultValue: Number): Number = getNumber(key) ?: defaultValue

    /** Calls back with each key. */
    fun forEach(callback: (key: String) -> Unit) { for (k in map.keys.toList()) callback(k) }

    override fun toString(): String = JSON.stringify(this)

    companion object {
        fun keys(obj: Any?): UTSArray<String> = UTSArray(if (obj == null) emptyList() else entriesOf(obj).map { it.first })
    }
}

fun _uO(vararg pairs: Pair<String, Any?>): UTSJSONObject = UTSJSONObject().also { o -> pairs.forEach { o.map[it.first] = it.second } }
