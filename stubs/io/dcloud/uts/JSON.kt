// Stand-in for the uni-app x UTS runtime: JSON.parse into project classes (Gson reads, kotlin-reflect builds) and JSON.stringify.
@file:Suppress("UNCHECKED_CAST")
package io.dcloud.uts

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.Strictness
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import io.dcloud.uts.gson.reflect.TypeToken
import java.io.StringReader
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.math.BigDecimal
import kotlin.reflect.KParameter
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaType

object JSON {
    /** Parses into T (generic arguments included); null when the text is malformed or does not fit T. */
    @JvmName("parseAs")
    inline fun <reified T> parse(text: String): T? = parseType(text, object : TypeToken<T>() {}.type) as T?

    fun <T> parse(text: String, type: TypeToken<T>): T? = parseType(text, type.type) as T?

    /** Plain parse: UTSJSONObject, UTSArray<Any?>, Number, String, Boolean or null. */
    fun parse(text: String): Any? = parseType(text, Any::class.java)

    fun parseObject(text: String): UTSJSONObject? = parse(text) as? UTSJSONObject

    fun stringify(value: Any?): String = StringBuilder().also { write(it, value) }.toString()

    @PublishedApi
    internal fun parseType(text: String, type: Type): Any? = try {
        val reader = JsonReader(StringReader(text)).apply { strictness = Strictness.STRICT }
        val element = elements.read(reader)
        if (reader.peek() != JsonToken.END_DOCUMENT) null else decode(element, type, emptyMap())
    } catch (_: Exception) {
        null
    }

    private val elements = Gson().getAdapter(JsonElement::class.java)

    private class Mismatch : RuntimeException(null, null, false, false)

    private fun fail(): Nothing = throw Mismatch()

    private fun resolve(t: Type, vars: kotlin.collections.Map<String, Type>): Type = when (t) {
        is TypeVariable<*> -> vars[t.name] ?: Any::class.java
        is WildcardType -> resolve(t.upperBounds[0], vars)
        else -> t
    }

    private fun decode(e: JsonElement, declared: Type, vars: kotlin.collections.Map<String, Type>): Any? {
        if (e.isJsonNull) return null
        val type = resolve(declared, vars)
        val raw = (if (type is ParameterizedType) type.rawType else type) as? Class<*> ?: fail()
        val args = (type as? ParameterizedType)?.actualTypeArguments
        return when {
            raw == Any::class.java -> plain(e)
            raw == String::class.java -> if (e.isJsonPrimitive && e.asJsonPrimitive.isString) e.asString else fail()
            raw == java.lang.Boolean::class.java || raw == java.lang.Boolean.TYPE ->
                if (e.isJsonPrimitive && e.asJsonPrimitive.isBoolean) e.asBoolean else fail()
            raw.isPrimitive || Number::class.java.isAssignableFrom(raw) -> number(e, raw)
            raw.isAssignableFrom(UTSJSONObject::class.java) -> plain(e) as? UTSJSONObject ?: fail()
            raw.isAssignableFrom(UTSArray::class.java) -> {
                if (!e.isJsonArray) fail()
                UTSArray<Any?>().also { out -> e.asJsonArray.forEach { out.add(decode(it, args?.get(0) ?: Any::class.java, vars)) } }
            }
            raw.isAssignableFrom(Map::class.java) -> {
                if (!e.isJsonObject) fail()
                Map<String, Any?>().also { out ->
                    for ((k, v) in e.asJsonObject.entrySet()) out[k] = decode(v, args?.get(1) ?: Any::class.java, vars)
                }
            }
            else -> construct(e, raw, args?.map { resolve(it, vars) })
        }
    }

