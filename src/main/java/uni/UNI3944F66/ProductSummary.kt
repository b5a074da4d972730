/*
 * Holds a shorter product record of nine properties, where only coverMediaPublicId may be null.
 * __v_create returns a ProductSummaryReactiveObject built over this instance.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * Shares publicId, code, name, currency, availableQty and version with ProductSku, but has no link
 * to it.
 */
open class ProductSummary (
    @field:JsonNotNull
    open var publicId: String,
    @field:JsonNotNull
    open var code: String,
    @field:JsonNotNull
    open var name: String,
    @field:JsonNotNull
    open var subtitle: String,
    open var coverMediaPublicId: String? = null,
    @field:JsonNotNull
    open var minDailyRentCents: Number,
    @field:JsonNotNull
    open var currency: String,
    @field:JsonNotNull
    open var availableQty: Number,
    @field:JsonNotNull
    open var version: Number
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        // Hands over this instance itself with the three flags unchanged.
        return ProductSummaryReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
