package uni.UNI3944F66

import io.dcloud.uniapp.extapi.setNavigationBarColor
import io.dcloud.uniapp.extapi.removeTabBarBadge
import io.dcloud.uniapp.extapi.setTabBarBadge
import io.dcloud.uniapp.extapi.setTabBarStyle
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.removeStorageSync
import io.dcloud.uniapp.extapi.getStorageInfoSync
import io.dcloud.uniapp.framework.extapi.RemoveTabBarBadgeOptions
import io.dcloud.uniapp.framework.extapi.SetNavigationBarColorOptions
import io.dcloud.uniapp.framework.extapi.SetTabBarBadgeOptions
import io.dcloud.uniapp.framework.extapi.SetTabBarStyleOptions
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.substring
import io.dcloud.uts.isNaN
import io.dcloud.uts.numberEquals
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import io.dcloud.uts._uO

val THEME_KEY = "wumei.theme.dark-mode"
val darkMode: Ref<Boolean> = ref(false)

fun applyCustomerThemeChrome() {
    // The update is deferred to the next tick so the native bars change after the pending render.
    nextTick { ->
        updateThemeChrome()
    }
}

fun updateThemeChrome() {
    setNavigationBarColor(SetNavigationBarColorOptions(frontColor = if (darkMode.value) "#ffffff"
    else "#000000", backgroundColor = if (darkMode.value) "#1c2027"
    else "#ffffff"))
    setTabBarStyle(SetTabBarStyleOptions(color = if (darkMode.value) "#a6adb7"
    else "#727780", selectedColor = "#ff5728", backgroundColor = if (darkMode.value) "#1c2027"
    else "#ffffff", borderStyle = if (darkMode.value) "white"
    else "black"))
}

fun useCustomerTheme(): Ref<Boolean> {
    return darkMode
}

/**
 * Order matters: persist first, then update the ref, then schedule the chrome update, which reads
 * darkMode.value.
 */
fun saveCustomerDarkMode(value: Boolean) {
    setStorageSync(THEME_KEY, value)
    darkMode.value = value
    applyCustomerThemeChrome()
}

/**
 * This is 2^53 - 1, the largest integer a JSON number (an IEEE double) holds exactly. Counters
 * above it could not round-trip through the wire unchanged.
 */
val MAX_WIRE_COUNTER: Number = 0x1F_FFFF_FFFF_FFFFL
/**
 * Fractions fail because floor(value) differs from value. Infinity passes this test, but the range
 * checks in the callers reject it.
 */
fun isWireInteger(value: Number): Boolean {
    return UTSAndroid.`typeof`(value) == "number" && !isNaN(value) && numberEquals(io.dcloud.uts.Math.floor(value), value)
}

fun isNonNegativeWireCounter(value: Number): Boolean {
    return isWireInteger(value) && value >= 0 && value <= MAX_WIRE_COUNTER
}

fun isPositiveWireCounter(value: Number): Boolean {
    return isNonNegativeWireCounter(value) && value > 0
}

val MAX_UINT32_COUNTER: Number = 0xFFFFFFFFL
fun isNonNegativeUint32Counter(value: Number): Boolean {
    return isWireInteger(value) && value >= 0 && value <= MAX_UINT32_COUNTER
}

fun isPositiveUint32Counter(value: Number): Boolean {
    return isNonNegativeUint32Counter(value) && value > 0
}

fun assertNonNegativeWireCounter(value: Number, field: String) {
    if (!isNonNegativeWireCounter(value)) {
        throw UTSError(field + " must be an integer wire counter between 0 and MAX_WIRE_COUNTER")
    }
}

fun assertPositiveWireCounter(value: Number, field: String) {
    if (!isPositiveWireCounter(value)) {
        throw UTSError(field + " must be a positive integer wire counter")
    }
}

fun assertNonNegativeUint32Counter(value: Number, field: String) {
    if (!isNonNegativeUint32Counter(value)) {
        throw UTSError(field + " must be an unsigned 32-bit integer counter")
    }
}

fun assertPositiveUint32Counter(value: Number, field: String) {
    if (!isPositiveUint32Counter(value)) {
        throw UTSError(field + " must be a positive unsigned 32-bit integer counter")
    }
}

fun decodeHomeBanner(response: JsonHttpResponse): HomeBanner {
    val data = unwrapEnvelope(response, JSON.parse<ApiEnvelope<HomeBanner>>(response.body)).data
    assertPositiveWireCounter(data.version, "homeBanner.version")
    return data
}

fun getHomeBanner(): UTSPromise<HomeBanner> {
    return getJson("/api/v1/customer/home-banner").then(fun(response: JsonHttpResponse): HomeBanner {
        return decodeHomeBanner(response)
    })
}