    /** Builds a project class through its primary constructor, so absent optional parameters keep their defaults. */
    private fun construct(e: JsonElement, raw: Class<*>, args: List<Type>?): Any {
        if (!e.isJsonObject || raw.isInterface) fail()
        val obj = e.asJsonObject
        val ctor = raw.kotlin.primaryConstructor ?: fail()
        val scope = raw.typeParameters.withIndex().associate { (i, v) -> v.name to (args?.getOrNull(i) ?: Any::class.java) }
        // @JsonNotNull sits on the parameter, or on a body property that the parameter initialises.
        val required = raw.kotlin.memberProperties.filter { pr -> pr.annotations.any { it is JsonNotNull } }.map { it.name }
        val values = HashMap<KParameter, Any?>()
        for (p in ctor.parameters) {
            val el = obj.get(p.name)
            if (el == null || el.isJsonNull) {
                // An absent field with a default keeps it; a required one may not be null or absent otherwise.
                if (el == null && p.isOptional) continue
                if (p.name in required || p.annotations.any { it is JsonNotNull }) fail()
                if (p.type.isMarkedNullable) values[p] = null else if (!p.isOptional) fail()
            } else {
                values[p] = decode(el, p.type.javaType, scope)
            }
        }
        ctor.isAccessible = true
        return ctor.callBy(values) ?: fail()
    }

    /** Integral JSON numbers become Int (or Long when too big); others Double; a typed field gets its own type. */
    private fun number(e: JsonElement, raw: Class<*>): Number {
        if (!e.isJsonPrimitive || !e.asJsonPrimitive.isNumber) fail()
        val bd = BigDecimal(e.asString)
        val n: Number = if (bd.signum() == 0 || bd.stripTrailingZeros().scale() <= 0)
            runCatching { narrow(bd.longValueExact()) }.getOrElse { bd.toDouble() } else bd.toDouble()
        return when (raw.kotlin.javaObjectType) {
            Int::class.javaObjectType -> n.toInt()
            Long::class.javaObjectType -> n.toLong()
            Double::class.javaObjectType -> n.toDouble()
            Float::class.javaObjectType -> n.toFloat()
            Short::class.javaObjectType -> n.toShort()
            Byte::class.javaObjectType -> n.toByte()
            else -> n
        }
    }

    private fun plain(e: JsonElement): Any? = when {
        e.isJsonObject -> UTSJSONObject().also { o -> for ((k, v) in e.asJsonObject.entrySet()) o.map[k] = plain(v) }
        e.isJsonArray -> UTSArray<Any?>().also { a -> e.asJsonArray.forEach { a.add(plain(it)) } }
        e.isJsonNull -> null
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.asJsonPrimitive.isNumber -> number(e, Number::class.java)
        else -> e.asString
    }

    private fun write(sb: StringBuilder, v: Any?) {
        when (v) {
            // A function or Unit at the top level or inside an array gives the text "null". JS
            // JSON.stringify gives null inside an array too, but at the top level it returns
            // undefined rather than a string.
            null, Unit, is Function<*> -> sb.append("null")
            is String, is Char -> quote(sb, v.toString())
            is Boolean -> sb.append(v)
            is Number -> sb.append(if (v.toDouble().let { it.isNaN() || it.isInfinite() }) "null" else v.toString(10))
            is Date -> quote(sb, v.toISOString())
            is Iterable<*>, is Array<*> -> {
                sb.append('[')
                (if (v is Array<*>) v.asIterable() else v as Iterable<*>).forEachIndexed { i, x -> if (i > 0) sb.append(','); write(sb, x) }
                sb.append(']')
            }
            else -> {
                sb.append('{')
                var first = true
                for ((k, x) in entriesOf(v)) {
                    if (x is Function<*>) continue
                    if (!first) sb.append(',')
                    first = false
                    quote(sb, k); sb.append(':'); write(sb, x)
                }
                sb.append('}')
            }
        }
    }

    private fun quote(sb: StringBuilder, s: String) {
        sb.append('"')
        for (c in s) when (c) {
            '"' -> sb.append("\\\"")
            '\\' -> sb.append("\\\\")
            '\n' -> sb.append("\\n")
            '\r' -> sb.append("\\r")
            '\t' -> sb.append("\\t")
            '\b' -> sb.append("\\b")
            '\u000C' -> sb.append("\\f")
            else -> if (c < ' ') sb.append(String.format("\\u%04x", c.code)) else sb.append(c)
        }
        sb.append('"')
    }
}
