package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/**
 * Video component. Holds the reactive property accessors for playback, danmu,
 * gesture and display settings, plus helpers for event wrapping, element
 * lookup, time formatting and event emission.
 */
open class UniVideoComponent : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)

    /**
     * Each property reads and writes through the component's $props map, so values follow what the
     * parent passes in.
     */
    open var src: String by `$props`
    open var duration: Number? by `$props`
    open var controls: Boolean by `$props`
    open var danmuList: UTSArray<Danmu> by `$props`
    open var danmuBtn: Boolean by `$props`
    open var enableDanmu: Boolean by `$props`
    open var autoplay: Boolean by `$props`
    open var loop: Boolean by `$props`
    open var muted: Boolean by `$props`
    open var objectFit: String by `$props`
    open var poster: String? by `$props`
    open var direction: Any by `$props`
    open var showProgress: Boolean by `$props`
    open var initialTime: Number by `$props`
    open var showFullscreenBtn: Boolean by `$props`
    open var pageGesture: Boolean by `$props`
    open var vslideGesture: Boolean by `$props`
    open var vslideGestureInFullscreen: Boolean by `$props`
    open var enableProgressGesture: Boolean by `$props`
    open var showPlayBtn: Boolean by `$props`
    open var showCenterPlayBtn: Boolean by `$props`
    open var showLoading: Boolean by `$props`
    open var showMuteBtn: Boolean by `$props`
    open var enablePlayGesture: Boolean by `$props`
    open var title: String? by `$props`
    open var httpCache: Boolean by `$props`
    open var header: UTSJSONObject? by `$props`
    open var codec: String by `$props`

    companion object {
        // Runs the handler, then keeps the event from reaching parent elements.
        internal fun gen_eventWrapper_fn(event: UniPointerEvent, fn: ((UniPointerEvent) -> Unit)?) {
            fn?.invoke(event)
            // Propagation is stopped even when fn is null, so parent elements never see the event.
            event.stopPropagation()
        }

        // True when target is parent itself or lies somewhere below it.
        internal fun gen_isChildOfElement_fn(target: UniElement?, parent: UniElement?): Boolean {
            // Walks up parentElement links from target; a null target gives false without any
            // check against parent.
            var current: UniElement? = target
            while (current != null) {
                // A null parent never matches, because the loop runs only while current is
                // non-null.
                if (current == parent) {
                    return true
                }
                current = current.parentElement
            }
            return false
        }

        internal fun gen_formatTime_fn(kVal: Number): String {
            // Delegates to the shared formatTime so that templates reach it through this companion
            // function.
            return formatTime(kVal)
        }

        private fun emit(__ins: ComponentInternalInstance, event: String, vararg do_not_transform_spread: Any?) {
            // The spread passes each argument separately to emit instead of wrapping them in one
            // array.
            __ins.emit(event, *do_not_transform_spread)
        }
    }
}
