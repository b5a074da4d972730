/*
 * Wraps setupLambda118GenUseProgressingFn as a no-argument function returning a
 * ComputedRef<Boolean>. Each invoke passes the same bound state boxes and controls return again,
 * and nothing is cached.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.vue.ComputedRef
import kotlin.jvm.internal.Ref

internal class UseProgressingFunction(
  private val gestureState: Ref.ObjectRef<GestureState>,
  private val controlsState: Ref.ObjectRef<ControlsState>,
  private val videoState: VideoState,
  private val useControlsReturn: UseControlsReturn
) : () -> ComputedRef<Boolean> {
  override fun invoke(): ComputedRef<Boolean> {
    return setupLambda118GenUseProgressingFn(
      gestureState,
      controlsState,
      videoState,
      useControlsReturn
    )
  }
}
