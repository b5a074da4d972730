/*
 * Renders a catalog page with a rail of active root categories, a chip row of the selected root's
 * active children, a paged product grid and a modal brand-keyword filter. All state lives in refs
 * created inside setup, and the returned render function reads them directly. Each time the page
 * is shown, categories reload and a stored or current selection is restored, or else the first
 * root is picked. That selection then requests page 1 of products. Scrolling or tapping appends
 * later pages, and sequence counters make replies from superseded requests drop out.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.times

/**
 * Page subclass whose behavior comes entirely from the companion's setup function and style table;
 * the class body itself holds no fields.
 */
open class GenPagesCategoryIndex : Page {
    /**
     * Passes the component instance and renderer name straight to Page; nothing else is
     * initialized here.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    /**
     * Holds the setup function, the empty component options and the style table, shared by every
     * instance of this page.
     */
    companion object {
        // Runs once per page instance: it creates the refs and helper closures, registers two
        // onShow hooks and returns the render function. The helpers close over these locals, so
        // each page instance has its own state rather than sharing it through the class.
        @Suppress("USELESS_CAST")
        var setup: (__props: GenPagesCategoryIndex) -> Any? = fun(__props): Any? {
            // The non-null assertion assumes setup runs while a component instance is current;
            // otherwise it throws.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesCategoryIndex
            val _cache = __ins.renderCache
            // darkMode is read with unref in the render function to choose the theme-dark class on
            // the root and the light or dark filter icon.
            val darkMode = useCustomerTheme()
            // Runs on every show, including a return from another page, and is registered ahead of
            // the category reload hook further down.
            onShow(fun() {
                applyCustomerThemeChrome()
            }
            )
            // Active root categories only, filtered when a load succeeds; each root's children
            // list is kept as received and is filtered only when that root gets selected.
            val categories = ref<UTSArray<Category>>(UTSArray<Category>())
            // Active children of the selected root, rebuilt each time a root becomes selected;
            // rendered as chips after the fixed all-items chip.
            val childCategories = ref<UTSArray<Category>>(UTSArray<Category>())
            // Products shown in the grid, unique by publicId; a first-page load replaces it and
            // each later page is merged into it.
            val products = ref<UTSArray<ProductSummary>>(UTSArray<ProductSummary>())
            // Category id whose request produced the current products; set only on a successful
            // first-page load, so it differs from selectedCategoryId while a newly chosen category
            // is loading, which both the render function and prefetchMoreProducts check.
            val productResultCategoryId = ref("")
            // Last page number the server reported; the next page request asks for this plus one.
            val currentProductPage = ref<Number>(1)
            // Page size sent with every product request, first page and later pages alike.
            val productPageSize: Number = 20
            // Root whose rail item is highlighted and whose children fill the chip row; empty
            // before the first selection and after resetEmptyCategory.
            val selectedRootId = ref("")
            // Category whose products are listed; equal to selectedRootId when the all-items chip
            // is active, otherwise a child id. While empty, refreshProducts and loadMoreProducts
            // return without doing anything.
            val selectedCategoryId = ref("")
            val selectedCategoryName = ref("")
            // Drives both the mask and the filter sheet, which are shown and hidden together.
            val brandFilterOpen = ref(false)
            // Text being typed in the filter sheet; it is dropped on close unless applied, because
            // opening the sheet copies the applied keyword over it.
            val brandKeywordDraft = ref("")
            // Keyword actually sent with product requests; only applyBrandFilter and
            // clearBrandFilter change it, and a non-empty value shows the badge on the filter
            // icon.
            val appliedBrandKeyword = ref("")
            // Bound to the input's focus prop; forced false when the sheet opens, closes or
            // applies, and mirrored from the input's focus and blur events in between.
            var brandInputFocused = ref(false)
            // True while a category request is in flight; only the request holding the current
            // categoryLoadSequence clears it.
            val categoryLoading = ref(false)
            // productLoading covers a first-page load and productLoadingMore a later-page load;
            // loadMoreProducts will not start while either is true, and the render function shows
            // a different indicator for each.
            val productLoading = ref(false)
            val productLoadingMore = ref(false)
            // Taken from the last reply as page times pageSize below total; for later pages it
            // additionally requires that the merge added at least one product.
            val productHasMore = ref(false)
            // These three strings act as both flags and messages: non-empty shows a tappable retry
            // line. categoryError retries refreshCategories, productError retries refreshProducts,
            // and productLoadMoreError retries loadMoreProducts and also blocks scroll prefetching
            // while set.
            val categoryError = ref("")
            val productError = ref("")
            val productLoadMoreError = ref("")
            // Media ids whose image failed to load; those items render a fallback instead of an
            // image. Replaced with a fresh array on each first-page product load, so failed covers
            // get another try after a refresh.
            val failedMediaIds = ref<UTSArray<String>>(UTSArray<String>())
            // Incremented whenever a product request starts and by resetEmptyCategory; each
            // request captures its own value and ignores its reply once the counter has moved on.
            // A plain local rather than a ref, since nothing renders it.
            var productLoadSequence: Number = 0
            // Same scheme for category loads, so only the latest refreshCategories reply updates
            // state.
            var categoryLoadSequence: Number = 0
            // Greatest scrollTop seen in the product scroll view since the last first-page load;
            // it only grows, so scrolling back up does not lower it.
            var furthestProductScrollTop: Number = 0
            // scrollTop at which the last later-page load started. Starting at -320 turns
            // prefetchMoreProducts's test furthest > last + 320 into furthest > 0, so the first
            // scroll-to-bottom after a refresh may load at once.
            var lastAutoLoadScrollTop: Number = -320

            // Adds candidate unless a product with the same publicId is already in target, in
            // which case the newer object replaces the old one in its original slot. Example:
            // target [A1, B] with candidate A2 gives [A2, B]. Each call scans linearly, so merging
            // n items costs on the order of n squared comparisons.
            fun pushProductUnique(target: UTSArray<ProductSummary>, candidate: ProductSummary): Unit {
                var i: Number = 0
                while (i < target.length) {
                    if (target[i].publicId == candidate.publicId) {
                        target[i] = candidate
                        return
                    }
                    i++
                }
                target.push(candidate)
            }

            // Decides whether an image should be replaced by its fallback. A null or empty id
            // counts as failed, so items without media go straight to the fallback without
            // building a URL.
            fun isMediaFailed(mediaPublicId: String?): Boolean {
                if (mediaPublicId == null || mediaPublicId.length == 0) {
                    return true
                }
                var index: Number = 0
                while (index < failedMediaIds.value.length) {
                    if (failedMediaIds.value[index] == mediaPublicId) {
                        return true
                    }
                    index++
                }
                return false
            }

            // Records an id after an image error event. The isMediaFailed check keeps the list
            // free of duplicates and also drops empty ids, since those already count as failed.
            fun markMediaFailed(mediaPublicId: String?): Unit {
                if (mediaPublicId == null || isMediaFailed(mediaPublicId)) {
                    return
                }
                failedMediaIds.value.push(mediaPublicId)
            }

            // Starts over at page 1 for the selected category and applied brand keyword. Paging,
            // errors, failed media and scroll tracking are reset before the request, so a retry or
            // filter change begins clean. Success replaces the list; failure empties it and shows
            // the retry message.
            fun refreshProducts() {
                // Nothing is selected yet, for example after the category list came back empty.
                if (selectedCategoryId.value.length == 0) {
                    return
                }
                // Bumping the counter makes any in-flight first-page or later-page request stale;
                // its callbacks then return without touching state.
                productLoadSequence += 1
                val sequence = productLoadSequence
                currentProductPage.value = 1
                productLoading.value = true
                // A stale later-page request will not clear this flag itself, because its finally
                // only resets when its sequence is still current, so it has to be cleared here.
                productLoadingMore.value = false
                productError.value = ""
                productLoadMoreError.value = ""
                // A fresh array, so images that failed in an earlier list are tried again.
                failedMediaIds.value = UTSArray<String>()
                furthestProductScrollTop = 0
                // Restores the -320 start so auto-loading works again from the top of the new
                // list.
                lastAutoLoadScrollTop = -320
                // Captured before the request so the reply is tagged with the category it was made
                // for, not whatever is selected when it arrives.
                val requestedCategoryId = selectedCategoryId.value
                // The reply is a promise-like value; then, catch and finally each compare the
                // captured sequence with the current counter so only the newest request writes
                // state.
                listProducts(requestedCategoryId, appliedBrandKeyword.value, 1, productPageSize).then(fun(result: ProductList) {
                if (!numberEquals(sequence, productLoadSequence)) {
                    return
                }
                // Replaced rather than merged, so no products from the previous category or
                // keyword remain.
                products.value = result.items
                productResultCategoryId.value = requestedCategoryId
                // Takes the page number the server reports rather than assuming 1.
                currentProductPage.value = result.page
                // Example: page 1, pageSize 20, total 45 gives 20 < 45, so more can load; at page
                // 3, 60 < 45 is false and paging stops.
                productHasMore.value = result.page * result.pageSize < result.total
            }
            ).`catch`(fun() {
                if (!numberEquals(sequence, productLoadSequence)) {
                    return
                }
                // The old list is cleared on failure, so products from a previous selection never
                // show under the new one; productResultCategoryId keeps its earlier value.
                products.value = UTSArray<ProductSummary>()
                productHasMore.value = false
                productError.value = "商品加载失败，点击重试"
            }
            ).`finally`(fun() {
                // A superseded request leaves the flag alone, because the newer request that
                // bumped the counter owns it.
                if (numberEquals(sequence, productLoadSequence)) {
                    productLoading.value = false
                }
            }
            )
            }

            // Makes the tapped root both the highlighted rail item and the listed category, which
            // makes the all-items chip active. Its active children replace the chip row, the id is
            // handed to saveSelectedCategory, and page 1 of its products is requested.
            fun selectRoot(category: Category) {
                selectedRootId.value = category.publicId
                // Filtered on every selection, comparing status with the exact string ACTIVE.
                childCategories.value = category.children.filter(fun(item): Boolean {
                    return item.status == "ACTIVE"
                }
                )
                selectedCategoryId.value = category.publicId
                selectedCategoryName.value = category.name
                saveSelectedCategory(category.publicId)
                refreshProducts()
            }

            // Lists a child's products while leaving selectedRootId and the chip row untouched;
            // the root must already be set, as selectRequestedCategory does before calling this.
            fun selectChild(category: Category) {
                selectedCategoryId.value = category.publicId
                selectedCategoryName.value = category.name
                saveSelectedCategory(category.publicId)
                refreshProducts()
            }

            // Restores a saved or earlier selection by id after categories reload. Roots match by
            // id; children only if also ACTIVE, so a saved id of a deactivated child returns false
            // and the caller falls back. A true result means a product load has already started.
            fun selectRequestedCategory(publicId: String): Boolean {
                if (publicId.length == 0) {
                    return false
                }
                var rootIndex: Number = 0
                // Each root is checked before its children, and only these two levels are
                // searched.
                while (rootIndex < categories.value.length) {
                    val root = categories.value[rootIndex]
                    if (root.publicId == publicId) {
                        selectRoot(root)
                        return true
                    }
                    var childIndex: Number = 0
                    while (childIndex < root.children.length) {
                        val child = root.children[childIndex]
                        if (child.publicId == publicId && child.status == "ACTIVE") {
                            // Root and chip row are set by hand instead of through selectRoot,
                            // which would also save the root id and start a product request that
                            // selectChild would immediately supersede.
                            selectedRootId.value = root.publicId
                            childCategories.value = root.children.filter(fun(item): Boolean {
                                return item.status == "ACTIVE"
                            }
                            )
                            selectChild(child)
                            return true
                        }
                        childIndex++
                    }
                    rootIndex++
                }
                // Reached for an empty id or when no active root or active child matches.
                return false
            }

            // Clears every selection and product field when there are no active categories.
            // Bumping productLoadSequence drops any product reply still on its way, and saving an
            // empty id means the next load falls back to the current, now empty, selection and
            // then to the first root.
            fun resetEmptyCategory() {
                productLoadSequence += 1
                selectedRootId.value = ""
                selectedCategoryId.value = ""
                selectedCategoryName.value = ""
                childCategories.value = UTSArray<Category>()
                products.value = UTSArray<ProductSummary>()
                currentProductPage.value = 1
                productLoading.value = false
                productLoadingMore.value = false
                productHasMore.value = false
                productError.value = ""
                productLoadMoreError.value = ""
                furthestProductScrollTop = 0
                lastAutoLoadScrollTop = -320
                saveSelectedCategory("")
            }

            // Reloads the category tree; success always ends in one of three outcomes: a stored or
            // current category is reselected, the first root is selected, or the page is reset to
            // empty. The first two also request products. On failure the previous tree stays on
            // screen with a retry line.
            fun refreshCategories() {
                // A second call before the first replies causes the first reply to be ignored.
                categoryLoadSequence += 1
                val sequence = categoryLoadSequence
                categoryLoading.value = true
                categoryError.value = ""
                listCategories().then(fun(items: UTSArray<Category>) {
                if (!numberEquals(sequence, categoryLoadSequence)) {
                    return
                }
                // Only active roots are kept; children are filtered later, when their root is
                // selected.
                categories.value = items.filter(fun(item): Boolean {
                    return item.status == "ACTIVE"
                }
                )
                // The persisted id wins over the in-memory selection; if nothing is stored (length
                // 0) the current selectedCategoryId is tried. Example: nothing stored and the
                // current id is an active child c7, so c7 and its root are selected again.
                val storedId = readSelectedCategory()
                val requestedId = if (storedId.length > 0) storedId else selectedCategoryId.value
                // A match has already started a product request, so nothing else is needed.
                if (selectRequestedCategory(requestedId)) {
                    return
                }
                // The requested id was empty or gone, so the first active root becomes the
                // default; with no roots at all the page is cleared.
                if (categories.value.length > 0) {
                    selectRoot(categories.value[0])
                } else {
                    resetEmptyCategory()
                }
            }
            ).`catch`(fun() {
                // categories keeps its previous value, so the rail stays visible while the error
                // line offers a retry.
                if (numberEquals(sequence, categoryLoadSequence)) {
                    categoryError.value = "无法同步分类，点击重试"
                }
            }
            ).`finally`(fun() {
                if (numberEquals(sequence, categoryLoadSequence)) {
                    categoryLoading.value = false
                }
            }
            )
            }

            // Handles the all-items chip: lists the whole selected root again without rebuilding
            // the chip row. The display name is looked up in categories by id and left unchanged
            // if no root matches.
            fun selectRootProducts() {
                if (selectedRootId.value.length == 0) {
                    return
                }
                selectedCategoryId.value = selectedRootId.value
                var index: Number = 0
                while (index < categories.value.length) {
                    if (categories.value[index].publicId == selectedRootId.value) {
                        selectedCategoryName.value = categories.value[index].name
                        break
                    }
                    index++
                }
                saveSelectedCategory(selectedRootId.value)
                refreshProducts()
            }

            fun loadMoreProducts() {
                // Refuses while any load is running, when the last reply said there is nothing
                // more, or with no selection; repeated scroll events and double taps therefore
                // start at most one request.
                if (productLoading.value || productLoadingMore.value || !productHasMore.value || selectedCategoryId.value.length == 0) {
                    return
                }
                // Remembers how far down the user was when this load began, so
                // prefetchMoreProducts waits for another 320 beyond it before firing again.
                lastAutoLoadScrollTop = furthestProductScrollTop
                // Shares the counter with refreshProducts, so a new first-page load makes this
                // reply stale.
                productLoadSequence += 1
                val sequence = productLoadSequence
                productLoadingMore.value = true
                productLoadMoreError.value = ""
                // Example: with page 2 loaded, page 3 is requested; on failure currentProductPage
                // stays 2, so a retry asks for page 3 again.
                val nextPage = currentProductPage.value + 1
                listProducts(selectedCategoryId.value, appliedBrandKeyword.value, nextPage, productPageSize).then(fun(result: ProductList) {
                if (!numberEquals(sequence, productLoadSequence)) {
                    return
                }
                // Count before the merge, used to tell whether the new page added anything.
                val previousCount = products.value.length
                // A new array is built and every existing and incoming item goes through
                // pushProductUnique, so an item that reappears on a later page replaces its
                // earlier copy instead of showing twice.
                val merged = UTSArray<ProductSummary>()
                var index: Number = 0
                while (index < products.value.length) {
                    pushProductUnique(merged, products.value[index])
                    index++
                }
                index = 0
                while (index < result.items.length) {
                    pushProductUnique(merged, result.items[index])
                    index++
                }
                products.value = merged
                currentProductPage.value = result.page
                // The length check stops paging when a page adds only duplicates. Example: 20
                // products loaded, page 2 returns 20 items whose ids all repeat, merged stays at
                // 20, so hasMore becomes false even though total says more remain.
                productHasMore.value = result.page * result.pageSize < result.total && merged.length > previousCount
            }
            ).`catch`(fun() {
                if (!numberEquals(sequence, productLoadSequence)) {
                    return
                }
                // Products already loaded stay; the error line appears under the grid and, while
                // it is set, prefetchMoreProducts will not retry on its own.
                productLoadMoreError.value = "加载更多失败，点击重试"
            }
            ).`finally`(fun() {
                if (numberEquals(sequence, productLoadSequence)) {
                    productLoadingMore.value = false
                }
            }
            )
            }

            // Called for each scroll event of the product scroll view; it only raises the
            // high-water mark.
            fun recordProductScroll(event: UniScrollEvent) {
                if (event.detail.scrollTop > furthestProductScrollTop) {
                    furthestProductScrollTop = event.detail.scrollTop
                }
            }

            // Called when the scroll view reports reaching its lower threshold. It loads the next
            // page only if the shown list belongs to the selected category and is non-empty, no
            // load runs, more pages exist, no load-more error is set, and the user scrolled over
            // 320 past where the previous auto-load began.
            fun prefetchMoreProducts() {
                if (productResultCategoryId.value != selectedCategoryId.value || numberEquals(products.value.length, 0) || productLoading.value || productLoadingMore.value || !productHasMore.value || productLoadMoreError.value.length > 0) {
                    return
                }
                // Example: the last auto-load started at 900; scrolling to 1100 fails 1100 > 1220
                // and does nothing, while reaching 1300 passes and loads. The 320 matches the
                // scroll view's lower-threshold.
                if (furthestProductScrollTop <= lastAutoLoadScrollTop + 320) {
                    return
                }
                loadMoreProducts()
            }

            // The id is percent-encoded so characters such as & or = cannot break the query string
            // of the detail page URL.
            fun openProduct(publicId: String) {
                uni_navigateTo(NavigateToOptions(url = "/pages/product/detail?id=" + encodeURIComponent(publicId)))
            }

            // Copies the applied keyword into the draft so the sheet opens showing the active
            // filter and earlier unapplied typing is discarded; focus is reset before opening.
            fun openBrandFilter() {
                brandKeywordDraft.value = appliedBrandKeyword.value
                brandInputFocused.value = false
                brandFilterOpen.value = true
            }

            // Closes without applying anything; the draft is overwritten on the next open.
            fun closeBrandFilter() {
                brandInputFocused.value = false
                brandFilterOpen.value = false
            }

            fun focusBrandInput() {
                brandInputFocused.value = true
            }

            fun blurBrandInput() {
                brandInputFocused.value = false
            }

            // Trims the draft, writes the result back so the input shows the trimmed text, closes
            // the sheet and reloads page 1. Example: draft "  abc " becomes applied "abc"; an
            // all-blank draft becomes empty and so removes the filter.
            fun applyBrandFilter() {
                appliedBrandKeyword.value = brandKeywordDraft.value.trim()
                brandKeywordDraft.value = appliedBrandKeyword.value
                brandInputFocused.value = false
                brandFilterOpen.value = false
                refreshProducts()
            }

            // Removes the keyword and reloads page 1, even when no keyword was applied.
            fun clearBrandFilter() {
                brandKeywordDraft.value = ""
                appliedBrandKeyword.value = ""
                brandInputFocused.value = false
                brandFilterOpen.value = false
                refreshProducts()
            }

            // This and the next two wrappers expose the money formatter and the two media URL
            // helpers to the render function under local names.
            fun displayFormatMoneyCents(value: Number): String {
                return formatMoneyCents(value)
            }

            fun displayProductMediaContentUrl(value: String?): String {
                return productMediaContentUrl(value)
            }

            fun displayCatalogMediaContentUrl(value: String?): String {
                return catalogMediaContentUrl(value)
            }
            // Registered after the theme hook, so every time the page becomes visible the
            // categories, and through the resulting selection page 1 of products, are loaded
            // again.
            onShow(fun() {
                refreshCategories()
            }
            )
            // Render function; it reads the refs directly, so each render reflects their current
            // values.
            return fun(): Any? {
                // Resolved by name for the spinner shown while a later page loads.
                val _component_loading = resolveComponent("loading")
                return _cE("view", _uM("class" to _nC(_uA(
                    "page",
                    if (unref(darkMode)) {
                        "theme-dark"
                    } else {
                        ""
                    }
                ))), _uA(
                    _cE("view", _uM("class" to "topbar"), _uA(
                        _cE("view", _uM("class" to "topbar__side")),
                        _cE("text", _uM("class" to "topbar__title"), "分类"),
                        _cE("view", _uM("class" to "topbar__side topbar__action", "onClick" to fun(){
                            openBrandFilter()
                        }
                        ), _uA(
                            _cE("image", _uM("class" to "topbar__icon", "src" to if (unref(darkMode)) {
                                "/static/icons/filter-light.png"
                            } else {
                                "/static/icons/filter.png"
                            }, "mode" to "aspectFit"), null, 8, _uA(
                                "src"
                            )),
                            if (appliedBrandKeyword.value.length > 0) {
                                // Badge on the filter icon while a brand keyword is applied.
                                _cE("view", _uM("key" to 0, "class" to "topbar__badge"))
                            } else {
                                _cC("v-if", true)
                            }
                        ))
                    )),
                    if (isTrue(categoryLoading.value && numberEquals(categories.value.length, 0))) {
                        // Shown only while loading with no categories yet; a reload with
                        // categories already present keeps the rail on screen instead.
                        _cE("text", _uM("key" to 0, "class" to "state"), "正在加载分类…")
                    } else {
                        _cC("v-if", true)
                    },
                    if (categoryError.value.length > 0) {
                        // Tapping the error line retries the category load.
                        _cE("text", _uM("key" to 1, "class" to "state state--error", "onClick" to fun(){
                            refreshCategories()
                        }
                        ), _tD(categoryError.value), 1 /* TEXT */)
                    } else {
                        _cC("v-if", true)
                    },
                    if (isTrue(categories.value.length > 0 || !categoryLoading.value && categoryError.value.length == 0)) {
                        // The catalog appears if categories exist, or once loading finished
                        // without error; an empty successful load thus shows the no-categories
                        // message, while a failed first load shows only the error line.
                        _cE("view", _uM("key" to 2, "class" to "catalog"), _uA(
                            _cE("scroll-view", _uM("class" to "catalog__rail", "direction" to "vertical"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(categories.value, fun(item, __key, __index, _cached): Any {
                                    // Rail items are keyed by publicId; the active class follows
                                    // selectedRootId rather than the listed category, so the root
                                    // stays highlighted while one of its children is listed.
                                    return _cE("view", _uM("key" to item.publicId, "class" to _nC(_uA(
                                        "rail-item",
                                        if (selectedRootId.value == item.publicId) {
                                            "rail-item--active"
                                        } else {
                                            ""
                                        }
                                    )), "onClick" to fun(){
                                        selectRoot(item)
                                    }), _uA(
                                        _cE("view", _uM("class" to "rail-item__visual"), _uA(
                                            if (isTrue(!isMediaFailed(item.iconMediaPublicId))) {
                                                // Icons whose id is missing or has failed before are
                                                // replaced by a plain box; the error handler records
                                                // the failure so the next render shows the box.
                                                _cE("image", _uM("key" to 0, "class" to "rail-item__image", "src" to displayCatalogMediaContentUrl(item.iconMediaPublicId), "mode" to "aspectFill", "onError" to fun(){
                                                    markMediaFailed(item.iconMediaPublicId)
                                                }), null, 40, _uA(
                                                    "src",
                                                    "onError"
                                                ))
                                            } else {
                                                _cE("view", _uM("key" to 1, "class" to "rail-item__fallback"))
                                            }
                                        )),
                                        _cE("text", _uM("class" to "rail-item__text"), _tD(item.name), 1 /* TEXT */)
                                    ), 10 /* CLASS, PROPS */, _uA(
                                        "onClick"
                                    ))
                                }
                                ), 128 /* KEYED_FRAGMENT */)
                            )),
                            _cE("scroll-view", _uM("class" to "catalog__content", "direction" to "vertical", "lower-threshold" to 320, "onScroll" to fun(event: UniScrollEvent){
                                // Every scroll event raises the high-water mark; the
                                // scroll-to-lower event then decides whether to prefetch.
                                recordProductScroll(event)
                            }
                            , "onScrolltolower" to fun(){
                                prefetchMoreProducts()
                            }
                            ), _uA(
                                if (numberEquals(categories.value.length, 0)) {
                                    // Reached when the catalog is shown without categories, which
                                    // only happens after a successful empty load.
                                    _cE("text", _uM("key" to 0, "class" to "state"), "暂无已上架分类")
                                } else {
                                    _cE("view", _uM("key" to 1), _uA(
                                        _cE("scroll-view", _uM("class" to "child-list", "direction" to "horizontal", "show-scrollbar" to false), _uA(
                                            _cE("view", _uM("class" to _nC(_uA(
                                                "child-chip",
                                                if (selectedCategoryId.value == selectedRootId.value) {
                                                    "child-chip--active"
                                                } else {
                                                    ""
                                                }
                                            )), "onClick" to fun(){
                                                // The first chip is always present and lists the
                                                // whole root; it is active when the listed category
                                                // is the root itself.
                                                selectRootProducts()
                                            }
                                            ), _uA(
                                                _cE("text", _uM("class" to _nC(_uA(
                                                    "child-chip__text",
                                                    if (selectedCategoryId.value == selectedRootId.value) {
                                                        "child-chip__text--active"
                                                    } else {
                                                        ""
                                                    }
                                                ))), "全部", 2 /* CLASS */)
                                            ), 2 /* CLASS */),
                                            _cE(Fragment, null, RenderHelpers.renderList(childCategories.value, fun(item, _key, _index, _cached): Any {
                                                // Child chips keyed by publicId; a chip is active
                                                // when its child is the listed category.
                                                return _cE("view", _uM("key" to item.publicId, "class" to _nC(_uA(
                                                    "child-chip",
                                                    if (selectedCategoryId.value == item.publicId) {
                                                        "child-chip--active"
                                                    } else {
                                                        ""
                                                    }
                                                )), "onClick" to fun(){
                                                    selectChild(item)
                                                }
                                                ), _uA(
                                                    _cE("text", _uM("class" to _nC(_uA(
                                                        "child-chip__text",
                                                        if (selectedCategoryId.value == item.publicId) {
                                                            "child-chip__text--active"
                                                        } else {
                                                            ""
                                                        }
                                                    ))), _tD(item.name), 3 /* TEXT, CLASS */)
                                                ), 10 /* CLASS, PROPS */, _uA(
                                                    "onClick"
                                                ))
                                            }
                                            ), 128 /* KEYED_FRAGMENT */)
                                        )),
                                        if (isTrue(productLoading.value && (numberEquals(products.value.length, 0) || productResultCategoryId.value != selectedCategoryId.value))) {
                                            // Loading text replaces the grid only when nothing is
                                            // shown yet or the shown products belong to another
                                            // category. A reload of the same category, such as
                                            // after a brand filter change, keeps the old products
                                            // visible until the reply arrives.
                                            _cE("text", _uM("key" to 0, "class" to "state"), "正在核对商品与库存…")
                                        } else {
                                            // After loading, an error takes precedence over the
                                            // empty and grid states; tapping it reloads page 1.
                                            if (productError.value.length > 0) {
                                                _cE("text", _uM("key" to 1, "class" to "state state--error", "onClick" to fun(){
                                                    refreshProducts()
                                                }
                                                ), _tD(productError.value), 1 /* TEXT */)
                                            } else {
                                                // An empty list after a successful load.
                                                if (numberEquals(products.value.length, 0)) {
                                                    _cE("text", _uM("key" to 2, "class" to "state"), "当前分类暂无可租设备")
                                                } else {
                                                    _cE("view", _uM("key" to 3, "class" to "product-grid"), _uA(
                                                        _cE(Fragment, null, RenderHelpers.renderList(products.value, fun(item, _key, _index, _cached): Any {
                                                            // Cards keyed by publicId, which pushProductUnique
                                                            // keeps unique; tapping a card opens its detail
                                                            // page.
                                                            return _cE("view", _uM("key" to item.publicId, "class" to "product-card", "onClick" to fun(){
                                                                openProduct(item.publicId)
                                                            }), _uA(
                                                                _cE("view", _uM("class" to "product-card__cover"), _uA(
                                                                    if (isTrue(!isMediaFailed(item.coverMediaPublicId))) {
                                                                        // Same fallback scheme as the rail icons, using the
                                                                        // product cover id and the product media URL helper.
                                                                        _cE("image", _uM("key" to 0, "class" to "product-card__image", "src" to displayProductMediaContentUrl(item.coverMediaPublicId), "mode" to "aspectFill", "onError" to fun(){
                                                                            markMediaFailed(item.coverMediaPublicId)
                                                                        }), null, 40, _uA(
                                                                            "src",
                                                                            "onError"
                                                                        ))
                                                                    } else {
                                                                        _cE("view", _uM("key" to 1, "class" to "product-card__placeholder"), _uA(
                                                                            _cE("view", _uM("class" to "product-card__placeholder-mark")),
                                                                            _cE("text", _uM("class" to "product-card__cover-text"), "舞美设备")
                                                                        ))
                                                                    }
                                                                )),
                                                                _cE("text", _uM("class" to "product-card__name"), _tD(item.name), 1 /* TEXT */),
                                                                _cE("text", _uM("class" to "product-card__price"), _tD(item.currency) + " " + _tD(displayFormatMoneyCents(item.minDailyRentCents)) + " / 天起", 1 /* TEXT */),
                                                                _cE("text", _uM("class" to "product-card__stock"), "库存 " + _tD(item.availableQty), 1 /* TEXT */)
                                                            ), 8 /* PROPS */, _uA(
                                                                "onClick"
                                                            ))
                                                        }
                                                        ), 128 /* KEYED_FRAGMENT */)
                                                    ))
                                                }
                                            }
                                        },
                                        if (productLoadMoreError.value.length > 0) {
                                            // A load-more failure shows below the existing grid;
                                            // tapping retries the same next page.
                                            _cE("text", _uM("key" to 4, "class" to "page-note page-note--error", "onClick" to fun(){
                                                loadMoreProducts()
                                            }
                                            ), _tD(productLoadMoreError.value), 1 /* TEXT */)
                                        } else {
                                            _cC("v-if", true)
                                        },
                                        if (isTrue(productLoadingMore.value)) {
                                            // While a later page loads, the spinner replaces the
                                            // button; otherwise the button shows only if more
                                            // pages exist.
                                            _cE("view", _uM("key" to 5, "class" to "load-more-state"), _uA(
                                                _cV(_component_loading, _uM("class" to "load-more-state__spinner")),
                                                _cE("text", _uM("class" to "load-more-state__text"), "正在加载…")
                                            ))
                                        } else {
                                            if (isTrue(productHasMore.value)) {
                                                // Disabled during a first-page load;
                                                // loadMoreProducts checks the flags too, so a tap
                                                // that gets through still does nothing.
                                                _cE("button", _uM("key" to 6, "class" to "load-more", "disabled" to productLoading.value, "onClick" to fun(){
                                                    loadMoreProducts()
                                                }
                                                ), "加载更多", 8 /* PROPS */, _uA(
                                                    "disabled"
                                                ))
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        }
                                    ))
                                }
                            ), 32 /* HYDRATE_EVENTS */)
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    if (isTrue(brandFilterOpen.value)) {
                        // Tapping the mask outside the sheet closes it without applying.
                        _cE("view", _uM("key" to 3, "class" to "filter-mask", "onClick" to fun(){
                            closeBrandFilter()
                        }
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    if (isTrue(brandFilterOpen.value)) {
                        _cE("view", _uM("key" to 4, "class" to "filter-sheet"), _uA(
                            _cE("view", _uM("class" to "filter-sheet__heading"), _uA(
                                _cE("text", _uM("class" to "filter-sheet__title"), "品牌筛选"),
                                _cE("text", _uM("class" to "filter-sheet__close", "onClick" to fun(){
                                    closeBrandFilter()
                                }), "关闭")
                            )),
                            _cE("text", _uM("class" to "filter-sheet__hint"), "输入品牌名称，筛选当前分类中的设备"),
                            _cE("input", _uM("modelValue" to brandKeywordDraft.value, "onInput" to fun(event: UniInputEvent){
                                // Each keystroke updates only the draft; products reload only when
                                // the filter is applied.
                                brandKeywordDraft.value = event.detail.value
                            }
                            , "class" to "filter-sheet__input", "type" to "text", "maxlength" to "60", "confirm-type" to "search", "placeholder" to "请输入品牌名称", "focus" to brandInputFocused.value, "adjust-position" to false, "onFocus" to fun(){
                                focusBrandInput()
                            }
                            , "onBlur" to fun(){
                                blurBrandInput()
                            }
                            , "onConfirm" to fun(){
                                // The keyboard's confirm key applies the filter just like the
                                // apply button.
                                applyBrandFilter()
                            }
                            ), null, 40, _uA(
                                "modelValue",
                                "onInput",
                                "focus"
                            )),
                            _cE("view", _uM("class" to "filter-sheet__actions"), _uA(
                                _cE("button", _uM("class" to "filter-sheet__button filter-sheet__button--secondary", "onClick" to fun(){
                                    // Clears both draft and applied keyword and reloads page 1.
                                    clearBrandFilter()
                                }), "清除"),
                                _cE("button", _uM("class" to "filter-sheet__button filter-sheet__button--primary", "onClick" to fun(){
                                    applyBrandFilter()
                                }), "应用筛选")
                            ))
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                ), 2 /* CLASS */)
            }
        }
        ;
        // Component options for this page: no props, emits, injections or locally registered
        // components.
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        // Processed once on first access and then cached by lazy; styles0 builds a new map on
        // every read, so it is read here only once.
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(styles0))
        }
        // Style table keyed by class name; entries with a .theme-dark key hold dark-theme values
        // next to the default ones under the empty key.
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // catalog pairs height 0 with flex grow so it takes the space below the topbar and
                // its scroll views get a bounded height; the topbar pads its top by the status bar
                // height variable.
                return _uM(
                    "page" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "boxSizing" to "border-box", "backgroundColor" to "#f7f8fa"), ".theme-dark" to _uM("backgroundColor" to "#12151b")),
                    "topbar" to _uM("" to _uM("flexShrink" to 0, "width" to "100%", "height" to 44, "boxSizing" to "content-box", "paddingTop" to "var(--status-bar-height)", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "backgroundColor" to "#ffffff", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#eceef1"), ".theme-dark " to _uM("backgroundColor" to "#1c2027")),
                    "topbar__side" to _pS(_uM("width" to 52, "height" to 44, "alignItems" to "center", "justifyContent" to "center")),
                    "topbar__action" to _pS(_uM("position" to "relative")),
                    "topbar__title" to _uM("" to _uM("color" to "#20242b", "fontSize" to 17, "fontWeight" to 600), ".theme-dark " to _uM("color" to "#f1f3f6")),
                    "topbar__icon" to _pS(_uM("width" to 23, "height" to 23)),
                    "topbar__badge" to _uM("" to _uM("position" to "absolute", "top" to 8, "right" to 10, "width" to 7, "height" to 7, "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ffffff", "borderRightColor" to "#ffffff", "borderBottomColor" to "#ffffff", "borderLeftColor" to "#ffffff", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "backgroundColor" to "#ff5728"), ".theme-dark " to _uM("borderTopColor" to "#1c2027", "borderRightColor" to "#1c2027", "borderBottomColor" to "#1c2027", "borderLeftColor" to "#1c2027")),
                    "catalog" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 0, "width" to "100%", "flexDirection" to "row")),
                    "catalog__rail" to _uM("" to _uM("width" to 104, "backgroundColor" to "#f0f1f3"), ".theme-dark " to _uM("backgroundColor" to "#232831")),
                    "catalog__content" to _pS(_uM("width" to 0, "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "boxSizing" to "border-box", "paddingTop" to 14, "paddingRight" to 14, "paddingBottom" to 14, "paddingLeft" to 14)),
                    "rail-item" to _uM("" to _uM("paddingTop" to 13, "paddingRight" to 8, "paddingBottom" to 13, "paddingLeft" to 8, "alignItems" to "center", "borderLeftWidth" to 3, "borderLeftStyle" to "solid", "borderLeftColor" to "#f0f1f3"), ".theme-dark " to _uM("borderLeftColor" to "#232831")),
                    "rail-item--active" to _uM("" to _uM("borderLeftColor" to "#ff5728", "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("backgroundColor" to "#1c2027")),
                    "rail-item__visual" to _uM("" to _uM("width" to 32, "height" to 32, "overflow" to "hidden", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "backgroundColor" to "#eef0f3"), ".theme-dark " to _uM("backgroundColor" to "#343b46")),
                    "rail-item__image" to _pS(_uM("width" to 32, "height" to 32)),
                    "rail-item__fallback" to _uM("" to _uM("width" to 32, "height" to 32, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#d8dce2", "borderRightColor" to "#d8dce2", "borderBottomColor" to "#d8dce2", "borderLeftColor" to "#d8dce2", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "backgroundColor" to "#f3f4f6"), ".theme-dark " to _uM("borderTopColor" to "#46505e", "borderRightColor" to "#46505e", "borderBottomColor" to "#46505e", "borderLeftColor" to "#46505e", "backgroundColor" to "#232831")),
                    "rail-item__text" to _uM("" to _uM("color" to "#4b535d", "fontSize" to 13), ".theme-dark " to _uM("color" to "#c1cad7")),
                    "child-list" to _pS(_uM("height" to 43, "flexDirection" to "row")),
                    "child-chip" to _uM("" to _uM("flexShrink" to 0, "alignSelf" to "flex-start", "marginRight" to 8, "paddingTop" to 8, "paddingRight" to 12, "paddingBottom" to 8, "paddingLeft" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e4e6e9", "borderRightColor" to "#e4e6e9", "borderBottomColor" to "#e4e6e9", "borderLeftColor" to "#e4e6e9", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("borderTopColor" to "#343b46", "borderRightColor" to "#343b46", "borderBottomColor" to "#343b46", "borderLeftColor" to "#343b46", "backgroundColor" to "#1c2027")),
                    "child-chip--active" to _pS(_uM("borderTopColor" to "#ff5728", "borderRightColor" to "#ff5728", "borderBottomColor" to "#ff5728", "borderLeftColor" to "#ff5728", "backgroundColor" to "#ff5728")),
                    "child-chip__text" to _uM("" to _uM("color" to "#4b535d", "fontSize" to 12), ".theme-dark " to _uM("color" to "#c1cad7")),
                    "child-chip__text--active" to _pS(_uM("color" to "#ffffff")),
                    "product-grid" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "justifyContent" to "space-between")),
                    "product-card" to _uM("" to _uM("marginBottom" to 12, "width" to "48%", "overflow" to "hidden", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("backgroundColor" to "#1c2027")),
                    "product-card__cover" to _uM("" to _uM("height" to 100, "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "#f3f4f6"), ".theme-dark " to _uM("backgroundColor" to "#232831")),
                    "product-card__image" to _pS(_uM("width" to "100%", "height" to 100)),
                    "product-card__placeholder" to _uM("" to _uM("width" to "100%", "height" to 100, "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "#f3f4f6"), ".theme-dark " to _uM("backgroundColor" to "#232831")),
                    "product-card__placeholder-mark" to _uM("" to _uM("width" to 30, "height" to 20, "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopColor" to "#d8dce2", "borderRightColor" to "#d8dce2", "borderBottomColor" to "#d8dce2", "borderLeftColor" to "#d8dce2", "borderTopLeftRadius" to 7, "borderTopRightRadius" to 7, "borderBottomRightRadius" to 7, "borderBottomLeftRadius" to 7, "backgroundColor" to "#eef0f3"), ".theme-dark " to _uM("borderTopColor" to "#46505e", "borderRightColor" to "#46505e", "borderBottomColor" to "#46505e", "borderLeftColor" to "#46505e", "backgroundColor" to "#343b46")),
                    "product-card__cover-text" to _uM("" to _uM("color" to "#9298a2", "fontSize" to 11), ".theme-dark " to _uM("color" to "#a6adb7")),
                    "product-card__name" to _uM("" to _uM("marginTop" to 10, "marginRight" to 10, "marginBottom" to 0, "marginLeft" to 10, "color" to "#20242b", "fontSize" to 13, "fontWeight" to 600), ".theme-dark " to _uM("color" to "#f1f3f6")),
                    "product-card__price" to _pS(_uM("marginTop" to 7, "marginRight" to 10, "marginBottom" to 0, "marginLeft" to 10, "color" to "#ff5728", "fontSize" to 11)),
                    "product-card__stock" to _uM("" to _uM("width" to "100%", "boxSizing" to "border-box", "paddingTop" to 5, "paddingRight" to 10, "paddingBottom" to 11, "paddingLeft" to 10, "color" to "#727780", "fontSize" to 10, "textAlign" to "right"), ".theme-dark " to _uM("color" to "#a6adb7")),
                    "page-note" to _uM("" to _uM("paddingTop" to 8, "paddingRight" to 0, "paddingBottom" to 22, "paddingLeft" to 0, "color" to "#727780", "fontSize" to 11, "textAlign" to "center"), ".theme-dark " to _uM("color" to "#a6adb7")),
                    "page-note--error" to _uM("" to _uM("color" to "#c64024"), ".theme-dark " to _uM("color" to "#ff957d")),
                    "load-more" to _uM("" to _uM("marginTop" to 8, "marginRight" to "auto", "marginBottom" to 22, "marginLeft" to "auto", "width" to 132, "height" to 40, "lineHeight" to "40px", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e8eaee", "borderRightColor" to "#e8eaee", "borderBottomColor" to "#e8eaee", "borderLeftColor" to "#e8eaee", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff", "color" to "#db4319", "fontSize" to 12, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "textAlign" to "center"), ".theme-dark " to _uM("borderTopColor" to "#343b46", "borderRightColor" to "#343b46", "borderBottomColor" to "#343b46", "borderLeftColor" to "#343b46", "backgroundColor" to "#1c2027", "color" to "#ff805c")),
                    "load-more-state" to _pS(_uM("marginTop" to 8, "marginRight" to 0, "marginBottom" to 22, "marginLeft" to 0, "height" to 40, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")),
                    "load-more-state__spinner" to _pS(_uM("width" to 20, "height" to 20, "borderTopColor" to "#ff5728", "borderRightColor" to "#ff5728", "borderBottomColor" to "#ff5728", "borderLeftColor" to "#ff5728")),
                    "load-more-state__text" to _uM("" to _uM("marginLeft" to 9, "color" to "#727780", "fontSize" to 12), ".theme-dark " to _uM("color" to "#a6adb7")),
                    "state" to _uM("" to _uM("paddingTop" to 24, "paddingRight" to 10, "paddingBottom" to 24, "paddingLeft" to 10, "color" to "#727780", "fontSize" to 13, "textAlign" to "center"), ".theme-dark " to _uM("color" to "#a6adb7")),
                    "state--error" to _uM("" to _uM("color" to "#c64024"), ".theme-dark " to _uM("color" to "#ff957d")),
                    "filter-mask" to _pS(_uM("position" to "fixed", "left" to 0, "top" to 0, "right" to 0, "bottom" to 0, "backgroundColor" to "rgba(10,14,20,0.45)")),
                    "filter-sheet" to _uM("" to _uM("position" to "fixed", "left" to 16, "right" to 16, "top" to 132, "boxSizing" to "border-box", "paddingTop" to 20, "paddingRight" to 18, "paddingBottom" to 24, "paddingLeft" to 18, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("backgroundColor" to "#1c2027")),
                    "filter-sheet__heading" to _pS(_uM("width" to "100%", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")),
                    "filter-sheet__title" to _uM("" to _uM("color" to "#20242b", "fontSize" to 18, "fontWeight" to 600), ".theme-dark " to _uM("color" to "#f1f3f6")),
                    "filter-sheet__close" to _uM("" to _uM("paddingTop" to 6, "paddingRight" to 0, "paddingBottom" to 6, "paddingLeft" to 14, "color" to "#727780", "fontSize" to 13), ".theme-dark " to _uM("color" to "#a6adb7")),
                    "filter-sheet__hint" to _uM("" to _uM("marginTop" to 8, "color" to "#727780", "fontSize" to 12), ".theme-dark " to _uM("color" to "#a6adb7")),
                    "filter-sheet__input" to _uM("" to _uM("marginTop" to 18, "width" to "100%", "height" to 44, "boxSizing" to "border-box", "paddingTop" to 0, "paddingRight" to 12, "paddingBottom" to 0, "paddingLeft" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#dfe2e7", "borderRightColor" to "#dfe2e7", "borderBottomColor" to "#dfe2e7", "borderLeftColor" to "#dfe2e7", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#f7f8fa", "color" to "#20242b", "fontSize" to 14), ".theme-dark " to _uM("backgroundColor" to "#12151b", "color" to "#f1f3f6")),
                    "filter-sheet__actions" to _pS(_uM("marginTop" to 18, "width" to "100%", "flexDirection" to "row")),
                    "filter-sheet__button" to _pS(_uM("marginTop" to 0, "marginRight" to 0, "marginBottom" to 0, "marginLeft" to 0, "height" to 44, "lineHeight" to "44px", "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "fontSize" to 14)),
                    "filter-sheet__button--secondary" to _uM("" to _uM("width" to "34%", "marginRight" to 10, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#dfe2e7", "borderRightColor" to "#dfe2e7", "borderBottomColor" to "#dfe2e7", "borderLeftColor" to "#dfe2e7", "backgroundColor" to "#ffffff", "color" to "#59616b"), ".theme-dark " to _uM("backgroundColor" to "#1c2027", "color" to "#b5bfcd")),
                    "filter-sheet__button--primary" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#ff5728", "color" to "#ffffff"))
                )
            }
    }
}
