/*
 * Holds one product category as four non-null JSON fields, with isPrimary defaulting to false; its
 * reactive view is a ProductCategoryReactiveObject wrapping this same instance.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ProductCategory (
     @JsonNotNull
    open var publicId: String,
     @JsonNotNull
    open var code: String,
     @JsonNotNull
    open var name: String,
     @JsonNotNull
    open var isPrimary: Boolean = false,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ProductCategoryReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }

}