fun decodeCart(response: JsonHttpResponse): Cart {
    val data = unwrapEnvelope(response, JSON.parse<ApiEnvelope<Cart>>(response.body)).data
    if (data.status == "EMPTY") {
        // An EMPTY cart must carry exactly this sentinel shape: version 0, blank ids and name,
        // null dates, method and address, the fixed timezone and no items. Any deviation is
        // treated as a contract break rather than patched over.
        if (!numberEquals(data.version, 0) || data.publicId.length != 0 || data.warehousePublicId.length != 0 || data.warehouseName.length != 0 || data.rentalStartDate != null || data.rentalEndDate != null || data.rentalTimezone != "Asia/Shanghai" || data.fulfillmentMethod != null || data.deliveryAddressSnapshot != null || !numberEquals(data.items.length, 0)) {
            throw UTSError("INVALID_EMPTY_CART: empty cart sentinel fields do not match the API contract")
        }
    } else if (data.status == "ACTIVE") {
        // Only ACTIVE carts need a version of at least 1. EMPTY carts use 0 and were checked
        // above.
        assertPositiveWireCounter(data.version, "cart.version")
    } else {
        throw UTSError("INVALID_CART_STATUS: unsupported cart status")
    }
    // This loop also runs for EMPTY carts, but they have zero items by then. Each line must have
    // quantity of at least 1, while availableQuantity may be 0.
    run {
        var index: Number = 0
        while(index < data.items.length){
            assertPositiveUint32Counter(data.items[index].quantity, "cart.items.quantity")
            assertNonNegativeUint32Counter(data.items[index].availableQuantity, "cart.items.availableQuantity")
            index++
        }
    }
    return data
}

fun getCart(): UTSPromise<Cart> {
    return getJson("/api/v1/customer/cart").then(fun(response: JsonHttpResponse): Cart {
        return decodeCart(response)
    })
}

fun setCartItem(skuPublicId: String, quantity: Number): UTSPromise<Cart> {
    // Quantity must be at least 1, so removing an item goes through removeCartItem, never through
    // a quantity of 0.
    assertPositiveUint32Counter(quantity, "setCartItem.quantity")
    return requestJson("/api/v1/customer/cart/items/" + encodeURIComponent(skuPublicId), "PUT", _uO("quantity" to quantity)).then(fun(response: JsonHttpResponse): Cart {
        return decodeCart(response)
    })
}

fun removeCartItem(itemPublicId: String, expectedVersion: Number): UTSPromise<Cart> {
    // The version is validated before the request, so a malformed value is never sent. It goes as
    // a plain decimal integer in the query string.
    assertPositiveWireCounter(expectedVersion, "removeCartItem.expectedVersion")
    return requestJson("/api/v1/customer/cart/items/" + encodeURIComponent(itemPublicId) + "?version=" + expectedVersion.toString(10), "DELETE", null).then(fun(response: JsonHttpResponse): Cart {
        return decodeCart(response)
    })
}

fun configureCart(input: ConfigureCartInput): UTSPromise<Cart> {
    // Validated locally so a bad expectedVersion fails before any network call.
    assertPositiveWireCounter(input.expectedVersion, "configureCart.expectedVersion")
    return requestJson("/api/v1/customer/cart/details", "PUT", toJsonObject(input)).then(fun(response: JsonHttpResponse): Cart {
        return decodeCart(response)
    })
}

val RENTAL_TAB_INDEX: Number = 3
var badgeRevision: Number = 0
/**
 * Every badge write or clear bumps badgeRevision, so a refresh that is still in flight finds its
 * revision stale and drops its result instead of overwriting newer state.
 */
fun updateRentalBadge(cart: Cart) {
    badgeRevision = badgeRevision + 1
    // Only an ACTIVE cart counts. The badge shows distinct cart items, not summed quantities, and
    // a count above 999 is capped to "999".
    val count: Number = if (cart.status == "ACTIVE") cart.items.length else 0
    if (numberEquals(count, 0)) {
        removeTabBarBadge(RemoveTabBarBadgeOptions(index = RENTAL_TAB_INDEX))
        return
    }
    setTabBarBadge(SetTabBarBadgeOptions(index = RENTAL_TAB_INDEX, text = if (count > 999) "999"
    else count.toString(10)))
}

fun clearRentalBadge() {
    badgeRevision = badgeRevision + 1
    removeTabBarBadge(RemoveTabBarBadgeOptions(index = RENTAL_TAB_INDEX))
}

/**
 * Each call takes a new revision. When refreshes overlap, only the one that started last may apply
 * its cart. A failed fetch is swallowed and leaves the badge as it was.
 */
