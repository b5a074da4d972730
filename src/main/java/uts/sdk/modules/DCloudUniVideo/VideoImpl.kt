package uts.sdk.modules.DCloudUniVideo

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

/** What the player reports back; Video turns each call into the component's per-instance global event. */
interface EventCallback {
    fun onPlayerReady()
    fun onPrepared(duration: Number)
    fun onPlay()
    fun onPause()
    fun onStop()
    fun onEnded()
    fun onError(errMsg: String?)
    fun onWaiting()
    fun onTimeUpdate(currentTime: Number)
    fun onProgress(buffered: Number)
}

/** The builder's event hook; nothing in the module sets it. */
interface VideoEvent

/**
 * The native player view that Video binds to the `native-view` element. It decodes and draws nothing: it keeps
 * what is set on it and its playing state and position, and reports to the EventCallback on the main looper,
 * as a media player does: ready once the callback is set, prepared after a source is set, then play, pause,
 * stop and seek as asked (autoplay plays once prepared).
 */
open class VideoImpl(context: Context) : View(context) {
    /** What was set on the player, by name: src, objectFit, autoplay, loop, muted, volume, playbackRate, httpCache, header, duration, codec. */
    val options = HashMap<String, Any?>()
    var prepared = false
        private set
    var playing = false
        private set
    /** Seconds. */
    var position = 0f
        private set
    /** The media's own size; unknown, as nothing is decoded. */
    val videoWidth: Int = 0
    val videoHeight: Int = 0
    private var callback: EventCallback? = null
    private var playWhenPrepared = false
    private val handler = Handler(Looper.getMainLooper())

    /**
     * onPlayerReady is posted, so it arrives after setEventCallback returns. It goes to whichever
     * callback is set when the post runs, and to none after destroy.
     */
    fun setEventCallback(callback: EventCallback) {
        this.callback = callback
        handler.post { this.callback?.onPlayerReady() }
    }

    fun setSrc(src: String) {
        options["src"] = src
        // Resetting before the post means a play() called in between is deferred, instead of
        // acting on the old source.
        prepared = false
        playing = false
        position = 0f
        handler.post {
            // If setSrc is called again, this earlier post finds a different src and does nothing.
            // An empty src never becomes prepared.
            if (options["src"] == src && src.isNotEmpty()) {
                prepared = true
                // setDuration stores a Float, so the cast holds. With no duration set, onPrepared
                // reports 0.
                callback?.onPrepared(options["duration"] as Float? ?: 0f)
                if (playWhenPrepared || options["autoplay"] == true) play()
            }
        }
    }

    fun setAutoplay(autoplay: Boolean) {
        options["autoplay"] = autoplay
        if (autoplay && prepared) play()
    }

    fun setObjectFit(objectFit: String) { options["objectFit"] = objectFit }
    fun setLoop(loop: Boolean) { options["loop"] = loop }
    fun setMuted(muted: Boolean) { options["muted"] = muted }
    fun setVolume(volume: Float) { options["volume"] = volume }
    fun setPlaybackRate(rate: Float) { options["playbackRate"] = rate }
    fun setHttpCache(httpCache: Boolean) { options["httpCache"] = httpCache }
    fun setHeader(header: Map<String, String>) { options["header"] = header }
    fun setDuration(duration: Float) { options["duration"] = duration }
    fun setCodec(codec: String) { options["codec"] = codec }

    fun play() {
        if (!prepared) {
            // While the source is not prepared, the request is remembered and carried out once it
            // is.
            playWhenPrepared = true
            return
        }
        playWhenPrepared = false
        if (playing) return
        playing = true
        callback?.onPlay()
    }

    fun pause() {
        // pause also cancels a play that was waiting for the source to be prepared.
        playWhenPrepared = false
        if (!playing) return
        playing = false
        callback?.onPause()
    }

    fun stop() {
        // stop also cancels a pending play, and it reports onStop even when nothing was playing.
        playWhenPrepared = false
        playing = false
        position = 0f
        callback?.onStop()
    }

    fun seek(position: Float) {
        // Negative positions become 0, e.g. seek(-3f) reports 0. onTimeUpdate gets the clamped
        // value.
        this.position = maxOf(0f, position)
        callback?.onTimeUpdate(this.position)
    }

    fun updateLayout(width: Int, height: Int) = layout(0, 0, width, height)

    fun destroy() {
        // This drops any pending ready or prepared post, so nothing reaches a callback after
        // destroy.
        handler.removeCallbacksAndMessages(null)
        playing = false
        callback = null
    }
}
