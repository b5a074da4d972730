/*
 * Runs the product search page: a keyword box and a row of category chips drive a paged list of
 * rentable products fetched with listProductsByCategories. The companion's setup builds reactive
 * state, local helper functions and a render function, and the render function reads that state
 * again whenever it changes. Each product request and each category request takes a number from
 * its own counter, and a reply is used only if its number is still the latest. Later pages are
 * merged into the list without repeating a publicId. Scroll tracking decides when reaching the
 * bottom may load the next page on its own. Each time the page is shown, it restores the saved
 * keyword, clears the category selection, reloads the categories and, when needed, searches again.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/**
 * All behaviour sits in the companion's setup and style tables; the constructor only passes the
 * instance and renderer on to Page.
 */
open class GenPagesSearchIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
    }
    companion object {
        /**
         * Runs once per page instance, so every ref and counter below is a local captured by the
         * closures, and each instance keeps its own state; the returned function is the render
         * function.
         */
        var setup: (__props: GenPagesSearchIndex) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesSearchIndex
            val _cache = __ins.renderCache
            // darkMode is read through unref in the render function to add the theme-dark class
            // and to pick the white search icon.
            val darkMode = useCustomerTheme()
            // Reapplies the theme's window chrome every time the page becomes visible, and not
            // only on first load.
            onShow(fun(){
                applyCustomerThemeChrome()
            }
            )
            // Replaces an entry with the same publicId, otherwise appends
            fun pushProductUnique(target: UTSArray<ProductSummary>, candidate: ProductSummary) {
                // This is a linear scan, so merging n items costs about n squared comparisons;
                // with pages of 20 items that stays small. A match keeps the old position in the
                // list but takes the newer data.
                var index: Number = 0
                while(true){
                    if (!(index < target.length)) {
                        break
                    }
                    if (target[index].publicId == candidate.publicId) {
                        target[index] = candidate
                        return
                    }
                    index++
                }
                target.push(candidate)
            }
            // Holds the raw input text; it is trimmed only when a search is run or saved, never in
            // place.
            val keyword = ref("")
            val categories = ref<UTSArray<Category>>(_uA())
            // Holds the publicIds of the chosen categories in the order they were tapped;
            // selectCategory's toggle keeps each id at most once.
            val selectedCategoryIds = ref<UTSArray<String>>(_uA())
            val products = ref<UTSArray<ProductSummary>>(_uA())
            // The server's total match count, shown in the result line; it can be larger than the
            // number of items loaded so far.
            val resultTotal = ref<Number>(0)
            // The page number the server last returned, not the page that was asked for; loadMore
            // asks for this value plus one.
            val currentPage = ref<Number>(1)
            // Stays false until the first reply, success or failure, so the render shows the
            // starting hint until then.
            val searched = ref(false)
            val loading = ref(false)
            // When true, the running request is an append; with loading also true it tells the
            // footer spinner apart from the full loading hint.
            val loadingMore = ref(false)
            val hasMore = ref(false)
            // One message serves both kinds of failure; the render shows it in place of the list
            // when the list is empty, and below the list when items exist.
            val errorMessage = ref("")
            val categoryError = ref("")
            // Holds cover media ids whose image raised an error, so those products show the
            // placeholder instead; it is cleared on each new search.
            val failedMediaIds = ref<UTSArray<String>>(_uA())
            // This is only the size asked for; hasMore uses the pageSize the server sends back in
            // its result.
            val pageSize: Number = 20
            // Goes up on every loadPage call, so a later call, even an append, supersedes an
            // earlier one, and the earlier callbacks then change nothing.
            var searchLoadSequence: Number = 0
            // The largest scrollTop seen since the last reset; it only grows, because scrolling
            // back up does not lower it.
            var furthestScrollTop: Number = 0
            // Starts at -320 so that the first auto-load gate in prefetchMore is -320 + 320 = 0,
            // which means any scroll past the top passes it.
            var lastAutoLoadScrollTop: Number = -320
            // A null or empty id counts as failed, so a product with no cover goes straight to the
            // placeholder and never gets an image with no usable id.
            fun isMediaFailed(mediaPublicId: String?): Boolean {
                if (mediaPublicId == null || mediaPublicId.length == 0) {
                    return true
                }
                var index: Number = 0
                while(true){
                    if (!(index < failedMediaIds.value.length)) {
                        break
                    }
                    if (failedMediaIds.value[index] == mediaPublicId) {
                        return true
                    }
                    index++
                }
                return false
            }
            fun markMediaFailed(mediaPublicId: String?) {
                // Because isMediaFailed is true for empty ids and for ids already recorded,
                // neither empty ids nor duplicates are ever pushed.
                if (mediaPublicId == null || isMediaFailed(mediaPublicId)) {
                    return
                }
                failedMediaIds.value.push(mediaPublicId!!)
            }
            // Works like searchLoadSequence but for category loads, so a slow, older category
            // reply cannot overwrite a newer one.
            var categoryLoadSequence: Number = 0
            // Set on the first search from onShow; refreshCategories checks it so that pruning a
            // stale selection before that point does not start an extra search.
            var hasInitializedSearch = false
            // Checks against the ACTIVE categories loaded last, so a selected id whose category is
            // missing or not ACTIVE counts as gone.
            fun categorySelectionExists(publicId: String): Boolean {
                var index: Number = 0
                while(true){
                    if (!(index < categories.value.length)) {
                        break
                    }
                    if (categories.value[index].publicId == publicId) {
                        return true
                    }
                    index++
                }
                return false
            }
            // The render calls this twice per chip, once for the chip class and once for the text
            // class, and each call is a linear scan of the selection.
            fun isCategorySelected(publicId: String): Boolean {
                var index: Number = 0
                while(true){
                    if (!(index < selectedCategoryIds.value.length)) {
                        break
                    }
                    if (selectedCategoryIds.value[index] == publicId) {
                        return true
                    }
                    index++
                }
                return false
            }
            // Builds the request from the trimmed keyword and the current selection. When append
            // is false, the list and totals are cleared before the request, so the render shows
            // the full loading hint rather than the old results.
            fun loadPage(page: Number, append: Boolean) {
                val normalizedKeyword = keyword.value.trim()
                val sequence = ++searchLoadSequence
                loading.value = true
                // Only the latest request clears these flags, in finally; a superseded request
                // leaves them set for the newer one.
                loadingMore.value = append
                errorMessage.value = ""
                if (!append) {
                    products.value = _uA()
                    failedMediaIds.value = _uA()
                    resultTotal.value = 0
                    hasMore.value = false
                    // The scroll gate restarts with each new list, so auto-loading on a fresh
                    // search behaves as it did on the first one.
                    furthestScrollTop = 0
                    lastAutoLoadScrollTop = -320
                }
                listProductsByCategories(selectedCategoryIds.value, normalizedKeyword, page, pageSize).then(fun(result){
                    // A newer request has started; drop this response
                    if (!numberEquals(sequence, searchLoadSequence)) {
                        return
                    }
                    // Taken before the merge, so the hasMore check below can tell whether this
                    // append added any item that was not already there.
                    val previousCount = products.value.length
                    if (append) {
                        // The existing items go first and then the new page, each through
                        // pushProductUnique. For example, loaded [A, B] and page [B', C] give [A,
                        // B', C]: B keeps its position but takes the newer data.
                        val merged = _uA<ProductSummary>()
                        var index: Number = 0
                        while(true){
                            if (!(index < products.value.length)) {
                                break
                            }
                            pushProductUnique(merged, products.value[index])
                            index++
                        }
                        index = 0
                        while(true){
                            if (!(index < result.items.length)) {
                                break
                            }
                            pushProductUnique(merged, result.items[index])
                            index++
                        }
                        products.value = merged
                    } else {
                        // A fresh search uses the server's items as they arrive, without the
                        // de-duplicating pass.
                        products.value = result.items
                    }
                    currentPage.value = result.page
                    resultTotal.value = result.total
                    // For example, page 2 with pageSize 20 and total 45 gives 40 < 45, so hasMore
                    // is true. An append that adds no new publicId sets it to false anyway, which
                    // stops a loop that keeps fetching repeated data.
                    hasMore.value = result.page * result.pageSize < result.total && (!append || products.value.length > previousCount)
                    searched.value = true
                }
                ).`catch`(fun(){
                    // A stale failure is dropped just as a stale success is, so an old error
                    // cannot replace the results of a newer request.
                    if (!numberEquals(sequence, searchLoadSequence)) {
                        return
                    }
                    // A failed first page clears the list, while a failed append keeps the items
                    // already loaded and leaves currentPage as it was, so a retry asks for the
                    // same next page.
                    if (!append) {
                        products.value = _uA()
                        resultTotal.value = 0
                        hasMore.value = false
                    }
                    searched.value = true
                    // The append failure text and the search failure text differ; each is shown as
                    // a tappable retry.
                    errorMessage.value = if (append) "加载更多失败，点击重试" else "查找失败，点击重试"
                }
                ).`finally`(fun(){
                    // Without this check, an older request that finishes late would switch off the
                    // loading indicator while a newer request is still running.
                    if (numberEquals(sequence, searchLoadSequence)) {
                        loading.value = false
                        loadingMore.value = false
                    }
                }
                )
            }
            fun search() {
                // Saves the trimmed keyword, which onShow later restores with readSearchKeyword,
                // and then always restarts from page 1, replacing the list.
                saveSearchKeyword(keyword.value.trim())
                currentPage.value = 1
                loadPage(1, false)
            }
            fun refreshCategories() {
                val sequence = ++categoryLoadSequence
                categoryError.value = ""
                // Keeps only categories whose status is ACTIVE. On failure, the current chips stay
                // and categoryError shows a tappable retry.
                listCategories().then(fun(items){
                    if (!numberEquals(sequence, categoryLoadSequence)) {
                        return
                    }
                    val active = _uA<Category>()
                    var index: Number = 0
                    while(true){
                        if (!(index < items.length)) {
                            break
                        }
                        if (items[index].status == "ACTIVE") {
                            active.push(items[index])
                        }
                        index++
                    }
                    categories.value = active
                    // Drop selections whose category is no longer listed
                    val retainedCategoryIds = _uA<String>()
                    index = 0
                    while(true){
                        if (!(index < selectedCategoryIds.value.length)) {
                            break
                        }
                        if (categorySelectionExists(selectedCategoryIds.value[index])) {
                            retainedCategoryIds.push(selectedCategoryIds.value[index])
                        }
                        index++
                    }
                    // The retained list is a subset of the selection, so comparing lengths is
                    // enough to see whether anything was removed. A search runs only when the
                    // filter really changed and the page has already run its first search.
                    if (!numberEquals(retainedCategoryIds.length, selectedCategoryIds.value.length)) {
                        selectedCategoryIds.value = retainedCategoryIds
                        if (hasInitializedSearch) {
                            search()
                        }
                    }
                }
                ).`catch`(fun(){
                    if (numberEquals(sequence, categoryLoadSequence)) {
                        categoryError.value = "分类筛选加载失败，点击重试"
                    }
                }
                )
            }
            // Toggles the category in the selection and searches again
            fun selectCategory(publicId: String) {
                // Taps are ignored while any request runs, appends included, so the selection
                // cannot change under a request that is in flight.
                if (loading.value == true) {
                    return
                }
                // Toggles by copying every id except the tapped one. If nothing was removed, the
                // lengths match and the id is added. For example, [a, b] with b tapped gives [a],
                // while [a, b] with c tapped gives [a, b, c].
                val nextCategoryIds = _uA<String>()
                var index: Number = 0
                while(true){
                    if (!(index < selectedCategoryIds.value.length)) {
                        break
                    }
                    if (selectedCategoryIds.value[index] != publicId) {
                        nextCategoryIds.push(selectedCategoryIds.value[index])
                    }
                    index++
                }
                if (numberEquals(nextCategoryIds.length, selectedCategoryIds.value.length)) {
                    nextCategoryIds.push(publicId)
                }
                selectedCategoryIds.value = nextCategoryIds
                search()
            }
            fun loadMore() {
                // Does nothing during any request or after the last page, which also guards taps
                // on the footer button and the error note.
                if (loading.value == true || !(hasMore.value == true)) {
                    return
                }
                // Even a tap on the button moves the auto-load gate up to the current scroll
                // depth, so the next automatic load needs 320 more units of scrolling.
                lastAutoLoadScrollTop = furthestScrollTop
                // The request is an append, so loadPage keeps the list and the scroll gate instead
                // of resetting them.
                loadPage(currentPage.value + 1, true)
            }
            // Called on each scroll event of the outer scroll view; it keeps only the maximum.
            fun recordResultScroll(event: UniScrollEvent) {
                if (event.detail.scrollTop > furthestScrollTop) {
                    furthestScrollTop = event.detail.scrollTop
                }
            }
            fun prefetchMore() {
                // Stops when there is nothing to extend, when a request is running, when there are
                // no more pages, or while an error is shown. A failed append is therefore retried
                // only by a tap, not by scrolling.
                if (!(searched.value == true) || numberEquals(products.value.length, 0) || loading.value == true || !(hasMore.value == true) || errorMessage.value.length > 0) {
                    return
                }
                // Only auto-load after scrolling further than the last auto-load point
                if (furthestScrollTop <= lastAutoLoadScrollTop + 320) {
                    return
                }
                loadMore()
            }
            fun openProduct(publicId: String) {
                // encodeURIComponent escapes the id so that characters such as & or = cannot break
                // the query string of the detail route.
                navigateTo(NavigateToOptions(url = "/pages/product/detail?id=" + encodeURIComponent(publicId)))
            }
            onShow(fun(){
                // The selection is always cleared and the categories reloaded. A search runs on
                // the first show, when the saved keyword differs from the box, or when chips were
                // selected before; otherwise the earlier results stay. For example, returning with
                // the same keyword and no chips selected keeps the list and its scroll state.
                val storedKeyword = readSearchKeyword()
                val keywordChanged = storedKeyword != keyword.value
                val hasRestoredFilters = selectedCategoryIds.value.length > 0
                keyword.value = storedKeyword
                selectedCategoryIds.value = _uA<String>()
                refreshCategories()
                if (!hasInitializedSearch || keywordChanged || hasRestoredFilters) {
                    hasInitializedSearch = true
                    search()
                }
            }
            )
            return fun(): Any? {
                val _component_loading = resolveComponent("loading")
                // The outer vertical scroll view carries the whole page. onScroll feeds
                // recordResultScroll and reaching the bottom calls prefetchMore; lower-threshold
                // is 320, the same figure as the gap used in prefetchMore.
                return _cE("scroll-view", _uM("class" to _nC(_uA(
                    "page",
                    if (unref(darkMode) == true) {
                        "theme-dark"
                    } else {
                        ""
                    }
                )), "direction" to "vertical", "lower-threshold" to 320, "onScroll" to ::recordResultScroll, "onScrolltolower" to ::prefetchMore), _uA(
                    _cE("view", _uM("class" to "search-box"), _uA(
                        _cE("image", _uM("class" to "search-box__icon", "src" to if (unref(darkMode) == true) {
                            "/static/icons/search-white.png"
                        } else {
                            "/static/icons/search.png"
                        }, "mode" to "aspectFit"), null, 8, _uA(
                            "src"
                        )),
                        _cE("input", _uM("modelValue" to keyword.value, "onInput" to fun(event: UniInputEvent){
                            // Stores the raw text on every keystroke; nothing is searched until
                            // confirm or the button calls search.
                            keyword.value = event.detail.value
                        }
                        , "class" to "search-box__input", "confirm-type" to "search", "placeholder" to "输入名称、用途，或按分类浏览", "onConfirm" to ::search), null, 40, _uA(
                            "modelValue",
                            "onInput"
                        )),
                        _cE("button", _uM("class" to "search-box__button", "disabled" to loading.value, "onClick" to ::search), "查找", 8, _uA(
                            "disabled"
                        ))
                    )),
                    _cE("view", _uM("class" to "filter-heading"), _uA(
                        _cE("text", _uM("class" to "filter-heading__title"), "分类筛选")
                    )),
                    if (categoryError.value.length > 0) {
                        // Shown only after a category load fails; tapping it calls
                        // refreshCategories again.
                        _cE("text", _uM("key" to 0, "class" to "category-error", "onClick" to ::refreshCategories), _tD(categoryError.value), 1)
                    } else {
                        _cC("v-if", true)
                    },
                    _cE("scroll-view", _uM("class" to "filter-list", "direction" to "horizontal", "show-scrollbar" to false), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(categories.value, fun(item, __key, __index, _cached): Any {
                            // Chips are keyed by publicId; a tap toggles that category and
                            // searches at once, unless a request is running.
                            return _cE("view", _uM("key" to item.publicId, "class" to _nC(_uA(
                                "filter-chip",
                                if (isCategorySelected(item.publicId) == true) {
                                    "filter-chip--active"
                                } else {
                                    ""
                                }
                            )), "onClick" to fun(){
                                selectCategory(item.publicId)
                            }
                            ), _uA(
                                _cE("text", _uM("class" to _nC(_uA(
                                    "filter-chip__text",
                                    if (isCategorySelected(item.publicId) == true) {
                                        "filter-chip__text--active"
                                    } else {
                                        ""
                                    }
                                ))), _tD(item.name), 3)
                            ), 10, _uA(
                                "onClick"
                            ))
                        }
                        ), 128)
                    )),
                    if (isTrue(loading.value && !loadingMore.value && numberEquals(products.value.length, 0))) {
                        _cE("text", _uM("key" to 1, "class" to "hint"), "正在查找设备…")
                    } else if (isTrue(!searched.value)) {
                        _cE("text", _uM("key" to 2, "class" to "hint"), "输入关键词或选择分类")
                    } else if (isTrue(errorMessage.value.length > 0 && numberEquals(products.value.length, 0))) {
                        _cE("text", _uM("key" to 3, "class" to "hint hint--error", "onClick" to ::search), _tD(errorMessage.value), 1)
                    } else if (numberEquals(products.value.length, 0)) {
                        _cE("text", _uM("key" to 4, "class" to "hint"), "没有找到匹配的可租设备")
                    } else {
                        _cE("text", _uM("key" to 5, "class" to "result-count"), "找到 " + _tD(resultTotal.value) + " 件可租设备", 1)
                    },
                    _cE(Fragment, null, RenderHelpers.renderList(products.value, fun(item, __key, __index, _cached): Any {
                        // Product rows are keyed by publicId; the append merge keeps a publicId
                        // from appearing twice across pages.
                        return _cE("view", _uM("key" to item.publicId, "class" to "product", "onClick" to fun(){
                            openProduct(item.publicId)
                        }
                        ), _uA(
                            _cE("view", _uM("class" to "product__image"), _uA(
                                if (isTrue(!isMediaFailed(item.coverMediaPublicId))) {
                                    // When the image fails, its id is recorded and the next render
                                    // shows the placeholder; a new search clears the record, so
                                    // the image is tried again.
                                    _cE("image", _uM("key" to 0, "class" to "product__photo", "src" to productMediaContentUrl(item.coverMediaPublicId), "mode" to "aspectFill", "onError" to fun(){
                                        markMediaFailed(item.coverMediaPublicId)
                                    }
                                    ), null, 40, _uA(
                                        "src",
                                        "onError"
                                    ))
                                } else {
                                    _cE("view", _uM("key" to 1, "class" to "product__placeholder"), _uA(
                                        _cE("view", _uM("class" to "product__placeholder-mark")),
                                        _cE("text", _uM("class" to "product__image-text"), "舞美设备")
                                    ))
                                }
                            )),
                            _cE("view", _uM("class" to "product__body"), _uA(
                                _cE("text", _uM("class" to "product__name"), _tD(item.name), 1),
                                if (item.subtitle.length > 0) {
                                    // The subtitle line is left out when the subtitle is empty.
                                    _cE("text", _uM("key" to 0, "class" to "product__subtitle"), _tD(item.subtitle), 1)
                                } else {
                                    _cC("v-if", true)
                                },
                                _cE("view", _uM("class" to "product__meta"), _uA(
                                    _cE("text", _uM("class" to "product__price"), _tD(item.currency) + " " + _tD(formatMoneyCents(item.minDailyRentCents)) + " / 天起", 1),
                                    _cE("text", _uM("class" to "product__stock"), "库存 " + _tD(item.availableQty), 1)
                                ))
                            ))
                        ), 8, _uA(
                            "onClick"
                        ))
                    }
                    ), 128),
                    if (isTrue(errorMessage.value.length > 0 && products.value.length > 0)) {
                        // This note appears below the items only when an error exists while items
                        // are shown, which in practice means an append failed; tapping it calls
                        // loadMore, which asks for currentPage plus one again.
                        _cE("text", _uM("key" to 6, "class" to "page-note page-note--error", "onClick" to ::loadMore), _tD(errorMessage.value), 1)
                    } else {
                        _cC("v-if", true)
                    },
                    if (isTrue(loadingMore.value)) {
                        // The footer shows the spinner during an append; otherwise it shows the
                        // load-more button while hasMore is true, and nothing after the last page.
                        _cE("view", _uM("key" to 7, "class" to "load-more-state"), _uA(
                            _cV(_component_loading, _uM("class" to "load-more-state__spinner")),
                            _cE("text", _uM("class" to "load-more-state__text"), "正在加载…")
                        ))
                    } else if (isTrue(hasMore.value)) {
                        _cE("button", _uM("key" to 8, "class" to "load-more", "disabled" to loading.value, "onClick" to ::loadMore), "加载更多", 8, _uA(
                            "disabled"
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                ), 34)
            }
            ;
        }
        /**
         * Built lazily once, from styles0, on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                Companion.styles0
            ))
        }
        /**
         * A getter, so this map is built again on every access; styles caches the processed
         * result. Each class has a plain entry and a theme-dark entry that match the class set on
         * the page root.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("page" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 0, "width" to "100%", "boxSizing" to "border-box", "paddingTop" to 14, "paddingRight" to 14, "paddingBottom" to 14, "paddingLeft" to 14, "backgroundColor" to "#f7f8fa"), ".theme-dark" to _uM("backgroundColor" to "#12151b")), "intro" to _pS(_uM("marginBottom" to 18)), "intro__title" to _uM("" to _uM("color" to "#20242b", "fontSize" to 22, "fontWeight" to 700), ".theme-dark " to _uM("color" to "#f1f3f6")), "intro__subtitle" to _uM("" to _uM("marginTop" to 7, "color" to "#727780", "fontSize" to 12), ".theme-dark " to _uM("color" to "#a6adb7")), "search-box" to _uM("" to _uM("width" to "100%", "height" to 44, "paddingTop" to 3, "paddingRight" to 3, "paddingBottom" to 3, "paddingLeft" to 3, "boxSizing" to "border-box", "flexDirection" to "row", "alignItems" to "center", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ff5728", "borderRightColor" to "#ff5728", "borderBottomColor" to "#ff5728", "borderLeftColor" to "#ff5728", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("backgroundColor" to "#1c2027")), "search-box__icon" to _pS(_uM("width" to 20, "height" to 20, "marginLeft" to 8, "marginRight" to 8)), "search-box__input" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to 0, "height" to 36, "color" to "#20242b", "fontSize" to 13), ".theme-dark " to _uM("color" to "#f1f3f6")), "search-box__button" to _pS(_uM("flexShrink" to 0, "marginTop" to 0, "marginRight" to 0, "marginBottom" to 0, "marginLeft" to 0, "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "width" to 58, "height" to 36, "lineHeight" to "36px", "backgroundColor" to "#ff5728", "color" to "#ffffff", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "fontSize" to 13)), "filter-heading" to _pS(_uM("marginTop" to 16, "width" to "100%", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "filter-heading__title" to _uM("" to _uM("color" to "#20242b", "fontSize" to 13, "fontWeight" to 600), ".theme-dark " to _uM("color" to "#f1f3f6")), "category-error" to _uM("" to _uM("paddingTop" to 14, "paddingRight" to 2, "paddingBottom" to 14, "paddingLeft" to 2, "color" to "#c64024", "fontSize" to 12), ".theme-dark " to _uM("color" to "#ff957d")), "filter-list" to _pS(_uM("marginTop" to 10, "width" to "100%", "height" to 38, "flexDirection" to "row")), "filter-chip" to _uM("" to _uM("flexShrink" to 0, "marginRight" to 8, "paddingTop" to 8, "paddingRight" to 13, "paddingBottom" to 8, "paddingLeft" to 13, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e4e6e9", "borderRightColor" to "#e4e6e9", "borderBottomColor" to "#e4e6e9", "borderLeftColor" to "#e4e6e9", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("borderTopColor" to "#343b46", "borderRightColor" to "#343b46", "borderBottomColor" to "#343b46", "borderLeftColor" to "#343b46", "backgroundColor" to "#1c2027")), "filter-chip--active" to _pS(_uM("borderTopColor" to "#ff5728", "borderRightColor" to "#ff5728", "borderBottomColor" to "#ff5728", "borderLeftColor" to "#ff5728", "backgroundColor" to "#ff5728")), "filter-chip__text" to _uM("" to _uM("color" to "#59616b", "fontSize" to 12), ".theme-dark " to _uM("color" to "#b5bfcd")), "filter-chip__text--active" to _pS(_uM("color" to "#ffffff")), "hint" to _uM("" to _uM("width" to "100%", "boxSizing" to "border-box", "paddingTop" to 42, "paddingRight" to 4, "paddingBottom" to 42, "paddingLeft" to 4, "color" to "#727780", "fontSize" to 13, "lineHeight" to "20px", "textAlign" to "center", "whiteSpace" to "normal"), ".theme-dark " to _uM("color" to "#a6adb7")), "hint--error" to _uM("" to _uM("color" to "#c64024"), ".theme-dark " to _uM("color" to "#ff957d")), "result-count" to _uM("" to _uM("paddingTop" to 18, "paddingRight" to 2, "paddingBottom" to 4, "paddingLeft" to 2, "color" to "#727780", "fontSize" to 12), ".theme-dark " to _uM("color" to "#a6adb7")), "product" to _uM("" to _uM("marginTop" to 12, "width" to "100%", "boxSizing" to "border-box", "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "flexDirection" to "row", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e8eaee", "borderRightColor" to "#e8eaee", "borderBottomColor" to "#e8eaee", "borderLeftColor" to "#e8eaee", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("borderTopColor" to "#343b46", "borderRightColor" to "#343b46", "borderBottomColor" to "#343b46", "borderLeftColor" to "#343b46", "backgroundColor" to "#1c2027")), "product__image" to _uM("" to _uM("width" to 92, "height" to 92, "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#f3f4f6"), ".theme-dark " to _uM("backgroundColor" to "#232831")), "product__photo" to _pS(_uM("width" to 92, "height" to 92, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)), "product__placeholder" to _uM("" to _uM("width" to 92, "height" to 92, "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#f3f4f6"), ".theme-dark " to _uM("backgroundColor" to "#232831")), "product__placeholder-mark" to _uM("" to _uM("width" to 30, "height" to 20, "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopColor" to "#d8dce2", "borderRightColor" to "#d8dce2", "borderBottomColor" to "#d8dce2", "borderLeftColor" to "#d8dce2", "borderTopLeftRadius" to 7, "borderTopRightRadius" to 7, "borderBottomRightRadius" to 7, "borderBottomLeftRadius" to 7, "backgroundColor" to "#eef0f3"), ".theme-dark " to _uM("borderTopColor" to "#46505e", "borderRightColor" to "#46505e", "borderBottomColor" to "#46505e", "borderLeftColor" to "#46505e", "backgroundColor" to "#343b46")), "product__image-text" to _uM("" to _uM("color" to "#9298a2", "fontSize" to 11), ".theme-dark " to _uM("color" to "#a6adb7")), "product__body" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to 0, "marginLeft" to 13)), "product__name" to _uM("" to _uM("color" to "#20242b", "fontSize" to 16, "fontWeight" to 600), ".theme-dark " to _uM("color" to "#f1f3f6")), "product__subtitle" to _uM("" to _uM("marginTop" to 5, "color" to "#727780", "fontSize" to 11), ".theme-dark " to _uM("color" to "#a6adb7")), "product__meta" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "justifyContent" to "flex-end")), "product__stock" to _uM("" to _uM("marginTop" to 5, "width" to "100%", "color" to "#727780", "fontSize" to 12, "textAlign" to "right"), ".theme-dark " to _uM("color" to "#a6adb7")), "product__price" to _pS(_uM("marginTop" to 8, "color" to "#ff5728", "fontSize" to 14, "fontWeight" to 600)), "page-note" to _uM("" to _uM("paddingTop" to 18, "paddingRight" to 0, "paddingBottom" to 32, "paddingLeft" to 0, "color" to "#727780", "fontSize" to 11, "textAlign" to "center"), ".theme-dark " to _uM("color" to "#a6adb7")), "page-note--error" to _uM("" to _uM("color" to "#c64024"), ".theme-dark " to _uM("color" to "#ff957d")), "load-more" to _uM("" to _uM("marginTop" to 18, "marginRight" to "auto", "marginBottom" to 32, "marginLeft" to "auto", "width" to 138, "height" to 42, "lineHeight" to "42px", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e8eaee", "borderRightColor" to "#e8eaee", "borderBottomColor" to "#e8eaee", "borderLeftColor" to "#e8eaee", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff", "color" to "#db4319", "fontSize" to 12, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "textAlign" to "center"), ".theme-dark " to _uM("borderTopColor" to "#343b46", "borderRightColor" to "#343b46", "borderBottomColor" to "#343b46", "borderLeftColor" to "#343b46", "backgroundColor" to "#1c2027", "color" to "#ff805c")), "load-more-state" to _pS(_uM("marginTop" to 18, "marginRight" to 0, "marginBottom" to 32, "marginLeft" to 0, "height" to 42, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "load-more-state__spinner" to _pS(_uM("width" to 20, "height" to 20, "borderTopColor" to "#ff5728", "borderRightColor" to "#ff5728", "borderBottomColor" to "#ff5728", "borderLeftColor" to "#ff5728")), "load-more-state__text" to _uM("" to _uM("marginLeft" to 9, "color" to "#727780", "fontSize" to 12), ".theme-dark " to _uM("color" to "#a6adb7"))) as Map<String, Map<String, Map<String, Any>>>
            }
        /**
         * The page declares no props, emits, inject entries or local components; the loading
         * spinner is found by name with resolveComponent when the page renders.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = _uA<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
