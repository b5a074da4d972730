/*
 * Describes a product with text fields, a numeric version, lists of categories, media and SKUs,
 * and one warehouse, all marked @JsonNotNull.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class ProductDetail (
     @JsonNotNull
    open var publicId: String,
     @JsonNotNull
    open var code: String,
     @JsonNotNull
    open var name: String,
     @JsonNotNull
    open var subtitle: String,
     @JsonNotNull
    open var descriptionText: String,
     @JsonNotNull
    open var searchKeywords: String,
     @JsonNotNull
    open var status: String,
     @JsonNotNull
    open var version: Number,
     @JsonNotNull
    open var categories: UTSArray<ProductCategory>,
     @JsonNotNull
    open var media: UTSArray<ProductMedia>,
     @JsonNotNull
    open var skus: UTSArray<ProductSku>,
     @JsonNotNull
    open var warehouse: CatalogWarehouse,
) : UTSReactiveObject() {
    /**
     * Builds the reactive view by handing this very instance to ProductDetailReactiveObject
     * together with the given readonly, shallow and skip flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ProductDetailReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }

}