fun refreshRentalBadge() {
    badgeRevision = badgeRevision + 1
    val revision = badgeRevision
    // Only the most recent refresh may update the badge.
    getCart().then(fun(cart: Cart){
        if (numberEquals(revision, badgeRevision)) {
            updateRentalBadge(cart)
        }
    }).`catch`(fun(){
    })
}

val BOOKMARK_PREFIX = "wumei.product.bookmark."
fun readBookmarkIds(): UTSArray<String> {
    val ids = UTSArray<String>()
    val keys = getStorageInfoSync().keys
    var index: Number = 0
    while(index < keys.length){
        val key = keys[index]
        // Only entries stored as boolean true count. Keys holding any other value are skipped even
        // when they carry the prefix.
        if (key.startsWith(BOOKMARK_PREFIX) && getStorageSync(key) == true) {
            // This strips the prefix and returns the bare publicId, the same form saveBookmark
            // takes.
            ids.push(key.substring(BOOKMARK_PREFIX.length as Number))
        }
        index++
    }
    return ids
}

fun readBookmark(publicId: String): Boolean {
    return getStorageSync(BOOKMARK_PREFIX + publicId) == true
}

fun saveBookmark(publicId: String, selected: Boolean) {
    if (selected) {
        setStorageSync(BOOKMARK_PREFIX + publicId, true)
    } else {
        // Deselecting deletes the key rather than storing false, so storage holds only selected
        // bookmarks.
        removeStorageSync(BOOKMARK_PREFIX + publicId)
    }
}

val REMEMBER_SEARCH_KEY = "wumei.catalog.remember-search"
fun remembersSearch(): Boolean {
    // The test is against false, so a missing or unset key defaults to remembering searches.
    return getStorageSync(REMEMBER_SEARCH_KEY) != false
}

fun saveRememberSearch(value: Boolean) {
    setStorageSync(REMEMBER_SEARCH_KEY, value)
    // Turning remembering off also erases the stored keyword, so none lingers.
    if (!value) {
        clearSearchHistory()
    }
}

val SEARCH_KEYWORD_KEY = "wumei.catalog.search-keyword"
fun clearSearchHistory() {
    // This literal is the same key as SEARCH_KEYWORD_KEY and must stay equal to it.
    removeStorageSync("wumei.catalog.search-keyword")
}

fun saveSearchKeyword(keyword: String) {
    if (remembersSearch()) {
        setStorageSync(SEARCH_KEYWORD_KEY, keyword)
    }
}

val SELECTED_CATEGORY_KEY = "wumei.catalog.selected-category"
fun readSearchKeyword(): String {
    // While remembering is off this returns "" even if a stale value were still stored.
    if (!remembersSearch()) {
        return ""
    }
    val value = getStorageSync(SEARCH_KEYWORD_KEY)
    // Non-string stored values fall back to "" instead of failing the cast.
    return if (UTSAndroid.`typeof`(value) == "string") value as String
    else ""
}

fun saveSelectedCategory(publicId: String) {
    setStorageSync(SELECTED_CATEGORY_KEY, publicId)
}

fun requestFusionAuthToken(): UTSPromise<FusionAuthToken> {
    return requestJson("/api/v1/auth/aliyun-fusion/token", "POST", null).then(fun(response: JsonHttpResponse): FusionAuthToken {
        return decodeFusionAuthToken(response)
    })
}

fun verifyFusionAuthToken(verifyToken: String): UTSPromise<FusionAuthVerification> {
    return requestJson("/api/v1/auth/aliyun-fusion/verify", "POST", _uO("verifyToken" to verifyToken)).then(fun(response: JsonHttpResponse): FusionAuthVerification {
        return decodeFusionAuthVerification(response)
    })
}

val GenPagesLoginIndexClass = CreateVueComponent(GenPagesLoginIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesLoginIndex.inheritAttrs, inject = GenPagesLoginIndex.inject, props = GenPagesLoginIndex.props, propsNeedCastKeys = GenPagesLoginIndex.propsNeedCastKeys, emits = GenPagesLoginIndex.emits, components = GenPagesLoginIndex.components, styles = GenPagesLoginIndex.styles)
}, fun(instance, renderer): GenPagesLoginIndex {
    return GenPagesLoginIndex(instance, renderer)
})

val GenPagesLoginPhoneClass = CreateVueComponent(GenPagesLoginPhone::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page", name = "", inheritAttrs = GenPagesLoginPhone.inheritAttrs, inject = GenPagesLoginPhone.inject, props = GenPagesLoginPhone.props, propsNeedCastKeys = GenPagesLoginPhone.propsNeedCastKeys, emits = GenPagesLoginPhone.emits, components = GenPagesLoginPhone.components, styles = GenPagesLoginPhone.styles)
}, fun(instance, renderer): GenPagesLoginPhone {
    return GenPagesLoginPhone(instance, renderer)
})
