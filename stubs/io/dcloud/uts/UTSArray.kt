// Stand-in for the uni-app x UTS runtime: UTSArray, a java.util.ArrayList with the JS Array methods.
@file:Suppress("UNCHECKED_CAST")
package io.dcloud.uts

open class UTSArray<E> : ArrayList<E> {
    constructor() : super()
    constructor(items: Collection<E>) : super(items)

    /** Setting it truncates, or extends with nulls. */
    var length: Number
        get() = size
        set(value) {
            val n = value.toInt()
            // A negative value makes subList throw IndexOutOfBoundsException, where JS throws a
            // RangeError for an invalid array length.
            if (n < size) subList(n, size).clear() else while (size < n) add(null as E)
            changed()
        }

    /** Tells the reactivity (which tracks (array, "length")) that the array changed in place. */
    protected fun changed() = onChange(this)

    /**
     * toInt truncates, so index 1.5 reads item 1. An index below 0 or past the end throws
     * IndexOutOfBoundsException, where JS gives undefined in all three cases.
     */
    operator fun get(index: Number): E = get(index.toInt())
    /** Writing past the end extends the array as JS does. */
    operator fun set(index: Number, value: E) {
        val i = index.toInt()
        if (i < size) set(i, value) else { length = i; add(value) }
        changed()
    }

    fun push(vararg items: E): Number { addAll(items); changed(); return size }
    fun shift(): E? = if (isEmpty()) null else removeAt(0).also { changed() }
    /**
     * A NaN item is never found, because numberEquals compares the two doubles with ==. JS
     * includes uses SameValueZero and does find NaN.
     */
    fun includes(item: E): Boolean = any { numberEquals(it, item) }
    fun join(separator: String = ","): String = joinToString(separator) { if (it == null) "" else jsString(it) }
    fun concat(vararg others: List<E>): UTSArray<E> = UTSArray(this).also { for (o in others) it.addAll(o) }

    private fun clamp(i: Number?, default: Int): Int {
        if (i == null) return default
        val n = i.toInt()
        return if (n < 0) maxOf(size + n, 0) else minOf(n, size)
    }

    fun slice(start: Number = 0, end: Number? = null): UTSArray<E> {
        val s = clamp(start, 0); val e = clamp(end, size)
        return if (s < e) UTSArray(subList(s, e)) else UTSArray()
    }

    fun splice(start: Number, deleteCount: Number = Int.MAX_VALUE, vararg items: E): UTSArray<E> {
        val s = clamp(start, 0)
        val n = deleteCount.toInt().coerceIn(0, size - s)
        val view = subList(s, s + n)
        val removed = UTSArray<E>(view)
        view.clear()
        addAll(s, items.asList())
        changed()
        return removed
    }

    fun sort(compareFn: (a: E, b: E) -> Number): UTSArray<E> {
        sortWith { a, b -> compareFn(a, b).toDouble().let { if (it < 0) -1 else if (it > 0) 1 else 0 } }
        changed()
        return this
    }

    fun <R> reduce(callback: (acc: R, item: E) -> R, initialValue: R): R {
        var acc = initialValue
        for (item in this) acc = callback(acc, item)
        return acc
    }

    // Callbacks as JS passes them: (item), (item, index) or (item, index, array).
    fun forEach(callback: (item: E, index: Number, array: UTSArray<E>) -> Unit) { for (i in indices) callback(get(i), i, this) }
    fun forEach(callback: (item: E, index: Number) -> Unit) = forEach { v, i, _ -> callback(v, i) }
    fun forEach(callback: (item: E) -> Unit) = forEach { v, _, _ -> callback(v) }

    fun <R> map(callback: (item: E, index: Number, array: UTSArray<E>) -> R): UTSArray<R> =
        UTSArray<R>().also { out -> for (i in indices) out.add(callback(get(i), i, this)) }
    fun <R> map(callback: (item: E, index: Number) -> R): UTSArray<R> = map { v, i, _ -> callback(v, i) }
    fun <R> map(callback: (item: E) -> R): UTSArray<R> = map { v, _, _ -> callback(v) }

    fun filter(predicate: (item: E, index: Number, array: UTSArray<E>) -> Boolean): UTSArray<E> =
        UTSArray<E>().also { out -> for (i in indices) if (predicate(get(i), i, this)) out.add(get(i)) }
    fun filter(predicate: (item: E, index: Number) -> Boolean): UTSArray<E> = filter { v, i, _ -> predicate(v, i) }
    fun filter(predicate: (item: E) -> Boolean): UTSArray<E> = filter { v, _, _ -> predicate(v) }

    fun findIndex(predicate: (item: E, index: Number, array: UTSArray<E>) -> Boolean): Number =
        indices.firstOrNull { predicate(get(it), it, this) } ?: -1
    fun findIndex(predicate: (item: E, index: Number) -> Boolean): Number = findIndex { v, i, _ -> predicate(v, i) }
    fun findIndex(predicate: (item: E) -> Boolean): Number = findIndex { v, _, _ -> predicate(v) }

    fun find(predicate: (item: E, index: Number, array: UTSArray<E>) -> Boolean): E? =
        indices.firstOrNull { predicate(get(it), it, this) }?.let { get(it) }
    fun find(predicate: (item: E, index: Number) -> Boolean): E? = find { v, i, _ -> predicate(v, i) }
    fun find(predicate: (item: E) -> Boolean): E? = find { v, _, _ -> predicate(v) }

    fun some(predicate: (item: E, index: Number, array: UTSArray<E>) -> Boolean): Boolean = indices.any { predicate(get(it), it, this) }
    fun some(predicate: (item: E, index: Number) -> Boolean): Boolean = some { v, i, _ -> predicate(v, i) }
    fun some(predicate: (item: E) -> Boolean): Boolean = some { v, _, _ -> predicate(v) }

    fun every(predicate: (item: E, index: Number, array: UTSArray<E>) -> Boolean): Boolean = indices.all { predicate(get(it), it, this) }
    fun every(predicate: (item: E, index: Number) -> Boolean): Boolean = every { v, i, _ -> predicate(v, i) }
    fun every(predicate: (item: E) -> Boolean): Boolean = every { v, _, _ -> predicate(v) }

    companion object {
        fun isArray(value: Any?): Boolean = value is List<*>
        /** Set by the reactivity stand-in: runs after push, splice, sort… and index or length writes. */
        var onChange: (UTSArray<*>) -> Unit = {}
    }
}

fun <T> _uA(vararg items: T): UTSArray<T> = UTSArray(items.asList())
fun <T> utsArrayOf(vararg items: T): UTSArray<T> = UTSArray(items.asList())
