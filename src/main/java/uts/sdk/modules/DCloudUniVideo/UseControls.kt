/*
 * Factory callable that bundles control-bar inputs at construction. When invoked with an optional
 * seek callback, it builds a UseControlsReturn through useControls.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref

/** 控制栏逻辑 */
 class UseControls(
	private val props: UniVideoComponent,
	private val videoState: VideoState,
	private val useVideoReturn: UseVideoReturn,
	private val controlsState: kotlin.jvm.internal.Ref.ObjectRef<ControlsState>,
	private val fullscreenState: FullscreenState,
	private val rootRef: Ref<UniElement>,
	private val gestureState: kotlin.jvm.internal.Ref.ObjectRef<GestureState>,
	private val instance: ComponentInternalInstance,
	private val progressBarRef: Ref<UniElement>
) : (((Number) -> Unit)?) -> UseControlsReturn {
	/**
	 * onSeek may be null and is passed through unchanged. Each call runs useControls anew with the
	 * same captured refs and boxes.
	 */
	override fun invoke(onSeek: ((Number) -> Unit)?): UseControlsReturn {
		return useControls(props, videoState, useVideoReturn, controlsState, fullscreenState, rootRef, gestureState, instance, progressBarRef, onSeek)
	}
}
