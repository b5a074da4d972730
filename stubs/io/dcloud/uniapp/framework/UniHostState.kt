// Stand-in for the uni-app x native shell's state: what uni.* calls leave for the renderer (toast, modal, tab bar, bars, audio, sockets).
package io.dcloud.uniapp.framework

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import io.dcloud.uniapp.extapi.reloadStorage
import io.dcloud.uniapp.framework.extapi.SetNavigationBarColorOptions
import io.dcloud.uniapp.framework.extapi.SetTabBarStyleOptions
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.ShowModalSuccess
import uts.sdk.modules.DCloudUniWebsocket.SocketTask

/** Runs [block] on the Android main looper, after the current task. */
fun postToMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

object UniHostState {
    /** [time] is SystemClock.uptimeMillis() when shown; the toast is meant to last [duration] ms. */
    class Toast(val title: String, val icon: String, val duration: Number, val time: Long)

    var toast: Toast? = null
    /** Open first, then the ones waiting behind it. */
    val modals = ArrayDeque<ShowModalOptions>()
    val modal: ShowModalOptions? get() = modals.firstOrNull()
    /** Badge text by tab index. */
    val tabBarBadges = LinkedHashMap<Int, String>()
    var tabBarStyle: SetTabBarStyleOptions? = null
    var navigationBarColor: SetNavigationBarColorOptions? = null
    /** Audio contexts created and not yet destroyed. */
    val audioContexts = ArrayList<InnerAudioContext>()
    /** Sockets connecting or open (removed when closed). */
    val sockets = ArrayList<SocketTask>()

    internal fun showToast(title: String, icon: String, duration: Number) {
        toast = Toast(title, icon, duration, SystemClock.uptimeMillis())
    }

    /** Closes the open modal: success(ShowModalSuccess(confirm, !confirm)), then complete; the next queued modal opens. */
    fun answerModal(confirm: Boolean) {
        val m = modals.removeFirstOrNull() ?: return
        val result = ShowModalSuccess(confirm = confirm, cancel = !confirm)
        m.success?.invoke(result)
        m.complete?.invoke(result)
    }

    /** An app restart: forgets all of the above (audio destroyed, sockets closed without callbacks) and reloads storage from its file. */
    fun reset() {
        toast = null; modals.clear(); tabBarBadges.clear(); tabBarStyle = null; navigationBarColor = null
        audioContexts.toList().forEach { it.destroy() }
        sockets.toList().forEach { it.drop() }
        sockets.clear()
        reloadStorage()
    }
}
