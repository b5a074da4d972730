// Stand-in for the uni-app x UTS runtime: UTSPromise, a JS Promise whose callbacks run on the main looper.
@file:Suppress("UNCHECKED_CAST")
package io.dcloud.uts

/** Resolve and reject may come from a network thread while the main thread adds callbacks, hence @Synchronized. */
open class UTSPromise<T>(executor: (resolve: (T) -> Unit, reject: (Any?) -> Unit) -> Unit) {
    private var state = PENDING
    private var result: Any? = null
    private var locked = false
    private val waiting = ArrayList<() -> Unit>()

    init {
        try {
            executor({ resolveWith(it) }, { rejectWith(it) })
        } catch (e: Throwable) {
            rejectWith(e)
        }
    }

    /** A promise given as the value is followed, as in JS. */
    @Synchronized
    private fun resolveWith(value: Any?) {
        if (locked) return
        locked = true
        if (value is UTSPromise<*>) value.listen({ settle(FULFILLED, it) }, { settle(REJECTED, it) })
        else settle(FULFILLED, value)
    }

    @Synchronized
    private fun rejectWith(reason: Any?) {
        if (locked) return
        locked = true
        settle(REJECTED, reason)
    }

    @Synchronized
    private fun settle(newState: Int, value: Any?) {
        state = newState
        result = value
        waiting.forEach { MainThread.post(0, it) }
        waiting.clear()
    }

    @Synchronized
    private fun listen(onFulfilled: (Any?) -> Unit, onRejected: (Any?) -> Unit) {
        val task = { if (state == FULFILLED) onFulfilled(result) else onRejected(result) }
        if (state == PENDING) waiting.add(task) else MainThread.post(0, task)
    }

    /** The next promise: a callback's value (or the promise it returns) resolves it, a throw rejects it. */
    private fun <R> next(onFulfilled: ((T) -> Any?)?, onRejected: ((Any?) -> Any?)?): UTSPromise<R> =
        UTSPromise { resolve, reject ->
            fun run(callback: (Any?) -> Any?, value: Any?) =
                try { resolve(callback(value) as R) } catch (e: Throwable) { reject(e) }
            listen(
                { v -> if (onFulfilled == null) resolve(v as R) else run({ onFulfilled(it as T) }, v) },
                { e -> if (onRejected == null) reject(e) else run(onRejected, e) },
            )
        }

    fun <R> then(onFulfilled: (T) -> R): UTSPromise<R> = next(onFulfilled, null)

    /**
     * `fun(x: T): UTSPromise<R>` gives a UTSPromise<R> (flattened). Typed as an extension function so that lambdas
     * with a parameter never match it (they take the overload above) while anonymous functions do, and win as the
     * more specific candidate.
     */
    @JvmName("thenPromise")
    fun <R> then(onFulfilled: T.() -> UTSPromise<R>): UTSPromise<R> = next({ it.onFulfilled() }, null)

    @JvmName("thenNoArg")
    fun then(onFulfilled: () -> Unit): UTSPromise<Unit> = next({ onFulfilled() }, null)

    fun <R> then(onFulfilled: (T) -> R, onRejected: (Any?) -> R): UTSPromise<R> = next(onFulfilled, onRejected)

    fun `catch`(onRejected: () -> Unit): UTSPromise<Any?> = next(null) { onRejected() }

    fun `catch`(onRejected: (Any?) -> Unit): UTSPromise<Any?> = next(null, onRejected)

    /** Runs [onFinally] either way and passes the outcome on (a throw in it rejects instead). */
    fun `finally`(onFinally: () -> Unit): UTSPromise<T> = UTSPromise { resolve, reject ->
        listen(
            { v -> try { onFinally(); resolve(v as T) } catch (e: Throwable) { reject(e) } },
            { e -> try { onFinally(); reject(e) } catch (t: Throwable) { reject(t) } },
        )
    }

    companion object {
        private const val PENDING = 0
        private const val FULFILLED = 1
        private const val REJECTED = 2

        fun <T> resolve(value: T): UTSPromise<T> = UTSPromise { resolve, _ -> resolve(value) }
        fun resolve(): UTSPromise<Unit> = resolve(Unit)
        fun <T> reject(reason: Any?): UTSPromise<T> = UTSPromise { _, reject -> reject(reason) }
    }
}
