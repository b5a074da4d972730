// Stand-in for the uni-app x UTS runtime: setTimeout/setInterval on the Android main looper.
package io.dcloud.uts

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** Runs tasks on the main looper (under Robolectric: when it idles); without one, on a daemon thread. */
internal object MainThread {
    private val fallback by lazy { Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "uts-main").apply { isDaemon = true } } }

    /** Schedules [task]; the result cancels it. */
    fun post(delayMs: Long, task: () -> Unit): () -> Unit {
        val looper = Looper.getMainLooper()
        if (looper != null) {
            val handler = Handler(looper)
            val r = Runnable(task)
            handler.postDelayed(r, delayMs.coerceAtLeast(0))
            return { handler.removeCallbacks(r) }
        }
        val f: ScheduledFuture<*> = fallback.schedule(Runnable(task), delayMs.coerceAtLeast(0), TimeUnit.MILLISECONDS)
        return { f.cancel(false) }
    }
}

private var nextTimerId = 1
private val timers = HashMap<Int, () -> Unit>()

private fun startTimer(callback: () -> Unit, delay: Number?, repeat: Boolean): Number {
    val id = nextTimerId++
    val ms = delay?.toDouble()?.takeIf { !it.isNaN() }?.toLong() ?: 0L
    fun schedule() {
        timers[id] = MainThread.post(ms) {
            if (!repeat) timers.remove(id)
            callback()
            if (repeat && timers.containsKey(id)) schedule()
        }
    }
    schedule()
    return id
}

private fun stopTimer(id: Number?) {
    if (id != null) timers.remove(id.toInt())?.invoke()
}

fun setTimeout(callback: () -> Unit, delay: Number? = 0): Number = startTimer(callback, delay, false)
fun setInterval(callback: () -> Unit, delay: Number? = 0): Number = startTimer(callback, delay, true)
fun clearTimeout(id: Number?) = stopTimer(id)
fun clearInterval(id: Number?) = stopTimer(id)
