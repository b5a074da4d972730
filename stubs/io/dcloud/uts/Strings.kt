// Stand-in for the uni-app x UTS runtime: JS String methods with Number arguments, encodeURIComponent and UTSRegExp.
package io.dcloud.uts

import kotlin.text.indexOf as ktIndexOf

private fun String.clampIndex(i: Number?, default: Int): Int {
    if (i == null) return default
    val d = i.toDouble()
    return if (d.isNaN()) 0 else d.coerceIn(0.0, length.toDouble()).toInt()
}

private fun String.relativeIndex(i: Number?, default: Int): Int {
    if (i == null) return default
    val n = i.toDouble().let { if (it.isNaN()) 0 else it.toInt() }
    return if (n < 0) maxOf(length + n, 0) else minOf(n, length)
}

/** JS substring: indices clamped to the string, swapped when start > end. */
fun String.substring(start: Number, end: Number? = null): String {
    val a = clampIndex(start, 0); val b = clampIndex(end, length)
    return if (a <= b) subSequence(a, b).toString() else subSequence(b, a).toString()
}

/** JS slice: negative indices count from the end. */
fun String.slice(start: Number = 0, end: Number? = null): String {
    val a = relativeIndex(start, 0); val b = relativeIndex(end, length)
    return if (a < b) subSequence(a, b).toString() else ""
}

fun String.indexOf(searchString: String, position: Number? = null): Number = ktIndexOf(searchString, clampIndex(position, 0))
fun String.includes(searchString: String, position: Number? = null): Boolean = ktIndexOf(searchString, clampIndex(position, 0)) >= 0
fun String.toUpperCase(): String = uppercase()
fun String.toLowerCase(): String = lowercase()

/** JS split with a string separator; "" splits into characters. */
fun String.split(separator: String): UTSArray<String> =
    UTSArray(if (separator.isEmpty()) map { it.toString() } else split(separator, ignoreCase = false))

fun String.padStart(targetLength: Number, padString: String = " "): String {
    val missing = targetLength.toInt() - length
    if (missing <= 0 || padString.isEmpty()) return this
    return padString.repeat(missing / padString.length + 1).take(missing) + this
}

/** JS encodeURIComponent: UTF-8, leaving A-Z a-z 0-9 - _ . ! ~ * ' ( ) as they are. */
fun encodeURIComponent(text: String?): String {
    val sb = StringBuilder()
    // A lone surrogate becomes "?" (%3F) here, while JS encodeURIComponent throws a URIError for
    // it.
    for (b in (text ?: "undefined").toByteArray(Charsets.UTF_8)) {
        val c = b.toInt().toChar()
        if (b >= 0 && (c.isLetterOrDigit() || c in "-_.!~*'()")) sb.append(c) else sb.append("%%%02X".format(b.toInt() and 0xFF))
    }
    return sb.toString()
}

/** A JS regular expression (flags i, m, s; g is ignored by test). */
open class UTSRegExp(pattern: String, flags: String = "") {
    /**
     * Patterns are read with Java regex syntax, not JS syntax.
     */
    private val regex = Regex(pattern, buildSet {
        if ('i' in flags) add(RegexOption.IGNORE_CASE)
        if ('m' in flags) add(RegexOption.MULTILINE)
        if ('s' in flags) add(RegexOption.DOT_MATCHES_ALL)
    })

    fun test(string: String): Boolean = regex.containsMatchIn(string)
}
