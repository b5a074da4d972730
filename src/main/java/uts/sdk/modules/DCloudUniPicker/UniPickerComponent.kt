/*
 * Defines `<picker>` along with the small date and time types it uses. Tapping the rendered view
 * registers the dialog page's route on first use, subscribes seven global events under names
 * unique to this opening, and opens the page with those names in its query. The page asks for its
 * settings through the ready event and receives them on the options event. It ends the exchange
 * with cancel or one of three change events, either of which unsubscribes all seven names; column
 * changes are passed on without ending it.
 */
package uts.sdk.modules.DCloudUniPicker

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.openDialogPage
import io.dcloud.uniapp.framework.UniCustomEvent
import io.dcloud.uniapp.framework.UniPageRoute
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.padStart
import io.dcloud.uts.plus
import io.dcloud.uts.toString

/** The date the picker page shows: year, month (1-based) and day. */
open class SelectedData(open var year: Number, open var month: Number, open var day: Number) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject =
        SelectedDataReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
}

/** A time of day: hour and minute. */
open class TimeData(open var h: Number, open var m: Number)

typealias UniPickerViewChangeEvent = io.dcloud.uniapp.framework.UniPickerViewChangeEvent
typealias UniPickerViewChangeEventDetail = io.dcloud.uniapp.framework.UniPickerViewChangeEventDetail

/** [value]: the index (selector), the indexes (multiSelector), or the "HH:mm" / "YYYY-MM-DD" text (time, date). */
class UniPickerChangeEventDetail(var value: Any)
open class UniPickerChangeEvent(value: Any) : UniCustomEvent<UniPickerChangeEventDetail>("change", UniPickerChangeEventDetail(value))

/**
 * `<picker>`: shows its slot; a tap opens the picker dialog page for the mode, hands it the settings once it is
 * ready, and emits "change" with the confirmed value (or "cancel").
 */
open class UniPickerComponent : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    open var mode: String by `$props`
    open var range: UTSArray<Any> by `$props`
    open var rangeKey: String by `$props`
    open var value: Any? by `$props`
    open var start: String by `$props`
    open var end: String by `$props`
    open var fields: String by `$props`
    open var disabled: Boolean by `$props`

    companion object {
        const val PAGE = "uni:picker"
        /**
         * Shared by every picker instance and bumped on each opening, so the second tap anywhere
         * uses names such as "uni-picker-2-ready" and cannot reach listeners left by the first.
         */
        private var opened: Number = 0
        var name = "picker"
        var setup: (__props: UniPickerComponent) -> Any? = fun(__props: UniPickerComponent): Any? {
            val __ins = getCurrentInstance()!!
            // "2026-05-01" → ["2026", "05", "01"], padded with "" to [count] parts.
            fun parts(text: String, separator: String, count: Int) = UTSArray(text.split(separator).plus(List(count) { "" }).take(count))
            val open = fun() {
                if (__props.disabled) return
                // The route is added only while no route with this path exists, so later taps do
                // not push duplicates.
                if (__uniRoutes.none { it.path == PAGE }) __uniRoutes.push(UniPageRoute(path = PAGE, component = UniPickerPageClass))
                opened = opened + 1
                // The order is fixed: indexes 0–2 are ready, options and cancel, 3–5 are the three
                // change kinds, and 6 is columnChange. The listeners below depend on these
                // positions.
                val keys = _uA("ready", "options", "cancel", "selectorChange", "multiSelectorChange", "timeChange", "columnChange")
                val names = keys.map { "uni-picker-" + opened.toString(10) + "-" + it }
                // Unsubscribes every name of this opening; change and cancel call it, but
                // columnchange does not, because column changes can repeat.
                val done = fun() { names.forEach { `$off`(it, null) } }
                val change = fun(value: Any?) { done(); __ins.emit("change", UniPickerChangeEvent(value!!)) }
                // Registered before the page opens, so the page's ready event is always heard.
                `$on`(names[0], fun() {
                    val today = Date()
                    // Any non-string or empty value falls back to today's date as YYYY-MM-DD;
                    // getMonth counts from 0, so May becomes "05". Only the date mode uses it.
                    val date = (__props.value as? String)?.takeIf { it.isNotEmpty() }
                        ?: (today.getFullYear()!!.toString(10) + "-" + (today.getMonth()!! + 1).toString(10).padStart(2, "0") + "-" + today.getDate()!!.toString(10).padStart(2, "0"))
                    // Defaults for each mode: an empty index list, "00:00" with the range
                    // 00:00–23:59, a null start or end for date when it is empty, and index 0 for
                    // selector.
                    val options = when (__props.mode) {
                        "multiSelector" -> _uO("multiSelectorValue" to (__props.value ?: _uA<Number>()))
                        "time" -> _uO("timeValue" to parts(__props.value as? String ?: "00:00", ":", 2),
                            "start" to parts(__props.start.ifEmpty { "00:00" }, ":", 2), "end" to parts(__props.end.ifEmpty { "23:59" }, ":", 2))
                        "date" -> _uO("dateValue" to parts(date, "-", 3), "fields" to __props.fields,
                            "start" to __props.start.ifEmpty { null }?.let { parts(it, "-", 3) }, "end" to __props.end.ifEmpty { null }?.let { parts(it, "-", 3) })
                        else -> _uO("selectorValue" to (__props.value ?: 0))
                    }
                    // mode, range and rangeKey are added whatever the mode, on top of the mode's
                    // own keys.
                    options["mode"] = __props.mode
                    options["range"] = __props.range
                    options["rangeKey"] = __props.rangeKey
                    `$emit`(names[1], options)
                })
                `$on`(names[2], fun() { done(); __ins.emit("cancel") })
                // selectorChange, multiSelectorChange and timeChange all share one handler, which
                // ends the exchange and emits "change" with the value the page sends.
                for (i in 3..5) `$on`(names[i], change)
                // Re-emitted as "columnchange" with the column and value in one object; the
                // listeners stay registered.
                `$on`(names[6], fun(column: Any?, value: Any?) { __ins.emit("columnchange", _uO("column" to column, "value" to value)) })
                // For example,
                // "readyEventName=uni-picker-1-ready&optionsEventName=uni-picker-1-options…", with
                // one pair for each of the seven keys, which tell the page which event names to
                // use.
                val query = keys.mapIndexed { i, key -> key + "EventName=" + names[i] }.joinToString("&")
                openDialogPage(OpenDialogPageOptions(url = "$PAGE?$query"))
            }
            return fun(): Any? {
                // A view with the class uni-picker that opens the picker on click and renders the
                // default slot inside it.
                return _cE("view", _uM("class" to "uni-picker", "onClick" to open), _uA(renderSlot(__ins.slots, "default")))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * The three events that open can emit.
         */
        var emits: Map<String, Any?> = _uM("change" to null, "cancel" to null, "columnchange" to null)
        /**
         * mode defaults to "selector" and fields to "day"; value has no default, so the ready
         * handler falls back for each mode.
         */
        var props = _nP(_uM(
            "mode" to _uM("type" to "String", "default" to "selector"),
            "range" to _uM("type" to "Array", "default" to fun() = _uA<Any>()),
            "rangeKey" to _uM("type" to "String", "default" to ""),
            "value" to _uM("type" to "Any"),
            "start" to _uM("type" to "String", "default" to ""),
            "end" to _uM("type" to "String", "default" to ""),
            "fields" to _uM("type" to "String", "default" to "day"),
            "disabled" to _uM("type" to "Boolean", "default" to false)
        ))
        /**
         * disabled, the only Boolean prop, is the one key listed here.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA("disabled")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
