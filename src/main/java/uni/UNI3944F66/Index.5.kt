package uni.UNI3944F66

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uts.JSON
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.rem
import io.dcloud.uts.times
import io.dcloud.uts.toString

private val SELECTED_CATEGORY_KEY: String = "acme_selected_category"
val RENTAL_START_KEY: String = "acme_rental_start_draft"
val RENTAL_END_KEY: String = "acme_rental_end_draft"
/**
 * 2^53 - 1, the largest integer a double holds exactly; above it Math.floor can no longer prove a
 * value is whole cents.
 */
val MAX_MONEY_CENTS: Number = 9007199254740991

val GenPagesCategoryIndexClass = CreateVueComponent(GenPagesCategoryIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "")
}, fun(instance, renderer): GenPagesCategoryIndex {
    return GenPagesCategoryIndex(instance, renderer)
})

val GenPagesSearchIndexClass = CreateVueComponent(GenPagesSearchIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "")
}, fun(instance, renderer): GenPagesSearchIndex {
    return GenPagesSearchIndex(instance, renderer)
})

val GenPagesMallIndexClass = CreateVueComponent(GenPagesMallIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "")
}, fun(instance, renderer): GenPagesMallIndex {
    return GenPagesMallIndex(instance, renderer)
})

fun readSelectedCategory(): String {
    val value = getStorageSync(SELECTED_CATEGORY_KEY)
    // A missing key or a non-string stored value both read as "", so callers treat "" as no
    // selection.
    return if (UTSAndroid.`typeof`(value) == "string") value as String else ""
}

fun readRentalStart(): String {
    val value = getStorageSync(RENTAL_START_KEY)
    return if (UTSAndroid.`typeof`(value) == "string") value as String else ""
}

fun readRentalEnd(): String {
    val value = getStorageSync(RENTAL_END_KEY)
    return if (UTSAndroid.`typeof`(value) == "string") value as String else ""
}

/**
 * The two drafts are written separately, so a failure between the writes can leave a new start
 * paired with the old end.
 */
fun saveRentalPeriod(start: String, end: String) {
    setStorageSync(RENTAL_START_KEY, start)
    setStorageSync(RENTAL_END_KEY, end)
}

/**
 * Counters of every category are checked before the list is returned, so callers never get an
 * unchecked item.
 */
fun decodeCategoryList(response: JsonHttpResponse): CategoryList {
    val data = unwrapEnvelope<CategoryList>(response, JSON.parse<ApiEnvelope<CategoryList>>(response.body)).data
    var index: Number = 0
    while (index < data.items.length) {
        assertCategoryCounters(data.items[index])
        index++
    }
    return data
}

fun decodeProductList(response: JsonHttpResponse): ProductList {
    val data = unwrapEnvelope<ProductList>(response, JSON.parse<ApiEnvelope<ProductList>>(response.body)).data
    // Page and page size must be positive, while total may be 0 for an empty result.
    assertPositiveUint32Counter(data.page, "productList.page")
    assertPositiveUint32Counter(data.pageSize, "productList.pageSize")
    assertNonNegativeWireCounter(data.total, "productList.total")

    var index: Number = 0
    while (index < data.items.length) {
        assertPositiveWireCounter(data.items[index].version, "productSummary.version")
        assertNonNegativeWireCounter(data.items[index].availableQty, "productSummary.availableQty")
        index++
    }

    return data
}

fun decodeProductDetail(response: JsonHttpResponse): ProductDetail {
    val data = unwrapEnvelope<ProductDetail>(response, JSON.parse<ApiEnvelope<ProductDetail>>(response.body)).data
    assertPositiveWireCounter(data.version, "product.version")

    var index: Number = 0
    while (index < data.media.length) {
        // Media and SKU sort orders may be 0, but each SKU version must be positive.
        assertNonNegativeUint32Counter(data.media[index].sortOrder, "product.media.sortOrder")
        index++
    }

    index = 0
    while (index < data.skus.length) {
        assertPositiveWireCounter(data.skus[index].version, "product.skus.version")
        assertNonNegativeUint32Counter(data.skus[index].sortOrder, "product.skus.sortOrder")
        assertNonNegativeUint32Counter(data.skus[index].availableQty, "product.skus.availableQty")
        index++
    }

    return data
}

/**
 * Recurses into children, so every nested category at any depth is checked, not just the top
 * level.
 */
fun assertCategoryCounters(value: Category) {
    assertPositiveWireCounter(value.version, "category.version")
    assertNonNegativeUint32Counter(value.sortOrder, "category.sortOrder")

    var index: Number = 0
    while (index < value.children.length) {
        assertCategoryCounters(value.children[index])
        index++
    }
}

fun listCategories(): UTSPromise<UTSArray<Category>> {
    return getJson("/api/v1/customer/categories").then({ response ->
        decodeCategoryList(response).items
    })
}

