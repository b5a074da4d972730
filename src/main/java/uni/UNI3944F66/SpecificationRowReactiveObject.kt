/*
 * Wraps a SpecificationRow so that reads of key, label and value go through _tRG, and writes go
 * through __v_canSet, the raw row and then _tRS. The constructor copies the three strings into the
 * superclass, but the accessors use only __v_raw.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("USELESS_CAST", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class SpecificationRowReactiveObject (__v_raw: SpecificationRow, __v_isReadonly: Boolean = false, __v_isShallow: Boolean = false, __v_skip: Boolean = false): SpecificationRow(key = __v_raw.key, label = __v_raw.label, value = __v_raw.value), IUTSReactive<SpecificationRow> {
    override var __v_raw: SpecificationRow = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SpecificationRowReactiveObject {
        // The clone shares this.__v_raw and changes only the flags, so writes through either
        // wrapper reach the same row.
        return SpecificationRowReactiveObject(__v_raw = this.__v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    override var key: String
        get() {
            return _tRG(__v_raw, "key", __v_raw.key, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused key ends the setter with no change to the row and no call to _tRS.
            if (!__v_canSet("key")) {
                return
            }
            // The old value is captured first so that _tRS gets both values. For example, changing
            // key from "size" to "weight" reports value "weight" and oldValue "size".
            val oldValue = __v_raw.key
            __v_raw.key = value
            _tRS(_target = __v_raw, key = "key", value = value, oldValue = oldValue)
        }
    override var label: String
        get() {
            return _tRG(__v_raw, "label", __v_raw.label, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("label")) {
                return
            }
            val oldValue = __v_raw.label
            __v_raw.label = value
            _tRS(_target = __v_raw, key = "label", value = value, oldValue = oldValue)
        }
    override var value: String
        get() {
            return _tRG(__v_raw, "value", __v_raw.value, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("value")) {
                return
            }
            val oldValue = __v_raw.value
            // Inside this setter, "value" on the right is the setter parameter, and __v_raw.value
            // is the row's field.
            __v_raw.value = value
            _tRS(_target = __v_raw, key = "value", value = value, oldValue = oldValue)
        }
}
