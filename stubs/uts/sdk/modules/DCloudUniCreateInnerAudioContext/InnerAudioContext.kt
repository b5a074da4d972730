// Stand-in for the uni-app x built-in module DCloudUniCreateInnerAudioContext: InnerAudioContext as a silent player that keeps its state.
package uts.sdk.modules.DCloudUniCreateInnerAudioContext

import io.dcloud.uniapp.framework.UniHostState
import io.dcloud.uniapp.framework.postToMain

open class InnerAudioContextError(var errMsg: String, var errCode: Number)

open class InnerAudioContext {
    var src: String = ""
    var loop: Boolean = false
    var playing: Boolean = false
        private set
    private val errorCallbacks = ArrayList<(InnerAudioContextError) -> Unit>()

    fun onError(callback: (InnerAudioContextError) -> Unit) { errorCallbacks.add(callback) }

    /** Starts "playing"; with no src it reports an error on the main looper instead. */
    fun play() {
        if (src.isNotEmpty()) { playing = true; return }
        val error = InnerAudioContextError("play:fail no src", 1107609)
        postToMain { errorCallbacks.toList().forEach { it(error) } }
    }

    fun stop() { playing = false }

    fun destroy() {
        playing = false
        errorCallbacks.clear()
        UniHostState.audioContexts.remove(this)
    }
}
