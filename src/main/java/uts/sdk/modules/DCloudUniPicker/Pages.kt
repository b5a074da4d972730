/*
 * Registers UniPickerPage as a "page"-type component and builds a nested table of picker texts.
 * Calling __uts_large_i18nText_build_20 returns a new UTSJSONObject that maps five locale keys to
 * objects holding cancel, confirm, year, month, day and a twelve-entry months array. Each level is
 * split into a build function, which allocates the container, and a fill function, which fills it
 * in. The table is assembled bottom-up: month arrays first, then per-locale objects, then the
 * top-level map. Every call allocates fresh objects, so a caller can change its result without
 * touching another caller's copy.
 */
package uts.sdk.modules.DCloudUniPicker

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO

val UniPickerPageClass = CreateVueComponent(
    UniPickerPage::class.java,
    fun(): VueComponentOptions {
        return VueComponentOptions(
            name = "",
            inheritAttrs = UniPickerPage.inheritAttrs,
            type = "page",
            inject = UniPickerPage.inject,
            props = UniPickerPage.props,
            propsNeedCastKeys = UniPickerPage.propsNeedCastKeys,
            emits = UniPickerPage.emits,
            components = UniPickerPage.components,
            styles = UniPickerPage.styles,
            setup = fun(props: VueComponent): Any? {
                // This cast holds only for instances made by the factory below, which always
                // builds UniPickerPage.
                return UniPickerPage.setup(props as UniPickerPage)
            }
        )
    },
    fun(instance: ComponentInternalInstance, renderer: String?): VueComponent {
        // Unlike the component factory, this one passes renderer on to the instance.
        return UniPickerPage(instance, renderer)
    }
)

// Localized picker texts, keyed by locale
fun __uts_large_i18nText_prop_prop_fill_fill_1(__arr: UTSArray<String>) {
    // Push order fixes the index, so index 0 holds "Jan" and index 11 holds "Dec"; every months
    // array in this file has exactly twelve entries.
    __arr.push("Jan")
    __arr.push("Feb")
    __arr.push("Mar")
    __arr.push("Apr")
    __arr.push("May")
    __arr.push("Jun")
    __arr.push("Jul")
    __arr.push("Aug")
    __arr.push("Sept")
    __arr.push("Oct")
    __arr.push("Nov")
    __arr.push("Dec")
}

fun __uts_large_i18nText_prop_prop_build_0(): UTSArray<String> {
    val __arr = UTSArray<String>()
    __uts_large_i18nText_prop_prop_fill_fill_1(__arr)
    return __arr
}

fun __uts_large_i18nText_prop_fill_fill_3(__obj: UTSJSONObject) {
    __obj.set("cancel", "Cancel")
    __obj.set("confirm", "OK")
    // The en, es and fr entries set year, month and day to empty strings, while the zh-Hans and
    // zh-Hant entries give them non-empty text, so every locale still has all five keys.
    __obj.set("year", "")
    __obj.set("month", "")
    __obj.set("day", "")
    // A new array is built here on each call, so no two locale objects share a months array.
    __obj.set("months", __uts_large_i18nText_prop_prop_build_0())
}

fun __uts_large_i18nText_prop_build_2(): UTSJSONObject {
    val __obj = _uO()
    __uts_large_i18nText_prop_fill_fill_3(__obj)
    return __obj
}

fun __uts_large_i18nText_prop_prop_fill_fill_5(__arr: UTSArray<String>) {
    // Same layout as the en list, one abbreviation per month in calendar order.
    __arr.push("Ene")
    __arr.push("Feb")
    __arr.push("Mar")
    __arr.push("Abr")
    __arr.push("May")
    __arr.push("Jun")
    __arr.push("Jul")
    __arr.push("Ago")
    __arr.push("Sep")
    __arr.push("Oct")
    __arr.push("Nov")
    __arr.push("Dic")
}

fun __uts_large_i18nText_prop_prop_build_4(): UTSArray<String> {
    val __arr = UTSArray<String>()
    __uts_large_i18nText_prop_prop_fill_fill_5(__arr)
    return __arr
}

fun __uts_large_i18nText_prop_fill_fill_7(__obj: UTSJSONObject) {
    __obj.set("cancel", "Cancelar")
    __obj.set("confirm", "Aceptar")
    __obj.set("year", "")
    __obj.set("month", "")
    __obj.set("day", "")
    __obj.set("months", __uts_large_i18nText_prop_prop_build_4())
}

fun __uts_large_i18nText_prop_build_6(): UTSJSONObject {
    val __obj = _uO()
    __uts_large_i18nText_prop_fill_fill_7(__obj)
    return __obj
}

