package uts.sdk.modules.DCloudUniVideo

/** What uni.createVideoContext returns: control of one `<video>` found by id. */
interface VideoContext {
    fun play()
    fun pause()
    fun seek(position: Number)
    fun stop()
}

/**
 * Each call forwards straight to the element. The context keeps no state of its own.
 */
class VideoContextImpl(private val element: UniVideoElement) : VideoContext {
    override fun play() = element.play()
    override fun pause() = element.pause()
    override fun seek(position: Number) = element.seek(position)
    override fun stop() = element.stop()
}
