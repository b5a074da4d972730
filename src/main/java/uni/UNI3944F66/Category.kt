/*
 * Describes a category that holds a list of child categories, so categories nest as a tree;
 * __v_create returns a CategoryReactiveObject wrapper over this instance.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class Category(@JsonNotNull
open var publicId: String, @JsonNotNull
open var code: String, open var parentPublicId: String? = null, @JsonNotNull
open var name: String, @JsonNotNull
open var description: String, open var iconMediaPublicId: String? = null, open var coverMediaPublicId: String? = null, @JsonNotNull
open var sortOrder: Number, @JsonNotNull
open var status: String, @JsonNotNull
open var version: Number, @JsonNotNull
open var children: UTSArray<Category>) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return CategoryReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
