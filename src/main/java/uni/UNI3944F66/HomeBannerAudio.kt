/*
 * Plays one looping audio URL at a time through an inner audio context. Each call to play stops
 * and destroys the previous player before it starts a new one. An error from the current player
 * stops and destroys that player, then calls the failed callback.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.extapi.createInnerAudioContext

import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

open class HomeBannerAudio {
    private var audio: InnerAudioContext? = null

    fun play(url: String, failed: () -> Unit) {
        stop()
        // An empty URL leaves nothing playing.
        if (url.isEmpty()) return
        val player = createInnerAudioContext()
        audio = player
        player.src = url
        player.loop = true
        player.onError { _ ->
            // Ignore errors from a player that has already been replaced or stopped
            if (audio != player) return@onError
            stop()
            failed()
        }
        player.play()
    }

    fun stop() {
        val player = audio
        audio = null
        if (player != null) {
            player.stop()
            player.destroy()
        }
    }
}
