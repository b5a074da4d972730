/*
 * Shows the signed-in customer's rental orders as a paged, pull-to-refresh list with status filter
 * tabs, and opens an order's detail page on tap. Pages come from listMyOrders in blocks of
 * pageSize, starting at offset 0. refresh replaces the list, while loadMore appends to it and
 * drops duplicates by publicId. A shared request counter, orderLoadSequence, makes sure only the
 * newest request may change state, so a late response from an older call is dropped. Filtering
 * happens on the client over the pages already loaded, and scroll position decides when the next
 * page loads on its own.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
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
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus

/**
 * Page component whose whole behaviour is built in the companion's setup function; the constructor
 * only forwards the instance and renderer to Page.
 */
open class GenPagesOrdersIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesOrdersIndex) -> Any = fun(__props: GenPagesOrdersIndex): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesOrdersIndex
            val _cache = __ins.renderCache
            // Reactive flag read by the render function to add the theme-dark class to the root
            // scroll view, which switches every style to its .theme-dark variant.
            val darkMode = useCustomerTheme()
            // Registered before onShow(refresh), so the theme chrome is applied each time the page
            // shows, ahead of the reload.
            onShow(fun() {
                applyCustomerThemeChrome()
            }
            )
            // Holds every order loaded so far across pages, in the order the server returned them.
            // It is replaced wholesale on refresh and on each merged loadMore.
            val orders = ref(UTSArray<OrderSummary>())
            // One of filterKeys; the empty key means no filtering.
            val selectedGroup = ref("")
            // Tab labels matched to filterKeys by index, so both arrays must keep the same length
            // and order.
            val filterGroups = _uA(
                "\u5168\u90e8",
                "\u5f85\u5ba1\u6838",
                "\u5f85\u786e\u8ba4",
                "\u5f85\u4ea4\u4ed8",
                "\u5728\u79df\u4e2d",
                "\u5f52\u8fd8/\u552e\u540e"
            )
            val filterKeys = _uA(
                "",
                "review",
                "confirm",
                "delivery",
                "renting",
                "return"
            )
            // index comes from the rendered tab list, so it always lies within filterKeys.
            // Changing the group filters only in memory and triggers no reload.
            fun gen_selectGroup_fn(index: Number) {
                selectedGroup.value = filterKeys[index]
            }
            val selectGroup = ::gen_selectGroup_fn
            // Recomputed on every render from orders and selectedGroup. For example, with group
            // "delivery" and statuses [RENTING, PENDING_OUTBOUND, SHIPPED_OR_READY_FOR_PICKUP], it
            // keeps the last two. The empty group returns the same array instance, not a copy.
            fun gen_visibleOrders_fn(): UTSArray<OrderSummary> {
                val group = selectedGroup.value
                if (group.length == 0) {
                    return orders.value
                }
                return orders.value.filter(fun(item: OrderSummary): Boolean {
                    if (group == "review") {
                        return item.status == "PENDING_REVIEW"
                    }
                    if (group == "confirm") {
                        return item.status == "PENDING_CUSTOMER_CONFIRMATION"
                    }
                    if (group == "delivery") {
                        return item.status == "PENDING_OUTBOUND" || item.status == "OUTBOUND_INSPECTION" || item.status == "SHIPPED_OR_READY_FOR_PICKUP"
                    }
                    if (group == "renting") {
                        return item.status == "RENTING"
                    }
                    // Reached only for the "return" key, because selectedGroup only ever holds a
                    // value from filterKeys. The after-sales statuses are grouped here.
                    return item.status == "RETURN_REQUESTED" || item.status == "RETURN_IN_TRANSIT" || item.status == "INBOUND_INSPECTION" || item.status == "EXCEPTION_PROCESSING" || item.status == "DISPUTED"
                }
                )
            }
            val visibleOrders = ::gen_visibleOrders_fn
            // Lets a caller preselect a tab with a group query parameter. Values outside
            // filterKeys are ignored and the current group stays as it is.
            onLoad(fun(event: OnLoadOptions) {
                if (event["group"] != null) {
                    val group = event["group"] as String
                    if (filterKeys.includes(group)) {
                        selectedGroup.value = group
                    }
                }
            }
            )
            // Set only while a refresh (first page) is in flight. It also drives the
            // pull-to-refresh indicator.
            val loading = ref(false)
            // Set only while a loadMore request is in flight. loadMore and prefetchMore both check
            // it, so that two appends never overlap.
            val loadingMore = ref(false)
            // False once the server returns a short page, or a full page that adds no new orders.
            // This stops both the button and auto-prefetch.
            val hasMore = ref(true)
            val refreshError = ref("")
            val loadMoreError = ref("")
            // A page of exactly this size is read as a sign that more may follow.
            val pageSize: Number = 20
            // Offset for the next loadMore. It is taken from the server's echoed offset plus the
            // item count, not from orders.length, so dropped duplicates do not shift paging.
            var nextOffset: Number = 0
            // Incremented on every request so that stale responses can be ignored
            var orderLoadSequence: Number = 0
            // Highest scrollTop seen since the last refresh. It only grows, so scrolling back up
            // never re-arms prefetch.
            var furthestScrollTop: Number = 0
            // Starts at -320 so the first auto-load threshold is -320 + 320 = 0. Any scroll past
            // the top then qualifies, once a lower-threshold event fires.
            var lastAutoLoadScrollTop: Number = -320
            // Replaces an order with the same public id, otherwise appends it
            fun gen_pushOrderUnique_fn(target: UTSArray<OrderSummary>, candidate: OrderSummary) {
                run {
                    var index: Number = 0
                    while (index < target.length) {
                        // Linear search per candidate, so merging n orders costs about n²
                        // comparisons. That is acceptable for a paged customer list.
                        if (target[index].publicId == candidate.publicId) {
                            target[index] = candidate
                            return
                        }
                        index++
                    }
                }
                target.push(candidate)
            }
            val pushOrderUnique = ::gen_pushOrderUnique_fn
            // Increments the sequence before sending the request. This also voids any loadMore
            // still in flight, whose then, catch and finally will all see a mismatch and do
            // nothing.
            fun gen_refresh_fn() {
                orderLoadSequence = orderLoadSequence + 1
                val sequence = orderLoadSequence
                loading.value = true
                loadingMore.value = false
                refreshError.value = ""
                loadMoreError.value = ""
                // The scroll trackers reset together with the list, otherwise the old scroll depth
                // would trigger an immediate prefetch on the new first page.
                furthestScrollTop = 0
                lastAutoLoadScrollTop = -320
                listMyOrders(pageSize, 0).then(fun(result: OrderList) {
                    // A newer refresh or loadMore has started since this one, so this response
                    // must not overwrite its state.
                    if (!numberEquals(sequence, orderLoadSequence)) {
                        return
                    }
                    // On failure this assignment never runs, so previously loaded orders stay
                    // visible and the error is shown as a note below them.
                    orders.value = result.items
                    // Example: offset 0 with 20 items gives nextOffset 20. A later page at offset
                    // 20 with 7 items gives 27.
                    nextOffset = result.offset + result.items.length
                    // A final page of exactly 20 items leaves hasMore true. The next loadMore then
                    // gets 0 items and clears it.
                    hasMore.value = numberEquals(result.items.length, pageSize)
                }
                ).`catch`(fun() {
                    if (!numberEquals(sequence, orderLoadSequence)) {
                        return
                    }
                    refreshError.value = "\u8ba2\u5355\u670d\u52a1\u6682\u4e0d\u53ef\u7528\uff0c\u70b9\u51fb\u91cd\u8bd5"
                }
                ).`finally`(fun() {
                    // Only the current request may clear loading. If a newer refresh superseded
                    // this one, the newer request owns the flag.
                    if (numberEquals(sequence, orderLoadSequence)) {
                        loading.value = false
                    }
                }
                )
            }
            val refresh = ::gen_refresh_fn
            fun gen_loadMore_fn() {
                // Skips the request while a refresh or append is running or when no more pages are
                // expected. Repeated taps and scroll events therefore cannot send duplicate
                // requests.
                if (loading.value || loadingMore.value || !hasMore.value) {
                    return
                }
                // Recorded even when the button calls this method, so that auto-prefetch waits for
                // another 320 of scrolling beyond this point.
                lastAutoLoadScrollTop = furthestScrollTop
                orderLoadSequence = orderLoadSequence + 1
                val sequence = orderLoadSequence
                loadingMore.value = true
                loadMoreError.value = ""
                listMyOrders(pageSize, nextOffset).then(fun(result: OrderList) {
                    if (!numberEquals(sequence, orderLoadSequence)) {
                        return
                    }
                    // Taken before merging so the growth check below can tell whether the page
                    // added anything.
                    val previousCount = orders.value.length
                    // Merges old and new orders into a fresh array. An order already seen is
                    // updated in its original position, and any others are appended. Dedupe by
                    // publicId covers lists that shift on the server between page requests.
                    val merged = UTSArray<OrderSummary>()
                    run {
                        var index: Number = 0
                        while (index < orders.value.length) {
                            pushOrderUnique(merged, orders.value[index])
                            index++
                        }
                    }
                    run {
                        var index: Number = 0
                        while (index < result.items.length) {
                            pushOrderUnique(merged, result.items[index])
                            index++
                        }
                    }
                    // Assigning a new array, rather than pushing into the old one, makes the
                    // change visible as a single reactive update.
                    orders.value = merged
                    nextOffset = result.offset + result.items.length
                    // Both conditions must hold. For example, a full page of 20 orders that are
                    // all already loaded leaves merged.length equal to previousCount, so paging
                    // stops instead of looping on the same data.
                    hasMore.value = numberEquals(result.items.length, pageSize) && merged.length > previousCount
                }
                ).`catch`(fun() {
                    // The error note doubles as a retry button, and its presence also blocks
                    // auto-prefetch until it is cleared.
                    if (numberEquals(sequence, orderLoadSequence)) {
                        loadMoreError.value = "\u52a0\u8f7d\u66f4\u591a\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5"
                    }
                }
                ).`finally`(fun() {
                    if (numberEquals(sequence, orderLoadSequence)) {
                        loadingMore.value = false
                    }
                }
                )
            }
            val loadMore = ::gen_loadMore_fn
            // Feeds prefetchMore. Only the deepest position matters, so smaller scrollTop values
            // are ignored.
            fun gen_recordOrderScroll_fn(event: UniScrollEvent) {
                if (event.detail.scrollTop > furthestScrollTop) {
                    furthestScrollTop = event.detail.scrollTop
                }
            }
            val recordOrderScroll = ::gen_recordOrderScroll_fn
            // Loads the next page only after scrolling 320 further than the last automatic load
            fun gen_prefetchMore_fn() {
                // Nothing auto-loads on an empty list, during a request, after the last page, or
                // while either error is showing. After a failure, only an explicit tap retries.
                if (numberEquals(orders.value.length, 0) || loading.value || loadingMore.value || !hasMore.value || refreshError.value.length > 0 || loadMoreError.value.length > 0) {
                    return
                }
                // Example: if the last automatic load happened at furthestScrollTop 1000, the next
                // one needs furthestScrollTop above 1320.
                if (furthestScrollTop <= lastAutoLoadScrollTop + 320) {
                    return
                }
                loadMore()
            }
            val prefetchMore = ::gen_prefetchMore_fn
            // The id is URI-encoded so that characters such as & or ? in it cannot break the query
            // string.
            fun gen_openOrder_fn(publicId: String) {
                uni_navigateTo(NavigateToOptions(url = "/pages/orders/detail?id=" + encodeURIComponent(publicId)))
            }
            val openOrder = ::gen_openOrder_fn
            // Maps each backend status to its display label with a chain of exact string
            // comparisons.
            fun gen_statusLabel_fn(status: String): String {
                if (status == "PENDING_REVIEW") {
                    return "\u5f85\u5ba1\u6838"
                }
                if (status == "PENDING_CUSTOMER_CONFIRMATION") {
                    return "\u5f85\u786e\u8ba4\u62a5\u4ef7"
                }
                if (status == "PENDING_OUTBOUND") {
                    return "\u5f85\u51fa\u5e93"
                }
                if (status == "OUTBOUND_INSPECTION") {
                    return "\u51fa\u5e93\u68c0\u67e5"
                }
                if (status == "SHIPPED_OR_READY_FOR_PICKUP") {
                    return "\u5f85\u6536\u8d27"
                }
                if (status == "RENTING") {
                    return "\u79df\u8d41\u4e2d"
                }
                if (status == "RETURN_REQUESTED") {
                    return "\u5f85\u5ba1\u6838\u5f52\u8fd8"
                }
                if (status == "RETURN_IN_TRANSIT") {
                    return "\u5f52\u8fd8\u8fd0\u8f93\u4e2d"
                }
                if (status == "INBOUND_INSPECTION") {
                    return "\u5165\u5e93\u68c0\u67e5"
                }
                if (status == "EXCEPTION_PROCESSING") {
                    return "\u5f02\u5e38\u5904\u7406\u4e2d"
                }
                if (status == "DISPUTED") {
                    return "\u4e89\u8bae\u5904\u7406\u4e2d"
                }
                if (status == "COMPLETED") {
                    return "\u5df2\u5b8c\u6210"
                }
                if (status == "REJECTED") {
                    return "\u5df2\u9a73\u56de"
                }
                if (status == "CANCELLED") {
                    return "\u5df2\u53d6\u6d88"
                }
                // Any status not matched above, including unknown future values, gets this last
                // label.
                return "\u5df2\u8fc7\u671f"
            }
            val statusLabel = ::gen_statusLabel_fn
            // Wraps formatMoneyCents so the render function can call it through the setup scope.
            fun gen_displayFormatMoneyCents_fn(value: Number): String {
                return formatMoneyCents(value)
            }
            val displayFormatMoneyCents = ::gen_displayFormatMoneyCents_fn
            // Every time the page is shown, the list reloads from offset 0 and any appended pages
            // are discarded. This also covers the first display after onLoad.
            onShow(refresh)
            return fun(): Any {
                val _component_loading = resolveComponent("loading")
                // The root vertical scroll view reports scroll depth to recordOrderScroll and
                // calls prefetchMore within 320 of the bottom. Its pull-to-refresh calls refresh,
                // and its indicator follows loading.
                return _cE("scroll-view", _uM("class" to _nC(_uA("page", if (unref(darkMode)) "theme-dark" else "")), "direction" to "vertical", "lower-threshold" to 320, "onScroll" to recordOrderScroll, "onScrolltolower" to prefetchMore, "refresher-enabled" to "", "refresher-triggered" to loading.value, "onRefresherrefresh" to refresh), _uA(
                    _cE("scroll-view", _uM("class" to "filters", "direction" to "horizontal", "show-scrollbar" to false), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(filterGroups, fun(label: String, index: Number, __index: Number, _cached: Any?): Any {
                            // A tab is highlighted when its key at the same index equals
                            // selectedGroup, so label order and key order must match.
                            return _cE("view", _uM("key" to label, "class" to _nC(_uA("filter", if (selectedGroup.value == filterKeys[index]) "filter--active" else "")), "onClick" to fun() {
                                selectGroup(index)
                            }
                            ), _uA(
                                _cE("text", _uM("class" to _nC(_uA("filter__label", if (selectedGroup.value == filterKeys[index]) "filter__label--active" else ""))), _tD(label), 3)
                            ), 10, _uA(
                                "onClick"
                            ))
                        }
                        ), 64)
                    )),
                    _cE("view", _uM("class" to "heading"), _uA(
                        _cE("image", _uM("class" to "heading__icon", "src" to "/static/icons/orders-orange.png", "mode" to "aspectFit")),
                        _cE("view", null, _uA(
                            _cE("text", _uM("class" to "heading__title"), "\u6211\u7684\u79df\u8d41\u8ba2\u5355")
                        ))
                    )),
                    if (isTrue(refreshError.value.length > 0 && numberEquals(orders.value.length, 0))) {
                        // The full-page error appears only when nothing is loaded. Tapping it
                        // retries refresh.
                        _cE("text", _uM("key" to 0, "class" to "empty empty--error", "onClick" to refresh), _tD(refreshError.value), 1)
                    } else if (isTrue(!loading.value && numberEquals(orders.value.length, 0))) {
                        // The empty message waits for loading to end, so it never flashes during
                        // the first fetch.
                        _cE("text", _uM("key" to 1, "class" to "empty"), "\u6682\u65e0\u8ba2\u5355")
                    } else {
                        _cC("v-if", true)
                    }
                    ,
                    if (isTrue(!loading.value && numberEquals(visibleOrders().length, 0) && orders.value.length > 0)) {
                        // Filtering covers only the loaded pages, so while hasMore is true the
                        // message says no matches on this page rather than none at all.
                        _cE("text", _uM("key" to 2, "class" to "empty"), _tD(if (hasMore.value) "\u672c\u9875\u6682\u65e0\u5339\u914d\u8ba2\u5355" else "\u6682\u65e0\u5339\u914d\u8ba2\u5355"), 1)
                    } else {
                        _cC("v-if", true)
                    }
                    ,
                    _cE(Fragment, null, RenderHelpers.renderList(visibleOrders(), fun(item: OrderSummary, __key: Number, __index: Number, _cached: Any?): Any {
                        // Keyed by publicId, which the merge keeps unique across appended pages.
                        return _cE("view", _uM("key" to item.publicId, "class" to "order", "onClick" to fun() {
                            openOrder(item.publicId)
                        }
                        ), _uA(
                            _cE("view", _uM("class" to "order__heading"), _uA(
                                _cE("text", _uM("class" to "order__number"), _tD(item.orderNumber), 1),
                                _cE("text", _uM("class" to "order__status"), _tD(statusLabel(item.status)), 1)
                            )),
                            _cE("text", _uM("class" to "order__time"), _tD(item.createdAt), 1),
                            _cE("text", _uM("class" to "order__period"), _tD(item.rentalStartDate) + " \u81f3 " + _tD(item.rentalEndDate), 1),
                            _cE("text", _uM("class" to "order__amount"), _tD(item.currency) + " " + _tD(displayFormatMoneyCents(item.totalAmountCents)), 1)
                        ), 8, _uA(
                            "onClick"
                        ))
                    }
                    ), 128),
                    if (isTrue(refreshError.value.length > 0 && orders.value.length > 0)) {
                        // When orders are already shown, a refresh error appears as a tappable
                        // note below them instead of replacing the list.
                        _cE("text", _uM("key" to 3, "class" to "page-note page-note--error", "onClick" to refresh), _tD(refreshError.value), 1)
                    } else {
                        _cC("v-if", true)
                    }
                    ,
                    if (loadMoreError.value.length > 0) {
                        // Tapping this retry calls loadMore, which clears loadMoreError before
                        // sending the request again.
                        _cE("text", _uM("key" to 4, "class" to "page-note page-note--error", "onClick" to loadMore), _tD(loadMoreError.value), 1)
                    } else {
                        _cC("v-if", true)
                    }
                    ,
                    if (isTrue(loadingMore.value)) {
                        // Branch order decides precedence: spinner while appending, then the
                        // load-more button, then the end-of-list note. The button is disabled
                        // during a refresh.
                        _cE("view", _uM("key" to 5, "class" to "load-more-state"), _uA(
                            _cV(_component_loading, _uM("class" to "load-more-state__spinner")),
                            _cE("text", _uM("class" to "load-more-state__text"), "\u6b63\u5728\u52a0\u8f7d\u2026")
                        ))
                    } else if (isTrue(orders.value.length > 0 && hasMore.value)) {
                        _cE("button", _uM("key" to 6, "class" to "load-more", "disabled" to loading.value, "onClick" to loadMore), "\u52a0\u8f7d\u66f4\u591a", 8, _uA(
                            "disabled"
                        ))
                    } else if (isTrue(orders.value.length > 0 && !loading.value)) {
                        _cE("text", _uM("key" to 7, "class" to "page-note"), "\u6ca1\u6709\u66f4\u591a\u8ba2\u5355\u4e86")
                    } else {
                        _cC("v-if", true)
                    }
                ), 42, _uA(
                    "refresher-triggered"
                ))
            }
        }
        // Built once from styles0 on first access and cached from then on.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        // A getter, so each access builds a new map. Class names match those in the render
        // function, and the .theme-dark entries override colours when the root has the theme-dark
        // class.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("page" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 0, "width" to "100%", "boxSizing" to "border-box", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "backgroundColor" to "#f7f8fa"), ".theme-dark" to _uM("backgroundColor" to "#12151b")), "heading" to _pS(_uM("marginBottom" to 18, "flexDirection" to "row", "alignItems" to "center")), "heading__icon" to _pS(_uM("width" to 30, "height" to 30, "marginRight" to 10)), "heading__title" to _uM("" to _uM("color" to "#20242b", "fontSize" to 21, "fontWeight" to 700), ".theme-dark " to _uM("color" to "#f1f3f6")), "heading__hint" to _uM("" to _uM("marginTop" to 5, "color" to "#727780", "fontSize" to 12), ".theme-dark " to _uM("color" to "#a6adb7")), "empty" to _uM("" to _uM("paddingTop" to 80, "paddingRight" to 0, "paddingBottom" to 80, "paddingLeft" to 0, "color" to "#727780", "fontSize" to 14, "textAlign" to "center"), ".theme-dark " to _uM("color" to "#a6adb7")), "empty--error" to _uM("" to _uM("color" to "#c64024"), ".theme-dark " to _uM("color" to "#ff957d")), "order" to _uM("" to _uM("marginBottom" to 12, "paddingTop" to 17, "paddingRight" to 17, "paddingBottom" to 17, "paddingLeft" to 17, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("backgroundColor" to "#1c2027")), "order__heading" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between")), "order__number" to _uM("" to _uM("color" to "#20242b", "fontSize" to 15, "fontWeight" to 600), ".theme-dark " to _uM("color" to "#f1f3f6")), "order__status" to _pS(_uM("color" to "#ff5728", "fontSize" to 12)), "order__time" to _uM("" to _uM("marginTop" to 9, "color" to "#727780", "fontSize" to 12), ".theme-dark " to _uM("color" to "#a6adb7")), "order__period" to _uM("" to _uM("marginTop" to 7, "color" to "#59616b", "fontSize" to 12), ".theme-dark " to _uM("color" to "#b5bfcd")), "order__amount" to _uM("" to _uM("marginTop" to 12, "color" to "#20242b", "fontSize" to 17, "fontWeight" to 600), ".theme-dark " to _uM("color" to "#f1f3f6")), "page-note" to _uM("" to _uM("paddingTop" to 14, "paddingRight" to 0, "paddingBottom" to 28, "paddingLeft" to 0, "color" to "#727780", "fontSize" to 12, "textAlign" to "center"), ".theme-dark " to _uM("color" to "#a6adb7")), "page-note--error" to _uM("" to _uM("color" to "#c64024"), ".theme-dark " to _uM("color" to "#ff957d")), "load-more" to _uM("" to _uM("marginTop" to 10, "marginRight" to "auto", "marginBottom" to 28, "marginLeft" to "auto", "width" to 132, "height" to 40, "lineHeight" to "40px", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e8eaee", "borderRightColor" to "#e8eaee", "borderBottomColor" to "#e8eaee", "borderLeftColor" to "#e8eaee", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff", "color" to "#db4319", "fontSize" to 12, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "textAlign" to "center"), ".theme-dark " to _uM("borderTopColor" to "#343b46", "borderRightColor" to "#343b46", "borderBottomColor" to "#343b46", "borderLeftColor" to "#343b46", "backgroundColor" to "#1c2027", "color" to "#ff805c")), "load-more-state" to _pS(_uM("marginTop" to 10, "marginRight" to 0, "marginBottom" to 28, "marginLeft" to 0, "height" to 40, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "load-more-state__spinner" to _pS(_uM("width" to 20, "height" to 20, "borderTopColor" to "#ff5728", "borderRightColor" to "#ff5728", "borderBottomColor" to "#ff5728", "borderLeftColor" to "#ff5728")), "load-more-state__text" to _uM("" to _uM("marginLeft" to 9, "color" to "#727780", "fontSize" to 12), ".theme-dark " to _uM("color" to "#a6adb7")), "filters" to _pS(_uM("height" to 42, "marginBottom" to 12, "flexDirection" to "row")), "filter" to _uM("" to _uM("flexShrink" to 0, "marginRight" to 8, "paddingTop" to 8, "paddingRight" to 12, "paddingBottom" to 8, "paddingLeft" to 12, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("backgroundColor" to "#1c2027")), "filter--active" to _pS(_uM("backgroundColor" to "#ff5728")), "filter__label" to _uM("" to _uM("color" to "#59616b", "fontSize" to 12, "whiteSpace" to "nowrap"), ".theme-dark " to _uM("color" to "#b5bfcd")), "filter__label--active" to _pS(_uM("color" to "#ffffff")))
            }
        // Component options for the page: it declares no props, emits, injections or local
        // components, and inherits attributes.
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
