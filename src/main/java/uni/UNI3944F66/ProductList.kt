/*
 * Holds one page of ProductSummary results with page number, page size, total and warehouse. It
 * extends UTSObject and defines no __v_create, unlike ProductMedia.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class ProductList (
    @JsonNotNull
    open var items: UTSArray<ProductSummary>,
    @JsonNotNull
    open var page: Number,
    @JsonNotNull
    open var pageSize: Number,
    @JsonNotNull
    open var total: Number,
    @JsonNotNull
    open var warehouse: CatalogWarehouse,
) : UTSObject() {
}
