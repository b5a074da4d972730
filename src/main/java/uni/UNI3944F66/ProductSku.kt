/*
 * Declares the SKU record: thirteen constructor properties, all but replacementValueCents tagged
 * @JsonNotNull, and a hook that builds the reactive view over this instance.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject

/**
 * ProductSkuReactiveObject calls this constructor positionally with all thirteen values.
 * Reordering or adding parameters must be matched there. The defaults on replacementValueCents and
 * inventoryInitialized only help other callers.
 */
open class ProductSku (
    @field:JsonNotNull
    open var publicId: String,
    @field:JsonNotNull
    open var code: String,
    @field:JsonNotNull
    open var name: String,
    @field:JsonNotNull
    open var specification: UTSJSONObject,
    @field:JsonNotNull
    open var unitLabel: String,
    @field:JsonNotNull
    open var dailyRentCents: Number,
    @field:JsonNotNull
    open var depositCents: Number,
    open var replacementValueCents: Number? = null,
    @field:JsonNotNull
    open var currency: String,
    @field:JsonNotNull
    open var sortOrder: Number,
    @field:JsonNotNull
    open var availableQty: Number,
    @field:JsonNotNull
    open var inventoryInitialized: Boolean = false,
    @field:JsonNotNull
    open var version: Number
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        // Passes this instance itself as the raw object, not a copy, so writes made through the
        // returned view land on this object.
        return ProductSkuReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
