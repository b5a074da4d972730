/*
 * Renders a product detail page for renting equipment. When the page loads it reads an id from the
 * page options and fetches the product, then stores the result in reactive refs: gallery and
 * detail media, specification rows and description rows. The render function reads only those
 * refs. The selected SKU drives the price line, the stock figure, the quantity stepper and the
 * specification panel. Quantities added to the cart from this page are kept per SKU position, so
 * the stock shown drops without a refetch. Adding to the cart reads the current cart, merges the
 * quantity into that SKU's existing line, writes the line back and refreshes the rental badge.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.extapi.switchTab
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.runtime.UniSwiperChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page component whose behaviour lives in the companion's setup function, with styles and
 * component options declared beside it; the class body itself adds nothing beyond passing the
 * instance and renderer to Page.
 */
open class GenPagesProductDetail : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
    }
    companion object {
        /**
         * Builds all page state as local refs and closures, registers the show and load hooks, and
         * returns the render function; every helper below closes over these refs, so they share
         * one state per page instance.
         */
        var setup: (__props: GenPagesProductDetail) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesProductDetail
            val __renderCache = __ins.renderCache
            // Theme flag read by the render function to add the dark theme class to the root and
            // to pick the white variant of the placeholder icon.
            val darkMode = useCustomerTheme()
            // Reapplies theme chrome each time the page becomes visible, including on return from
            // another page, not only on first load.
            onShow(fun() {
                applyCustomerThemeChrome()
            })
            val specificationRows = ref(_uA<SpecificationRow>())
            val descriptionRows = ref(_uA<DescriptionRow>())
            // Holds either "parameters" or "rental"; any other value makes the render function
            // show the rental panel, because the check only tests for "parameters".
            val activeTab = ref("parameters")
            val bookmarked = ref(false)
            // Zero-based index of the visible hero slide, set only by the swiper change event and
            // shown one-based in the counter.
            val galleryIndex = ref<Number>(0)
            val product = ref<ProductDetail?>(null)
            val selectedSku = ref<ProductSku?>(null)
            // Quantity the user wants to add; it stays 0 when the selected SKU has no initialized
            // inventory or no visible stock, and is at least 1 otherwise after a SKU is chosen.
            val quantity = ref<Number>(0)
            // Parallel to product.skus by position: entry i is how many units of skus[i] this page
            // has added to the cart since the product was last loaded; missing trailing entries
            // count as 0.
            val locallyAddedQuantities = ref(_uA<Number>())
            val loading = ref(false)
            val errorMessage = ref("")
            val productPublicId = ref("")
            // True while an add-to-cart request chain is running; addToCart returns early while it
            // is set, so a second tap cannot start an overlapping request.
            val addingToCart = ref(false)
            // Cover images followed by gallery images, filled by splitProductMedia; detailMedia
            // holds only detail images shown below the panels.
            val heroMedia = ref(_uA<ProductMedia>())
            val detailMedia = ref(_uA<ProductMedia>())
            // Public ids of images whose load raised an error event; both image lists check it to
            // show a placeholder or drop the image instead of retrying the URL.
            val failedMediaIds = ref(_uA<String>())
            // Falls back to no categories while the product is not loaded, so the tag list renders
            // nothing instead of failing on null.
            fun gen_visibleProductCategories_fn(): UTSArray<ProductCategory> {
                return product.value?.categories ?: _uA<ProductCategory>()
            }
            val visibleProductCategories = ::gen_visibleProductCategories_fn
            fun gen_visibleProductSkus_fn(): UTSArray<ProductSku> {
                return product.value?.skus ?: _uA<ProductSku>()
            }
            val visibleProductSkus = ::gen_visibleProductSkus_fn
            // The name, subtitle and warehouse getters fall back to an empty string so the intro
            // and rental panel can render before the product arrives.
            fun gen_visibleProductName_fn(): String {
                return product.value?.name ?: ""
            }
            val visibleProductName = ::gen_visibleProductName_fn
            fun gen_visibleProductSubtitle_fn(): String {
                return product.value?.subtitle ?: ""
            }
            val visibleProductSubtitle = ::gen_visibleProductSubtitle_fn
            fun gen_visibleWarehouseName_fn(): String {
                return product.value?.warehouse?.name ?: ""
            }
            val visibleWarehouseName = ::gen_visibleWarehouseName_fn
            fun gen_selectedSkuCurrency_fn(): String {
                return selectedSku.value?.currency ?: ""
            }
            val selectedSkuCurrency = ::gen_selectedSkuCurrency_fn
            fun gen_selectedSkuUnitLabel_fn(): String {
                return selectedSku.value?.unitLabel ?: ""
            }
            val selectedSkuUnitLabel = ::gen_selectedSkuUnitLabel_fn
            // The rent and deposit getters fall back to 0 cents when no SKU is selected, which
            // keeps the money formatter on a number.
            fun gen_selectedSkuDailyRentCents_fn(): Number {
                return selectedSku.value?.dailyRentCents ?: 0
            }
            val selectedSkuDailyRentCents = ::gen_selectedSkuDailyRentCents_fn
            fun gen_selectedSkuDepositCents_fn(): Number {
                return selectedSku.value?.depositCents ?: 0
            }
            val selectedSkuDepositCents = ::gen_selectedSkuDepositCents_fn
            // Listed stock minus what was already added to the cart from this page.
            fun gen_visibleAvailableQty_fn(sku: ProductSku): Number {
                // Without a loaded product there is no position to look up local additions, so the
                // listed stock is returned unchanged.
                val currentProduct = product.value
                if (currentProduct == null) {
                    return sku.availableQty
                }
                run {
                    // Finds the SKU's position in the loaded product by publicId; that position is
                    // the index into locallyAddedQuantities.
                    var index = 0 as Number
                    while(index < currentProduct.skus.length){
                        if (currentProduct.skus[index].publicId != sku.publicId) {
                            index++
                            continue
                        }
                        // The local list may be shorter than the SKU list because
                        // recordLocalAddition only pads up to the index it writes, so positions
                        // past its end count as nothing added.
                        val added: Number = if (index < locallyAddedQuantities.value.length) {
                            locallyAddedQuantities.value[index]
                        } else 0
                        // Clamped at 0: with availableQty 5 and 2 added the result is 3, and with
                        // 7 added it is max(0, -2) = 0, never a negative stock.
                        return Math.max(0, sku.availableQty - added)
                    }
                }
                // Reached when the SKU is not in the loaded product's list; its listed stock is
                // then used as is.
                return sku.availableQty
            }
            val visibleAvailableQty = ::gen_visibleAvailableQty_fn
            // Picks the starting stepper value after a load or a SKU change: 0 blocks adding for a
            // missing SKU, uninitialized inventory or no visible stock, and otherwise the stepper
            // starts at 1.
            fun gen_initialQuantityForSku_fn(sku: ProductSku?): Number {
                if (sku == null || !sku.inventoryInitialized || visibleAvailableQty(sku) <= 0) {
                    return 0
                }
                return 1
            }
            val initialQuantityForSku = ::gen_initialQuantityForSku_fn
            // Stock figure for the inventory row and the action button; 0 when no SKU is selected.
            fun gen_selectedAvailableQty_fn(): Number {
                val sku = selectedSku.value
                if (sku == null) {
                    return 0
                }
                return visibleAvailableQty(sku)
            }
            val selectedAvailableQty = ::gen_selectedAvailableQty_fn
            // Called after a successful cart write so the visible stock for that SKU drops by the
            // amount just added; it does nothing without a loaded product or when the SKU is not
            // in its list.
            fun gen_recordLocalAddition_fn(sku: ProductSku, addedQuantity: Number) {
                val currentProduct = product.value
                if (currentProduct == null) {
                    return
                }
                run {
                    var index = 0 as Number
                    while(index < currentProduct.skus.length){
                        if (currentProduct.skus[index].publicId != sku.publicId) {
                            index++
                            continue
                        }
                        // Works on a copy and assigns the copy back, so the ref receives a new
                        // array value rather than an in-place change.
                        val updated = locallyAddedQuantities.value.slice()
                        // Pads with zeros up to the SKU's position: an empty list and index 2
                        // becomes [0, 0, 0] before entry 2 is increased.
                        while(updated.length <= index){
                            updated.push(0)
                        }
                        // Additions accumulate: adding 2 and then 1 to the same SKU leaves 3 at
                        // its position.
                        updated[index] = updated[index] + addedQuantity
                        locallyAddedQuantities.value = updated
                        return
                    }
                }
            }
            val recordLocalAddition = ::gen_recordLocalAddition_fn
            // Allows + only for an initialized SKU with a positive quantity below the visible
            // stock; a quantity of 0 means no stock and keeps the button disabled.
            fun gen_canIncreaseQuantity_fn(): Boolean {
                val sku = selectedSku.value
                if (sku == null) {
                    return false
                }
                return sku.inventoryInitialized && quantity.value > 0 && quantity.value < visibleAvailableQty(sku)
            }
            val canIncreaseQuantity = ::gen_canIncreaseQuantity_fn
            // Cover images come first in the gallery, followed by gallery images.
            fun gen_splitProductMedia_fn(items: UTSArray<ProductMedia>) {
                // Two passes over the input make all COVER items precede all GALLERY items
                // whatever their input order, while each role keeps its input order.
                val hero = _uA<ProductMedia>()
                val details = _uA<ProductMedia>()
                run {
                    var index = 0 as Number
                    while(index < items.length){
                        val item = items[index]
                        if (item.role == "COVER") {
                            hero.push(item)
                        }
                        index++
                    }
                }
                // Second pass: GALLERY items are appended to the hero list after the covers and
                // DETAIL items go to the detail list. Items with any other role are dropped. For
                // [G1, C1, D1, G2] the hero list is [C1, G1, G2] and the detail list is [D1].
                run {
                    var index = 0 as Number
                    while(index < items.length){
                        val item = items[index]
                        if (item.role == "GALLERY") {
                            hero.push(item)
                        }
                        if (item.role == "DETAIL") {
                            details.push(item)
                        }
                        index++
                    }
                }
                // Both lists are replaced in one step, so media from an earlier product never
                // mixes with the new product's media.
                heroMedia.value = hero
                detailMedia.value = details
            }
            val splitProductMedia = ::gen_splitProductMedia_fn
            // Linear scan of the failed ids; the list only grows through markMediaFailed and is
            // cleared on each product load.
            fun gen_isMediaFailed_fn(mediaPublicId: String): Boolean {
                run {
                    var index = 0 as Number
                    while(index < failedMediaIds.value.length){
                        if (failedMediaIds.value[index] == mediaPublicId) {
                            return true
                        }
                        index++
                    }
                }
                return false
            }
            val isMediaFailed = ::gen_isMediaFailed_fn
            fun gen_markMediaFailed_fn(mediaPublicId: String) {
                // The guard keeps an id from being listed twice when the same image fails more
                // than once.
                if (isMediaFailed(mediaPublicId)) {
                    return
                }
                // Pushes onto the array held by the ref instead of assigning a new array, unlike
                // recordLocalAddition.
                failedMediaIds.value.push(mediaPublicId)
            }
            val markMediaFailed = ::gen_markMediaFailed_fn
            // Maps known specification keys to display labels; an unknown key is returned
            // unchanged, so it still shows, under its raw name.
            fun gen_specificationLabel_fn(key: String): String {
                when (key) {
                    "dimensions" -> 
                        return "尺寸"
                    "sizeInches" -> 
                        return "尺寸 / 英寸"
                    "weightKg" -> 
                        return "重量 / kg"
                    "color" -> 
                        return "颜色"
                    "control" -> 
                        return "控制"
                    "powered" -> 
                        return "有源"
                    "powerWatts" -> 
                        return "功率 / W"
                    "beamAngle" -> 
                        return "光束角"
                    "pixelPitch" -> 
                        return "像素间距"
                }
                // Fallback for keys not listed above.
                return key
            }
            val specificationLabel = ::gen_specificationLabel_fn
            fun gen_refreshSpecification_fn() {
                // Rebuilds the specification rows from the selected SKU only; with no SKU selected
                // the rows end up empty and the panel shows its empty note.
                val rows = _uA<SpecificationRow>()
                val sku = selectedSku.value
                if (sku != null) {
                    // Rows follow the key order returned for the specification object.
                    val keys = UTSJSONObject.keys(sku.specification)
                    run {
                        var index = 0 as Number
                        while(index < keys.length){
                            val key = keys[index]
                            // Source and confirmation flags are bookkeeping, not product parameters.
                            if (!key.startsWith("source") && key != "pricingConfirmed" && key != "inventoryConfirmed") {
                                // Only string, number and boolean values become text; numbers are
                                // written in base 10 and booleans as a yes or no word.
                                val value = sku.specification[key]
                                var text = ""
                                if (UTSAndroid.`typeof`(value) == "string") {
                                    text = value as String
                                } else if (UTSAndroid.`typeof`(value) == "number") {
                                    text = (value as Number).toString(10)
                                } else if (UTSAndroid.`typeof`(value) == "boolean") {
                                    text = (if (value as Boolean) "是" else "否")
                                }
                                // Values of other types, and empty strings, leave the text empty,
                                // so their keys get no row.
                                if (text.length > 0) {
                                    val row = SpecificationRow(key, specificationLabel(key), text)
                                    rows.push(row)
                                }
                            }
                            index++
                        }
                    }
                }
                specificationRows.value = rows
            }
            val refreshSpecification = ::gen_refreshSpecification_fn
            // Position of a full-width colon that ends a short label, or -1.
            fun gen_descriptionLabelIndex_fn(text: String): Number {
                // Only a full-width colon counts; an ASCII colon is not a separator here.
                val separator = text.indexOf("：")
                // A colon at index 0 would leave an empty label, and one past index 16 is treated
                // as ordinary text. "型号：X" gives 2, "：X" gives -1, and a colon at index 20 gives
                // -1.
                if (separator > 0 && separator <= 16) {
                    return separator
                }
                return -1
            }
            val descriptionLabelIndex = ::gen_descriptionLabelIndex_fn
            // Turns "label：value" lines into table rows; a very short line right before
            // such a line is prepended to its label, other lines continue the current value.
            fun gen_refreshDescription_fn() {
                // Needs the loaded product; without one the rows are cleared and nothing is
                // parsed.
                val currentProduct = product.value
                val rows = _uA<DescriptionRow>()
                if (currentProduct == null) {
                    descriptionRows.value = rows
                    return
                }
                // Splits on newline only; each part is trimmed before testing, so a trailing
                // carriage return or padding does not reach a label or value.
                val parts = currentProduct.descriptionText.split("\n")
                var intro = ""
                var label = ""
                var value = ""
                var prefix = ""
                run {
                    var index = 0 as Number
                    while(index < parts.length){
                        val part = parts[index].trim()
                        // Blank lines are skipped without touching the state, so they neither end
                        // a value nor reset a pending prefix.
                        if (part.length == 0) {
                        } else if (part.length <= 3 && index + 1 < parts.length && descriptionLabelIndex(parts[index + 1].trim()) > 0 && UTSRegExp("^[A-Za-z\\u4e00-\\u9fff]+$", "").test(part)) {
                            prefix = part
                        } else {
                            val separator = descriptionLabelIndex(part)
                            if (separator > 0) {
                                // A new label closes the previous row. A label whose value stayed
                                // empty is discarded, and text seen before the first label is
                                // emitted instead under a fixed intro label.
                                if (label.length > 0 && value.length > 0) {
                                    rows.push(DescriptionRow(rows.length.toString(10), label, value))
                                } else if (intro.length > 0) {
                                    rows.push(DescriptionRow(rows.length.toString(10), "概述", intro))
                                }
                                // The intro is cleared so it is emitted at most once.
                                intro = ""
                                // Row keys are the row count at push time, "0", "1", "2"…, which
                                // gives each row a distinct render key. With "AB", "品牌：X" the
                                // label becomes "AB品牌" and the value "X".
                                label = prefix + part.slice(0, separator).trim()
                                value = part.slice(separator + 1).trim()
                                prefix = ""
                            } else if (label.length > 0) {
                                value += prefix + part
                                prefix = ""
                            } else {
                                // Lines before the first label build the intro, joined without a
                                // separator.
                                intro += prefix + part
                                prefix = ""
                            }
                        }
                        index++
                    }
                }
                // Flushes the last row. If no label ever received a value, the intro is emitted
                // under a different fixed label from the one used when an intro precedes a
                // labelled line.
                if (label.length > 0 && value.length > 0) {
                    rows.push(DescriptionRow(rows.length.toString(10), label, value))
                } else if (intro.length > 0) {
                    rows.push(DescriptionRow(rows.length.toString(10), "说明", intro))
                }
                descriptionRows.value = rows
            }
            val refreshDescription = ::gen_refreshDescription_fn
            fun gen_loadProduct_fn() {
                // Without an id nothing is requested; the error text appears and tapping it calls
                // loadProduct again with the same empty id.
                if (productPublicId.value.length == 0) {
                    errorMessage.value = "缺少商品标识，无法加载详情"
                    return
                }
                // Sets loading and clears any earlier error before the request, so the render
                // function shows the loading text instead of the error or a stale product.
                loading.value = true
                errorMessage.value = ""
                // On success the derived state is rebuilt in this order: the local additions and
                // failed media are reset first, because visibleAvailableQty, which
                // initialQuantityForSku calls, reads the local additions.
                getProduct(productPublicId.value).then(fun(result: ProductDetail) {
                    product.value = result
                    locallyAddedQuantities.value = _uA()
                    failedMediaIds.value = _uA()
                    splitProductMedia(result.media)
                    // The first SKU is selected by default; a product without SKUs leaves the
                    // selection null and the quantity 0.
                    selectedSku.value = if (result.skus.length > 0) result.skus[0] else null
                    // Has to run after selectedSku is set, since it derives the stepper value from
                    // that SKU.
                    quantity.value = initialQuantityForSku(selectedSku.value)
                    refreshSpecification()
                    refreshDescription()
                    // Bookmark state is read again on every successful load.
                    bookmarked.value = readBookmark(productPublicId.value)
                }).`catch`(fun() {
                    heroMedia.value = _uA()
                    detailMedia.value = _uA()
                    descriptionRows.value = _uA()
                    errorMessage.value = "商品详情加载失败，点击重试"
                }
                ).`finally`(fun(){
                    // Runs after either branch, so the loading state never stays on after a failed
                    // request.
                    loading.value = false
                }
                )
            }
            val loadProduct = ::gen_loadProduct_fn
            // Changing SKU resets the quantity for the new SKU's stock and rebuilds the
            // specification rows; description rows depend only on the product and are left as they
            // are.
            fun gen_selectSku_fn(sku: ProductSku) {
                selectedSku.value = sku
                quantity.value = initialQuantityForSku(sku)
                refreshSpecification()
            }
            val selectSku = ::gen_selectSku_fn
            fun gen_reduceQuantity_fn() {
                // Never goes below 1 this way; a quantity of 0, set for unavailable stock, stays
                // 0.
                if (quantity.value > 1) {
                    quantity.value -= 1
                }
            }
            val reduceQuantity = ::gen_reduceQuantity_fn
            fun gen_increaseQuantity_fn() {
                // Same rule the + button uses for its disabled state, so a tap on a disabled
                // button has no effect here either.
                if (canIncreaseQuantity()) {
                    quantity.value += 1
                }
            }
            val increaseQuantity = ::gen_increaseQuantity_fn
            fun gen_addToCart_fn() {
                val sku = selectedSku.value
                // Checks availability before the in-flight guard, so an unavailable SKU always
                // gets the toast, even during a request.
                if (sku == null || !sku.inventoryInitialized || visibleAvailableQty(sku) <= 0) {
                    showToast(ShowToastOptions(title = "当前规格暂不可租", icon = "none"))
                    return
                }
                if (addingToCart.value) {
                    return
                }
                val requestedQuantity = quantity.value
                // Rejects a quantity that exceeds the visible stock, which already subtracts
                // earlier additions from this page.
                if (requestedQuantity <= 0 || requestedQuantity > visibleAvailableQty(sku)) {
                    showToast(ShowToastOptions(title = "所选数量超过可租库存", icon = "none"))
                    return
                }
                addingToCart.value = true
                // Set only inside the first step, so the catch handler can tell a stock conflict
                // apart from a failure to read or write the cart.
                var stockConflict = false
                // Reads the cart first so the new line quantity can be computed from any existing
                // line for the SKU.
                getCart().then(fun(cart: Cart): UTSPromise<Cart> {
                    // The cart keeps one line per SKU, so the new quantity adds to the existing one.
                    var targetQuantity: Number = requestedQuantity
                    // If several cart lines share the SKU's publicId, the last one seen sets the
                    // target.
                    for (item in cart.items)                    {
                        if (item.sku.publicId == sku.publicId) {
                            // With 2 units already in the cart and 3 requested, the target becomes
                            // 5.
                            targetQuantity = item.quantity + requestedQuantity
                        }
                    }
                    // Compared against the SKU's listed stock, not the visible stock, because the
                    // cart line already includes what this page added. With availableQty 4 a
                    // target of 5 throws, and the rest of the chain skips to the catch handler.
                    if (targetQuantity > sku.availableQty) {
                        stockConflict = true
                        throw UTSError("所选数量超过当前可租库存")
                    }
                    // Writes the combined quantity for the SKU and passes the returned cart to the
                    // next step.
                    return setCartItem(sku.publicId, targetQuantity)
                }
                ).then(fun(cart: Cart) {
                    // Records only the newly requested amount, not the cart total, because the
                    // visible stock subtracts page-local additions.
                    recordLocalAddition(sku, requestedQuantity)
                    // Skips the stepper update when the user picked another SKU while the request
                    // ran, so the other SKU's quantity is left alone.
                    if (selectedSku.value?.publicId == sku.publicId) {
                        val remaining = visibleAvailableQty(sku)
                        // Caps the next default at what is left: with availableQty 5 and 2 just
                        // added, 3 remain and the quantity stays 2; with 3 added, 2 remain and it
                        // becomes 2; with nothing left it becomes 0.
                        quantity.value = if (remaining > 0) Math.min(requestedQuantity, remaining) else 0
                    }
                    // Refreshes the rental badge from the cart returned by the write.
                    updateRentalBadge(cart)
                    showToast(ShowToastOptions(title = "已加入租赁清单", icon = "success"))
                }).`catch`(fun() {
                    // The catch takes no argument; the flag decides whether the toast names the
                    // stock limit or a general failure.
                    showToast(ShowToastOptions(title = (if (stockConflict) "所选数量超过可租库存" else "加入失败，请稍后重试"), icon = "none"))
                }
                ).`finally`(fun(){
                    // Clears the in-flight guard after success or failure, so the button works
                    // again.
                    addingToCart.value = false
                }
                )
            }
            val addToCart = ::gen_addToCart_fn
            fun gen_toggleBookmark_fn() {
                // The next state is computed before saving, and the ref changes only after
                // saveBookmark returns without throwing, so a failed save leaves the shown state
                // as it was.
                val nextValue = !bookmarked.value
                try {
                    saveBookmark(productPublicId.value, nextValue)
                    bookmarked.value = nextValue
                    showToast(ShowToastOptions(title = (if (nextValue) "已收藏" else "已取消收藏"), icon = "none"))
                }
                 catch (e: Throwable) {
                    // Any throwable from saving ends here with a retry toast; the bookmark state
                    // is not changed.
                    showToast(ShowToastOptions(title = "收藏保存失败，请重试", icon = "none"))
                }
            }
            val toggleBookmark = ::gen_toggleBookmark_fn
            fun gen_selectTab_fn(value: String) {
                activeTab.value = value
            }
            val selectTab = ::gen_selectTab_fn
            // Keeps the slide counter in step with swipes; the value comes straight from the
            // event's current index.
            fun gen_changeGallery_fn(event: UniSwiperChangeEvent) {
                galleryIndex.value = event.detail.current
            }
            val changeGallery = ::gen_changeGallery_fn
            fun gen_openCart_fn() {
                // Switches tabs instead of pushing a page, so the cart page is used as a tab page.
                switchTab(SwitchTabOptions(url = "/pages/cart/index"))
            }
            val openCart = ::gen_openCart_fn
            // These wrappers expose the shared money and media-URL helpers to the render function
            // under setup-local names.
            fun gen_displayFormatMoneyCents_fn(value: Number): String {
                return formatMoneyCents(value)
            }
            val displayFormatMoneyCents = ::gen_displayFormatMoneyCents_fn
            fun gen_displayProductMediaContentUrl_fn(value: String): String {
                return productMediaContentUrl(value)
            }
            val displayProductMediaContentUrl = ::gen_displayProductMediaContentUrl_fn
            // The id comes from the page options and falls back to an empty string, which
            // loadProduct turns into the missing-id error. The badge refresh runs right after the
            // load request starts.
            onLoad(fun(event: OnLoadOptions){
                productPublicId.value = event["id"] ?: ""
                loadProduct()
                refreshRentalBadge()
            })
            // Re-run by the framework when a ref it reads changes; it only reads state and calls
            // the helpers, and never writes state except through event handlers.
            return fun(): Any?  {
                // Root view; the dark theme class is added next to the layout class when the theme
                // flag is set.
                return _cE("view", _uM("class" to _nC(_uA("layout", if (unref(darkMode)) "theme-dark" else ""))), _uA(
                    _cE("scroll-view", _uM("class" to "page", "direction" to "vertical"), _uA(
                        if (isTrue(loading.value)) {
                            _cE("text", _uM("key" to 0, "class" to "state"), "正在加载设备详情…")
                        } else if (errorMessage.value.length > 0) {
                            // The error text is itself the retry control, calling loadProduct on
                            // tap.
                            _cE("text", _uM("key" to 1, "class" to "state state--error", "onClick" to loadProduct), _tD(errorMessage.value), 1)
                        } else if (product.value != null) {
                            _cE("view", _uM("key" to 2), _uA(
                                _cE("view", _uM("class" to "gallery"), _uA(
                                    if (heroMedia.value.length > 0) {
                                        // Dots appear only when there is more than one hero image;
                                        // the change handler feeds the slide counter.
                                        _cE("swiper", _uM("key" to 0, "class" to "cover", "indicator-dots" to (heroMedia.value.length > 1), "circular" to "", "onChange" to changeGallery), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(heroMedia.value, fun(item, __key, __index, _cached): Any {
                                                return _cE("swiper-item", _uM("key" to item.publicId), _uA(
                                                    if (isTrue(!isMediaFailed(item.publicId))) {
                                                        // The error handler records the id; the next render
                                                        // replaces the image with the placeholder, so the
                                                        // broken URL is not requested again while the id
                                                        // stays listed.
                                                        _cE("image", _uM("key" to 0, "class" to "cover__image", "src" to displayProductMediaContentUrl(item.publicId), "mode" to "aspectFit", "onError" to fun(){
                                                            markMediaFailed(item.publicId)
                                                        }
                                                        ), null, 40, _uA(
                                                            "src",
                                                            "onError"
                                                        ))
                                                    } else {
                                                        _cE("view", _uM("key" to 1, "class" to "cover__placeholder"), _uA(
                                                            _cE("image", _uM("class" to "cover__icon", "src" to (if (unref(darkMode)) "/static/icons/category-white.png" else "/static/icons/category.png"), "mode" to "aspectFit"), null, 8, _uA(
                                                                "src"
                                                            )),
                                                            _cE("text", _uM("class" to "cover__label"), "图片暂不可用")
                                                        ))
                                                    }
                                                ))
                                            }
                                            ), 128)
                                        ), 40, _uA(
                                            "indicator-dots"
                                        ))
                                    } else {
                                        // Shown when the product has no cover or gallery images.
                                        _cE("view", _uM("key" to 1, "class" to "cover cover__placeholder"), _uA(
                                            _cE("image", _uM("class" to "cover__icon", "src" to (if (unref(darkMode)) "/static/icons/category-white.png" else "/static/icons/category.png"), "mode" to "aspectFit"), null, 8, _uA(
                                                "src"
                                            )),
                                            _cE("text", _uM("class" to "cover__label"), "暂无设备图片")
                                        ))
                                    },
                                    if (heroMedia.value.length > 0) {
                                        // Counter shows a one-based position: galleryIndex 0 with
                                        // 3 images reads "1 / 3".
                                        _cE("text", _uM("key" to 2, "class" to "gallery__count"), _tD(galleryIndex.value + 1) + " / " + _tD(heroMedia.value.length), 1)
                                    } else {
                                        _cC("v-if", true)
                                    }
                                )),
                                _cE("view", _uM("class" to "intro"), _uA(
                                    _cE("text", _uM("class" to "intro__title"), _tD(visibleProductName()), 1),
                                    _cE("text", _uM("class" to "intro__subtitle"), _tD(visibleProductSubtitle()), 1),
                                    if (selectedSku.value != null) {
                                        _cE("view", _uM("key" to 0, "class" to "price"), _uA(
                                            _cE("text", _uM("class" to "price__value"), _tD(if (selectedSkuCurrency() == "CNY") "¥" else selectedSkuCurrency()) + " " + _tD(displayFormatMoneyCents(selectedSkuDailyRentCents())), 1),
                                            _cE("text", _uM("class" to "price__unit"), " / " + _tD(selectedSkuUnitLabel()) + " / 天", 1)
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                )),
                                _cE("view", _uM("class" to "form"), _uA(
                                    _cE("view", _uM("class" to "form__row"), _uA(
                                        _cE("text", _uM("class" to "form__label"), "数量"),
                                        _cE("view", _uM("class" to "stepper"), _uA(
                                            _cE("button", _uM("class" to _nC(_uA("stepper__button", if (quantity.value <= 1) "stepper__button--disabled" else "")), "disabled" to (quantity.value <= 1), "onClick" to reduceQuantity), "−", 10, _uA(
                                                "disabled"
                                            )),
                                            _cE("text", _uM("class" to "stepper__value"), _tD(quantity.value), 1),
                                            _cE("button", _uM("class" to _nC(_uA("stepper__button", if (canIncreaseQuantity()) "stepper__button--add" else "stepper__button--disabled")), "disabled" to !canIncreaseQuantity(), "onClick" to increaseQuantity), "+", 10, _uA(
                                                "disabled"
                                            ))
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "form__row"), _uA(
                                        _cE("text", _uM("class" to "form__label"), "库存"),
                                        _cE("text", _uM("class" to "form__value"), _tD(if (selectedSku.value == null) "暂无规格" else if (selectedSku.value!!.inventoryInitialized) selectedAvailableQty().toString(10) + " " + selectedSku.value!!.unitLabel else "库存待初始化"), 1)
                                    ))
                                )),
                                if (visibleProductSkus().length > 1) {
                                    _cE("view", _uM("key" to 0, "class" to "panel"), _uA(
                                        _cE("text", _uM("class" to "panel__title"), "选择规格"),
                                        _cE("view", _uM("class" to "sku-list"), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(visibleProductSkus(), fun(item, __key, __index, _cached): Any {
                                                // The active style is matched by publicId, not by
                                                // object identity, and a tap calls selectSku with
                                                // that item.
                                                return _cE("view", _uM("key" to item.publicId, "class" to _nC(_uA("sku", if (selectedSku.value != null && selectedSku.value!!.publicId == item.publicId) "sku--active" else "")), "onClick" to fun(){
                                                    selectSku(item)
                                                }
                                                ), _uA(
                                                    _cE("text", _uM("class" to "sku__name"), _tD(item.name), 1),
                                                    _cE("text", _uM("class" to "sku__price"), _tD(if (item.currency == "CNY") "¥" else item.currency) + " " + _tD(displayFormatMoneyCents(item.dailyRentCents)) + " / 天", 1)
                                                ), 10, _uA(
                                                    "onClick"
                                                ))
                                            }
                                            ), 128)
                                        ))
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                _cE("view", _uM("class" to "panel"), _uA(
                                    _cE("text", _uM("class" to "panel__title"), "核心参数"),
                                    if (specificationRows.value.length > 0) {
                                        _cE("view", _uM("key" to 0, "class" to "spec-grid"), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(specificationRows.value, fun(item, __key, __index, _cached): Any {
                                                return _cE("view", _uM("key" to item.key, "class" to "spec"), _uA(
                                                    _cE("text", _uM("class" to "spec__label"), _tD(item.label), 1),
                                                    _cE("text", _uM("class" to "spec__value"), _tD(item.value), 1)
                                                ))
                                            }
                                            ), 128)
                                        ))
                                    } else {
                                        _cE("text", _uM("key" to 1, "class" to "panel__note"), "暂无参数")
                                    }
                                )),
                                _cE("view", _uM("class" to "tabs"), _uA(
                                    _cE("view", _uM("class" to _nC(_uA("tabs__item", if (activeTab.value == "parameters") "tabs__item--active" else "")), "onClick" to fun(){
                                        selectTab("parameters")
                                    }
                                    ), _uA(
                                        _cE("text", _uM("class" to _nC(_uA("tabs__text", if (activeTab.value == "parameters") "tabs__text--active" else ""))), "设备说明", 2)
                                    ), 10, _uA(
                                        "onClick"
                                    )),
                                    _cE("view", _uM("class" to _nC(_uA("tabs__item", if (activeTab.value == "rental") "tabs__item--active" else "")), "onClick" to fun(){
                                        selectTab("rental")
                                    }
                                    ), _uA(
                                        _cE("text", _uM("class" to _nC(_uA("tabs__text", if (activeTab.value == "rental") "tabs__text--active" else ""))), "租赁信息", 2)
                                    ), 10, _uA(
                                        "onClick"
                                    ))
                                )),
                                if (activeTab.value == "parameters") {
                                    _cE("view", _uM("key" to 1, "class" to "panel panel--description"), _uA(
                                        if (descriptionRows.value.length > 0) {
                                            _cE("view", _uM("key" to 0, "class" to "description-table"), _uA(
                                                _cE(Fragment, null, RenderHelpers.renderList(descriptionRows.value, fun(item, __key, __index, _cached): Any {
                                                    return _cE("view", _uM("key" to item.key, "class" to "description-table__row"), _uA(
                                                        _cE("text", _uM("class" to "description-table__label"), _tD(item.label), 1),
                                                        _cE("text", _uM("class" to "description-table__value"), _tD(item.value), 1)
                                                    ))
                                                }
                                                ), 128)
                                            ))
                                        } else {
                                            _cE("text", _uM("key" to 1, "class" to "panel__note"), "暂无设备说明")
                                        },
                                        _cE("view", _uM("class" to "description__categories"), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(visibleProductCategories(), fun(item, __key, __index, _cached): Any {
                                                return _cE("text", _uM("key" to item.publicId, "class" to "description__tag"), _tD(item.name), 1)
                                            }
                                            ), 128)
                                        ))
                                    ))
                                } else {
                                    _cE("view", _uM("key" to 2, "class" to "panel panel--description"), _uA(
                                        _cE("view", _uM("class" to "info-row"), _uA(
                                            _cE("text", _uM("class" to "info-row__label"), "库存仓"),
                                            _cE("text", _uM("class" to "info-row__value"), _tD(visibleWarehouseName()), 1)
                                        )),
                                        _cE("view", _uM("class" to "info-row"), _uA(
                                            _cE("text", _uM("class" to "info-row__label"), "押金预估"),
                                            _cE("text", _uM("class" to "info-row__value"), _tD(selectedSkuCurrency()) + " " + _tD(displayFormatMoneyCents(selectedSkuDepositCents())), 1)
                                        ))
                                    ))
                                },
                                _cE(Fragment, null, RenderHelpers.renderList(detailMedia.value, fun(item, __key, __index, _cached): Any {
                                    return _cE("view", _uM("key" to item.publicId, "class" to "detail-media"), _uA(
                                        if (isTrue(!isMediaFailed(item.publicId))) {
                                            _cE("image", _uM("key" to 0, "class" to "detail-media__image", "src" to displayProductMediaContentUrl(item.publicId), "mode" to "widthFix", "onError" to fun(){
                                                markMediaFailed(item.publicId)
                                            }
                                            ), null, 40, _uA(
                                                "src",
                                                "onError"
                                            ))
                                        } else {
                                            _cC("v-if", true)
                                        },
                                        _cE("text", _uM("class" to "detail-media__caption"), _tD(item.altText), 1)
                                    ))
                                }
                                ), 128),
                                _cE("view", _uM("class" to "disclaimer"), _uA(
                                    _cE("text", _uM("class" to "disclaimer__cart", "onClick" to openCart), "查看租赁清单")
                                ))
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    )),
                    if (isTrue(product.value != null && errorMessage.value.length == 0)) {
                        _cE("view", _uM("key" to 0, "class" to "action-bar"), _uA(
                            _cE("button", _uM("class" to _nC(_uA("bookmark", if (bookmarked.value) "bookmark--selected" else "")), "onClick" to toggleBookmark), _tD(if (bookmarked.value) "已收藏" else "收藏"), 3),
                            _cE("button", _uM("class" to _nC(_uA("action", if (selectedSku.value != null && selectedSku.value!!.inventoryInitialized && selectedAvailableQty() > 0) "" else "action--unavailable")), "onClick" to addToCart), _tD(if (addingToCart.value) "加入中…" else if (selectedSku.value != null && selectedSku.value!!.inventoryInitialized && selectedAvailableQty() > 0) "我要租赁" else "暂无可租库存"), 3)
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                ), 2)
            }
        }
        /**
         * Computed once, on first access, from styles0 and then reused for every instance of the
         * page.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * Each access builds a new map; only the lazy styles value above keeps a result.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Every class maps an empty selector to its base style, and most also map a
                // dark-theme selector that overrides colours when the root carries the dark theme
                // class.
                return _uM(
                    "layout" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 0, "width" to "100%", "backgroundColor" to "#ffffff"), ".theme-dark" to _uM("backgroundColor" to "#1c2027")),
                    "page" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 0, "width" to "100%", "boxSizing" to "border-box", "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("backgroundColor" to "#1c2027")),
                    "state" to _uM("" to _uM("paddingTop" to 80, "paddingRight" to 20, "paddingBottom" to 80, "paddingLeft" to 20, "color" to "#727780", "fontSize" to 14, "textAlign" to "center"), ".theme-dark " to _uM("color" to "#a6adb7")),
                    "state--error" to _uM("" to _uM("color" to "#c64024"), ".theme-dark " to _uM("color" to "#ff957d")),
                    "gallery" to _pS(_uM("width" to "100%")),
                    "cover" to _uM("" to _uM("height" to 286, "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("backgroundColor" to "#1c2027")),
                    "cover__image" to _pS(_uM("width" to "100%", "height" to 286)),
                    "cover__placeholder" to _uM("" to _uM("alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "#f6f7f9"), ".theme-dark " to _uM("backgroundColor" to "#232831")),
                    "cover__icon" to _pS(_uM("width" to 44, "height" to 44)),
                    "cover__label" to _uM("" to _uM("marginTop" to 12, "color" to "#727780", "fontSize" to 12), ".theme-dark " to _uM("color" to "#a6adb7")),
                    "gallery__count" to _uM("" to _uM("position" to "absolute", "right" to 18, "bottom" to 12, "paddingTop" to 4, "paddingRight" to 10, "paddingBottom" to 4, "paddingLeft" to 10, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "backgroundColor" to "#92969d", "color" to "#ffffff", "fontSize" to 11), ".theme-dark " to _uM("backgroundColor" to "#a6adb7")),
                    "intro" to _pS(_uM("paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 14, "paddingLeft" to 16)),
                    "intro__title" to _uM("" to _uM("color" to "#20242b", "fontSize" to 23, "fontWeight" to 700), ".theme-dark " to _uM("color" to "#f1f3f6")),
                    "intro__subtitle" to _uM("" to _uM("marginTop" to 7, "color" to "#727780", "fontSize" to 12, "lineHeight" to "19px"), ".theme-dark " to _uM("color" to "#a6adb7")),
                    "price" to _pS(_uM("marginTop" to 12, "flexDirection" to "row", "alignItems" to "flex-end")),
                    "price__value" to _pS(_uM("color" to "#ff5728", "fontSize" to 29, "fontWeight" to 700)),
                    "price__unit" to _pS(_uM("color" to "#ff5728", "fontSize" to 12)),
                    "form" to _uM("" to _uM("marginTop" to 0, "marginRight" to 14, "marginBottom" to 0, "marginLeft" to 14, "paddingTop" to 10, "paddingRight" to 10, "paddingBottom" to 10, "paddingLeft" to 10, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e8eaee", "borderRightColor" to "#e8eaee", "borderBottomColor" to "#e8eaee", "borderLeftColor" to "#e8eaee", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8), ".theme-dark " to _uM("borderTopColor" to "#343b46", "borderRightColor" to "#343b46", "borderBottomColor" to "#343b46", "borderLeftColor" to "#343b46")),
                    "form__row" to _uM("" to _uM("paddingTop" to 12, "paddingRight" to 2, "paddingBottom" to 12, "paddingLeft" to 2, "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#eef0f3"), ".theme-dark " to _uM("borderBottomColor" to "#343b46")),
                    "form__label" to _uM("" to _uM("fontSize" to 12, "color" to "#20242b"), ".theme-dark " to _uM("color" to "#f1f3f6")),
                    "form__value" to _uM("" to _uM("fontSize" to 12, "color" to "#727780"), ".theme-dark " to _uM("color" to "#a6adb7")),
                    "form__note" to _uM("" to _uM("paddingTop" to 10, "color" to "#727780", "fontSize" to 10), ".theme-dark " to _uM("color" to "#a6adb7")),
                    "stepper" to _pS(_uM("flexDirection" to "row", "alignItems" to "center")),
                    "stepper__button" to _uM("" to _uM("marginTop" to 0, "marginRight" to 0, "marginBottom" to 0, "marginLeft" to 0, "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "width" to 30, "height" to 30, "lineHeight" to "30px", "borderTopLeftRadius" to 5, "borderTopRightRadius" to 5, "borderBottomRightRadius" to 5, "borderBottomLeftRadius" to 5, "backgroundColor" to "#f0f1f4", "color" to "#727780", "fontSize" to 18), ".theme-dark " to _uM("backgroundColor" to "#232831", "color" to "#a6adb7")),
                    "stepper__button--add" to _pS(_uM("backgroundColor" to "#ff5728", "color" to "#ffffff")),
                    "stepper__button--disabled" to _uM("" to _uM("backgroundColor" to "#e8eaee", "color" to "#92969d"), ".theme-dark " to _uM("backgroundColor" to "#343b46", "color" to "#a6adb7")),
                    "stepper__value" to _uM("" to _uM("width" to 38, "color" to "#20242b", "fontSize" to 14, "textAlign" to "center"), ".theme-dark " to _uM("color" to "#f1f3f6")),
                    "panel" to _uM("" to _uM("marginTop" to 12, "marginRight" to 14, "marginBottom" to 0, "marginLeft" to 14, "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e8eaee", "borderRightColor" to "#e8eaee", "borderBottomColor" to "#e8eaee", "borderLeftColor" to "#e8eaee", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("borderTopColor" to "#343b46", "borderRightColor" to "#343b46", "borderBottomColor" to "#343b46", "borderLeftColor" to "#343b46", "backgroundColor" to "#1c2027")),
                    "panel__title" to _uM("" to _uM("color" to "#20242b", "fontSize" to 16, "fontWeight" to 700), ".theme-dark " to _uM("color" to "#f1f3f6")),
                    "panel__note" to _uM("" to _uM("paddingTop" to 12, "color" to "#727780", "fontSize" to 12), ".theme-dark " to _uM("color" to "#a6adb7")),
                    "description-table" to _uM("" to _uM("marginTop" to 10, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e8eaee", "borderRightColor" to "#e8eaee", "borderBottomColor" to "#e8eaee", "borderLeftColor" to "#e8eaee", "borderTopLeftRadius" to 7, "borderTopRightRadius" to 7, "borderBottomRightRadius" to 7, "borderBottomLeftRadius" to 7, "overflow" to "hidden"), ".theme-dark " to _uM("borderTopColor" to "#343b46", "borderRightColor" to "#343b46", "borderBottomColor" to "#343b46", "borderLeftColor" to "#343b46")),
                    "description-table__row" to _uM("" to _uM("flexDirection" to "row", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#e8eaee"), ".theme-dark " to _uM("borderBottomColor" to "#343b46")),
                    "description-table__label" to _uM("" to _uM("width" to 92, "flexShrink" to 0, "paddingTop" to 11, "paddingRight" to 9, "paddingBottom" to 11, "paddingLeft" to 9, "backgroundColor" to "#f6f7f9", "color" to "#59616d", "fontSize" to 12, "lineHeight" to "18px"), ".theme-dark " to _uM("backgroundColor" to "#232831")),
                    "description-table__value" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingTop" to 11, "paddingRight" to 10, "paddingBottom" to 11, "paddingLeft" to 10, "color" to "#20242b", "fontSize" to 12, "lineHeight" to "19px"), ".theme-dark " to _uM("color" to "#f1f3f6")),
                    "sku-list" to _pS(_uM("marginTop" to 12, "flexDirection" to "row", "flexWrap" to "wrap")),
                    "sku" to _uM("" to _uM("marginTop" to 0, "marginRight" to 8, "marginBottom" to 8, "marginLeft" to 0, "paddingTop" to 10, "paddingRight" to 10, "paddingBottom" to 10, "paddingLeft" to 10, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e8eaee", "borderRightColor" to "#e8eaee", "borderBottomColor" to "#e8eaee", "borderLeftColor" to "#e8eaee", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6), ".theme-dark " to _uM("borderTopColor" to "#343b46", "borderRightColor" to "#343b46", "borderBottomColor" to "#343b46", "borderLeftColor" to "#343b46")),
                    "sku--active" to _uM("" to _uM("borderTopColor" to "#ff5728", "borderRightColor" to "#ff5728", "borderBottomColor" to "#ff5728", "borderLeftColor" to "#ff5728", "backgroundColor" to "#fff1eb"), ".theme-dark " to _uM("backgroundColor" to "#35251f")),
                    "sku__name" to _uM("" to _uM("color" to "#20242b", "fontSize" to 12), ".theme-dark " to _uM("color" to "#f1f3f6")),
                    "sku__price" to _pS(_uM("marginTop" to 5, "color" to "#ff5728", "fontSize" to 11)),
                    "spec-grid" to _pS(_uM("marginTop" to 10, "flexDirection" to "row", "flexWrap" to "wrap")),
                    "spec" to _uM("" to _uM("width" to "25%", "boxSizing" to "border-box", "paddingTop" to 10, "paddingRight" to 3, "paddingBottom" to 10, "paddingLeft" to 3, "backgroundColor" to "#f6f7f9", "alignItems" to "center"), ".theme-dark " to _uM("backgroundColor" to "#232831")),
                    "spec__label" to _uM("" to _uM("color" to "#727780", "fontSize" to 9), ".theme-dark " to _uM("color" to "#a6adb7")),
                    "spec__value" to _uM("" to _uM("marginTop" to 8, "color" to "#20242b", "fontSize" to 13, "fontWeight" to 600), ".theme-dark " to _uM("color" to "#f1f3f6")),
                    "tabs" to _pS(_uM("marginTop" to 8, "marginRight" to 14, "marginBottom" to 0, "marginLeft" to 14, "flexDirection" to "row")),
                    "tabs__item" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingTop" to 14, "paddingRight" to 0, "paddingBottom" to 14, "paddingLeft" to 0, "alignItems" to "center", "borderBottomWidth" to 2, "borderBottomStyle" to "solid", "borderBottomColor" to "#e8eaee"), ".theme-dark " to _uM("borderBottomColor" to "#343b46")),
                    "tabs__item--active" to _pS(_uM("borderBottomColor" to "#ff5728")),
                    "tabs__text" to _uM("" to _uM("color" to "#727780", "fontSize" to 13), ".theme-dark " to _uM("color" to "#a6adb7")),
                    "tabs__text--active" to _pS(_uM("color" to "#ff5728", "fontWeight" to 600)),
                    "panel--description" to _pS(_uM("marginTop" to 0)),
                    "description" to _uM("" to _uM("color" to "#59606b", "fontSize" to 12, "lineHeight" to "21px", "whiteSpace" to "normal"), ".theme-dark " to _uM("color" to "#b5bfcd")),
                    "description__categories" to _pS(_uM("marginTop" to 10, "flexDirection" to "row", "flexWrap" to "wrap")),
                    "description__tag" to _uM("" to _uM("marginRight" to 6, "marginBottom" to 6, "paddingTop" to 4, "paddingRight" to 8, "paddingBottom" to 4, "paddingLeft" to 8, "backgroundColor" to "#f6f7f9", "color" to "#727780", "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "fontSize" to 10), ".theme-dark " to _uM("backgroundColor" to "#232831", "color" to "#a6adb7")),
                    "info-row" to _pS(_uM("paddingTop" to 10, "paddingRight" to 0, "paddingBottom" to 10, "paddingLeft" to 0, "flexDirection" to "row", "justifyContent" to "space-between")),
                    "info-row__label" to _uM("" to _uM("color" to "#727780", "fontSize" to 12), ".theme-dark " to _uM("color" to "#a6adb7")),
                    "info-row__value" to _uM("" to _uM("color" to "#20242b", "fontSize" to 12), ".theme-dark " to _uM("color" to "#f1f3f6")),
                    "detail-media" to _pS(_uM("marginTop" to 12, "marginRight" to 14, "marginBottom" to 12, "marginLeft" to 14)),
                    "detail-media__image" to _pS(_uM("width" to "100%")),
                    "detail-media__caption" to _uM("" to _uM("color" to "#727780", "fontSize" to 11, "paddingTop" to 8, "paddingRight" to 0, "paddingBottom" to 8, "paddingLeft" to 0), ".theme-dark " to _uM("color" to "#a6adb7")),
                    "disclaimer" to _pS(_uM("paddingTop" to 16, "paddingRight" to 14, "paddingBottom" to 24, "paddingLeft" to 14, "flexDirection" to "row", "alignItems" to "center")),
                    "disclaimer__icon" to _pS(_uM("width" to 13, "height" to 13, "marginRight" to 5)),
                    "disclaimer__text" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "color" to "#727780", "fontSize" to 10), ".theme-dark " to _uM("color" to "#a6adb7")),
                    "disclaimer__cart" to _pS(_uM("color" to "#ff5728", "fontSize" to 10)),
                    "action-bar" to _uM("" to _uM("paddingTop" to 10, "paddingRight" to 14, "paddingBottom" to 16, "paddingLeft" to 14, "flexDirection" to "row", "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "#eef0f3", "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("borderTopColor" to "#343b46", "backgroundColor" to "#1c2027")),
                    "bookmark" to _uM("" to _uM("flexGrow" to 3, "flexShrink" to 1, "flexBasis" to "0%", "width" to 0, "marginTop" to 0, "marginRight" to 8, "marginBottom" to 0, "marginLeft" to 0, "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "height" to 48, "lineHeight" to "48px", "textAlign" to "center", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ff5728", "borderRightColor" to "#ff5728", "borderBottomColor" to "#ff5728", "borderLeftColor" to "#ff5728", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "color" to "#ff5728", "backgroundColor" to "#ffffff", "fontSize" to 15, "fontWeight" to 600), ".theme-dark " to _uM("backgroundColor" to "#1c2027")),
                    "bookmark--selected" to _uM("" to _uM("backgroundColor" to "#fff1eb"), ".theme-dark " to _uM("backgroundColor" to "#35251f")),
                    "action" to _pS(_uM("flexGrow" to 7, "flexShrink" to 1, "flexBasis" to "0%", "width" to 0, "marginTop" to 0, "marginRight" to 0, "marginBottom" to 0, "marginLeft" to 0, "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "height" to 48, "lineHeight" to "48px", "textAlign" to "center", "backgroundColor" to "#ff5728", "color" to "#ffffff", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "fontSize" to 15, "fontWeight" to 600)),
                    "action--unavailable" to _uM("" to _uM("borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ff5728", "borderRightColor" to "#ff5728", "borderBottomColor" to "#ff5728", "borderLeftColor" to "#ff5728", "backgroundColor" to "#fff1eb", "color" to "#c64024"), ".theme-dark " to _uM("backgroundColor" to "#35251f", "color" to "#ff957d"))
                )
            }
        /**
         * Component options read by the framework alongside setup and styles; this page declares
         * no props, events, injections or child components of its own.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = _uA<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
