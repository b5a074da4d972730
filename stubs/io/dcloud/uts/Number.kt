// Stand-in for the uni-app x UTS runtime: JS-style arithmetic on kotlin.Number, number parsing and Math.
package io.dcloud.uts

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import kotlin.math.abs

val infinity: Number = Double.POSITIVE_INFINITY
val NaN: Number = Double.NaN

internal fun isIntegral(n: Any?) = n is Int || n is Long || n is Short || n is Byte

/** An integral result as Int when it fits, else Long. */
internal fun narrow(v: Long): Number = if (v >= Int.MIN_VALUE && v <= Int.MAX_VALUE) v.toInt() else v

/** An integral double as Int/Long when it fits, else the double itself (NaN, infinities, huge values). */
internal fun narrow(d: Double): Number =
    if (d == kotlin.math.floor(d) && abs(d) < 9.0E15) narrow(d.toLong()) else d

private inline fun arith(a: Number, b: Number, exact: (Long, Long) -> Long, real: (Double, Double) -> Double): Number {
    if (isIntegral(a) && isIntegral(b)) {
        try { return narrow(exact(a.toLong(), b.toLong())) } catch (_: ArithmeticException) {}
    }
    return real(a.toDouble(), b.toDouble())
}

operator fun Number.plus(other: Number): Number = arith(this, other, java.lang.Math::addExact) { x, y -> x + y }
operator fun Number.minus(other: Number): Number = arith(this, other, java.lang.Math::subtractExact) { x, y -> x - y }
operator fun Number.times(other: Number): Number = arith(this, other, java.lang.Math::multiplyExact) { x, y -> x * y }
operator fun Number.div(other: Number): Number {
    if (isIntegral(this) && isIntegral(other)) {
        val a = toLong(); val b = other.toLong()
        if (b != 0L && a % b == 0L && !(a == Long.MIN_VALUE && b == -1L)) return narrow(a / b)
    }
    return toDouble() / other.toDouble()
}
operator fun Number.rem(other: Number): Number =
    if (isIntegral(this) && isIntegral(other) && other.toLong() != 0L) narrow(toLong() % other.toLong())
    else toDouble() % other.toDouble()
operator fun Number.plus(other: String): String = toString(10) + other
/**
 * Here NaN sorts above every number and -0.0 below 0.0, so 1 < NaN is true. In JS every comparison
 * with NaN is false and -0 equals 0.
 */
operator fun Number.compareTo(other: Number): Int =
    if (isIntegral(this) && isIntegral(other)) toLong().compareTo(other.toLong()) else toDouble().compareTo(other.toDouble())
operator fun Number.inc(): Number = this + 1
operator fun Number.dec(): Number = this - 1
operator fun Number.unaryMinus(): Number = 0 - this

/** Function forms that UTS emits for operands typed Any. */
fun plus(a: Any?, b: Any?): Any? = if (a is Number && b is Number) a + b else jsString(a) + jsString(b)
fun times(a: Any?, b: Any?): Number = (a as Number) * (b as Number)
fun compareTo(a: Any?, b: Any?): Int =
    if (a is Number && b is Number) a.compareTo(b) else jsString(a).compareTo(jsString(b))
fun inc(a: Any?): Number = (a as Number) + 1

/** Numbers compare by value across types (1 == 1.0); anything else by equals. */
fun numberEquals(a: Any?, b: Any?): Boolean =
    if (a is Number && b is Number) {
        if (isIntegral(a) && isIntegral(b)) a.toLong() == b.toLong() else a.toDouble() == b.toDouble()
    } else a == b

/**
 * JS toString(radix): numbers as JS prints them (3.0 prints "3", 1e21 prints "1e+21"); other values, which the
 * code also calls it on, as their plain string.
 */
