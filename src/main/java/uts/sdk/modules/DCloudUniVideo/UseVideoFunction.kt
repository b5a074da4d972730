/*
 * No-argument function binding props and the video box, where each invoke builds a UseVideoReturn.
 */
package uts.sdk.modules.DCloudUniVideo

import kotlin.jvm.internal.Ref

internal class UseVideoFunction(
  private val props: UniVideoComponent,
  private val video: Ref.ObjectRef<Video>
) : () -> UseVideoReturn {
  override fun invoke(): UseVideoReturn {
    return setupLambda118GenUseVideoFn(
      props,
      video
    )
  }
}
