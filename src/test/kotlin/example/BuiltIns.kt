/*
 * Builds one page out of the registered built-in components, adds it as a route and reLaunches the
 * router onto it. The setup creates refs, the components' event handlers write them, and the
 * render function reads them into two text lines, so each reported event shows on screen after the
 * next render. The slider's value also feeds the progress bar's percent, and the button and the
 * page container share one flag that opens and closes the panel.
 */
package example

import io.dcloud.uniapp.framework.UniCheckboxGroupChangeEvent
import io.dcloud.uniapp.framework.UniFormSubmitEvent
import io.dcloud.uniapp.framework.UniPageRoute
import io.dcloud.uniapp.framework.UniProgressActiveendEvent
import io.dcloud.uniapp.framework.UniRadioGroupChangeEvent
import io.dcloud.uniapp.framework.UniRouter
import io.dcloud.uniapp.framework.UniSliderChangeEvent
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uniapp.framework.registerBuiltInComponents
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * The built-in components that no page of the app uses, on one page, each text showing what its component last
 * reported: `mvn -q test-compile exec:java -Dexample=builtins` (README).
 */
fun openBuiltInsExample() {
    // This has to run first, because tag resolves each component name through resolveComponent
    // when the page renders.
    registerBuiltInComponents()
    val page = CreateVueComponent(VueComponent::class.java, { VueComponentOptions(setup = fun(_: VueComponent): Any? {
        val tags = ref("")
        val choice = ref("")
        // Starts at 20 to match the slider's initial value; the progress bar reads this same ref,
        // so moving the slider moves the bar.
        val volume = ref<Number>(20)
        val reached = ref<Number>(0)
        val form = ref("")
        // The button sets this flag to true, and onAfterleave sets it back to false, so the
        // container's show prop follows the panel when it closes itself.
        val panel = ref(false)
        val panelEvents = ref("")
        // Slot children are wrapped in a default slot only when some are given; slider and
        // progress pass none and get null.
        fun tag(name: String, props: Map<String, Any?>, vararg slot: Any) =
            _cV(resolveComponent(name), props, if (slot.isEmpty()) null else _uM("default" to withSlotCtx { _uA(*slot) }))
        return fun(): Any? = _cE("view", null, _uA(
            tag("form", _uM("onSubmit" to fun(e: UniFormSubmitEvent) { form.value = "提交 ${e.detail.value}" }, "onReset" to fun() { form.value = "重置" }),
                tag("checkbox-group", _uM("name" to "tags", "onChange" to fun(e: UniCheckboxGroupChangeEvent) { tags.value = e.detail.value.joinToString(",") }),
                    tag("checkbox", _uM("value" to "a"), "甲"), tag("checkbox", _uM("value" to "b"), "乙")),
                tag("slider", _uM("name" to "volume", "value" to 20, "step" to 10, "onChange" to fun(e: UniSliderChangeEvent) { volume.value = e.detail.value })),
                _cE("button", _uM("form-type" to "submit"), "提交"), _cE("button", _uM("form-type" to "reset"), "重置")),
            tag("radio-group", _uM("onChange" to fun(e: UniRadioGroupChangeEvent) { choice.value = e.detail.value }),
                tag("radio", _uM("value" to "x"), "红"), tag("radio", _uM("value" to "y"), "蓝")),
            tag("progress", _uM("percent" to volume.value, "show-info" to true, "active" to true, "duration" to 1, "onActiveend" to fun(e: UniProgressActiveendEvent) { reached.value = e.detail.curPercent })),
            _cE("button", _uM("onClick" to fun() { panel.value = true }), "打开弹层"),
            tag("page-container", _uM("show" to panel.value, "duration" to 100, "onAfterenter" to { panelEvents.value += "已打开 " },
                "onAfterleave" to { panelEvents.value += "已关闭 "; panel.value = false }), _cE("text", null, "弹层内容（back 关闭）")),
            _cE("text", null, "多选: ${tags.value} | 单选: ${choice.value} | 滑块: ${volume.value} | 进度到: ${reached.value}"),
            _cE("text", null, "表单: ${form.value} | 弹层: ${panelEvents.value}")
        ))
    }) }, { ins, _ -> VueComponent(ins) })
    // The route must be in the list before reLaunch, which opens a page by its route name.
    __uniRoutes.add(UniPageRoute("example/builtins", page))
    UniRouter.reLaunch("example/builtins")
}
