package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.UniSDKEngine
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniNativeViewInitEvent
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.ui.component.ViewComponent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.watchEffect
import io.dcloud.uts.*
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction1

open class UniVideoComponent : VueComponent {
  companion object {
    lateinit var setup: (__props: UniVideoComponent) -> Any?
    lateinit var name: String
    val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
      styles0
    }

    fun registerComponent() {
      UniSDKEngine.registerUniComponent("uni-video-element", ViewComponent::class.java, UniVideoElement::class.java)
    }

    private fun setupPlayGesture(
      getContainerRect: () -> Unit,
      props: UniVideoComponent,
      useDoubleClick: KFunction1<(UniPointerEvent) -> Unit, UseDoubleClickReturn>,
      state: GestureState,
      doubleClickHandler: ObjectRef<((UniPointerEvent) -> Unit)?>,
      controlsState: ObjectRef<ControlsState?>,
      useVideoReturn: UseVideoReturn,
      useControlsReturn: UseControlsReturn
    ): Unit {
      getContainerRect()
      watchEffect(fun() {
        if (props.enablePlayGesture) {
          val res = useDoubleClick(fun(event: UniPointerEvent) {
            event.stopPropagation()
            // Cancels a pending auto-hide so the controls shown below are not hidden at once by an
            // older timer.
            clearTimeout(controlsState.element!!.toggleControlsTimer)
            useVideoReturn.toggle(event)
            useControlsReturn.controlsVisible.value = true
          })
          // A zero double-click time below marks the play gesture as disabled.
          state.doubleClickTime = res.TIME_MAX
          doubleClickHandler.element = res.onClick
        } else {
          state.doubleClickTime = 0
          doubleClickHandler.element = null
        }
      })
    }

    fun useDanmu(
      props: UniVideoComponent,
      rootRef: Ref<UniElement?>,
      danmakuRef: Ref<VueComponent?>,
      videoState: VideoState
    ): UseDanmuReturn {
      val state = reactive(DanmuState(
        enable = props.enableDanmu
      ))

      watch(fun(): Boolean {
        return props.enableDanmu
      }, fun() {
        state.enable = props.enableDanmu
      })

      // Starts at index -1 so the first forward pass begins with entry 0.
      var danmuIndex = _uO(
        "time" to 0,
        "index" to -1
      )
      // The JSON round trip gives a private copy, so the sort and the inserts below never touch
      // the caller's array; a non-array value yields an empty list.
      val danmuList: UTSArray<Danmu> = if (UTSArray.isArray(props.danmuList)) (JSON.parse<UTSArray<Danmu>>(JSON.stringify(props.danmuList)) ?: UTSArray<Danmu>()) else UTSArray<Danmu>()

      // The index walk in updateDanmu needs ascending time order; a missing time counts as 0.
      danmuList.sort(fun(a: Danmu, b: Danmu): Number {
        return (a.time ?: 0) - (b.time ?: 0)
      })
      val toggleDanmu = fun() {
        state.enable = !state.enable
      }
      val playDanmu = fun(danmu: Danmu) {
        if (rootRef.value == null) {
          return
        }
        if (danmu.text != null && danmu.text?.length != 0 && danmakuRef.value != null) {
          danmakuRef.value!!.`$callMethod`("send", DanmakuTask(
            danmu.text ?: "",
            danmu.color
          ))
        }
      }
      val updateDanmu = fun() {
        val currentTime = videoState.currentTime
        val oldDanmuIndex = danmuIndex
        val newDanmuIndex = _uO(
          "time" to currentTime,
          "index" to oldDanmuIndex["index"]
        )

        // A forward jump plays every danmu whose time was passed, so skipping ahead releases all
        // skipped entries at once unless playback is paused or danmu is disabled; the index only
        // ever advances over entries already reached.
        if (currentTime > (oldDanmuIndex["time"] as Number)) {
          // Playing forward: play every danmu whose time has been reached
          var index: Number = (oldDanmuIndex["index"] as Number) + 1
          while (index < danmuList.length) {
            val element = danmuList[index]
            if (currentTime < (element.time ?: 0)) {
              break
            }
            newDanmuIndex["index"] = index
            if (videoState.playing && state.enable) {
              playDanmu(element)
            }
            index++
          }
        } else if (currentTime < (oldDanmuIndex["time"] as Number)) {
          // Seeked backward: move the index back before danmus not reached yet
          var index: Number = (oldDanmuIndex["index"] as Number) - 1
          // After this loop the index points at the last entry at or before the new time, so the
          // next forward pass resumes from the entry right after it. Example: times [1, 3, 5],
          // index 2, seek to 2 gives index 0.
          while (index > -1) {
            val element = danmuList[index]
            if (currentTime > (element.time ?: 0)) {
              break
            }
            newDanmuIndex["index"] = index - 1
            index--
          }
        }

        danmuIndex = newDanmuIndex
      }
      val sendDanmu = fun(danmu: Danmu) {
        // Inserting right after the current index keeps the list sorted by time and places the new
        // entry among the already-passed ones, so it is not replayed by a later forward pass.
        danmuList.splice((danmuIndex["index"] as Number) + 1, 0, Danmu(
          danmu.text,
          danmu.color,
          videoState.currentTime
        ))
      }
      return UseDanmuReturn(
        state,
        toggleDanmu,
        updateDanmu,
        playDanmu,
        sendDanmu
      )
    }

