// Stand-in for the uni-app x global event bus: uni.$on / uni.$off / uni.$emit (synchronous, like the real one).
@file:Suppress("UNCHECKED_CAST")
package io.dcloud.uniapp.extapi

private val listeners = LinkedHashMap<String, MutableList<Any>>()

/** Adds [callback] (a function of 0–3 parameters) for the event. */
val `$on`: (String, Any?) -> Unit = { name, callback -> if (callback != null) listeners.getOrPut(name) { ArrayList() }.add(callback) }

/** Removes that very [callback], or every callback of the event when it is null. */
val `$off`: (String, Any?) -> Unit = { name, callback -> if (callback == null) listeners.remove(name) else listeners[name]?.remove(callback) }

/** `$emit`(name, arg) and `$emit`(name, arg1, arg2, …): calls each callback with as many arguments as it takes. */
class UniEmit : (String, Any?) -> Unit {
    override fun invoke(name: String, arg: Any?) = invoke(name, *arrayOf(arg))

    operator fun invoke(name: String, vararg args: Any?) {
        for (fn in listeners[name]?.toList() ?: return) {
            val a = { i: Int -> args.getOrNull(i) }
            when (fn) {
                is Function0<*> -> fn()
                is Function1<*, *> -> (fn as (Any?) -> Any?)(a(0))
                is Function2<*, *, *> -> (fn as (Any?, Any?) -> Any?)(a(0), a(1))
                is Function3<*, *, *, *> -> (fn as (Any?, Any?, Any?) -> Any?)(a(0), a(1), a(2))
            }
        }
    }
}

val `$emit`: UniEmit = UniEmit()