fun Any?.toString(radix: Number): String {
    if (this !is Number) return jsString(this)
    val r = radix.toInt()
    if (isIntegral(this)) return java.lang.Long.toString(toLong(), r)
    val d = toDouble()
    if (d.isNaN()) return "NaN"
    if (d.isInfinite()) return if (d > 0) "Infinity" else "-Infinity"
    if (d == 0.0) return "0"
    if (r != 10) {
        val whole = BigDecimal(d).toBigInteger()
        var frac = abs(d - whole.toDouble())
        val sb = StringBuilder(if (d < 0 && whole.signum() == 0) "-0" else whole.toString(r))
        if (frac > 0) sb.append('.')
        var digits = 0
        while (frac > 0 && digits++ < 52) { frac *= r; val k = frac.toInt(); sb.append(Character.forDigit(k, r)); frac -= k }
        return sb.toString()
    }
    val bd = BigDecimal(d.toString()).stripTrailingZeros()
    val exp = bd.precision() - bd.scale() - 1
    if (exp in -6..20) return bd.toPlainString()
    val digits = bd.unscaledValue().abs().toString()
    val mantissa = if (digits.length > 1) digits[0] + "." + digits.substring(1) else digits
    return (if (d < 0) "-" else "") + mantissa + "e" + (if (exp >= 0) "+" else "-") + abs(exp)
}

fun Number.toFixed(digits: Number = 0): String {
    val d = toDouble()
    if (d.isNaN() || d.isInfinite() || abs(d) >= 1e21) return toString(10)
    return BigDecimal(d).setScale(digits.toInt(), RoundingMode.HALF_UP).toPlainString()
}

/** How JS shows a value when it is turned into a string. */
internal fun jsString(v: Any?): String = when (v) {
    null -> "null"
    is Number -> v.toString(10)
    is UTSArray<*> -> v.join(",")
    else -> v.toString()
}

/** JS parseInt: leading digits in the radix (0x prefix for 16 or no radix); NaN when there are none. */
fun parseInt(string: Any?, radix: Number? = null): Number {
    var s = jsString(string).trim()
    var sign = 1
    if (s.startsWith("-") || s.startsWith("+")) { if (s[0] == '-') sign = -1; s = s.substring(1) }
    var r = radix?.toInt() ?: 0
    if ((r == 0 || r == 16) && (s.startsWith("0x") || s.startsWith("0X"))) { s = s.substring(2); r = 16 }
    if (r == 0) r = 10
    if (r < 2 || r > 36) return Double.NaN
    val end = s.indexOfFirst { Character.digit(it, r) < 0 }.let { if (it < 0) s.length else it }
    if (end == 0) return Double.NaN
    val value = BigInteger(s.substring(0, end), r).let { if (sign < 0) it.negate() else it }
    return if (value.bitLength() < 64) narrow(value.toLong()) else value.toDouble()
}

private val floatPrefix = Regex("^[+-]?(Infinity|(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)")

/** JS parseFloat: the longest leading decimal literal; NaN when there is none. */
fun parseFloat(string: Any?): Number {
    val m = floatPrefix.find(jsString(string).trim()) ?: return Double.NaN
    return m.value.toDouble()
}

/** JS isNaN: true for NaN and for values that are not numbers (strings that do not parse). */
fun isNaN(value: Any?): Boolean = when (value) {
    // JS isNaN(null) is false, since null converts to 0, but here it is true. Hex strings such as
    // "0x10" also count as NaN here, unlike in JS.
    null -> true
    is Number -> value.toDouble().isNaN()
    is Boolean -> false
    is String -> value.isNotBlank() && value.trim().toDoubleOrNull() == null
    else -> true
}

object UTSNumber {
    fun isInteger(value: Any?): Boolean =
        isIntegral(value) || (value is Number && value.toDouble().let { !it.isInfinite() && it == kotlin.math.floor(it) })
}

object Math {
    val PI: Number = kotlin.math.PI
    fun floor(x: Number): Number = if (isIntegral(x)) x else narrow(kotlin.math.floor(x.toDouble()))
    fun ceil(x: Number): Number = if (isIntegral(x)) x else narrow(kotlin.math.ceil(x.toDouble()))
    fun round(x: Number): Number = if (isIntegral(x)) x else narrow(kotlin.math.floor(x.toDouble() + 0.5))
    fun abs(x: Number): Number = if (x < 0) -x else x
    fun sqrt(x: Number): Number = kotlin.math.sqrt(x.toDouble())
    fun sin(x: Number): Number = kotlin.math.sin(x.toDouble())
    fun cos(x: Number): Number = kotlin.math.cos(x.toDouble())
    fun max(vararg values: Number): Number =
        values.fold(Double.NEGATIVE_INFINITY as Number) { a, b -> if (isNaN(a) || isNaN(b)) Double.NaN else if (b > a) b else a }
    fun min(vararg values: Number): Number =
        values.fold(Double.POSITIVE_INFINITY as Number) { a, b -> if (isNaN(a) || isNaN(b)) Double.NaN else if (b < a) b else a }
}