fun __uts_large_i18nText_prop_prop_fill_fill_9(__arr: UTSArray<String>) {
    __arr.push("Jan")
    __arr.push("F\u00e9v")
    __arr.push("Mar")
    __arr.push("Avr")
    __arr.push("Mai")
    __arr.push("Juin")
    __arr.push("Juil")
    __arr.push("Ao\u00fb")
    __arr.push("Sep")
    __arr.push("Oct")
    __arr.push("Nov")
    __arr.push("D\u00e9c")
}

fun __uts_large_i18nText_prop_prop_build_8(): UTSArray<String> {
    val __arr = UTSArray<String>()
    __uts_large_i18nText_prop_prop_fill_fill_9(__arr)
    return __arr
}

fun __uts_large_i18nText_prop_fill_fill_11(__obj: UTSJSONObject) {
    __obj.set("cancel", "Annuler")
    __obj.set("confirm", "Valider")
    __obj.set("year", "")
    __obj.set("month", "")
    __obj.set("day", "")
    __obj.set("months", __uts_large_i18nText_prop_prop_build_8())
}

fun __uts_large_i18nText_prop_build_10(): UTSJSONObject {
    val __obj = _uO()
    __uts_large_i18nText_prop_fill_fill_11(__obj)
    return __obj
}

fun __uts_large_i18nText_prop_prop_fill_fill_13(__arr: UTSArray<String>) {
    // The zh-Hans months are the numerals "1" to "12" rather than names.
    __arr.push("1")
    __arr.push("2")
    __arr.push("3")
    __arr.push("4")
    __arr.push("5")
    __arr.push("6")
    __arr.push("7")
    __arr.push("8")
    __arr.push("9")
    __arr.push("10")
    __arr.push("11")
    __arr.push("12")
}

fun __uts_large_i18nText_prop_prop_build_12(): UTSArray<String> {
    val __arr = UTSArray<String>()
    __uts_large_i18nText_prop_prop_fill_fill_13(__arr)
    return __arr
}

fun __uts_large_i18nText_prop_fill_fill_15(__obj: UTSJSONObject) {
    __obj.set("cancel", "\u53d6\u6d88")
    __obj.set("confirm", "\u786e\u5b9a")
    __obj.set("year", "\u5e74")
    __obj.set("month", "\u6708")
    __obj.set("day", "\u65e5")
    __obj.set("months", __uts_large_i18nText_prop_prop_build_12())
}

fun __uts_large_i18nText_prop_build_14(): UTSJSONObject {
    val __obj = _uO()
    __uts_large_i18nText_prop_fill_fill_15(__obj)
    return __obj
}

fun __uts_large_i18nText_prop_prop_fill_fill_17(__arr: UTSArray<String>) {
    // Same numerals as the zh-Hans list, but built as a separate array instance.
    __arr.push("1")
    __arr.push("2")
    __arr.push("3")
    __arr.push("4")
    __arr.push("5")
    __arr.push("6")
    __arr.push("7")
    __arr.push("8")
    __arr.push("9")
    __arr.push("10")
    __arr.push("11")
    __arr.push("12")
}

fun __uts_large_i18nText_prop_prop_build_16(): UTSArray<String> {
    val __arr = UTSArray<String>()
    __uts_large_i18nText_prop_prop_fill_fill_17(__arr)
    return __arr
}

fun __uts_large_i18nText_prop_fill_fill_19(__obj: UTSJSONObject) {
    __obj.set("cancel", "\u53d6\u6d88")
    // Confirm is the only value that differs from the zh-Hans entry; cancel, year, month and day
    // match it.
    __obj.set("confirm", "\u78ba\u5b9a")
    __obj.set("year", "\u5e74")
    __obj.set("month", "\u6708")
    __obj.set("day", "\u65e5")
    __obj.set("months", __uts_large_i18nText_prop_prop_build_16())
}

fun __uts_large_i18nText_prop_build_18(): UTSJSONObject {
    val __obj = _uO()
    __uts_large_i18nText_prop_fill_fill_19(__obj)
    return __obj
}

fun __uts_large_i18nText_fill_fill_21(__obj: UTSJSONObject) {
    // Exactly these five locale keys are set, each filled by its own build call, so every locale
    // gets a separate object.
    __obj.set("en", __uts_large_i18nText_prop_build_2())
    __obj.set("es", __uts_large_i18nText_prop_build_6())
    __obj.set("fr", __uts_large_i18nText_prop_build_10())
    __obj.set("zh-Hans", __uts_large_i18nText_prop_build_14())
    __obj.set("zh-Hant", __uts_large_i18nText_prop_build_18())
}

/**
 * Entry point for the whole table: it takes no input and assembles the complete tree again on
 * every call.
 */
fun __uts_large_i18nText_build_20(): UTSJSONObject {
    val __obj = _uO()
    __uts_large_i18nText_fill_fill_21(__obj)
    return __obj
}
