/*
 * Wraps a native VideoImpl view placed inside a UniNativeViewElement, keeping the video
 * component's properties in backing fields and sending global uni events for player activity. The
 * constructor builds VideoImpl from the element's Android activity, binds it as the element's
 * view, registers this object with the grandparent UniVideoElement and applies the initial src.
 * Property setters store the new value and forward it to VideoImpl; poster is only stored. Events
 * and fullscreen or danmu requests use names ending in params.eventSeed, so listeners must
 * subscribe with the same seed.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.runtime.UniNativeViewElement
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

class Video(element: UniNativeViewElement, private val params: BuilderVideoParams) {
    var videoImpl: VideoImpl? = null
    // 实现属性赋值的幂等性
    private var _src: String = ""
    private var _poster: String? = null
    internal var _objectFit: String = "contain"
    internal var _autoplay: Boolean = false
    internal var _loop: Boolean = false
    internal var _muted: Boolean = false
    private var _playbackRate: Number = 1.0
    private var _httpCache: Boolean = false
    private var _header: UTSJSONObject? = null
    private var _duration: Number = 0
    private var _codec: String = "hardware"

    /**
     * Grandparent element found in init; cleared in destroy so this object no longer holds the
     * element.
     */
    private var rootElement: UniVideoElement? = null
    var src: String
        get() = _src
        set(value) {
            // A repeated value returns here, so the same source is never sent to VideoImpl twice
            // in a row.
            if (_src == value) return
            _src = value
            if (
                value.startsWith("https://") ||
                value.startsWith("http://") ||
                value.startsWith("rtmp://") ||
                value.startsWith("rtsp://")
            ) {
                videoImpl!!.setSrc(value)
            } else {
                // Any other value, such as a relative path like "static/a.mp4", is turned into an
                // absolute path first; network and streaming URLs are passed through unchanged.
                videoImpl!!.setSrc(UTSAndroid.convert2AbsFullPath(value))
            }
        }
    var poster: String?
        get() = _poster
        set(value) {
            if (_poster == value) return
            _poster = value
        }
    var objectFit: String
        get() = _objectFit
        set(value) {
            if (_objectFit == value) return
            _objectFit = value
            // 传递到 Android 原生
            videoImpl!!.setObjectFit(value)
        }
    var autoplay: Boolean
        get() = _autoplay
        set(value) {
            if (_autoplay == value) return
            _autoplay = value
            // 传递到 Android 原生
            videoImpl!!.setAutoplay(value)
        }
    var loop: Boolean
        get() = _loop
        set(value) {
            if (_loop == value) return
            _loop = value
            // 传递到 Android 原生
            videoImpl!!.setLoop(value)
        }
    var muted: Boolean
        get() = _muted
        set(value) {
            if (_muted == value) return
            _muted = value
            // 传递到 Android 原生
            videoImpl!!.setMuted(value)
        }
    var playbackRate: Number
        get() = _playbackRate
        set(value) {
            // numberEquals is used because Kotlin's == on Number is false for an Int 1 and a
            // Double 1.0.
            if (numberEquals(_playbackRate, value)) return
            _playbackRate = value
            // 传递到 Android 原生
            videoImpl!!.setPlaybackRate(value.toFloat())
        }
    var httpCache: Boolean
        get() = _httpCache
        set(value) {
            if (_httpCache == value) return
            _httpCache = value
            // 传递到 Android 原生
            videoImpl!!.setHttpCache(value)
        }
    var header: UTSJSONObject?
        get() = _header
        set(value) {
            if (_header == value) return
            _header = value
            // 传递到 Android 原生
            if (value != null) {
                // 转换为 Map<String, String>
                val headerMap = Map<String, String>()
                // Each key is read with getString and a default of "", so the native side always
                // receives String values.
                value.forEach { key ->
                    headerMap[key] = value.getString(key, "")
                }
                videoImpl!!.setHeader(headerMap)
            }
        }
    var duration: Number
        get() = _duration
        set(value) {
            if (numberEquals(_duration, value)) return
            _duration = value
            // 传递到 Android 原生
            videoImpl!!.setDuration(value.toFloat())
        }

    var codec: String
        get() = _codec
        set(value) {
            if (_codec == value) return
            _codec = value
            // 传递到 Android 原生
            videoImpl!!.setCodec(value)
        }

    init {
        val activity = element.getAndroidActivity()
        val videoImpl = VideoImpl(activity!!)
        this.videoImpl = videoImpl
        element.bindAndroidView(videoImpl)
        // A null parent chain gives a null root, but a grandparent of another type makes this cast
        // throw.
        val video = element.parentElement?.parentElement as UniVideoElement?
        this.rootElement = video
        this.rootElement?.setNativeVideo(this)
        // Must come after videoImpl is assigned, because the src setter dereferences it with !!.
        this.src = params.options.src
        videoImpl.setEventCallback(object : EventCallback {
            override fun onPlay() {
                // The seed is written in base 10, so seed 42 gives "__UNIVIDEO_ON_PLAY_42".
                uni__emit("__UNIVIDEO_ON_PLAY_${params.eventSeed.toString(10)}", null)
            }

            override fun onPause() {
                uni__emit("__UNIVIDEO_ON_PAUSE_${params.eventSeed.toString(10)}", null)
            }

            override fun onEnded() {
                uni__emit("__UNIVIDEO_ON_ENDED_${params.eventSeed.toString(10)}", null)
            }

            override fun onStop() {
                uni__emit("__UNIVIDEO_ON_STOP_${params.eventSeed.toString(10)}", null)
            }

            override fun onError(errMsg: String?) {
                uni__emit("__UNIVIDEO_ON_ERROR_${params.eventSeed.toString(10)}", errMsg)
            }

            override fun onPrepared(duration: Number) {
                uni__emit("__UNIVIDEO_ON_PREPARED_${params.eventSeed.toString(10)}", duration)
            }

            override fun onTimeUpdate(currentTime: Number) {
                uni__emit("__UNIVIDEO_ON_TIME_UPDATE_${params.eventSeed.toString(10)}", currentTime)
            }

            override fun onWaiting() {
                uni__emit("__UNIVIDEO_ON_WAITING_${params.eventSeed.toString(10)}", null)
            }

            override fun onProgress(buffered: Number) {
                uni__emit("__UNIVIDEO_ON_PROGRESS_${params.eventSeed.toString(10)}", buffered)
            }

            override fun onPlayerReady() {
                // When a param is null the current value is written back, which the setter skips;
                // if params.muted is true and _muted is false, setMuted(true) reaches VideoImpl.
                this@Video.muted = params.muted ?: this@Video.muted
                this@Video.objectFit = params.objectFit ?: this@Video.objectFit
                this@Video.autoplay = params.autoplay ?: this@Video.autoplay
                this@Video.loop = params.loop ?: this@Video.loop
            }
        })
    }

    fun play() {
        videoImpl?.play()
    }

    fun pause() {
        videoImpl?.pause()
    }

    fun seek(position: Number) {
        videoImpl?.seek(position.toFloat())
    }

    fun stop() {
        videoImpl?.stop()
    }

    fun sendDanmu(danmu: Danmu) {
        // The danmu is sent as a JSON object with text, color and time, under the same
        // seed-suffixed naming as the player events.
        uni__emit("__UNIVIDEO_SEND_DANMU_${params.eventSeed.toString(10)}", UTSJSONObject(_uO("text" to danmu.text, "color" to danmu.color, "time" to danmu.time)))
    }

    /**
     * Skips _playbackRate, so the playbackRate getter keeps its old value and a later set to that
     * stored value is skipped.
     */
    fun playbackRateInternal(rate: Number) {
        videoImpl!!.setPlaybackRate(rate.toFloat())
    }

    fun requestFullscreen(direction: RequestFullScreenOptions?) {
        val directionValue = direction?.direction;
        var orientation: String;
        // 0 maps to portrait, 90 to landscape-secondary and -90 to landscape-primary; any other
        // value falls through to the size check.
        if (numberEquals(directionValue, 0)) {
            orientation = "portrait";
        } else if (numberEquals(directionValue, 90)) {
            orientation = "landscape-secondary";
        } else if (numberEquals(directionValue, -90)) {
            orientation = "landscape-primary";
        } else {
            // 未指定方向时按视频宽高决定
            if (videoImpl!!.videoWidth <= videoImpl!!.videoHeight) {
                // Square video counts as portrait; 1920x1080 gives landscape, 720x1280 gives
                // portrait.
                orientation = "portrait";
            } else {
                orientation = "landscape";
            }
        }
        // The request always asks to hide the navigation UI along with the chosen orientation.
        uni__emit("__UNIVIDEO_REQUEST_FULLSCREEN_${params.eventSeed.toString(10)}", _uO("navigationUI" to "hide", "orientation" to orientation))
    }

    fun exitFullscreen() {
        uni__emit("__UNIVIDEO_EXIT_FULLSCREEN_${params.eventSeed.toString(10)}", null)
    }

    fun updateLayout(width: Number, height: Number) {
        // Width and height are truncated to Int, so 320.7 becomes 320.
        videoImpl?.updateLayout(width.toInt(), height.toInt())
    }

    fun displayTheFirstFrame() {

    }

    fun changeVolume(volume: Number) {
        // Uses !!, so calling this after destroy throws.
        videoImpl!!.setVolume(volume.toFloat())
    }

    fun destroy() {
        // After this, play, pause, seek, stop and updateLayout do nothing through ?., while
        // setters, changeVolume and playbackRateInternal throw on videoImpl!!.
        videoImpl?.destroy()
        videoImpl = null
        rootElement = null
        UTSAndroid.destroyInstance(this)
    }
}
