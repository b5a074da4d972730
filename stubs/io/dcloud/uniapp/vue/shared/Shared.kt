// Stand-in for the uni-app x Vue shared helpers used by generated render code.
package io.dcloud.uniapp.vue.shared

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.toString

/** normalizeClass: a string, an array of class values, or a map of class → on. */
fun _nC(value: Any?): String = when (value) {
    null -> ""
    is String -> value.trim()
    is List<*> -> value.map { _nC(it) }.filter { it.isNotEmpty() }.joinToString(" ")
    is Map<*, *> -> value.filter { isTrue(it.value) }.keys.joinToString(" ")
    else -> value.toString()
}

/** normalizeStyle: a map, a list of maps, or a `a:b;c:d` string, as one map. */
fun _nS(value: Any?): Map<String, Any?> {
    val result = LinkedHashMap<String, Any?>()
    when (value) {
        is Map<*, *> -> value.forEach { (k, v) -> result[k.toString()] = v }
        is List<*> -> value.forEach { result.putAll(_nS(it)) }
        is String -> value.split(";").forEach { part ->
            val colon = part.indexOf(':')
            if (colon > 0) result[part.substring(0, colon).trim()] = part.substring(colon + 1).trim()
        }
    }
    return result
}

/** toDisplayString. */
fun _tD(value: Any?): String = when (value) {
    null -> ""
    is String -> value
    is Number -> value.toString(10)
    is UTSJSONObject, is List<*> -> JSON.stringify(value)
    else -> value.toString()
}

fun camelize(value: String): String = value.split("-").mapIndexed { i, s -> if (i == 0) s else s.replaceFirstChar { it.uppercase() } }.joinToString("")

/** JS truthiness. */
fun isTrue(value: Any?): Boolean = when (value) {
    null -> false
    is Boolean -> value
    is String -> value.isNotEmpty()
    is Number -> value.toDouble() != 0.0 && !value.toDouble().isNaN()
    else -> true
}
