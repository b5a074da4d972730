/*
 * Wraps a SelectedData so that reads and writes of year, month and day go through _tRG and _tRS
 * instead of plain field access. Each accessor works on the wrapped __v_raw object, and the four
 * __v_ flags set at construction steer the getter and the write check.
 */
package uts.sdk.modules.DCloudUniPicker

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

internal class SelectedDataReactiveObject(__v_raw: SelectedData, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : SelectedData(__v_raw.year, __v_raw.month, __v_raw.day), IUTSReactive<SelectedData> {
    override var __v_raw: SelectedData
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Returns a new wrapper around the same __v_raw object with other flags, so writes through
     * either wrapper change the one shared SelectedData.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SelectedDataReactiveObject {
        return SelectedDataReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var year: Number
        get() {
            return _tRG(__v_raw, "year", __v_raw.year, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped without error. Otherwise
            // the old value is read before overwriting so that _tRS receives both the old and the
            // new value.
            if (!__v_canSet("year")) {
                return
            }
            val oldValue = __v_raw.year
            __v_raw.year = value
            _tRS(__v_raw, "year", oldValue, value)
        }
    override var month: Number
        get() {
            return _tRG(__v_raw, "month", __v_raw.month, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("month")) {
                return
            }
            val oldValue = __v_raw.month
            __v_raw.month = value
            _tRS(__v_raw, "month", oldValue, value)
        }
    override var day: Number
        get() {
            return _tRG(__v_raw, "day", __v_raw.day, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("day")) {
                return
            }
            val oldValue = __v_raw.day
            __v_raw.day = value
            _tRS(__v_raw, "day", oldValue, value)
        }
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
