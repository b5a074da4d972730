package example

import android.app.Activity
import android.os.Looper
import backend.BackendServer
import io.dcloud.uniapp.framework.UniHostState
import io.dcloud.uniapp.framework.UniRouter
import io.dcloud.uniapp.host.TerminalHost
import io.dcloud.uniapp.runtime.UniNativeApp
import io.dcloud.uts.UTSAndroid
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import uts.sdk.modules.DCloudUniNetwork.inFlightRequests
import java.time.Duration

/**
 * The host's part, as the uni-app x runtime plays it on a device: the backend replacement on this machine, an
 * activity, then the app's own `main`, which opens the entry page. Time on the main looper follows real time.
 * [open], when given, opens its own page instead of the app.
 */
class AppSession(open: (() -> Unit)? = null) {
    /** One backend a JVM: the app reads its address once, when Index.kt loads. */
    companion object {
        /**
         * Port 0 lets the system choose a free port. Being lazy and in the companion, one server
         * is started per JVM and shared by every session and test.
         */
        val server: BackendServer by lazy { BackendServer.start(0) }
    }

    val backend: BackendServer get() = server

    init {
        // Router and host state are cleared first, so pages, toasts and sockets from an earlier
        // session cannot leak into this one.
        UniRouter.reset()
        UniHostState.reset()
        if (open != null) open() else {
            // These must be set before main runs, because the app reads the backend address when
            // Index.kt loads.
            System.setProperty("WUMEI_API_BASE_URL", backend.apiBaseUrl)
            System.setProperty("WUMEI_REALTIME_BASE_URL", backend.realtimeBaseUrl)
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            // The activity is registered before main so the app finds it while starting.
            UTSAndroid.activity = activity
            uni.UNI3944F66.main(UniNativeApp(activity))
        }
        settle()
    }

    /** Runs the main looper until nothing is due and no request, image load or socket opening is under way. */
    fun settle(maxMillis: Long = 5000) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + maxMillis
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline) {
            // The looper is drained before busy is judged, so work it posts counts as busy in this
            // same round.
            looper.idle()
            val busy = inFlightRequests.get() > 0 || TerminalHost.pendingLoads.get() > 0 || !looper.isIdle ||
                UniHostState.sockets.any { it.connecting }
            Thread.sleep(10)
            // Ten real milliseconds of sleep are matched by ten of looper time, which keeps the
            // main looper's clock following real time.
            looper.idleFor(Duration.ofMillis(10))
            // Any busy round restarts the 150 ms quiet window. If the deadline comes first, the
            // loop simply ends without failing.
            if (busy) quietSince = System.currentTimeMillis()
            else if (System.currentTimeMillis() - quietSince > 150) break
        }
    }

    /** Lets [seconds] pass on the device, running what falls due. */
    fun wait(seconds: Double) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((seconds * 1000).toLong()))
        settle()
    }

    /** One terminal command, then the settled screen. */
    fun act(command: String): String {
        val words = command.trim().split(Regex("\\s+"))
        TerminalHost.act(command)
        // "wait" with no number, or one that does not parse, waits 1 s.
        if (words[0] == "wait") wait(words.getOrNull(1)?.toDoubleOrNull() ?: 1.0) else settle()
        return screen()
    }

    /** The number of the first control whose line holds [text]. */
    fun numberOf(text: String, screen: String = screen()): Int =
        screen.lines().firstOrNull { it.startsWith("[") && it.contains(text) }?.substringAfter('[')?.substringBefore(']')?.toInt()
            ?: throw AssertionError("no control with \"$text\" on\n$screen")

    /**
     * Taps the first control whose line holds the text, so the text must be unique enough to pick
     * the one meant.
     */
    fun tap(text: String): String = act("tap ${numberOf(text)}")
    fun type(text: String, value: String): String = act("type ${numberOf(text)} $value")

    /** One-tap login from the entry page, as a person does it: the button, then the carrier page's confirm. */
    fun login(): String {
        tap("一键登录")
        wait(1.0)
        return act("carrier confirm")
    }

    fun screen(): String {
        // The first render's result is dropped. The work it sets off is settled before the screen
        // is read again.
        TerminalHost.screen()
        settle()
        return TerminalHost.screen()
    }
}
