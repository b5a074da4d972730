/*
 * One row of three non-null strings (key, label and value); __v_create wraps this instance in a
 * DescriptionRowReactiveObject with the given readonly, shallow and skip flags.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class DescriptionRow (
    open @JsonNotNull
    var key: String,
    open @JsonNotNull
    var label: String,
    open @JsonNotNull
    var value: String
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return DescriptionRowReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
