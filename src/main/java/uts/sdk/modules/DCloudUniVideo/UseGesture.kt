/*
 * Gathers brightness, volume, controls, video and fullscreen state along with the return objects
 * of the volume, controls and video logic, so those objects must exist first. On invoke it builds
 * a UseGestureReturn through useGesture.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

/** 手势逻辑 */
 class UseGesture(
	private val brightness: kotlin.jvm.internal.Ref.ObjectRef<Brightness>,
	private val videoState: VideoState,
	private val fullscreenState: FullscreenState,
	private val props: UniVideoComponent,
	private val volumeState: VolumeState,
	private val useVolumeReturn: UseVolumeReturn,
	private val controlsState: kotlin.jvm.internal.Ref.ObjectRef<ControlsState>,
	private val useControlsReturn: UseControlsReturn,
	private val useVideoReturn: UseVideoReturn,
	private val containerRef: Ref<UniElement>,
	private val eventSeed: Number,
	private val useDoubleClick: KFunction<UseDoubleClickReturn>
) : () -> UseGestureReturn {
	/**
	 * useDoubleClick is forwarded as a KFunction reference and is not called here. eventSeed stays
	 * the Number fixed at construction.
	 */
	override fun invoke(): UseGestureReturn {
		return useGesture(brightness, videoState, fullscreenState, props, volumeState, useVolumeReturn, controlsState, useControlsReturn, useVideoReturn, containerRef, eventSeed, useDoubleClick)
	}
}