    fun useProgressing(
      gestureState: ObjectRef<GestureState?>,
      controlsState: ObjectRef<ControlsState?>,
      videoState: VideoState,
      useControlsReturn: UseControlsReturn
    ): ComputedRef<Boolean> {
      val progressing = computed(fun(): Boolean {
        // Both refs must already hold their state objects when this is first evaluated, or the
        // non-null assertions throw.
        return gestureState.element!!.gestureType === "progress" || controlsState.element!!.touching
      })
      // The watchers are registered only after the next tick, so changes before that are not
      // observed here.
      nextTick(fun() {
        watch(progressing, fun(kVal: Boolean) {
          // While the user drags, time updates from the player must not overwrite the shown time.
          videoState.pauseUpdatingCurrentTime = kVal
          controlsState.element!!.controlsTouching = kVal
          if (gestureState.element!!.gestureType === "progress" && kVal) {
            useControlsReturn.controlsVisible.value = true
          }
        })

        watch(_uA(
          fun(): Number {
            return videoState.currentTime
          },
          fun(): Number {
            return videoState.currentDuration
          }
        ), fun() {
          val currentDuration = videoState.currentDuration
          // Guards against dividing by zero before the duration is known. Example: time 30 of 120
          // gives progress 25.
          if (currentDuration > 0) {
            videoState.progress = videoState.currentTime / currentDuration * 100
          } else {
            videoState.progress = 0
          }
        })

        watch(fun(): Number {
          return gestureState.element!!.currentTimeNew
        }, fun(currentTimeNew: Number) {
          videoState.currentTime = currentTimeNew
        })
      })
      return progressing
    }

    fun onInit(
      video: ObjectRef<Video?>,
      props: UniVideoComponent,
      options: BuilderVideoOptions,
      eventSeed: Number,
      inited: Ref<Boolean>,
      event: UniNativeViewInitEvent
    ): Unit {
      val element = event.detail.element
      video.element = Video(element, BuilderVideoParams(
        options,
        objectFit = props.objectFit as String,
        muted = props.muted,
        autoplay = props.autoplay,
        loop = props.loop,
        eventSeed = eventSeed
      ))
      // Set only after the Video instance exists, so code gated on inited can rely on it.
      inited.value = true
    }

    private fun onTimeUpdate(
      videoState: VideoState,
      rootRef: Ref<UniElement?>,
      useDanmuReturn: UseDanmuReturn,
      __ins: ComponentInternalInstance,
      time: Number
    ): Unit {
      // This skip covers only the stored time; the event is still emitted and danmu still updated
      // with the stored value.
      if (!videoState.pauseUpdatingCurrentTime) {
        videoState.currentTime = time
      }
      // rootRef must hold an element here, or the assertion throws.
      emit(__ins, "timeupdate", UniVideoTimeUpdateEvent(rootRef.value!!, time, videoState.duration))
      useDanmuReturn.updateDanmu()
    }
  }
}
