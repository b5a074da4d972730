// Stand-in for the uni-app x UTS runtime: TypeToken keeps a full generic type at run time for JSON.parse.
package io.dcloud.uts.gson.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeToken<T> {
    /** The type argument given where this class was subclassed, e.g. ApiEnvelope<Cart>. */
    val type: Type = run {
        var c: Class<*> = javaClass
        while (c.superclass != TypeToken::class.java) c = c.superclass
        (c.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    }
}
