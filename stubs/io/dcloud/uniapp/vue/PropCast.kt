// Stand-in for the uni-app x props cast: a component prop gets the type that the component class declares for it.
package io.dcloud.uniapp.vue

import io.dcloud.uts.JSON
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.javaType

private val declaredTypes = HashMap<Pair<Class<*>, String>, Type>()

/**
 * A value of another class than the declared one (a page's own marker class given for the map's `Marker`, or an
 * array of them) is converted field by field, as JSON; a value that fits, or that can't be converted, stays.
 */
internal fun castProp(cls: Class<*>?, key: String, value: Any?): Any? {
    if (cls == null || value == null) return value
    val type = declaredTypes.getOrPut(cls to key) {
        runCatching { cls.kotlin.memberProperties.find { it.name == key }?.returnType?.javaType }.getOrNull() ?: Any::class.java
    }
    return if (fits(value, type)) value else JSON.parseType(JSON.stringify(value), type) ?: value
}

private fun fits(value: Any?, type: Type): Boolean {
    val raw = (if (type is ParameterizedType) type.rawType else type) as? Class<*> ?: return true
    if (value == null || !raw.kotlin.javaObjectType.isInstance(value)) return value == null
    val element = (type as? ParameterizedType)?.actualTypeArguments?.singleOrNull()
    return value !is List<*> || element == null || value.all { fits(it, element) }
}
