/*
 * Describes one product media entry by public id, role, alt text and sort order. __v_create lets
 * the reactive system wrap it in a ProductMediaReactiveObject carrying the requested flags.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class ProductMedia (
    @JsonNotNull
    open var publicId: String,
    @JsonNotNull
    open var role: String,
    @JsonNotNull
    open var altText: String,
    @JsonNotNull
    open var sortOrder: Number,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ProductMediaReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