fun listProducts(categoryPublicId: String?, keyword: String, page: Number = 1, pageSize: Number = 20, warehousePublicId: String? = null): UTSPromise<ProductList> {
    val ids = UTSArray<String>()
    // A null or empty id adds no filter, so the request lists products across all categories.
    if (categoryPublicId != null && categoryPublicId.length > 0) {
        ids.push(categoryPublicId)
    }
    return listProductsByCategories(ids, keyword, page, pageSize, warehousePublicId)
}

fun listProductsByCategories(categoryPublicIds: UTSArray<String>, keyword: String, page: Number = 1, pageSize: Number = 20, warehousePublicId: String? = null): UTSPromise<ProductList> {
    // Keyword is always sent, even when empty, and is URL-encoded so spaces and '&' cannot break
    // the query.
    var path = "/api/v1/customer/products?page=${page.toString(10)}&pageSize=${pageSize.toString(10)}&keyword=${encodeURIComponent(keyword)}"
    // Each id becomes its own repeated categoryPublicId parameter; an empty array sends none.
    for (publicId in categoryPublicIds) {
        path += "&categoryPublicId=${encodeURIComponent(publicId)}"
    }
    if (warehousePublicId != null && warehousePublicId.length > 0) {
        path += "&warehousePublicId=${encodeURIComponent(warehousePublicId)}"
    }
    return getJson(path).then({ response ->
        decodeProductList(response)
    })
}

fun getProduct(publicId: String, warehousePublicId: String? = null): UTSPromise<ProductDetail> {
    var path = "/api/v1/customer/products/${encodeURIComponent(publicId)}"
    if (warehousePublicId != null && warehousePublicId.length > 0) {
        // Uses '?' because this is the only query parameter on this path, unlike the product list,
        // which already has one.
        path += "?warehousePublicId=${encodeURIComponent(warehousePublicId)}"
    }
    return getJson(path).then({ response ->
        decodeProductDetail(response)
    })
}

fun isMoneyCents(value: Number): Boolean {
    // Money is whole, non-negative cents; 12.5 or -1 both fail.
    return value >= 0 && value <= MAX_MONEY_CENTS && numberEquals(Math.floor(value), value)
}

fun formatMoneyCents(cents: Number): String {
    if (!isMoneyCents(cents)) {
        return "--"
    }
    // 1205 gives whole 12 and fraction 5, padded to "12.05"; 1230 gives "12.30". Anything failing
    // isMoneyCents shows "--" instead.
    val whole = Math.floor(cents / 100)
    val fraction = cents % 100
    return "${whole.toString(10)}.${if (fraction < 10) "0" else ""}${fraction.toString(10)}"
}

fun addMoneyCents(current: Number, amount: Number): Number {
    // -1 is the failure value, since valid money is never negative. Comparing against
    // MAX_MONEY_CENTS - amount finds overflow without first forming a sum that could lose
    // precision.
    if (!isMoneyCents(current) || !isMoneyCents(amount) || current > MAX_MONEY_CENTS - amount) {
        return -1
    }
    return current + amount
}

fun multiplyMoneyCents(unitCents: Number, quantity: Number): Number {
    // Quantity must be a whole number of at least zero; a quantity of 0 skips the division below
    // and gives a total of 0.
    if (!isMoneyCents(unitCents) || quantity < 0 || !numberEquals(Math.floor(quantity), quantity)) {
        return -1
    }
    // Reject before multiplying when the product would exceed MAX_MONEY_CENTS.
    if (quantity > 0 && unitCents > Math.floor(MAX_MONEY_CENTS / quantity)) {
        return -1
    }
    // With the bound above, this product stays within MAX_MONEY_CENTS; the check below still
    // returns -1 rather than an inexact value.
    val total = unitCents * quantity
    return if (isMoneyCents(total)) total else -1
}

fun productMediaContentUrl(mediaPublicId: String?): String {
    // A null or empty id yields "" instead of a URL ending in an empty path segment.
    return if (mediaPublicId == null || mediaPublicId.isNotEmpty() == false) "" else "${apiBaseUrl}/api/v1/customer/media/${encodeURIComponent(mediaPublicId)}/content"
}

fun catalogMediaContentUrl(mediaPublicId: String?): String {
    return productMediaContentUrl(mediaPublicId)
}

fun decodeCustomerProfile(response: JsonHttpResponse): CustomerProfile {
    val data = unwrapEnvelope<CustomerProfile>(response, JSON.parse<ApiEnvelope<CustomerProfile>>(response.body)).data
    assertPositiveWireCounter(data.version, "customerProfile.version")
    return data
}

fun decodeAddressList(response: JsonHttpResponse): AddressList {
    val data = unwrapEnvelope<AddressList>(response, JSON.parse<ApiEnvelope<AddressList>>(response.body)).data
    var index: Number = 0
    while (index < data.items.length) {
        assertAddressCounters(data.items[index])
        index++
    }
    return data
}

fun decodeAddress(response: JsonHttpResponse): Address {
    val data = unwrapEnvelope<Address>(response, JSON.parse<ApiEnvelope<Address>>(response.body)).data
    assertAddressCounters(data)
    return data
}
