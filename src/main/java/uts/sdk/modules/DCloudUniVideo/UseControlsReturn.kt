package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * controlsClick alone may be null and must be checked before calling.
 */
open class UseControlsReturn (
  @JsonNotNull
  var state: ControlsState,
  var clickProgress: (event: UniPointerEvent) -> Unit,
  var toggleControls: (event: UniPointerEvent) -> Unit,
  var autoHideStart: () -> Unit,
  var autoHideEnd: () -> Unit,
  var controlsClick: ((event: UniPointerEvent) -> Unit)? = null,
  @JsonNotNull
  var centerPlayBtnShow: ComputedRef<Boolean>,
  @JsonNotNull
  var controlsShow: ComputedRef<Boolean>,
  @JsonNotNull
  var controlsVisible: Ref<Boolean>,
  var onBallTouchstart: (event: UniTouchEvent) -> Unit,
  var onBallTouchmove: (event: UniTouchEvent) -> Unit,
  var onBallTouchend: (event: UniTouchEvent) -> Unit
): UTSObject()
