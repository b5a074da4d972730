// Stand-in for the uni-app x UTS runtime: the JS Map, a LinkedHashMap (so also a MutableMap for `by $props`).
@file:Suppress("UNCHECKED_CAST")
package io.dcloud.uts

/**
 * Keys match by equals here, whereas a JS Map matches object keys by identity.
 */
open class Map<K, V> : LinkedHashMap<K, V> {
    constructor() : super()
    /** JS style: Map([[key, value], …]). */
    constructor(entries: UTSArray<out UTSArray<out Any?>>?) : super() {
        if (entries != null) for (pair in entries) put(pair.getOrNull(0) as K, pair.getOrNull(1) as V)
    }

    /** JS: returns the map, so calls chain. */
    operator fun set(key: K, value: V): Map<K, V> { put(key, value); return this }
    fun has(key: K): Boolean = containsKey(key)
}

fun <K, V> _uM(vararg pairs: Pair<K, V>): Map<K, V> = Map<K, V>().also { it.putAll(pairs) }
