/*
 * Runs a bottom-sheet picker shown as a dialog page, with four modes: a single list (selector),
 * several parallel lists (multiSelector), hour and minute (time), and year, month and day (date).
 * On load it reads event names from the page options, subscribes to the options event and then
 * emits the ready event. The options it receives set the mode, the column data and the start/end
 * limits, and turn the initial value into column indexes. Scrolling a column goes through
 * handleChange, which narrows or widens the month, day or minute columns at the limits and keeps
 * value and eventValue in step. Confirm emits the mode's result event, while cancel or a tap on
 * the mask emits the cancel event; both slide the sheet out before the dialog page closes.
 */
package uts.sdk.modules.DCloudUniPicker

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid

import uts.sdk.modules.DCloudUniTheme.AppThemeChangeResult
import uts.sdk.modules.DCloudUniTheme.OsThemeChangeResult

/**
 * Page component whose behaviour lives entirely in the companion's setup function and style maps;
 * the constructor only forwards the instance and renderer to Page.
 */
open class UniPickerPage: Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {}

    companion object {
        /**
         * Builds all reactive state and helper closures once per page instance and returns the
         * render function. Every helper below closes over these refs, so they share one state and
         * only work inside this call.
         */
        var setup: (__props: UniPickerPage) -> Any = fun(__props: UniPickerPage): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as UniPickerPage
            val _cache = __ins.renderCache
            // Drives the slide-in and fade: it stays false until onReady flips it, so the CSS
            // transitions in styles0 have a hidden start state to animate from.
            val show = ref<Boolean>(false)
            // Each event name is filled from the page options in onLoad and stays empty until
            // then, so no event can be emitted under its real name before onLoad runs.
            val readyEventName = ref("")
            val optionsEventName = ref("")
            val cancelEventName = ref("")
            val selectorChangeEventName = ref("")
            val multiSelectorChangeEventName = ref("")
            val timeChangeEventName = ref("")
            val columnChangeEventName = ref("")
            // One of selector, multiSelector, time or date; the options event can replace it, and
            // both the render function and confirm branch on it.
            val mode = ref("selector")
            // For selector this is a flat list of items; for multiSelector it is a list of
            // columns, and the render function casts each entry to an array of items.
            val range = ref(_uA<Any>())
            val rangeKey = ref("")
            // Column indexes bound to the picker-view value. Its length follows the mode: one for
            // selector, one per column for multiSelector, two for time, and one to three for date
            // depending on fields.
            val value = ref(_uA<Number>())
            // Indexes last reported by a change, or set from the options, and read by confirm; in
            // date and time modes handleChange gives it a slice copy of value.
            val eventValue = ref(_uA<Number>())
            // Previous multiSelector indexes, compared column by column in handleChange to decide
            // which column-change events to emit.
            val prevMultiValue = ref(_uA<Number>())
            // Date mode's chosen year, month (1 to 12) and day, seeded with today; selectedDate
            // formats it for the result event.
            val selected = reactive(SelectedData(Date().getFullYear()!!, Date().getMonth()!! + 1, Date().getDate()!!))
            val years = ref<UTSArray<Number>>(_uA())
            // Full month list 1..12, the list that months returns to whenever a year that is
            // neither the start year nor the end year is chosen.
            val initMonths = fun(): UTSArray<Number> {
                val result = _uA<Number>()
                var i = 1
                while(i <= 12){
                    result.push(i)
                    i++
                }
                return result
            }
            val months = ref(initMonths())
            val days = ref<UTSArray<Number>>(_uA())
            // The time columns hold zero-padded strings such as "08", so lookups in them compare
            // padded text, not numbers.
            val hours = ref<UTSArray<String>>(_uA())
            val minutes = ref<UTSArray<String>>(_uA())
            // Date precision: day shows three columns, month two and year one; it also shapes
            // value and selectedDate.
            val fields = ref("day")
            // Limits as string parts: [year, month, day] in date mode and [hour, minute] in time
            // mode. The helpers parse them with parseInt, and most of them fall back to a default
            // when a part is blank.
            val start = ref<UTSArray<String>>(_uA())
            val end = ref<UTSArray<String>>(_uA())
            // Pair of indexes into years: the first year at or after the start year and the first
            // at or after the end year. It bounds the year column, and findIndex gives -1 when no
            // year qualifies.
            val yearRange = ref<UTSArray<Number>>(_uA())
            // Handle of the pending close timeout; it is cleared before a new one is set and on
            // unload, and 0 means none was set.
            val timer = ref<Number>(0)
            // Used as a class suffix such as view-item-- plus this value, and styles0 holds rules
            // for the light and dark suffixes.
            val theme = ref("light")
            // Gradient overlays for the top and bottom of the wheel, white by default; switchTheme
            // swaps them for the dark colours.
            val maskTopStyle = ref("background-image: linear-gradient(to bottom, rgba(255,255,255,1), rgba(255, 255, 255, 0));")
            val maskBottomStyle = ref("background-image: linear-gradient(to bottom, rgba(255,255,255,0), rgba(255, 255, 255, 1));")
            // Text table keyed by language code, where each entry is a JSON object of text keys;
            // zh-Hans also supplies the months array used as the fallback for month names.
            val i18nText = __uts_large_i18nText_build_20()
            // Replaced in onLoad by the app language, or by the OS language when the app reports
            // none.
            val language = ref("zh-Hans")
            // Matches the language by prefix in the order en, es, fr, zh-Hans, zh-Hant, so "en-US"
            // uses the en table. Any other language, or a key missing from the chosen table,
            // returns define; with language "de", for example, the cancel button keeps its
            // built-in default text.
            fun i18nHandle(key: String, define: Any): Any? {
                var langObj: UTSJSONObject? = null
                if (language.value.startsWith("en")) {
                    langObj = i18nText["en"] as UTSJSONObject
                } else if (language.value.startsWith("es")) {
                    langObj = i18nText["es"] as UTSJSONObject
                } else if (language.value.startsWith("fr")) {
                    langObj = i18nText["fr"] as UTSJSONObject
                } else if (language.value.startsWith("zh-Hans")) {
                    langObj = i18nText["zh-Hans"] as UTSJSONObject
                } else if (language.value.startsWith("zh-Hant")) {
                    langObj = i18nText["zh-Hant"] as UTSJSONObject
                }
                if (langObj != null) {
                    val result = langObj[key]
                    return result ?: define
                } else {
                    return define
                }
            }
            // Captured while setup runs, because the close timeout fires later, outside setup, and
            // needs this instance to find its dialog page.
            val instance = getCurrentInstance()
            // Zero-pads to two digits: 5 becomes "05" and 12 stays "12".
            val formatSingle = fun(num: Number): String {
                return num.toString(10).padStart(2, "0")
            }
            // Result text for date mode, cut to the precision in fields. For 2024, 3, 5 it gives
            // "2024-03-05" for day, "2024-03" for month and "2024" for year; any other fields
            // value falls through to the full date.
            val selectedDate = computed<String>(fun(): String {
                val year = selected.year
                val month = selected.month
                val day = selected.day
                return run _switch_selectedDate@ {
                    when (fields.value) {
                        "day" -> {
                            return@_switch_selectedDate "${year.toString(10)}-${formatSingle(month)}-${formatSingle(day)}"
                        }
                        "year" -> {
                            return@_switch_selectedDate "${year.toString(10)}"
                        }
                        "month" -> {
                            return@_switch_selectedDate "${year.toString(10)}-${formatSingle(month)}"
                        }
                    }
                    return@_switch_selectedDate "${year.toString(10)}-${formatSingle(month)}-${formatSingle(day)}"
                }
            })
            // Selection band 50px high, matching the 50 item height in styles0. Its top and bottom
            // lines are #3B3B3B in the dark theme and #F5F5F5 otherwise.
            val indicatorStyle = computed<String>(fun(): String {
                val borderColor = if (theme.value == "dark") "#3B3B3B" else "#F5F5F5"
                return "height:50px;background:rgba(255,255,255,0);border-top:1px $borderColor solid;border-bottom:1px $borderColor solid;"
            })
            // The button and column labels recompute when language changes; the second argument is
            // the text used when no table entry applies.
            val cancelText = computed<String>(fun(): String {
                return i18nHandle("cancel", "取消") as String
            })
            val confirmText = computed<String>(fun(): String {
                return i18nHandle("confirm", "确定") as String
            })
            val yearText = computed<String>(fun(): String {
                return i18nHandle("year", "年") as String
            })
            val monthText = computed<String>(fun(): String {
                return i18nHandle("month", "月") as String
            })
            val dayText = computed<String>(fun(): String {
                return i18nHandle("day", "日") as String
            })
            // Maps the month numbers in the current months column to localized names by position v
            // - 1, so month 1 reads entry 0. The result keeps the same length and order as months,
            // which handleChange indexes, and a one-character name gains a leading 0.
            val monthsText = computed<UTSArray<String>>(fun(): UTSArray<String> {
                val monthsList = months.value
                val defaultMonths = ((i18nText["zh-Hans"] as UTSJSONObject)["months"]) as UTSArray<String>
                val i18months = i18nHandle("months", defaultMonths) as UTSArray<String>
                val arr = _uA<String>()
                for (v in monthsList) {
                    arr.push(i18months[v - 1].toString().padStart(2, "0"))
                }
                return arr
            })
            // Text shown for a range item. Null shows nothing. With a rangeKey, an object item is
            // copied through JSON and the value under the key is shown, while a non-object item or
            // a missing key shows an empty string. Without a rangeKey the item itself is turned
            // into text.
            val getItemText = fun(item: Any?): String {
                if (item == null) {
                    return ""
                } else if (rangeKey.value != null && rangeKey.value != "") {
                    if (UTSAndroid.`typeof`(item) == "object") {
                        val o = JSON.parse(JSON.stringify(item)) as UTSJSONObject
                        val text = o[rangeKey.value]
                        if (text != null) {
                            return text.toString(10)
                        }
                    }
                    return ""
                } else {
                    return item.toString(10)
                }
            }
            // Starts the hide animation by clearing show, then closes the dialog page after 300
            // ms, which covers the 0.3s mask fade and the 0.2s sheet slide in styles0. Clearing
            // any earlier timer first means repeated taps leave only one close pending.
            val closeDialog = fun() {
                show.value = false
                clearTimeout(timer.value)
                // let the slide-out animation finish before the dialog page is closed
                timer.value = setTimeout(fun(){
                    val dialogPages = instance?.proxy?.`$page`
                    closeDialogPage(CloseDialogPageOptions(dialogPage = dialogPages))
                }
                , 300)
            }
            // Emits the result for the current mode from eventValue. Selector sends the single
            // index, multiSelector the whole index array, time the "HH:MM" text at the two indexes
            // and date the selectedDate text; time and date share timeChangeEventName. Any other
            // mode emits nothing but the dialog still closes.
            val confirm = fun() {
                val kVal = eventValue.value
                when (mode.value) {
                    "selector" -> {
                        `$emit`(selectorChangeEventName.value, kVal[0])
                    }
                    "multiSelector" -> {
                        `$emit`(multiSelectorChangeEventName.value, kVal)
                    }
                    "time" -> {
                        // The two stored indexes pick entries from the time columns; indexes [1,
                        // 5] with hours starting at "09" and minutes at "00" give "10:05".
                        `$emit`(timeChangeEventName.value, hours.value[kVal[0] as Number] + ":" + minutes.value[kVal[1] as Number])
                    }
                    "date" -> {
                        `$emit`(timeChangeEventName.value, selectedDate.value)
                    }
                }
                closeDialog()
            }
            // Cancel path, used by the cancel text and by the mask: it emits the cancel event with
            // null and closes the same way as confirm.
            val close = fun() {
                `$emit`(cancelEventName.value, null)
                closeDialog()
            }
            // Bounds a value to [minValue, maxValue]: clamp(15, 1, 12) gives 12 and clamp(-1, 0,
            // 4) gives 0. Bounds given in reverse order are not swapped.
            val clamp = fun(value: Number, minValue: Number, maxValue: Number): Number {
                if (value < minValue) {
                    return minValue
                } else if (value > maxValue) {
                    return maxValue
                } else {
                    return value
                }
            }
            // Start year from start[0], or 1970 when start is empty or its first part is blank;
            // getEndYear mirrors this with 2099.
            val getStartYear = fun(): Number {
                val s = if (start.value.length > 0 && start.value[0] != null && start.value[0].length > 0) {
                    start.value[0]
                } else {
                    "1970"
                }
                return parseInt(s)
            }
            val getEndYear = fun(): Number {
                val s = if (end.value.length > 0 && end.value[0] != null && end.value[0].length > 0) {
                    end.value[0]
                } else {
                    "2099"
                }
                return parseInt(s)
            }
            // Recomputes yearRange from the current years list. With years 2000..2030 and limits
            // 2005 and 2030 it yields [5, 30]; a start year past the last listed year gives -1 for
            // that end.
            val calculateRanges = fun() {
                val startYear = getStartYear()
                val endYear = getEndYear()
                yearRange.value = _uA(
                    years.value.findIndex(fun(y): Boolean {
                        return y >= startYear
                    }
                    ),
                    years.value.findIndex(fun(y): Boolean {
                        return y >= endYear
                    }
                    )
                )
            }
            // Inclusive range: (3, 6) gives [3, 4, 5, 6], and a start greater than the end gives
            // an empty array.
            val createNumberRange = fun(start: Number, end: Number): UTSArray<Number> {
                val result = _uA<Number>()
                var i = start
                while(i <= end){
                    result.push(i)
                    i++
                }
                return result
            }
            // Inclusive, zero-padded range for the time columns: (8, 10) gives ["08", "09", "10"].
            val createStringRange = fun(start: Number, end: Number): UTSArray<String> {
                val result = _uA<String>()
                var i = start
                while(i <= end){
                    result.push(i.toString(10).padStart(2, "0"))
                    i++
                }
                return result
            }
            // Year column from the start year to the end year inclusive, so the default limits
            // give 1970..2099, 130 entries.
            val getYears = fun(): UTSArray<Number> {
                val startYear = getStartYear()
                val endYear = getEndYear()
                return createNumberRange(startYear, endYear)
            }
            // Narrows the months only in the boundary years. With start ["2020", "05", "10"], year
            // 2020 gives 5..12; with end ["2025", "03", "01"], year 2025 gives 1..3; other years
            // give 1..12, and a blank month part keeps 1 or 12. It reads start[0] and end[0]
            // directly, so both limits need at least two parts.
            val getMonths = fun(year: Number): UTSArray<Number> {
                var startMonth: Number = 1
                var endMonth: Number = 12
                if (numberEquals(year, parseInt(start.value[0]))) {
                    startMonth = if (start.value[1].length > 0) parseInt(start.value[1]) else 1
                }
                if (numberEquals(year, parseInt(end.value[0]))) {
                    endMonth = if (end.value[1].length > 0) parseInt(end.value[1]) else 12
                }
                return createNumberRange(startMonth, endMonth)
            }
            // Date(year, month, 0) is day 0 of the zero-based month index, which rolls back to the
            // last day of the one-based month: Date(2024, 2, 0) is 29 February, giving 29. The
            // first day moves up only in the start year and month, and the last day drops only in
            // the end year and month, never past the month's real length, so end ["2024", "02",
            // "31"] still stops at 29.
            val getDays = fun(currentYear: Number, currentMonth: Number): UTSArray<Number> {
                var startDay: Number = 1
                var endDay: Number = Date(currentYear, currentMonth, 0).getDate()!!
                if (numberEquals(currentYear, parseInt(start.value[0]))) {
                    if (numberEquals(currentMonth, parseInt(start.value[1]))) {
                        startDay = if (start.value[2].length > 0) parseInt(start.value[2]) else 1
                    }
                }
                if (numberEquals(currentYear, parseInt(end.value[0]))) {
                    if (numberEquals(currentMonth, parseInt(end.value[1]))) {
                        val parsedEndDay = if (end.value[2].length > 0) parseInt(end.value[2]) else endDay
                        endDay = Math.min(endDay, parsedEndDay)
                    }
                }
                return createNumberRange(startDay, endDay)
            }
            // Rebuilds the three date columns from selected in dependency order: years first, then
            // the months of selected.year, then the days of that year and month.
            val updateDateColumns = fun() {
                years.value = getYears()
                months.value = getMonths(selected.year)
                days.value = getDays(selected.year, selected.month)
            }
            // Hour column from start[0] to end[0], with "0" and "23" used when a part is blank, so
            // limits ["09", "30"] and ["18", "00"] give "09".."18".
            val getHours = fun(): UTSArray<String> {
                val sH = parseInt(if (start.value[0].length > 0) start.value[0] else "0")
                val eH = parseInt(if (end.value[0].length > 0) end.value[0] else "23")
                return createStringRange(sH, eH)
            }
            // Minute column for one hour: 00..59, except at the start hour, where it begins at the
            // start minute, and at the end hour, where it stops at the end minute. With limits
            // 09:30 and 18:00, hour 9 gives "30".."59" and hour 18 gives only "00".
            val getMinutes = fun(hour: Number): UTSArray<String> {
                var startMinute: Number = 0
                var endMinute: Number = 59
                if (numberEquals(hour, parseInt(start.value[0]))) {
                    startMinute = if (start.value[1].length > 0) parseInt(start.value[1]) else 1
                }
                if (numberEquals(hour, parseInt(end.value[0]))) {
                    endMinute = if (end.value[1].length > 0) parseInt(end.value[1]) else 12
                }
                return createStringRange(startMinute, endMinute)
            }
            // Builds the hour column, then the minute column for the current hour of the device
            // clock, not for the incoming time value.
            val updateTimeColumns = fun() {
                hours.value = getHours()
                val now = Date()
                val minutesValue = now.getHours()!!
                minutes.value = getMinutes(minutesValue)
            }
            // keeps a time inside the start/end limits
            val adjustTime = fun(h: Number, m: Number): TimeData {
                // Compares times in minutes since midnight. With limits 09:30 (570) and 18:00
                // (1080), 08:15 (495) becomes 09:30, 19:00 (1140) becomes 18:00 and 12:45 is kept.
                // A missing start or end leaves the time unchanged.
                if (numberEquals(start.value.length, 0) || numberEquals(end.value.length, 0)) {
                    return TimeData(h, m)
                }
                val startHour = parseInt(start.value[0])
                val startMinute = parseInt(start.value[1])
                val endHour = parseInt(end.value[0])
                val endMinute = parseInt(end.value[1])
                val current = h * 60 + m
                val startTotal = startHour * 60 + startMinute
                val endTotal = endHour * 60 + endMinute
                if (current < startTotal) {
                    return TimeData(startHour, startMinute)
                } else if (current > endTotal) {
                    return TimeData(endHour, endMinute)
                } else if (numberEquals(h, startHour) && m < startMinute) {
                    return TimeData(h, startMinute)
                } else if (numberEquals(h, endHour) && m > endMinute) {
                    return TimeData(h, endMinute)
                } else {
                    return TimeData(h, m)
                }
            }
            // Turns an initial ["HH", "MM"] into [hourIndex, minuteIndex] after bounding it, so
            // the hours and minutes columns must already be built. A padded value that is not in
            // its column gives -1; with hours starting at "09", 10:05 gives hour index 1.
            val initTimeValue = fun(timeValue: UTSArray<String>): UTSArray<Number> {
                val h = parseInt(timeValue[0])
                val m = parseInt(timeValue[1])
                val adjusted = adjustTime(h, m)
                val hStr = adjusted.h.toString(10).padStart(2, "0")
                val mStr = adjusted.m.toString(10).padStart(2, "0")
                return _uA(
                    hours.value.findIndex(fun(e): Boolean {
                        return e == hStr
                    }
                    ),
                    minutes.value.findIndex(fun(e): Boolean {
                        return e == mStr
                    }
                    )
                )
            }
            // Only "light" keeps the white gradients; any other value, including "dark", switches
            // to rgba(44, 44, 43) gradients, which match the #2C2C2B dark sheet background.
            val switchTheme = fun(themeValue: String) {
                if (themeValue == "light") {
                    maskTopStyle.value = "background-image: linear-gradient(to bottom, rgba(255,255,255,1), rgba(255, 255, 255, 0));"
                    maskBottomStyle.value = "background-image: linear-gradient(to bottom, rgba(255,255,255,0), rgba(255, 255, 255, 1));"
                } else {
                    maskTopStyle.value = "background-image: linear-gradient(to bottom, rgba(44, 44, 43, 1), rgba(44, 44, 43, 0));"
                    maskBottomStyle.value = "background-image: linear-gradient(to bottom, rgba(44, 44, 43, 0), rgba(44, 44, 43, 1));"
                }
            }
            // Handles every picker-view change, whose detail holds one index per visible column.
            // Date and time modes may rebuild columns and then rewrite value so picker-view shows
            // consistent indexes, multiSelector reports which columns moved, and selector only
            // stores the indexes.
            val handleChange = fun(e: UniPickerViewChangeEvent){
                val kVal = (e.detail as UniPickerViewChangeEventDetail).value
                if (mode.value == "date") {
                    val yIdx = kVal[0] as Number
                    // A missing month or day index defaults to 0, as in month or year precision,
                    // where fewer columns are drawn.
                    var mIdx: Number = if (kVal.length >= 2 && kVal[1] != null) kVal[1] else 0
                    var dIdx: Number = if (numberEquals(kVal.length, 3) && kVal[2] != null) kVal[2] else 0
                    // Keeps the year index inside yearRange, so the wheel cannot settle on a year
                    // outside the limits.
                    val yearIndex = clamp(yIdx, yearRange.value[0], yearRange.value[1])
                    val currentYear = years.value[yearIndex]
                    val sy = parseInt(start.value[0])
                    val sm = parseInt(start.value[1])
                    val ey = parseInt(end.value[0])
                    val em = parseInt(end.value[1])
                    // In a boundary year the month column may shrink. If its length changed, the
                    // same month number is looked up in the new list, and the first month is used
                    // when it is absent: March at index 2, moving to start year 2020 with start
                    // month 5, gives the list 5..12 and index 0 (May).
                    if (numberEquals(currentYear, sy) || numberEquals(currentYear, ey)) {
                        val newMonths = getMonths(currentYear)
                        if (!numberEquals(months.value.length, newMonths.length)) {
                            calculateRanges()
                            val originalMonth = months.value[mIdx]
                            mIdx = newMonths.findIndex(fun(month): Boolean {
                                return numberEquals(month, originalMonth)
                            }
                            )
                            mIdx = if (mIdx < 0) 0 else mIdx
                            months.value = newMonths
                        }
                    } else {
                        // Leaving a boundary year restores 1..12, where a month's index is its
                        // number minus 1; July at index 2 in 5..12 therefore becomes index 6.
                        if (!numberEquals(months.value.length, 12)) {
                            val nowMonth = months.value[mIdx]
                            months.value = getMonths(currentYear)
                            calculateRanges()
                            mIdx = nowMonth - 1
                        }
                    }
                    // Clamped again because the index may point past the end of a shorter month
                    // list.
                    mIdx = clamp(mIdx, 0, months.value.length - 1)
                    val monthsValue = months.value[mIdx]
                    // The day list narrows only when the chosen year and month equal the start or
                    // end year and month; otherwise the else branch rebuilds the days of an
                    // ordinary month.
                    if (numberEquals(currentYear, sy) && numberEquals(monthsValue, sm) || numberEquals(currentYear, ey) && numberEquals(monthsValue, em)) {
                        val newDays = getDays(currentYear, monthsValue)
                        if (!numberEquals(days.value.length, newDays.length)) {
                            calculateRanges()
                            // dayIdx is the last index of the new list. In the start month the day
                            // index is lowered by it, floored at 0; in the end month it moves to
                            // the last allowed day.
                            val dayIdx = newDays.length - 1
                            if (numberEquals(currentYear, sy) && numberEquals(monthsValue, sm)) {
                                dIdx = if ((dIdx - dayIdx) < 0) 0 else (dIdx - dayIdx)
                            }
                            if (numberEquals(currentYear, ey) && numberEquals(monthsValue, em)) {
                                dIdx = if (dayIdx < 0) 0 else dayIdx
                            }
                            days.value = newDays
                        }
                    } else {
                        // Keeps the same day number in the rebuilt list and falls back to the
                        // first day when that number is gone; day 31, on moving to a 30-day month,
                        // gives index 0.
                        val nowDay = days.value[dIdx]
                        days.value = getDays(currentYear, monthsValue)
                        calculateRanges()
                        dIdx = days.value.findIndex(fun(day): Boolean {
                            return numberEquals(day, nowDay)
                        }
                        )
                        if (dIdx < 0) {
                            dIdx = 0
                        }
                    }
                    // Final guard against an index past the end of the day list.
                    dIdx = if (dIdx >= days.value.length) 0 else dIdx
                    // selected now holds the actual year, month and day at the chosen indexes,
                    // which selectedDate formats for confirm.
                    selected.year = years.value[yearIndex]
                    selected.month = months.value[mIdx]
                    selected.day = days.value[dIdx]
                    // Writing value back moves picker-view to the corrected indexes. Its length
                    // follows fields, matching the number of date columns drawn.
                    value.value = if (fields.value == "year") {
                        _uA(
                            yearIndex
                        )
                    } else if (fields.value == "month") {
                        _uA(
                            yearIndex,
                            mIdx
                        )
                    } else {
                        _uA(
                            yearIndex,
                            mIdx,
                            dIdx
                        )
                    }
                    eventValue.value = value.value.slice() as UTSArray<Number>
                } else if (mode.value == "time") {
                    // Reads the hour and minute text at the chosen indexes, bounds it with
                    // adjustTime, and then finds the bounded text's indexes in the current
                    // columns.
                    val hIdx = kVal[0] as Number
                    val mIdx = kVal[1] as Number
                    var h = parseInt(hours.value[hIdx])
                    var m = parseInt(minutes.value[mIdx])
                    val sh = parseInt(start.value[0])
                    val eh = parseInt(end.value[0])
                    val adjusted = adjustTime(h, m)
                    h = adjusted.h
                    m = adjusted.m
                    val hStr = h.toString(10).padStart(2, "0")
                    val mStr = m.toString(10).padStart(2, "0")
                    val newHIdx = hours.value.findIndex(fun(e): Boolean {
                        return e == hStr
                    }
                    )
                    var newMIdx = minutes.value.findIndex(fun(e): Boolean {
                        return e == mStr
                    }
                    )
                    // At the start or end hour the minute column narrows. If its length changed,
                    // the same minute text is looked up in the new list, with index 0 when it is
                    // absent.
                    if (numberEquals(h, sh) || numberEquals(h, eh)) {
                        val newMinutes = getMinutes(h)
                        if (!numberEquals(minutes.value.length, newMinutes.length)) {
                            val originalMinute = minutes.value[newMIdx] as String
                            newMIdx = newMinutes.findIndex(fun(m): Boolean {
                                return m == originalMinute
                            }
                            )
                            newMIdx = if (newMIdx < 0) 0 else newMIdx
                            minutes.value = newMinutes
                        }
                    } else {
                        // For any other hour a narrowed minute column goes back to 00..59, where a
                        // minute's index equals its number, so "07" maps to index 7.
                        if (!numberEquals(minutes.value.length, 60)) {
                            val nowMinutes = minutes.value[newMIdx] as String
                            minutes.value = getMinutes(h)
                            newMIdx = parseInt(nowMinutes).toInt()
                        }
                    }
                    value.value = _uA(
                        newHIdx,
                        newMIdx
                    )
                    eventValue.value = value.value.slice() as UTSArray<Number>
                } else {
                    // Emits columnChangeEventName with the column index and its new row for each
                    // column that differs from the previous indexes. Copies then become the new
                    // baseline and the value confirm reads.
                    if (mode.value == "multiSelector") {
                        val newValue = kVal
                        val oldValue = prevMultiValue.value
                        newValue.forEach(fun(v, column){
                            if (!numberEquals(oldValue[column], v)) {
                                `$emit`(columnChangeEventName.value, column, v)
                            }
                        }
                        )
                        prevMultiValue.value = newValue.slice()
                        eventValue.value = newValue.slice() as UTSArray<Number>
                    } else {
                        // Selector mode keeps the indexes as reported; confirm sends the first
                        // one.
                        eventValue.value = kVal
                    }
                }
            }
            // Every event name option is required, since a missing one makes the !! throw. The
            // options handler is subscribed before the ready event is emitted, so options sent in
            // reply to the ready event find a listener.
            onLoad(fun(options: OnLoadOptions){
                readyEventName.value = options["readyEventName"]!!
                optionsEventName.value = options["optionsEventName"]!!
                cancelEventName.value = options["cancelEventName"]!!
                selectorChangeEventName.value = options["selectorChangeEventName"]!!
                multiSelectorChangeEventName.value = options["multiSelectorChangeEventName"]!!
                timeChangeEventName.value = options["timeChangeEventName"]!!
                columnChangeEventName.value = options["columnChangeEventName"]!!
                // Applies only the keys present in the options, in this order, so range has to
                // arrive with or before multiSelectorValue, which sizes itself by range.
                `$on`(optionsEventName.value, fun(data: UTSJSONObject){
                    if (data["mode"] != null) {
                        mode.value = data["mode"] as String
                    }
                    if (data["range"] != null) {
                        range.value = data["range"] as UTSArray<Any>
                    }
                    if (data["rangeKey"] != null) {
                        rangeKey.value = data["rangeKey"] as String
                    }
                    if (data["selectorValue"] != null) {
                        value.value = _uA(
                            data["selectorValue"] as Number
                        )
                    }
                    if (data["multiSelectorValue"] != null) {
                        // Empties value in place, then fills one index per range column from
                        // multiSelectorValue, with 0 where it gives none: three columns with [1]
                        // give [1, 0, 0]. The copy in prevMultiValue becomes the baseline for
                        // detecting column changes.
                        value.value.length = 0
                        val multiSelectorValue = data["multiSelectorValue"] as UTSArray<Any>
                        val len = range.value.length
                        val arr = _uA<Number>()
                        var i: Number = 0
                        while(i < len){
                            arr.push(0)
                            i++
                        }
                        arr.forEach(fun(item, index){
                            val kVal = if (multiSelectorValue[index] != null) multiSelectorValue[index] as Number else 0
                            value.value.push(kVal)
                        }
                        )
                        prevMultiValue.value = value.value.slice()
                    }
                    // Time limits come from the options with no defaults. The columns are built
                    // before initTimeValue because it looks its indexes up in them.
                    if (data["timeValue"] != null) {
                        val timeVal = data["timeValue"] as UTSArray<String>
                        start.value = (data["start"]) as UTSArray<String>
                        end.value = (data["end"]) as UTSArray<String>
                        updateTimeColumns()
                        value.value = initTimeValue(timeVal)
                    }
                    // Date limits default to 1970-01-01 and 2099-12-31. The parsed parts fall back
                    // to the current year, month 1 and day 1 when they do not parse, and are then
                    // clamped, so ["2024", "02", "31"] becomes 29 February 2024.
                    if (data["dateValue"] != null) {
                        val dateValue = data["dateValue"] as UTSArray<String>
                        val year = dateValue[0]
                        val month = dateValue[1]
                        val day = dateValue[2]
                        fields.value = (data["fields"]) as String
                        start.value = (data["start"] ?: _uA("1970", "01", "01")) as UTSArray<String>
                        end.value = (data["end"] ?: _uA("2099", "12", "31")) as UTSArray<String>
                        val parsedYear = parseInt(year)
                        selected.year = if (parsedYear != null && !isNaN(parsedYear)) parsedYear else Date().getFullYear()!!
                        val parsedMonth = parseInt(month)
                        selected.month = if (parsedMonth != null && !isNaN(parsedMonth)) parsedMonth else 1
                        val parsedDay = parseInt(day)
                        selected.day = if (parsedDay != null && !isNaN(parsedDay)) parsedDay else 1
                        selected.year = clamp(selected.year, parseInt(start.value[0]), parseInt(end.value[0]))
                        selected.month = clamp(selected.month, 1, 12)
                        selected.day = clamp(selected.day, 1, Date(selected.year, selected.month, 0).getDate()!!)
                        // The columns are built from the clamped selection, and its position in
                        // each column then becomes value, shaped by fields.
                        updateDateColumns()
                        val yIdx = years.value.findIndex(fun(y): Boolean {
                            return numberEquals(y, selected.year)
                        }
                        )
                        val mIdx = months.value.findIndex(fun(m): Boolean {
                            return numberEquals(m, selected.month)
                        }
                        )
                        val dIdx = days.value.findIndex(fun(d): Boolean {
                            return numberEquals(d, selected.day)
                        }
                        )
                        when (fields.value) {
                            "day" -> {
                                value.value = _uA(
                                    yIdx,
                                    mIdx,
                                    dIdx
                                )
                            }
                            "year" -> {
                                value.value = _uA(
                                    yIdx
                                )
                            }
                            "month" -> {
                                value.value = _uA(
                                    yIdx,
                                    mIdx
                                )
                            }
                        }
                    }
                    // calculateRanges runs last, after any date columns were rebuilt, so yearRange
                    // reflects the final years list.
                    eventValue.value = value.value
                    calculateRanges()
                }
                )
                // Emits on readyEventName with null once the options listener is registered.
                `$emit`(readyEventName.value, null)
                // The app language is preferred over the OS language; when both are absent, the
                // zh-Hans default stays.
                val systemInfo = getDeviceInfo(null)
                val appBaseInfo = getAppBaseInfo(null)
                val appLanguage = appBaseInfo.appLanguage
                val osLanguage = systemInfo.osLanguage
                if (appLanguage != null) {
                    language.value = appLanguage
                } else if (osLanguage != null) {
                    language.value = osLanguage
                }
                // The theme starts from the app theme, or the OS theme when the app reports none,
                // and any reported OS theme then overwrites it. Later app or OS theme changes
                // update theme and the gradient masks as they happen.
                val osTheme = systemInfo.osTheme
                val appTheme = appBaseInfo.appTheme
                if (appTheme != null) {
                    theme.value = appTheme
                } else if (osTheme != null) {
                    theme.value = osTheme as String
                }
                if (osTheme != null) {
                    theme.value = osTheme as String
                }
                switchTheme(theme.value)
                onAppThemeChange(fun(res: AppThemeChangeResult){
                    theme.value = res.appTheme as String
                    switchTheme(theme.value)
                }
                )
                onOsThemeChange(fun(res: OsThemeChangeResult){
                    theme.value = res.osTheme as String
                    switchTheme(theme.value)
                }
                )
            }
            )
            // Sets show after 10 ms rather than at once, so the first frame renders hidden and the
            // opacity and transform transitions can play.
            onReady(fun(){
                setTimeout(fun(){
                    show.value = true
                }
                , 10)
            }
            )
            // Removes the options and cancel listeners by name and drops any pending close
            // timeout.
            onUnload(fun(){
                `$off`(optionsEventName.value, null)
                `$off`(cancelEventName.value, null)
                if (!numberEquals(timer.value, 0)) {
                    clearTimeout(timer.value)
                }
            }
            )
            // Render tree: a full-page container with a theme class, a mask that closes on tap,
            // and a bottom sheet holding the header buttons and a picker-view. The picker-view's
            // value, masks and indicator are bound to the state above.
            return fun(): Any? {
                val _component_picker_view_column = resolveComponent("picker-view-column")
                val _component_picker_view = resolveComponent("picker-view")
                // Tapping the mask calls close. The header's empty handler with the stop modifier
                // keeps taps on the header from reaching anything beneath it, and only the cancel
                // and confirm texts act.
                return _cE("view", _uM("class" to _nC(_uA(
                    "uni-picker__container",
                    _uA(
                        "uni-picker-theme--" + unref(theme)
                    )
                ))), _uA(
                    _cE("view", _uM("class" to _nC(_uA(
                        "uni-picker__mask",
                        _uM("picker__ani-show" to unref(show))
                    )), "onClick" to close), null, 2),
                    _cE("view", _uM("class" to _nC(_uA(
                        "uni-picker__inner-box",
                        _uA(
                            if (unref(show)) {
                                "picker__ani-box-show"
                            } else {
                                ""
                            },
                            "inner-box--" + unref(theme)
                        )
                    ))), _uA(
                        _cE("view", _uM("class" to _nC(_uA(
                            "uni-picker__header-btn",
                            _uA(
                                "header-btn--" + unref(theme)
                            )
                        )), "onClick" to withModifiers(fun(){}, _uA(
                            "stop"
                        ))), _uA(
                            _cE("text", _uM("class" to _nC(_uA(
                                "uni-picker__header-btn-cancel",
                                _uA(
                                    "header-btn-cannel--" + unref(theme)
                                )
                            )), "onClick" to close), _tD(unref(cancelText)), 3),
                            _cE("text", _uM("class" to "uni-picker__header-btn-ok", "onClick" to confirm), _tD(unref(confirmText)), 1)
                        ), 10, _uA(
                            "onClick"
                        )),
                        _cE("view", _uM("class" to "uni-picker__view"), _uA(
                            _cV(_component_picker_view, _uM("style" to _nS(_uM("flex" to "1")), "onChange" to handleChange, "mask-top-style" to unref(maskTopStyle), "mask-bottom-style" to unref(maskBottomStyle), "indicatorStyle" to unref(indicatorStyle), "value" to unref(value)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // Only the current mode's columns are drawn; each other branch
                                // renders a placeholder comment instead.
                                return _uA(
                                    (if (unref(mode) == "selector") {
                                        // Selector: one column listing the range items through
                                        // getItemText, keyed by index.
                                        _cV(_component_picker_view_column, _uM("key" to 0), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _cE(Fragment, null, RenderHelpers.renderList(unref(range), fun(item, selectorIdx, __index, _cached): Any {
                                                    return _cE("text", _uM("key" to selectorIdx, "class" to _nC(_uA(
                                                        "uni-picker__view-item",
                                                        _uA(
                                                            "view-item--" + unref(theme)
                                                        )
                                                    ))), _tD(getItemText(item)), 3)
                                                }), 128)
                                            )
                                        }), "_" to 1))
                                    } else {
                                        _cC("v-if", true)
                                    }),
                                    (if (unref(mode) == "multiSelector") {
                                        // MultiSelector: one column per range entry, each entry
                                        // treated as an array of items.
                                        _cE(Fragment, _uM("key" to 1), RenderHelpers.renderList(unref(range), fun(item, multiIdx, __index, _cached): Any {
                                            return _cV(_component_picker_view_column, _uM("key" to multiIdx), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _cE(Fragment, null, RenderHelpers.renderList(item as UTSArray<Any>, fun(column, colIdx, __index, _cached): Any {
                                                        return _cE("text", _uM("key" to colIdx, "class" to _nC(_uA(
                                                            "uni-picker__view-item",
                                                            _uA(
                                                                "view-item--" + unref(theme)
                                                            )
                                                        ))), _tD(getItemText(column)), 3)
                                                    }), 128)
                                                )
                                            }), "_" to 2), 1024)
                                        }), 128)
                                    } else {
                                        _cC("v-if", true)
                                    }),
                                    (if (unref(mode) == "time") {
                                        // Time: hour and minute columns keyed by their padded
                                        // text, which is unique within each column.
                                        _cE(Fragment, _uM("key" to 2), _uA(
                                            _cV(_component_picker_view_column, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _cE(Fragment, null, RenderHelpers.renderList(unref(hours), fun(h, hIdx, __index, _cached): Any {
                                                        return _cE("text", _uM("key" to h, "class" to _nC(_uA(
                                                            "uni-picker__view-item",
                                                            _uA(
                                                                "view-item--" + unref(theme)
                                                            )
                                                        ))), _tD(h), 3)
                                                    }), 128)
                                                )
                                            }), "_" to 1)),
                                            _cV(_component_picker_view_column, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _cE(Fragment, null, RenderHelpers.renderList(unref(minutes), fun(m, mIdx, __index, _cached): Any {
                                                        return _cE("text", _uM("key" to m, "class" to _nC(_uA(
                                                            "uni-picker__view-item",
                                                            _uA(
                                                                "view-item--" + unref(theme)
                                                            )
                                                        ))), _tD(m), 3)
                                                    }), 128)
                                                )
                                            }), "_" to 1))
                                        ), 64)
                                    } else {
                                        _cC("v-if", true)
                                    }),
                                    (if (unref(mode) == "date") {
                                        // Date: the year column is always drawn, the month column
                                        // unless fields is year, and the day column only when
                                        // fields is day, matching the length of value.
                                        _cE(Fragment, _uM("key" to 3), _uA(
                                            _cV(_component_picker_view_column, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _cE(Fragment, null, RenderHelpers.renderList(unref(years), fun(year, __key, __index, _cached): Any {
                                                        return _cE("text", _uM("key" to year, "class" to _nC(_uA(
                                                            "uni-picker__view-item",
                                                            _uA(
                                                                "view-item--" + unref(theme)
                                                            )
                                                        ))), _tD(year) + _tD(unref(yearText)), 3)
                                                    }), 128)
                                                )
                                            }), "_" to 1)),
                                            if (unref(fields) != "year") {
                                                _cV(_component_picker_view_column, _uM("key" to 0), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _cE(Fragment, null, RenderHelpers.renderList(unref(monthsText), fun(month, __key, __index, _cached): Any {
                                                            return _cE("text", _uM("key" to month, "class" to _nC(_uA(
                                                                "uni-picker__view-item",
                                                                _uA(
                                                                    "view-item--" + unref(theme)
                                                                )
                                                            ))), _tD(month) + _tD(unref(monthText)), 3)
                                                        }), 128)
                                                    )
                                                }), "_" to 1))
                                            } else {
                                                _cC("v-if", true)
                                            },
                                            if (unref(fields) == "day") {
                                                _cV(_component_picker_view_column, _uM("key" to 1), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _cE(Fragment, null, RenderHelpers.renderList(unref(days), fun(day, __key, __index, _cached): Any {
                                                            // Day labels are zero-padded and followed by the
                                                            // localized day suffix.
                                                            return _cE("text", _uM("key" to day, "class" to _nC(_uA(
                                                                "uni-picker__view-item",
                                                                _uA(
                                                                    "view-item--" + unref(theme)
                                                                )
                                                            ))), _tD(formatSingle(day)) + _tD(unref(dayText)), 3)
                                                        }), 128)
                                                    )
                                                }), "_" to 1))
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ), 64)
                                    } else {
                                        _cC("v-if", true)
                                    })
                                )
                            }), "_" to 1), 8, _uA(
                                "style",
                                "mask-top-style",
                                "mask-bottom-style",
                                "indicatorStyle",
                                "value"
                            ))
                        ))
                    ), 2)
                ), 2)
            }
        }
        /**
         * Built once, on first use, by merging this page's rules with the app-wide styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                __uniConfig.getAppStyles()
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "uni-picker__container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "uni-picker__mask" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "rgba(0,0,0,0.3)", "opacity" to 0, "transitionProperty" to "opacity", "transitionDuration" to "0.3s")),
                    "picker__ani-show" to _pS(_uM("opacity" to 1)),
                    "uni-picker__inner-box" to _pS(_uM("position" to "absolute", "bottom" to 0, "left" to 0, "right" to 0, "height" to 300, "transform" to "translateY(100%)", "transitionProperty" to "transform", "transitionDuration" to "0.2s")),
                    "picker__ani-box-show" to _pS(_uM("transform" to "translateY(0%)")),
                    "uni-picker__header-btn" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#f7f7f7")),
                    "uni-picker__header-btn-cancel" to _pS(_uM("fontSize" to 14, "paddingTop" to 15, "paddingRight" to 15, "paddingBottom" to 15, "paddingLeft" to 15, "backgroundColor" to "rgba(0,0,0,0)")),
                    "uni-picker__header-btn-ok" to _pS(_uM("fontSize" to 14, "paddingTop" to 15, "paddingRight" to 15, "paddingBottom" to 15, "paddingLeft" to 15, "color" to "#007aff")),
                    "uni-picker__view" to _pS(_uM("position" to "relative", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "uni-picker__view-item" to _pS(_uM("width" to "100%", "textAlign" to "center", "height" to 50, "lineHeight" to "50px")),
                    "inner-box--light" to _pS(_uM("backgroundColor" to "#ffffff")),
                    "header-btn-cannel--light" to _pS(_uM("color" to "#000000")),
                    "inner-box--dark" to _pS(_uM("backgroundColor" to "#2C2C2B")),
                    "header-btn-cannel--dark" to _pS(_uM("color" to "#ffffff")),
                    "view-item--dark" to _pS(_uM("color" to "#ffffff")),
                    "header-btn--dark" to _pS(_uM("borderTopColor" to "#3B3B3B", "borderRightColor" to "#3B3B3B", "borderBottomColor" to "#3B3B3B", "borderLeftColor" to "#3B3B3B")),
                    "@TRANSITION" to _uM("uni-picker__mask" to _uM("property" to "opacity", "duration" to "0.3s"), "uni-picker__inner-box" to _uM("property" to "transform", "duration" to "0.2s"))
                )
            }
        /**
         * Component options: no props, emits, injections or child components are declared here;
         * events go through $emit under names taken at runtime instead.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props = _nP(
            _uM()
        )
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
