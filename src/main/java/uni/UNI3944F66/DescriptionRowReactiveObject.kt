/*
 * Reactive wrapper for a DescriptionRow, in which key, label and value are never kept in the
 * wrapper but are read from and written to __v_raw. Each getter hands the raw row, the key, the
 * raw value and the readonly and shallow flags to _tRG and returns its result. Each setter runs
 * only if __v_canSet allows the key; it then saves the old value, writes the new one to the raw
 * row and passes both to _tRS.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class DescriptionRowReactiveObject(__v_raw: DescriptionRow, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DescriptionRow(__v_raw.key, __v_raw.label, __v_raw.value), IUTSReactive<DescriptionRow> {
    override var __v_raw: DescriptionRow
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Returns a wrapper over the same raw row with new flags, so the two wrappers see each other's
     * writes.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DescriptionRowReactiveObject {
        return DescriptionRowReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var key: String
        get() {
            return _tRG(__v_raw, "key", __v_raw.key, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("key")) {
                return
            }
            val oldValue = this.__v_raw.key
            this.__v_raw.key = value
            _tRS(__v_raw, "key", oldValue, value)
        }
    override var label: String
        get() {
            return _tRG(__v_raw, "label", __v_raw.label, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("label")) {
                return
            }
            val oldValue = this.__v_raw.label
            this.__v_raw.label = value
            _tRS(__v_raw, "label", oldValue, value)
        }
    override var value: String
        get() {
            return _tRG(__v_raw, "value", __v_raw.value, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("value")) {
                return
            }
            // The old value must be read before the write, otherwise _tRS would receive the new
            // value twice.
            val oldValue = this.__v_raw.value
            this.__v_raw.value = value
            _tRS(__v_raw, "value", oldValue, value)
        }
}
