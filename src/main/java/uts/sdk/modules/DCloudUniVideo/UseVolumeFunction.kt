/*
 * No-argument function binding fullscreen state and three shared Ref.ObjectRef boxes. Each invoke
 * passes them to setupLambda118GenUseVolumeFn and returns its UseVolumeReturn.
 */
package uts.sdk.modules.DCloudUniVideo

import kotlin.jvm.internal.Ref

internal class UseVolumeFunction(
  private val fullscreenState: FullscreenState,
  private val video: Ref.ObjectRef<Video>,
  private val useGestureReturn: Ref.ObjectRef<UseGestureReturn>,
  private val gestureState: Ref.ObjectRef<GestureState>
) : () -> UseVolumeReturn {
  override fun invoke(): UseVolumeReturn {
    return setupLambda118GenUseVolumeFn(
      fullscreenState,
      video,
      useGestureReturn,
      gestureState
    )
  }
}
