/*
 * Registers the video and danmaku components with the Vue runtime and supplies two helpers: a
 * clock-style time formatter and a per-frame scheduler that estimates how much of an 8 ms budget
 * is left. Each CreateVueComponent call pairs an options factory, which forwards the component's
 * static settings and setup, with a factory that builds the instance.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.requestAnimationFrame
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uts.Date
import io.dcloud.uts.Math
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.infinity
import io.dcloud.uts.minus
import io.dcloud.uts.rem
import io.dcloud.uts.toString

val UniVideoComponentClass = CreateVueComponent(
    UniVideoComponent::class.java,
    fun(): VueComponentOptions {
        return VueComponentOptions(
            name = UniVideoComponent.name,
            inheritAttrs = UniVideoComponent.inheritAttrs,
            isCustomElement = true,
            type = "component",
            inject = UniVideoComponent.inject,
            props = UniVideoComponent.props,
            propsNeedCastKeys = UniVideoComponent.propsNeedCastKeys,
            emits = UniVideoComponent.emits,
            components = UniVideoComponent.components,
            styles = UniVideoComponent.styles,
            setup = fun(props: VueComponent): Any? {
                return UniVideoComponent.setup(props as UniVideoComponent)
            },
        )
    },
    fun(instance, renderer): UniVideoComponent {
        return UniVideoComponent(instance)
    }
)
/**
 * Unlike the video registration, this one passes an empty name, leaves out isCustomElement and
 * hands the setup context to setup.
 */
val UniDanmakuComponentClass = CreateVueComponent(
    UniDanmakuComponent::class.java,
    fun(): VueComponentOptions {
        return VueComponentOptions(
            name = "",
            inheritAttrs = UniDanmakuComponent.inheritAttrs,
            type = "component",
            inject = UniDanmakuComponent.inject,
            props = UniDanmakuComponent.props,
            propsNeedCastKeys = UniDanmakuComponent.propsNeedCastKeys,
            emits = UniDanmakuComponent.emits,
            components = UniDanmakuComponent.components,
            styles = UniDanmakuComponent.styles,
            setup = fun(props: VueComponent, ctx: SetupContext): Any? {
                return UniDanmakuComponent.setup(props as UniDanmakuComponent, ctx)
            },
        )
    },
    fun(instance, renderer): UniDanmakuComponent {
        return UniDanmakuComponent(instance)
    }
)
/**
 * Formats seconds as mm:ss and adds hh: only when hours are non-zero. Zero, negative or infinite
 * input becomes 00:00. For example, 3725 gives h 1, m 2 and s 5, so "01:02:05", and 59.7 floors to
 * "00:59".
 */
fun formatTime(reassignedKVal: Number): String {
    var kVal = reassignedKVal
    if (kVal <= 0 || kVal >= infinity) {
        kVal = 0
    }
    val h = Math.floor(kVal / 3600)
    val m = Math.floor((kVal % 3600) / 60)
    val s = Math.floor((kVal % 3600) % 60)
    val hStr = (if (h < 10) "0" else "") + h.toString(10)
    val mStr = (if (m < 10) "0" else "") + m.toString(10)
    val sStr = (if (s >= 10) "" else "0") + s.toString(10)
    var str = "$mStr:$sStr"
    if (hStr != "00") {
        str = "$hStr:$str"
    }
    return str
}
val FRAME_BUDGET: Number = 8
var lastFrameTime: Number = Date.now();
fun scheduleIdleWork(cb: (getTimeRemaining: () -> Number) -> Unit) {
    requestAnimationFrame(fun(_timestamp: Number) {
        val timestamp = Date.now()
        // Delta is measured from the previous run of this callback, or from module load on the
        // first call, and not from the frame timestamp argument. Frames 5 ms apart leave 3 ms;
        // frames 16 ms apart leave 0.
        val delta = timestamp - lastFrameTime
        lastFrameTime = timestamp
        val timeRemaining = Math.max(0, FRAME_BUDGET - delta)
        // The getter returns the same figure on every call and does not shrink while cb runs.
        cb(fun(): Number { return timeRemaining; });
    })
}
