/*
 * Exposes a native Video as a DOM element, and each control method forwards to the Video attached
 * through setNativeVideo.
 */
package uts.sdk.modules.DCloudUniVideo

import android.view.View
import io.dcloud.uniapp.dom.node.PageNode
import io.dcloud.uniapp.interfaces.INodeData
import io.dcloud.uniapp.runtime.UniViewElementImpl

open class UniVideoElement(data: INodeData, pageNode: PageNode) : UniViewElementImpl(data, pageNode) {
  /**
   * Stays null until setNativeVideo runs. Passing null detaches it, which makes every control call
   * a no-op.
   */
  private var video: Video? = null
  override var tagName: String = "VIDEO"
  override var nodeName: String = "VIDEO"

  @Throws(CloneNotSupportedException::class)
  override fun clone(): Any {
    return super.clone()
  }

  fun setNativeVideo(video: Video?) {
    this.video = video
  }

  fun play() {
    video?.play()
  }

  fun pause() {
    video?.pause()
  }

  fun seek(position: Number) {
    video?.seek(position)
  }

  fun stop() {
    video?.stop()
  }

  fun sendDanmu(danmu: Danmu) {
    video?.sendDanmu(danmu)
  }

  fun playbackRate(rate: Number) {
    video?.playbackRateInternal(rate)
  }

  fun requestFullScreen(direction: RequestFullScreenOptions?) {
    video?.requestFullscreen(direction)
  }

  fun exitFullScreen() {
    video?.exitFullscreen()
  }

  /**
   * Returns the Video's videoImpl through an unchecked cast to T, or null when no Video is
   * attached.
   */
  override fun <T : View> getAndroidView(): T? {
    return video?.videoImpl as T?
  }
}
