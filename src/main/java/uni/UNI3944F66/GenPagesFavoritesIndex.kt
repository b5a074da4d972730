/*
 * Shows the user's bookmarked products as a scrolling list, rebuilding it from readBookmarkIds
 * each time the page is shown and fetching each product's detail with getProduct in batches of up
 * to 20. refresh increments a sequence number that every request callback checks, so results
 * started before a refresh are dropped. loadMore starts up to four request chains: each settled
 * request starts the next id, and finishBatch appends the whole batch once the last one settles.
 * Scroll events record the furthest offset, and reaching the lower edge loads more only after a
 * further 320 of scrolling. The returned render function draws the list with its loading, empty,
 * error and load-more states.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.utsArrayOf

/**
 * Page component whose behaviour lives entirely in the companion setup function and whose styling
 * comes from the companion style maps.
 */
open class GenPagesFavoritesIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
    }
    companion object {
        /**
         * Runs once per page instance. All load state below is held in local variables captured by
         * the closures, and only the refs items, loadingMore, failed and hasMore trigger
         * re-rendering.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesFavoritesIndex) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesFavoritesIndex;
            val _cache = __ins.renderCache;
            // darkMode is read through unref in the render function to pick the dark root class
            // and the white chevron icon.
            val darkMode = useCustomerTheme();
            onShow(fun(){
                applyCustomerThemeChrome();
            }
            );
            val items = ref(utsArrayOf<Favorite>());
            val loadingMore = ref(false);
            val failed = ref(false);
            val hasMore = ref(false);
            // ids is the full bookmark id list for the current refresh, and offset counts how many
            // of them have already gone through finished batches, so offset < ids.length means
            // more remain.
            var ids = utsArrayOf<String>();
            var offset: Number = 0;
            // sequence identifies the current refresh, and each request ignores its result once
            // refresh has incremented it. activeRequests counts every getProduct call in flight,
            // stale ones included, so a new load waits until it falls to zero.
            var sequence: Number = 0;
            var activeRequests: Number = 0;
            var refreshWaiting = false;
            // Batch cursor: batchNext is the next id index to request, batchEnd is one past the
            // batch's last index, batchPending counts this batch's unsettled requests, and
            // batchRows holds one slot per index from offset, null until its product arrives.
            var batchNext: Number = 0;
            var batchEnd: Number = 0;
            var batchPending: Number = 0;
            var batchRows = utsArrayOf<Favorite?>();
            // furthestScrollTop is the largest scrollTop seen since the last refresh.
            // lastAutoLoadScrollTop is overwritten with furthestScrollTop by every loadMore call.
            var furthestScrollTop: Number = 0;
            var lastAutoLoadScrollTop: Number = -320;
            // Placeholder, later set to call loadMore, so the request callbacks declared above it
            // can restart a deferred refresh.
            var resumePendingRefresh: () -> Unit = fun(){};
            // Builds a new array of the old items followed by the non-null batch rows in id order,
            // then assigns it to items as a single update. A slot left null by a failed request is
            // skipped, yet offset still moves to batchEnd, so that product is not requested again
            // until the next refresh.
            fun gen_finishBatch_fn() {
                val merged = utsArrayOf<Favorite>();
                run {
                    var index: Number = 0;
                    while(compareTo(index, items.value.length) < 0){
                        merged.push(items.value[index]);
                        index++;
                    }
                }
                run {
                    var index: Number = 0;
                    while(compareTo(index, batchRows.length) < 0){
                        val row = batchRows[index];
                        if (row != null) {
                            merged.push(row);
                        }
                        index++;
                    }
                }
                items.value = merged;
                batchRows = utsArrayOf();
                offset = batchEnd;
                // Example: with 45 ids and a finished batch covering 40 to 45, offset becomes 45
                // and hasMore turns false.
                hasMore.value = compareTo(offset, ids.length) < 0;
                loadingMore.value = false;
            }
            val finishBatch = ::gen_finishBatch_fn;
            // Starts one request, and its finally handler starts the next, so each call acts as a
            // chain that works through the batch until batchNext reaches batchEnd.
            fun gen_requestNextFavorite_fn(currentSequence: Number) {
                if (!numberEquals(currentSequence, sequence)) {
                    return;
                }
                if (!(batchNext < batchEnd)) {
                    return;
                }
                val `index` = batchNext;
                batchNext += 1;
                batchPending += 1;
                activeRequests += 1;
                // Takes the first media entry with role COVER as the cover URL and leaves cover
                // empty when there is none. The row goes to slot index - offset. This holds
                // because offset changes only after the batch ends or on refresh, and a refresh
                // makes the sequence check fail.
                getProduct(ids[index]).then(fun(value: ProductDetail){
                    if (numberEquals(currentSequence, sequence)) {
                        var cover = "";
                        var mediaIndex: Number = 0;
                        while(compareTo(mediaIndex, value.media.length) < 0){
                            if (value.media[mediaIndex].role == "COVER") {
                                cover = productMediaContentUrl(value.media[mediaIndex].publicId);
                                break;
                            }
                            mediaIndex++;
                        }
                        batchRows[`index` - offset] = Favorite(value, cover);
                    }
                }
                ).`catch`(fun(){
                    // A failure only raises the error flag; its slot stays null.
                    if (numberEquals(currentSequence, sequence)) {
                        failed.value = true;
                    }
                }
                ).`finally`(fun(){
                    // Decremented for stale and current requests alike.
                    activeRequests -= 1;
                    if (!numberEquals(currentSequence, sequence)) {
                        // The last stale request to settle resumes a refresh that found requests
                        // still in flight. It clears the waiting state and, if the new id list is
                        // not empty, starts its first batch.
                        if (numberEquals(activeRequests, 0) && refreshWaiting) {
                            refreshWaiting = false;
                            loadingMore.value = false;
                            if (hasMore.value) {
                                resumePendingRefresh();
                            }
                        }
                        return;
                    }
                    // The next request is launched before the pending count is tested, and
                    // launching raises batchPending again. The count therefore reaches zero only
                    // when the batch's final request settles. Example: with 20 ids and 4 chains,
                    // pending stays at 4 until index 19 is handed out, then falls 3, 2, 1, 0, and
                    // finishBatch runs once.
                    batchPending -= 1;
                    if (batchNext < batchEnd) {
                        gen_requestNextFavorite_fn(currentSequence);
                    }
                    if (numberEquals(batchPending, 0)) {
                        finishBatch();
                    }
                }
                );
            }
            val requestNextFavorite = ::gen_requestNextFavorite_fn;
            // Loads the next page of up to 20 favorites with at most four product requests in flight.
            fun gen_loadMore_fn() {
                // Refuses while a batch is running, when nothing is left, or while any request,
                // even a stale one, is still in flight.
                if (loadingMore.value || !hasMore.value || activeRequests > 0) {
                    return;
                }
                lastAutoLoadScrollTop = furthestScrollTop;
                loadingMore.value = true;
                // Example: 45 ids with offset 40 gives batchEnd 45, five null slots and min(4, 5)
                // = 4 chains. With offset 0 it gives batchEnd 20 and four chains.
                batchEnd = Math.min(offset + 20, ids.length);
                batchNext = offset;
                batchPending = 0;
                batchRows = utsArrayOf();
                run {
                    var index: Number = offset;
                    while(compareTo(index, batchEnd) < 0){
                        batchRows.push(null);
                        index++;
                    }
                }
                val currentSequence = sequence;
                val workerCount = Math.min(4, batchEnd - offset);
                var w: Number = 0;
                while(compareTo(w, workerCount) < 0){
                    requestNextFavorite(currentSequence);
                    w++;
                }
            }
            val loadMore = ::gen_loadMore_fn;
            resumePendingRefresh = fun(){
                loadMore();
            };
            fun gen_refresh_fn() {
                // Incrementing sequence makes every in-flight callback ignore its result. The id
                // list is read again so that bookmark changes made elsewhere show up.
                sequence += 1;
                ids = readBookmarkIds();
                offset = 0;
                batchRows = utsArrayOf();
                items.value = utsArrayOf();
                failed.value = false;
                hasMore.value = ids.length > 0;
                furthestScrollTop = 0;
                lastAutoLoadScrollTop = -320;
                // While stale requests are still running, loadingMore is set true, so the initial
                // spinner shows and both loadMore and prefetchMore refuse. The last stale
                // request's finally handler then starts the load.
                if (activeRequests > 0) {
                    refreshWaiting = true;
                    loadingMore.value = true;
                    return;
                }
                refreshWaiting = false;
                loadingMore.value = false;
                if (hasMore.value) {
                    loadMore();
                }
            }
            val refresh = ::gen_refresh_fn;
            fun gen_recordFavoriteScroll_fn(event: UniScrollEvent) {
                // The mark only increases, so scrolling back up does not lower the value that
                // prefetchMore compares against.
                if (compareTo(event.detail.scrollTop, furthestScrollTop) > 0) {
                    furthestScrollTop = event.detail.scrollTop;
                }
            }
            val recordFavoriteScroll = ::gen_recordFavoriteScroll_fn;
            // Auto-loads only after scrolling 320 past the position of the last automatic load.
            fun gen_prefetchMore_fn() {
                // Skips when the list is empty, because refresh starts the first load itself. Also
                // skips while failed is set, although the load-more button still calls loadMore
                // directly.
                if (numberEquals(items.value.length, 0) || loadingMore.value || !hasMore.value || failed.value) {
                    return;
                }
                // Example: if the last load happened at a furthest offset of 0, the next needs
                // furthestScrollTop above 320. If that load happened at 700, the one after needs
                // above 1020.
                if (furthestScrollTop > lastAutoLoadScrollTop + 320) {
                    loadMore();
                }
            }
            val prefetchMore = ::gen_prefetchMore_fn;
            fun gen_openProduct_fn(id: String) {
                // The id is percent-encoded so characters such as & or ? in it stay part of the id
                // value.
                navigateTo(NavigateToOptions(url = "/pages/product/detail?id=" + encodeURIComponent(id)));
            }
            val openProduct = ::gen_openProduct_fn;
            // Runs refresh each time the page is shown, including the first time.
            onShow(refresh);
            // Render function: a vertical scroll-view whose lower-threshold of 320 triggers
            // prefetchMore near the bottom and whose scroll events feed recordFavoriteScroll.
            return fun(): Any? {
                val _component_loading = resolveComponent("loading");
                return _cE("scroll-view", _uM("class" to _nC(_uA(
                    "page",
                    if (unref(darkMode)) {
                        "theme-dark";
                    } else {
                        "";
                    }
                )), "direction" to "vertical", "lower-threshold" to 320, "onScroll" to recordFavoriteScroll, "onScrolltolower" to prefetchMore), _uA(
                    if (isTrue(loadingMore.value && numberEquals(items.value.length, 0))) {
                        // Full-page loading message, shown while the list is empty and a load or a
                        // deferred refresh is pending.
                        _cE("view", _uM("key" to 0, "class" to "load-more-state load-more-state--initial"), _uA(
                            _cV(_component_loading, _uM("class" to "load-more-state__spinner")),
                            _cE("text", _uM("class" to "load-more-state__text"), "正在加载收藏…")
                        ));
                    } else if (isTrue(numberEquals(items.value.length, 0) && !failed.value)) {
                        // Empty-state text appears only when nothing is loading and no error has
                        // occurred.
                        _cE("text", _uM("key" to 1, "class" to "state"), "暂无收藏");
                    } else {
                        _cC("v-if", true);
                    },
                    _cE(Fragment, null, RenderHelpers.renderList(items.value, fun(`item`, __key, __index, _cached): Any {
                        // Rows are keyed by product publicId, and tapping one opens that product's
                        // detail page.
                        return _cE("view", _uM("key" to `item`.product.publicId, "class" to "item", "onClick" to fun(){
                            openProduct(`item`.product.publicId);
                        }
                        ), _uA(
                            _cE("image", _uM("class" to "cover", "src" to if (`item`.cover.length > 0) {
                                // A product without a COVER media entry has an empty cover and
                                // falls back to the category icon.
                                `item`.cover;
                            } else {
                                "/static/icons/category.png";
                            }
                            , "mode" to "aspectFit"), null, 8, _uA(
                                "src"
                            )),
                            _cE("text", _uM("class" to "name"), _tD(`item`.product.name), 1),
                            _cE("image", _uM("class" to "arrow", "src" to if (unref(darkMode)) {
                                "/static/icons/chevron-right-white.png";
                            } else {
                                "/static/icons/chevron-right.png";
                            }
                            , "mode" to "aspectFit"), null, 8, _uA(
                                "src"
                            ))
                        ), 8, _uA(
                            "onClick"
                        ));
                    }
                    ), 128),
                    if (isTrue(failed.value)) {
                        // Tapping the error message reruns refresh, which clears failed and
                        // reloads every bookmark from the start.
                        _cE("text", _uM("key" to 2, "class" to "error", "onClick" to refresh), "部分设备加载失败，点击重试");
                    } else {
                        _cC("v-if", true);
                    },
                    if (isTrue(loadingMore.value && items.value.length > 0)) {
                        // Footer spinner while a later batch loads; otherwise, a button that calls
                        // loadMore whenever more ids remain.
                        _cE("view", _uM("key" to 3, "class" to "load-more-state"), _uA(
                            _cV(_component_loading, _uM("class" to "load-more-state__spinner")),
                            _cE("text", _uM("class" to "load-more-state__text"), "正在加载…")
                        ));
                    } else if (isTrue(hasMore.value)) {
                        _cE("button", _uM("key" to 4, "class" to "more", "onClick" to loadMore), "加载更多");
                    } else {
                        _cC("v-if", true);
                    }
                ), 34);
            }
        }
        ;
        /**
         * Combined style sheet, built once from styles0 on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                GenPagesFavoritesIndex.styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each class maps an empty-selector entry to its base style and, where present, a
                // theme-dark entry to the colours used when the root carries the theme-dark class
                // set from darkMode.
                return _uM("page" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 0, "width" to "100%", "boxSizing" to "border-box", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "backgroundColor" to "#f7f8fa"), ".theme-dark" to _uM("backgroundColor" to "#12151b")), "state" to _uM("" to _uM("paddingTop" to 60, "paddingRight" to 0, "paddingBottom" to 60, "paddingLeft" to 0, "color" to "#727780", "fontSize" to 14, "textAlign" to "center"), ".theme-dark " to _uM("color" to "#a6adb7")), "item" to _uM("" to _uM("marginBottom" to 12, "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "flexDirection" to "row", "alignItems" to "center", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8), ".theme-dark " to _uM("backgroundColor" to "#1c2027")), "cover" to _pS(_uM("width" to 74, "height" to 74)), "name" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginLeft" to 12, "color" to "#20242b", "fontSize" to 15), ".theme-dark " to _uM("color" to "#f1f3f6")), "arrow" to _pS(_uM("width" to 17, "height" to 17)), "error" to _uM("" to _uM("paddingTop" to 14, "paddingRight" to 0, "paddingBottom" to 14, "paddingLeft" to 0, "color" to "#c64024", "fontSize" to 12), ".theme-dark " to _uM("color" to "#ff957d")), "more" to _uM("" to _uM("height" to 40, "lineHeight" to "40px", "fontSize" to 13, "color" to "#ff5728", "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("backgroundColor" to "#1c2027")), "load-more-state" to _pS(_uM("minHeight" to 40, "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center")), "load-more-state--initial" to _pS(_uM("marginTop" to 60)), "load-more-state__spinner" to _pS(_uM("width" to 20, "height" to 20, "borderTopColor" to "#ff5728", "borderRightColor" to "#ff5728", "borderBottomColor" to "#ff5728", "borderLeftColor" to "#ff5728")), "load-more-state__text" to _uM("" to _uM("marginLeft" to 8, "color" to "#727780", "fontSize" to 13), ".theme-dark " to _uM("color" to "#a6adb7")));
            }
        /**
         * Component options: the page declares no props, emits, injections or local components.
         */
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = utsArrayOf();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
