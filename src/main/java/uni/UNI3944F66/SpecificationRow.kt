/*
 * Holds one row of three strings: key, label and value. When made reactive, the row hands itself
 * to SpecificationRowReactiveObject.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("INAPPLICABLE_JVM_NAME")
open class SpecificationRow(@field:JsonNotNull
open var key: String, @field:JsonNotNull
open var label: String, @field:JsonNotNull
open var value: String): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        // It passes this, not a copy, so writes through the wrapper land on this row.
        return SpecificationRowReactiveObject(__v_raw = this, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
}
