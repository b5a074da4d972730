/*
 * Holds seven fields, all marked @JsonNotNull, as a reactive model: IDs, a code, names, a product
 * link, a specification JSON object and a unit label; __v_create wraps this instance in
 * SKUReferenceReactiveObject.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject

open class SKUReference(
    @JsonNotNull
    open var publicId: String,
    @JsonNotNull
    open var code: String,
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var productPublicId: String,
    @JsonNotNull
    open var productName: String,
    @JsonNotNull
    open var specification: UTSJSONObject,
    @JsonNotNull
    open var unitLabel: String
) : UTSReactiveObject() {
    /**
     * Passes this instance itself as the raw object, so writes made through the wrapper land in
     * this object's fields.
     */
    override fun `__v_create`(`__v_isReadonly`: Boolean, `__v_isShallow`: Boolean, `__v_skip`: Boolean): UTSReactiveObject {
        return SKUReferenceReactiveObject(this, `__v_isReadonly`, `__v_isShallow`, `__v_skip`);
    }
}
