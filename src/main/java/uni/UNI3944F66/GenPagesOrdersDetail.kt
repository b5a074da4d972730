/*
 * Drives the customer's order detail page: setup builds reactive state, the helpers that read it,
 * the server actions and the delivery tracking loop, then returns the render function that draws
 * cards from that state. refresh fills order from getOrder. Each server action opens a modal, sets
 * acting or accepting while its request runs, and on success puts the returned order in place.
 * Each show starts tracking, and each hide or unload stops it; a counter raised by every start and
 * stop lets callbacks recognise their own run. The companion also holds the page's style tables
 * and its empty component options.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onHide
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.runtime.UniInputEvent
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
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.inc
import io.dcloud.uts.isNaN
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.rem
import io.dcloud.uts.toFixed
import io.dcloud.uts.toLowerCase
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.ShowModalSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Carries no state of its own: the constructor only passes its instance and renderer to Page, and
 * the page's state and behaviour are built by the companion's setup.
 */
open class GenPagesOrdersDetail : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    /**
     * Holds setup, the style tables, and the props, emits, inject and components options, all of
     * them empty here.
     */
    companion object {
        /**
         * Order detail: the order with its quotes, items, events and exceptions, the actions its
         * status allows, and live delivery tracking while the page is shown. Every write sends the
         * version the page loaded; a rejected write reloads the order and says so.
         */
        var setup = fun(__props: GenPagesOrdersDetail): Any? {
            // Fails at the !! if setup runs without a current component instance; the lifecycle
            // hooks registered below attach to this same instance.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesOrdersDetail
            val _cache = __ins.renderCache
            // darkMode is read by the render function to add theme-dark beside page on the root
            // view.
            val darkMode = useCustomerTheme()
            // Registered before the loading onShow further down, so on every show the theme call
            // runs first.
            onShow(fun() {
                applyCustomerThemeChrome()
            }
            )
            // Set once by onLoad from the id query value. refresh, startTracking, the shipment
            // list request and the socket all use it. An empty value makes refresh stop with an
            // error and makes startTracking return before connecting.
            val orderPublicId = ref("")
            // Null until the first load succeeds; a failed reload keeps the order already shown.
            val order = ref<Order?>(null)
            val loading = ref(false)
            // Empty when there is nothing to report. With no order it replaces the page as
            // tappable text; with an order already shown it appears as a note in the header card.
            // Either tap calls refresh.
            val errorMessage = ref("")
            // One dispute reason per exception, by index in order.exceptions.
            val exceptionReasons = ref(UTSArray<String>())
            // acting covers cancel, receipt, return-cancel and the exception actions; accepting
            // covers the quote acceptance. Either one disables every action button.
            val acting = ref(false)
            val accepting = ref(false)
            // True once the shipment list of the current tracking run has loaded; receipt waits
            // for it.
            val shipmentFactsReady = ref(false)
            // Set only by the current run's failed requests, and cleared by a successful list or a
            // new start. While it is non-empty it keeps the tracking card on screen even with no
            // shipments, as a tappable note that reloads the list.
            val transportError = ref("")
            // Bumped by every start and stop of tracking. A shipment response whose generation is
            // no longer current is dropped.
            var transportLoadSequence: Number = 0
            // shipmentTrackings and shipmentCursors are always replaced together from one store
            // returned by mergeTrackingStore or reconcileTrackingStore; lastTrackingRevision reads
            // the cursors to decide whether a shipment needs more points.
            val shipmentTrackings = ref(UTSArray<Tracking>())
            val shipmentCursors = ref(UTSArray<ShipmentCursor>())
            // Holds the one open connection of the current run, or null while tracking is stopped;
            // it is a plain variable, so changing it does not redraw the page.
            var trackingConnection: TrackingConnection? = null
            // "", then POLLING or LIVE as connectOrderTracking reports.
            val trackingMode = ref("")
            // Stands for "no quote", so the quote readers never return null. Its empty publicId is
            // what canAcceptCurrentQuote rejects.
            fun emptyQuote(): Quote {
                // Builds a fresh object on each call, with zero amounts, empty strings, empty
                // terms and no lines.
                return Quote(publicId = "", versionNumber = 0, status = "", currency = "", rentalSubtotalCents = 0, depositRequiredCents = 0, deliveryFeeCents = 0, returnDeliveryFeeCents = 0, otherFeeCents = 0, discountCents = 0, receivableTotalCents = 0, validUntil = "", terms = UTSJSONObject(), termsHash = "", lines = UTSArray<QuoteLine>(), issuedAt = "")
            }
            // Currency code, one space, then formatMoneyCents of the cents; with an empty currency
            // the result still starts with that space.
            fun moneyText(currency: String, cents: Number): String {
                return currency + " " + formatMoneyCents(cents)
            }
            // Same table as the orders list, so one order shows one label on both pages.
            fun statusLabel(status: String): String {
                // Each status is checked in turn and must match exactly, case included. Any value
                // not listed, an empty status among them, falls through to the expired label, so a
                // new server status shows as expired until it is added here.
                if (status == "PENDING_REVIEW") {
                    return "待审核"
                }
                if (status == "PENDING_CUSTOMER_CONFIRMATION") {
                    return "待确认报价"
                }
                if (status == "PENDING_OUTBOUND") {
                    return "待出库"
                }
                if (status == "OUTBOUND_INSPECTION") {
                    return "出库检查"
                }
                if (status == "SHIPPED_OR_READY_FOR_PICKUP") {
                    return "待收货"
                }
                if (status == "RENTING") {
                    return "租赁中"
                }
                if (status == "RETURN_REQUESTED") {
                    return "待审核归还"
                }
                if (status == "RETURN_IN_TRANSIT") {
                    return "归还运输中"
                }
                if (status == "INBOUND_INSPECTION") {
                    return "入库检查"
                }
                if (status == "EXCEPTION_PROCESSING") {
                    return "异常处理中"
                }
                if (status == "DISPUTED") {
                    return "争议处理中"
                }
                if (status == "COMPLETED") {
                    return "已完成"
                }
                if (status == "REJECTED") {
                    return "已驳回"
                }
                if (status == "CANCELLED") {
                    return "已取消"
                }
                return "已过期"
            }
            // Only three statuses have their own label; every other shipment status shows the
            // preparing label.
            fun shipmentStatusLabel(status: String): String {
                if (status == "IN_TRANSIT") {
                    return "运输中"
                }
                if (status == "ARRIVED") {
                    return "已到达"
                }
                if (status == "DELIVERED") {
                    return "已签收"
                }
                return "配送准备中"
            }
            // Awaiting, accepted and disputed have their own labels; any other exception status
            // shows as handled.
            fun exceptionStatusLabel(status: String): String {
                if (status == "AWAITING_CUSTOMER") {
                    return "待你确认"
                }
                if (status == "ACCEPTED") {
                    return "已接受"
                }
                if (status == "DISPUTED") {
                    return "争议处理中"
                }
                return "已处理"
            }
            // One line per term, in the order the server sent them. Known keys get a label;
            // objects, arrays and nulls are left out.
            fun termsText(terms: UTSJSONObject): String {
                // For terms {payment: "monthly", deposit: 500, insured: true, extra: {}} the
                // result is three lines: 付款：monthly, then 押金：500, then 是 alone, since insured is
                // not a known key; extra is an object and is dropped.
                val lines = UTSArray<String>()
                val keys = UTSJSONObject.keys(terms)
                run {
                    var index: Number = 0
                    while (index < keys.length) {
                        val key = keys[index]
                        val value = terms[key]
                        var text = ""
                        // The typeof checks decide what is shown: strings as they are, numbers in
                        // base 10, booleans as yes or no.
                        if (UTSAndroid.`typeof`(value) == "string") {
                            text = value as String
                        } else if (UTSAndroid.`typeof`(value) == "number") {
                            text = (value as Number).toString(10)
                        } else if (UTSAndroid.`typeof`(value) == "boolean") {
                            text = if (value as Boolean) "是" else "否"
                        }
                        // An empty string also yields no text, so a key with an empty value is
                        // left out just like an object.
                        if (text.length > 0) {
                            var label = ""
                            if (key == "payment") {
                                label = "付款"
                            } else if (key == "deposit") {
                                label = "押金"
                            } else if (key == "cancellation") {
                                label = "取消"
                            } else if (key == "damage") {
                                label = "损坏"
                            } else if (key == "basis") {
                                label = "依据"
                            } else if (key == "settlement") {
                                label = "结算"
                            }
                            // Label and value are joined by a full-width colon; a key outside the
                            // six known ones shows its value alone, without the key.
                            lines.push(if (label.length > 0) label + "：" + text else text)
                        }
                        index++
                    }
                }
                // Lines are joined with newlines, so an object with nothing printable gives an
                // empty string.
                return lines.join("\n")
            }
            // This reader and the visible* readers after it return empty values when no order is
            // loaded, so callers never need their own null checks.
            fun visibleOrderNumber(): String {
                return order.value?.orderNumber ?: ""
            }
            fun visibleOrderStatusLabel(): String {
                val current = order.value ?: return ""
                return statusLabel(current.status)
            }
            // Sums quantities over all items and names the delivery method. Two items of 2 and 1
            // pieces with method DELIVERY give start 至 end · 共 3 件 · 配送上门.
            fun visibleRentalSummary(): String {
                val current = order.value ?: return ""
                var pieces: Number = 0
                current.items.forEach(fun(item: OrderItem) {
                    pieces = pieces + item.quantity
                }
                )
                // Compared in lower case, so DELIVERY and delivery match alike; a method that
                // matches neither value is shown exactly as the server sent it.
                val method = if (current.deliveryMethod.toLowerCase() == "delivery") "配送上门" else if (current.deliveryMethod.toLowerCase() == "self_pickup") "到仓自提" else current.deliveryMethod
                return current.rentalStartDate + " 至 " + current.rentalEndDate + " · 共 " + pieces.toString(10) + " 件 · " + method
            }
            fun visibleOrderItems(): UTSArray<OrderItem> {
                return order.value?.items ?: UTSArray<OrderItem>()
            }
            fun visibleOrderEvents(): UTSArray<OrderEvent> {
                return order.value?.events ?: UTSArray<OrderEvent>()
            }
            fun visibleOrderExceptions(): UTSArray<ExceptionCase> {
                return order.value?.exceptions ?: UTSArray<ExceptionCase>()
            }
            // False with no order, since a null status equals no string; the status-based buttons
            // and checks go through this or a direct status comparison.
            fun currentOrderStatusIs(status: String): Boolean {
                return order.value?.status == status
            }
            // Decides whether the accepted-quote card is drawn; the accepted* readers fall back to
            // emptyQuote only when this is false, and the render function calls them only when it
            // is true.
            val hasAcceptedQuote: HasAcceptedQuote = fun(): Boolean {
                return order.value?.acceptedQuote != null
            }
            // Gates the whole current-quote card. A quote can be present yet not acceptable, and
            // the card then shows without its button.
            val hasCurrentQuote: HasCurrentQuote = fun(): Boolean {
                return order.value?.currentQuote != null
            }
            // The accepted card shows only this quote's version and receivable total.
            fun acceptedQuoteValue(): Quote {
                return order.value?.acceptedQuote ?: emptyQuote()
            }
            fun acceptedQuoteVersionNumber(): Number {
                return acceptedQuoteValue().versionNumber
            }
            fun acceptedQuoteAmountText(): String {
                val quote = acceptedQuoteValue()
                return moneyText(quote.currency, quote.receivableTotalCents)
            }
            // Every current* reader goes through this, so with no current quote they read the
            // zeros and empty strings of emptyQuote instead of failing.
            val currentQuoteValue: CurrentQuoteValue = fun(): Quote {
                return order.value?.currentQuote ?: emptyQuote()
            }
            val currentQuoteVersionNumber: CurrentQuoteVersionNumber = fun(): Number {
                return currentQuoteValue().versionNumber
            }
            val currentQuoteValidUntil: CurrentQuoteValidUntil = fun(): String {
                return currentQuoteValue().validUntil
            }
            // Terms go through termsText, so only their string, number and boolean values reach
            // the card.
            val currentQuoteTermsText: CurrentQuoteTermsText = fun(): String {
                return termsText(currentQuoteValue().terms)
            }
            // These fee readers feed the six rows of the quote card. The total is shown as the
            // server sent receivableTotalCents and is not recomputed from the rows.
            fun currentQuoteCurrency(): String {
                return currentQuoteValue().currency
            }
            fun currentQuoteRentalSubtotalCents(): Number {
                return currentQuoteValue().rentalSubtotalCents
            }
            fun currentQuoteDepositRequiredCents(): Number {
                return currentQuoteValue().depositRequiredCents
            }
            fun currentQuoteDeliveryFeeCents(): Number {
                return currentQuoteValue().deliveryFeeCents
            }
            fun currentQuoteReturnDeliveryFeeCents(): Number {
                return currentQuoteValue().returnDeliveryFeeCents
            }
            fun currentQuoteOtherFeeCents(): Number {
                return currentQuoteValue().otherFeeCents
            }
            fun currentQuoteDiscountCents(): Number {
                return currentQuoteValue().discountCents
            }
            fun currentQuoteReceivableTotalCents(): Number {
                return currentQuoteValue().receivableTotalCents
            }
            // Only an issued quote with a terms hash can be accepted: the hash is what the server
            // checks the acceptance against.
            fun canAcceptCurrentQuote(): Boolean {
                // Example: publicId q1 and status ISSUED with an empty termsHash gives false, and
                // so does any status other than ISSUED; the accept button is then not drawn.
                val quote = currentQuoteValue()
                return quote.publicId.length > 0 && quote.status == "ISSUED" && quote.termsHash.length > 0
            }
            // A null proposedChargeCents reads as no extra charge, but 0 is not null and is shown
            // as a formatted amount. The currency is the case's own, else the order's, else empty.
            val exceptionChargeText: ExceptionChargeText = fun(exception: ExceptionCase): String {
                val cents = exception.proposedChargeCents ?: return "无需额外费用"
                return moneyText(exception.currency ?: order.value?.currency ?: "", cents)
            }
            // No terms gives an empty string, and so does terms with nothing printable; either way
            // the render function leaves the terms block out.
            val exceptionTermsText: ExceptionTermsText = fun(exception: ExceptionCase): String {
                val terms = exception.proposalTerms ?: return ""
                return termsText(terms)
            }
            // Cancel is offered during review, quote confirmation and waiting for outbound; from
            // outbound inspection onward it is not.
            fun canCancelOrder(): Boolean {
                return currentOrderStatusIs("PENDING_REVIEW") || currentOrderStatusIs("PENDING_CUSTOMER_CONFIRMATION") || currentOrderStatusIs("PENDING_OUTBOUND")
            }
            // Must cover every status that draws a button in the actions card. The card is skipped
            // when this is false, so a button tied to a status missing here is never seen.
            val hasOrderActions: HasOrderActions = fun(): Boolean {
                return canCancelOrder() || currentOrderStatusIs("SHIPPED_OR_READY_FOR_PICKUP") || currentOrderStatusIs("RENTING") || currentOrderStatusIs("RETURN_REQUESTED")
            }
            // Each call starts its own request, and order takes whichever result arrives last.
            fun refresh() {
                // Without an id no request is made, and the text appears in place of the page.
                if (orderPublicId.value.length == 0) {
                    errorMessage.value = "缺少订单编号，无法加载订单"
                    return
                }
                loading.value = true
                // Cleared first so an old failure note does not stay up while the new request
                // runs.
                errorMessage.value = ""
                getOrder(orderPublicId.value).then(fun(result: Order) {
                    // The whole order is replaced at once: quotes, items, events and exceptions
                    // together.
                    order.value = result
                    // A reason already typed stays with its index; the list follows the number of
                    // exceptions.
                    val previous = exceptionReasons.value
                    // Example: typed reasons [broken, late] with three exceptions give [broken,
                    // late, ""], and with one exception give [broken]. Reasons follow position,
                    // not publicId, so if the server reorders the cases a typed reason stays with
                    // its slot.
                    val reasons = UTSArray<String>()
                    run {
                        var index: Number = 0
                        while (index < result.exceptions.length) {
                            reasons.push(if (index < previous.length) previous[index] else "")
                            index++
                        }
                    }
                    exceptionReasons.value = reasons
                }
                ).`catch`(fun() {
                    // The order already shown stays; the text is tappable to retry.
                    errorMessage.value = "订单加载失败，点击重试"
                }
                ).`finally`(fun() {
                    // Runs after either outcome.
                    loading.value = false
                }
                )
            }
            // The newest shipment of one direction, by sequence number, among the loaded facts.
            fun latestShipment(direction: String): Shipment? {
                // Only the highest sequenceNumber of that direction counts, and the strict
                // comparison keeps the first one seen on a tie. With no shipment in that direction
                // the result is null.
                var latest: Shipment? = null
                shipmentTrackings.value.forEach(fun(tracking: Tracking) {
                    val shipment = tracking.shipment
                    if (shipment.direction == direction && (latest == null || shipment.sequenceNumber > latest!!.sequenceNumber)) {
                        latest = shipment
                    }
                }
                )
                return latest
            }
            // Receipt is offered only on a shipped order whose shipment facts are loaded and show
            // the delivery arrived. An order without an outbound shipment qualifies only when it is
            // not delivered by the shop (self pickup).
            fun canConfirmReceipt(): Boolean {
                val current = order.value ?: return false
                if (current.status != "SHIPPED_OR_READY_FOR_PICKUP" || !shipmentFactsReady.value) {
                    return false
                }
                val shipment = latestShipment("OUTBOUND")
                if (shipment == null) {
                    // Compared in lower case, as in the summary. For DELIVERY a missing outbound
                    // shipment means nothing has been sent yet; any other method passes.
                    return current.deliveryMethod.toLowerCase() != "delivery"
                }
                // Only the latest shipment counts: an earlier outbound shipment marked DELIVERED
                // does not help while a later one is still IN_TRANSIT.
                return shipment.status == "ARRIVED" || shipment.status == "DELIVERED"
            }
            // The checks run in the same order as in canConfirmReceipt, so the text explains which
            // condition holds. An empty result means receipt does not apply, and callers then
            // toast a generic message.
            fun receiptGateText(): String {
                val current = order.value ?: return ""
                if (current.status != "SHIPPED_OR_READY_FOR_PICKUP") {
                    return ""
                }
                if (!shipmentFactsReady.value) {
                    return "正在同步配送信息，稍后可确认收货"
                }
                if (canConfirmReceipt()) {
                    return "请核对设备数量与外观后确认收货，确认后开始计算租期"
                }
                return "设备尚未送达，送达后可确认收货"
            }
            // Loads the points after the shipment's cursor and merges them in; the store keeps each
            // revision once and never moves a cursor back.
            val loadShipmentIncrement: LoadShipmentIncrement = fun(shipment: Shipment, generation: Number) {
                // The cursor is read when the request starts. The merge below reads the store
                // again when the response lands, so two increments for different shipments each
                // build on the other's result.
                val cursor = lastTrackingRevision(shipmentCursors.value, shipment.publicId)
                getShipmentTracking(shipment.publicId, cursor).then(fun(tracking: Tracking) {
                    // A response from an earlier run is dropped, so late data cannot undo a
                    // restart or a stop.
                    if (!numberEquals(generation, transportLoadSequence)) {
                        return
                    }
                    val store = mergeTrackingStore(shipmentTrackings.value, shipmentCursors.value, tracking)
                    shipmentTrackings.value = store.trackings
                    shipmentCursors.value = store.cursors
                }
                ).`catch`(fun() {
                    // On failure nothing is written, so the cursor stays put and the next list
                    // load or message for that shipment asks from the same revision.
                    if (numberEquals(generation, transportLoadSequence)) {
                        transportError.value = "轨迹加载失败，点击重试"
                    }
                }
                )
            }
            // Takes the run number from the caller instead of reading it, so its response and the
            // increments it starts all belong to that run. Callers outside startTracking pass the
            // current value to join the run in progress.
            fun loadShipmentList(sequence: Number) {
                listOrderShipments(orderPublicId.value).then(fun(result: ShipmentList) {
                    if (!numberEquals(sequence, transportLoadSequence)) {
                        return
                    }
                    // The store is reconciled against the full list before shipmentFactsReady is
                    // set, so receipt is never judged on a list that has not yet reached the
                    // store.
                    val store = reconcileTrackingStore(shipmentTrackings.value, shipmentCursors.value, result.items)
                    shipmentTrackings.value = store.trackings
                    shipmentCursors.value = store.cursors
                    shipmentFactsReady.value = true
                    // A good list also clears an error left by a failed increment.
                    transportError.value = ""
                    // Only shipments with revisions past their cursor are asked for points.
                    result.items.forEach(fun(shipment: Shipment) {
                        // Example: a shipment at trackingRevision 7 with cursor 5 is loaded, and
                        // with cursor 7 it is skipped. store.cursors holds the same value that was
                        // just put in the ref.
                        if (shipment.trackingRevision > lastTrackingRevision(store.cursors, shipment.publicId)) {
                            loadShipmentIncrement(shipment, sequence)
                        }
                    }
                    )
                }
                ).`catch`(fun() {
                    if (numberEquals(sequence, transportLoadSequence)) {
                        transportError.value = "配送信息加载失败，点击重试"
                    }
                }
                )
            }
            // The counter goes up first, so every pending callback of the old run sees a mismatch,
            // and receipt stays off until the next list arrives. Points and cursors are kept, so
            // the page still shows the last track and a new run resumes from those cursors.
            fun stopTracking() {
                transportLoadSequence = transportLoadSequence + 1
                shipmentFactsReady.value = false
                val connection = trackingConnection
                trackingConnection = null
                // The field is emptied before close, so it never holds a closed connection.
                connection?.close()
            }
            // Polls at once and opens the order's socket; connectOrderTracking falls back to
            // polling and reconnects by itself. A message names a shipment and its revision, and
            // only a shipment whose cursor is behind is loaded again.
            fun startTracking() {
                // Stopping first means two runs never overlap. Example: counter 3 becomes 4 here
                // and generation is 4; a later hide makes it 5, and every callback of run 4 is
                // then ignored.
                stopTracking()
                if (orderPublicId.value.length == 0) {
                    return
                }
                // The counter value right after the stop above, fixed for all of this run's
                // callbacks.
                val generation = transportLoadSequence
                transportError.value = ""
                // The first callback receives shipment messages and the second reports the
                // transport mode; both are tied to this run's generation.
                trackingConnection = connectOrderTracking(orderPublicId.value, fun(shipmentPublicId: String, minimumTrackingRevision: Number) {
                    if (!numberEquals(generation, transportLoadSequence)) {
                        return
                    }
                    // A message with no shipment id asks for the whole list again.
                    if (shipmentPublicId.length == 0) {
                        loadShipmentList(generation)
                        return
                    }
                    // A negative index means the shipment is not in the store yet.
                    val index = trackingIndex(shipmentTrackings.value, shipmentPublicId)
                    if (index < 0) {
                        // A shipment the page has not listed yet: the list brings it in.
                        loadShipmentList(generation)
                        return
                    }
                    // Example: with cursor 9, a message for revision 9 is skipped and one for
                    // revision 10 loads the points after 9.
                    if (lastTrackingRevision(shipmentCursors.value, shipmentPublicId) >= minimumTrackingRevision) {
                        return
                    }
                    // The index and the array are read in the same step, so the shipment handed on
                    // is the one trackingIndex found.
                    loadShipmentIncrement(shipmentTrackings.value[index].shipment, generation)
                }
                , fun(mode: String) {
                    // Only the current run sets the mode. trackingMode is not reset on stop, so
                    // the last mode stays until the new run reports.
                    if (numberEquals(generation, transportLoadSequence)) {
                        trackingMode.value = mode
                    }
                }
                )
            }
            // The map centres on the newest point, in GCJ-02 like every map value below.
            fun mapLatitude(tracking: Tracking): Number {
                return mapCenter(tracking.points).latitude
            }
            fun mapLongitude(tracking: Tracking): Number {
                return mapCenter(tracking.points).longitude
            }
            // Counts what toMapPath returns, not tracking.points; zero shows the no-track text in
            // place of the map.
            fun pathPointCount(tracking: Tracking): Number {
                return toMapPath(tracking.points).length
            }
            val displayToMapMarkers: DisplayToMapMarkers = fun(points: UTSArray<LocationPoint>): UTSArray<MapMarker> {
                return toMapMarkers(points)
            }
            val displayToMapPolyline: DisplayToMapPolyline = fun(points: UTSArray<LocationPoint>): UTSArray<MapPolyline> {
                return toMapPolyline(points)
            }
            // Six decimal places, so 31.2304 becomes 31.230400.
            val formatCoordinate: FormatCoordinate = fun(value: Number): String {
                return value.toFixed(6)
            }
            // Rounded up to whole minutes. Examples: 59, 0 and negative values all give the
            // about-to-arrive text; 61 gives 约 2 分钟; 3600 gives 约 1 小时; 3661 gives 62 minutes,
            // shown as 约 1 小时 2 分钟.
            val etaText: EtaText = fun(seconds: Number?): String {
                if (seconds == null) {
                    return "暂无预计到达时间"
                }
                if (seconds < 60) {
                    return "即将到达"
                }
                val minutes = Math.ceil(seconds / 60)
                if (minutes < 60) {
                    return "约 " + minutes.toString(10) + " 分钟"
                }
                val rest = minutes % 60
                return "约 " + Math.floor(minutes / 60).toString(10) + " 小时" + (if (rest > 0) " " + rest.toString(10) + " 分钟" else "")
            }
            // Below 1000 the metres are shown as they are, decimals included. From 1000 up they
            // become kilometres with one decimal, so 1234 gives 1.2 公里. Null gives --.
            fun distanceText(meters: Number?): String {
                if (meters == null) {
                    return "--"
                }
                if (meters < 1000) {
                    return meters.toString(10) + " 米"
                }
                return (meters / 1000).toFixed(1) + " 公里"
            }
            // Name and vehiclePlate are each optional, and missing or empty ones are left out;
            // with neither, the empty result hides the driver line.
            fun driverText(shipment: Shipment): String {
                val driver = shipment.driver ?: return ""
                val parts = UTSArray<String>()
                val name = driver.getString("name")
                val plate = driver.getString("vehiclePlate")
                if (name != null && name.length > 0) {
                    parts.push(name)
                }
                if (plate != null && plate.length > 0) {
                    parts.push(plate)
                }
                return parts.join(" · ")
            }
            // Any mode other than LIVE or POLLING, the starting empty string included, shows the
            // connecting text.
            fun trackingModeText(): String {
                if (trackingMode.value == "LIVE") {
                    return "实时更新"
                }
                if (trackingMode.value == "POLLING") {
                    return "每 15 秒刷新"
                }
                return "连接中"
            }
            // The version is the one the button was drawn with. If the loaded order has moved on,
            // nothing is sent: the page reloads and says so.
            fun runVersionedAction(action: String, version: String, message: String) {
                // Example: a button drawn at version 12 passes "12". If order.value is still
                // version 12 the dialog opens. If a refresh has brought 13, or the text is not a
                // number, the method toasts and reloads instead.
                val current = order.value
                // Nothing happens without an order or while another write is running.
                if (current == null || acting.value || accepting.value) {
                    return
                }
                val expectedVersion = parseInt(version, 10)
                if (isNaN(expectedVersion) || !numberEquals(expectedVersion, current.version)) {
                    showToast(ShowToastOptions(title = "订单已更新，已刷新最新状态", icon = "none"))
                    refresh()
                    return
                }
                // Receipt is checked before the dialog opens, so the customer is told why instead
                // of being asked.
                if (action == "receipt" && !canConfirmReceipt()) {
                    showToast(ShowToastOptions(title = if (receiptGateText().length > 0) receiptGateText() else "暂不能确认收货", icon = "none"))
                    return
                }
                var title = ""
                var content = ""
                // These three actions must match the request chooser below, which sends anything
                // that is not cancel or receipt as return-cancel; an action missing here returns
                // without a word.
                if (action == "cancel") {
                    title = "取消订单"
                    content = "取消后订单将关闭，未确认的报价随之失效。"
                } else if (action == "receipt") {
                    title = "确认收货"
                    content = "请确认设备数量与外观无误，确认后开始计算租期。"
                } else if (action == "return-cancel") {
                    title = "撤回归还申请"
                    content = "撤回后订单回到租赁中，可稍后重新申请归还。"
                } else {
                    return
                }
                showModal(ShowModalOptions(title = title, content = content, confirmColor = "#ff5728", success = fun(result: ShowModalSuccess) {
                    // The flags are read again because another write may have started while the
                    // dialog was open.
                    if (!result.confirm || acting.value || accepting.value) {
                        return
                    }
                    // Tracking may have changed while the dialog was open.
                    if (action == "receipt" && !canConfirmReceipt()) {
                        showToast(ShowToastOptions(title = if (receiptGateText().length > 0) receiptGateText() else "暂不能确认收货", icon = "none"))
                        return
                    }
                    // Set before the request so every button is disabled from here on.
                    acting.value = true
                    // current and expectedVersion are the ones checked when the dialog opened, not
                    // a later order.
                    val request = if (action == "cancel") {
                        cancelOrder(current.publicId, expectedVersion)
                    } else if (action == "receipt") {
                        confirmReceipt(current.publicId, expectedVersion)
                    } else {
                        cancelReturn(current.publicId, expectedVersion)
                    }
                    request.then(fun(updated: Order) {
                        // The returned order replaces the local one. exceptionReasons is resized
                        // only by refresh, and its readers check the index.
                        order.value = updated
                        // message is the caller's success text.
                        showToast(ShowToastOptions(title = message, icon = "success"))
                        // Receipt marks the outbound shipment delivered without a new tracking
                        // revision, so the shipment list is read again.
                        if (action == "receipt") {
                            loadShipmentList(transportLoadSequence)
                        }
                    }
                    ).`catch`(fun() {
                        // Any failure is read as a changed order: the page reloads instead of
                        // retrying the write.
                        showToast(ShowToastOptions(title = "订单状态已变化，已刷新最新数据", icon = "none"))
                        refresh()
                    }
                    ).`finally`(fun() {
                        // Cleared after either outcome, so the buttons come back.
                        acting.value = false
                    }
                    )
                }
                ))
            }
            // Sent with the quote's terms hash and the order version shown when the dialog
            // opened, under the quote's own idempotency key, so a retry cannot accept twice.
            fun submitQuoteAcceptance(orderValue: Order, quote: Quote) {
                // confirmQuote checks acting before the dialog; this guard only stops a second
                // acceptance of its own.
                if (accepting.value) {
                    return
                }
                accepting.value = true
                // orderValue and quote are the ones shown in the dialog. The key is built from the
                // quote id and terms hash alone, so a repeat for the same quote and terms carries
                // the same key.
                acceptQuote(orderValue.publicId, quote.publicId, AcceptQuoteInput(termsHash = quote.termsHash, expectedVersion = orderValue.version), quoteAcceptanceIdempotencyKey(quote.publicId, quote.termsHash)).then(fun(updated: Order) {
                    order.value = updated
                    showToast(ShowToastOptions(title = "报价已确认", icon = "success"))
                }
                ).`catch`(fun() {
                    showToast(ShowToastOptions(title = "报价或订单已变化，已刷新最新数据", icon = "none"))
                    refresh()
                }
                ).`finally`(fun() {
                    accepting.value = false
                }
                )
            }
            // The dialog states the quote's version, its receivable total and the deposit within
            // it, all in the quote's currency. The order captured here is the one the acceptance
            // is sent against.
            fun confirmQuote(quote: Quote) {
                val current = order.value
                if (current == null || accepting.value || acting.value) {
                    return
                }
                showModal(ShowModalOptions(title = "确认报价", content = "确认第 " + quote.versionNumber.toString(10) + " 版报价，应收合计 " + moneyText(quote.currency, quote.receivableTotalCents) + "（含押金 " + moneyText(quote.currency, quote.depositRequiredCents) + "）。确认后订单进入出库流程。", confirmColor = "#ff5728", success = fun(result: ShowModalSuccess) {
                    if (result.confirm) {
                        submitQuoteAcceptance(current, quote)
                    }
                }
                ))
            }
            // Does nothing when the current quote cannot be accepted; the button is only drawn
            // when it can be and the order is awaiting confirmation.
            fun confirmCurrentQuote() {
                if (!canAcceptCurrentQuote()) {
                    return
                }
                confirmQuote(currentQuoteValue())
            }
            // The length check matters: every is true on an empty list, so without it an order in
            // exception processing with no cases would offer accept-all.
            fun allExceptionsAwaiting(): Boolean {
                val current = order.value ?: return false
                return current.status == "EXCEPTION_PROCESSING" && current.exceptions.length > 0 && current.exceptions.every(fun(item: ExceptionCase): Boolean {
                    return item.status == "AWAITING_CUSTOMER"
                }
                )
            }
            fun acceptAllExceptions() {
                val current = order.value
                if (current == null || acting.value || accepting.value || !allExceptionsAwaiting()) {
                    return
                }
                // Null charges count as zero. Example: charges of 1200, null and 300 give 1500,
                // summed with addMoneyCents and shown in the order's currency rather than each
                // case's.
                var total: Number = 0
                current.exceptions.forEach(fun(item: ExceptionCase) {
                    total = addMoneyCents(total, item.proposedChargeCents ?: 0)
                }
                )
                showModal(ShowModalOptions(title = "接受全部处理方案", content = "共 " + current.exceptions.length.toString(10) + " 项异常，合计 " + moneyText(current.currency, total) + "，接受后按方案结算并完成订单。", confirmColor = "#ff5728", success = fun(result: ShowModalSuccess) {
                    if (!result.confirm || acting.value) {
                        return
                    }
                    acting.value = true
                    // Only the order version is sent; the cases' own versions are not.
                    acceptExceptions(current.publicId, current.version).then(fun(updated: Order) {
                        order.value = updated
                        showToast(ShowToastOptions(title = "已接受处理方案", icon = "success"))
                    }
                    ).`catch`(fun() {
                        showToast(ShowToastOptions(title = "异常已变化，已刷新最新数据", icon = "none"))
                        refresh()
                    }
                    ).`finally`(fun() {
                        acting.value = false
                    }
                    )
                }
                ))
            }
            // The server takes 1 to 500 characters. A proposal version of 0 means there is no
            // proposal to dispute, and the client never sends it.
            fun submitDispute(exceptionCase: ExceptionCase, index: Number) {
                val current = order.value
                if (current == null || acting.value || accepting.value) {
                    return
                }
                // The status is checked on the case passed in, which is the one from the render
                // that drew the button.
                if (exceptionCase.status != "AWAITING_CUSTOMER") {
                    showToast(ShowToastOptions(title = "该异常已处理，无需提交争议", icon = "none"))
                    return
                }
                if (exceptionCase.proposalVersion <= 0) {
                    showToast(ShowToastOptions(title = "该异常暂无处理方案，暂不能提交争议", icon = "none"))
                    return
                }
                // Reasons are trimmed before counting, so spaces alone count as empty, and an
                // index past the list reads as empty. Example: "  late  " is sent as late, 4
                // characters.
                val reason = (if (index < exceptionReasons.value.length) exceptionReasons.value[index] else "").trim()
                if (reason.length == 0 || reason.length > 500) {
                    showToast(ShowToastOptions(title = "请填写 1 至 500 个字符的争议原因", icon = "none"))
                    return
                }
                showModal(ShowModalOptions(title = "提交争议", content = "对“" + exceptionCase.title + "”的处理方案提出争议？提交后由客服介入处理。", confirmColor = "#ff5728", success = fun(result: ShowModalSuccess) {
                    if (!result.confirm || acting.value) {
                        return
                    }
                    acting.value = true
                    // The order version, case version and proposal version all come from the order
                    // and case as drawn.
                    disputeException(current.publicId, exceptionCase.publicId, DisputeExceptionInput(expectedOrderVersion = current.version, expectedCaseVersion = exceptionCase.version, proposalVersion = exceptionCase.proposalVersion, reason = reason)).then(fun(updated: Order) {
                        order.value = updated
                        // Only this slot is cleared, on a copy, so other typed reasons stay and
                        // the ref gets a new array.
                        val reasons = exceptionReasons.value.slice()
                        if (index < reasons.length) {
                            reasons[index] = ""
                        }
                        exceptionReasons.value = reasons
                        showToast(ShowToastOptions(title = "争议已提交", icon = "success"))
                    }
                    ).`catch`(fun() {
                        showToast(ShowToastOptions(title = "异常已变化，已刷新最新数据", icon = "none"))
                        refresh()
                    }
                    ).`finally`(fun() {
                        acting.value = false
                    }
                    )
                }
                ))
            }
            // Pads with empty strings up to the index, then sets that slot. Example: [a] with
            // index 2 gives [a, "", value]. Copying first gives the ref a new array instead of
            // changing the old one in place.
            fun updateReason(index: Number, value: String) {
                val reasons = exceptionReasons.value.slice()
                while (reasons.length <= index) {
                    reasons.push("")
                }
                reasons[index] = value
                exceptionReasons.value = reasons
            }
            // Only a RENTING order can open the return page. The id is URL-encoded, and the
            // version goes with it as a base-10 number.
            fun openReturn() {
                val current = order.value ?: return
                if (current.status != "RENTING") {
                    return
                }
                uni_navigateTo(NavigateToOptions(url = "/pages/orders/return?id=" + encodeURIComponent(current.publicId) + "&version=" + current.version.toString(10)))
            }
            // A missing id becomes the empty string, which refresh reports as a missing order
            // number.
            onLoad(fun(event: OnLoadOptions) {
                orderPublicId.value = event["id"] ?: ""
            }
            )
            // Every show reloads the order (a return request may have changed it) and starts
            // tracking again; hiding or leaving closes the socket and stops the timers.
            onShow(fun() {
                // Both run side by side, so receipt stays off until the shipment list arrives,
                // even if the order arrives first.
                refresh()
                startTracking()
            }
            )
            // Stopping bumps the run counter, so any response still on its way is ignored; a later
            // show starts a fresh run.
            onHide(fun() {
                stopTracking()
            }
            )
            // Leaving stops tracking the same way; calling stop again only raises the counter once
            // more.
            onUnload(fun() {
                stopTracking()
            }
            )
            // Runs on each redraw. current and busy are read once per pass, and the click handlers
            // keep this pass's current, so the version they send is the one on screen;
            // runVersionedAction compares it with order.value at tap time.
            return fun(): Any? {
                val _component_map = resolveComponent("map")
                val current = order.value
                val busy = acting.value || accepting.value
                // The root always has page and also gets theme-dark while darkMode is on; the
                // style table keys its dark rules off that class.
                return _cE("scroll-view", _uM("class" to _nC(_uA("page", if (unref(darkMode)) "theme-dark" else "")), "direction" to "vertical"), _uA(
                    if (current == null) {
                        // With no order the page is just a status text: the error, tappable to
                        // retry, if one is set, otherwise the loading text.
                        if (errorMessage.value.length > 0) {
                            _cE("text", _uM("key" to 0, "class" to "state state--error", "onClick" to fun() {
                                refresh()
                            }
                            ), _tD(errorMessage.value), 9, _uA(
                                "onClick"
                            ))
                        } else {
                            _cE("text", _uM("key" to 1, "class" to "state"), "正在加载订单…")
                        }
                    } else {
                        // From here on current is not null, so its fields are read directly.
                        _cE("view", _uM("key" to 2, "class" to "detail"), _uA(
                            _cE("view", _uM("class" to "card"), _uA(
                                _cE("view", _uM("class" to "card__heading"), _uA(
                                    _cE("text", _uM("class" to "card__title"), _tD(visibleOrderNumber()), 1),
                                    _cE("text", _uM("class" to "status"), _tD(visibleOrderStatusLabel()), 1)
                                )),
                                _cE("text", _uM("class" to "line"), _tD(visibleRentalSummary()), 1),
                                _cE("text", _uM("class" to "line line--muted"), "下单时间：" + _tD(current.createdAt), 1),
                                if (errorMessage.value.length > 0) {
                                    // A failed reload keeps the old order on screen and shows the
                                    // error here instead, also tappable.
                                    _cE("text", _uM("key" to 0, "class" to "note note--error", "onClick" to fun() {
                                        refresh()
                                    }
                                    ), _tD(errorMessage.value), 9, _uA(
                                        "onClick"
                                    ))
                                } else {
                                    _cC("v-if", true)
                                }
                            )),
                            _cE("view", _uM("class" to "card"), _uA(
                                _cE("text", _uM("class" to "card__subtitle"), "租赁设备"),
                                _cE(Fragment, null, RenderHelpers.renderList(visibleOrderItems(), fun(item: OrderItem, __key: Number, __index: Number, _cached: Any?): Any {
                                    // Items are keyed by publicId; each row shows the catalogue
                                    // unit rent and deposit in the item's own currency.
                                    return _cE("view", _uM("key" to item.publicId, "class" to "item"), _uA(
                                        _cE("view", _uM("class" to "row"), _uA(
                                            _cE("text", _uM("class" to "item__name"), _tD(item.sku.productName) + " · " + _tD(item.sku.name), 1),
                                            _cE("text", _uM("class" to "item__quantity"), "× " + _tD(item.quantity) + _tD(item.sku.unitLabel), 1)
                                        )),
                                        _cE("text", _uM("class" to "line line--muted"), "日租 " + _tD(moneyText(item.currency, item.catalogRentUnitCents)) + " · 押金 " + _tD(moneyText(item.currency, item.catalogDepositUnitCents)), 1)
                                    ))
                                }
                                ), 128)
                            )),
                            if (isTrue(hasAcceptedQuote())) {
                                // The accepted and current quotes are separate cards and can show
                                // together.
                                _cE("view", _uM("key" to 0, "class" to "card"), _uA(
                                    _cE("view", _uM("class" to "row"), _uA(
                                        _cE("text", _uM("class" to "card__subtitle"), "已确认报价 · 第 " + _tD(acceptedQuoteVersionNumber()) + " 版", 1),
                                        _cE("text", _uM("class" to "amount"), _tD(acceptedQuoteAmountText()), 1)
                                    ))
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            if (isTrue(hasCurrentQuote())) {
                                _cE("view", _uM("key" to 1, "class" to "card"), _uA(
                                    _cE("text", _uM("class" to "card__subtitle"), "当前报价 · 第 " + _tD(currentQuoteVersionNumber()) + " 版", 1),
                                    _cE("text", _uM("class" to "line line--muted"), "有效期至 " + _tD(currentQuoteValidUntil()), 1),
                                    _cE(Fragment, null, RenderHelpers.renderList(_uA(
                                        _uA("租金小计", moneyText(currentQuoteCurrency(), currentQuoteRentalSubtotalCents())),
                                        _uA("押金", moneyText(currentQuoteCurrency(), currentQuoteDepositRequiredCents())),
                                        _uA("送货费", moneyText(currentQuoteCurrency(), currentQuoteDeliveryFeeCents())),
                                        _uA("回收运费", moneyText(currentQuoteCurrency(), currentQuoteReturnDeliveryFeeCents())),
                                        _uA("其他费用", moneyText(currentQuoteCurrency(), currentQuoteOtherFeeCents())),
                                        _uA("优惠", "- " + moneyText(currentQuoteCurrency(), currentQuoteDiscountCents()))
                                    ), fun(row: UTSArray<String>, __key: Number, __index: Number, _cached: Any?): Any {
                                        // Rows are keyed by their label, which is unique among the
                                        // six; the discount row puts a leading minus before the
                                        // formatted discount.
                                        return _cE("view", _uM("key" to row[0], "class" to "row"), _uA(
                                            _cE("text", _uM("class" to "row__label"), _tD(row[0]), 1),
                                            _cE("text", _uM("class" to "row__value"), _tD(row[1]), 1)
                                        ))
                                    }
                                    ), 128),
                                    _cE("view", _uM("class" to "row row--total"), _uA(
                                        _cE("text", _uM("class" to "row__label"), "应收合计"),
                                        _cE("text", _uM("class" to "amount"), _tD(moneyText(currentQuoteCurrency(), currentQuoteReceivableTotalCents())), 1)
                                    )),
                                    _cE(Fragment, null, RenderHelpers.renderList(currentQuoteValue().lines, fun(line: QuoteLine, __key: Number, __index: Number, _cached: Any?): Any {
                                        // Quote lines use the quote's currency, not the item's;
                                        // each shows the line number, quantity, rental days and
                                        // the line's rent and deposit.
                                        return _cE("text", _uM("key" to line.orderItemPublicId, "class" to "line line--muted"), "第 " + _tD(line.lineNumber) + " 行 · " + _tD(line.quantity) + " 件 × " + _tD(line.rentalDays) + " 天 · 租金 " + _tD(moneyText(currentQuoteCurrency(), line.rentalAmountCents)) + " · 押金 " + _tD(moneyText(currentQuoteCurrency(), line.depositAmountCents)), 1)
                                    }
                                    ), 128),
                                    _cE("text", _uM("class" to "terms"), _tD(currentQuoteTermsText()), 1),
                                    if (isTrue(currentOrderStatusIs("PENDING_CUSTOMER_CONFIRMATION") && canAcceptCurrentQuote())) {
                                        // Drawn only while the order awaits confirmation and the
                                        // quote is acceptable; its text changes while accepting is
                                        // true.
                                        _cE("button", _uM("key" to 0, "class" to "action action--primary", "disabled" to busy, "onClick" to fun() {
                                            confirmCurrentQuote()
                                        }
                                        ), _tD(if (accepting.value) "确认中…" else "确认报价"), 9, _uA(
                                            "disabled"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            if (shipmentTrackings.value.length > 0 || transportError.value.length > 0) {
                                // The tracking card appears once any shipment is stored or an
                                // error is set; while connecting with neither, it is not drawn.
                                _cE("view", _uM("key" to 2, "class" to "card"), _uA(
                                    _cE("view", _uM("class" to "row"), _uA(
                                        _cE("text", _uM("class" to "card__subtitle"), "配送跟踪"),
                                        _cE("text", _uM("class" to "line line--muted"), _tD(trackingModeText()), 1)
                                    )),
                                    if (transportError.value.length > 0) {
                                        // Retrying uses the current counter, so the reload joins
                                        // the run in progress.
                                        _cE("text", _uM("key" to 0, "class" to "note note--error", "onClick" to fun() {
                                            loadShipmentList(transportLoadSequence)
                                        }
                                        ), _tD(transportError.value), 9, _uA(
                                            "onClick"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    },
                                    _cE(Fragment, null, RenderHelpers.renderList(shipmentTrackings.value, fun(tracking: Tracking, __key: Number, __index: Number, _cached: Any?): Any {
                                        val shipment = tracking.shipment
                                        // Any direction other than OUTBOUND is labelled as a
                                        // return. The ETA is blanked once the shipment is ARRIVED
                                        // or DELIVERED.
                                        return _cE("view", _uM("key" to shipment.publicId, "class" to "track"), _uA(
                                            _cE("view", _uM("class" to "row"), _uA(
                                                _cE("text", _uM("class" to "item__name"), _tD(if (shipment.direction == "OUTBOUND") "送货" else "归还") + " · " + _tD(shipmentStatusLabel(shipment.status)), 1),
                                                _cE("text", _uM("class" to "status"), _tD(if (shipment.status == "ARRIVED" || shipment.status == "DELIVERED") "" else etaText(shipment.latestEtaSeconds)), 1)
                                            )),
                                            _cE("text", _uM("class" to "line line--muted"), "剩余距离：" + _tD(distanceText(shipment.latestDistanceRemainingM)) + " · 轨迹点 " + _tD(pathPointCount(tracking)) + " 个", 1),
                                            if (driverText(shipment).length > 0) {
                                                _cE("text", _uM("key" to 0, "class" to "line line--muted"), "司机：" + _tD(driverText(shipment)), 1)
                                            } else {
                                                _cC("v-if", true)
                                            },
                                            if (pathPointCount(tracking) > 0) {
                                                // With at least one path point, the coordinate text
                                                // and the map appear together. The map is centred on
                                                // mapCenter at a fixed scale of 12, with markers and
                                                // polyline drawn from the same points.
                                                _cE("view", _uM("key" to 1), _uA(
                                                    _cE("text", _uM("class" to "line line--muted"), "当前位置：" + _tD(formatCoordinate(mapLatitude(tracking))) + ", " + _tD(formatCoordinate(mapLongitude(tracking))), 1),
                                                    _cV(_component_map, _uM("class" to "track__map", "latitude" to mapLatitude(tracking), "longitude" to mapLongitude(tracking), "scale" to 12, "markers" to displayToMapMarkers(tracking.points), "polyline" to displayToMapPolyline(tracking.points)), null, 8, _uA(
                                                        "latitude",
                                                        "longitude",
                                                        "markers",
                                                        "polyline"
                                                    ))
                                                ))
                                            } else {
                                                _cE("text", _uM("key" to 2, "class" to "line line--muted"), "暂无轨迹")
                                            }
                                        ))
                                    }
                                    ), 128)
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            if (visibleOrderExceptions().length > 0) {
                                // Drawn whenever the order has exceptions, whatever the order
                                // status.
                                _cE("view", _uM("key" to 3, "class" to "card"), _uA(
                                    _cE("text", _uM("class" to "card__subtitle"), "异常处理"),
                                    _cE(Fragment, null, RenderHelpers.renderList(visibleOrderExceptions(), fun(exception: ExceptionCase, index: Number, __index: Number, _cached: Any?): Any {
                                        // index is the list position; the reason input and
                                        // submitDispute both use it to address exceptionReasons.
                                        return _cE("view", _uM("key" to exception.publicId, "class" to "exception"), _uA(
                                            _cE("view", _uM("class" to "row"), _uA(
                                                _cE("text", _uM("class" to "item__name"), _tD(exception.title), 1),
                                                _cE("text", _uM("class" to "status"), _tD(exceptionStatusLabel(exception.status)), 1)
                                            )),
                                            _cE("text", _uM("class" to "line"), _tD(exception.description), 1),
                                            _cE("text", _uM("class" to "line"), "涉及数量 " + _tD(exception.affectedQuantity) + " · 费用 " + _tD(exceptionChargeText(exception)), 1),
                                            if (exceptionTermsText(exception).length > 0) {
                                                _cE("text", _uM("key" to 0, "class" to "terms"), _tD(exceptionTermsText(exception)), 1)
                                            } else {
                                                _cC("v-if", true)
                                            },
                                            if (exception.resolutionNote.length > 0) {
                                                // The resolution note shows only when it is
                                                // non-empty.
                                                _cE("text", _uM("key" to 1, "class" to "line line--muted"), "处理说明：" + _tD(exception.resolutionNote), 1)
                                            } else {
                                                _cC("v-if", true)
                                            },
                                            if (exception.status == "AWAITING_CUSTOMER") {
                                                // The dispute form is drawn for each case while that
                                                // case awaits the customer; the input reads an empty
                                                // string for a slot past the end of the reasons
                                                // list.
                                                _cE("view", _uM("key" to 2, "class" to "dispute"), _uA(
                                                    _cE("input", _uM("modelValue" to (if (index < exceptionReasons.value.length) exceptionReasons.value[index] else ""), "onInput" to fun(`$event`: UniInputEvent) {
                                                        // Each keystroke copies the reasons list through
                                                        // updateReason.
                                                        updateReason(index, `$event`.detail.value)
                                                    }
                                                    , "class" to "field", "maxlength" to "500", "placeholder" to "不认可该方案？填写争议原因"), null, 40, _uA(
                                                        "modelValue",
                                                        "onInput"
                                                    )),
                                                    _cE("button", _uM("class" to "action", "disabled" to busy, "onClick" to fun() {
                                                        // Passes the case as drawn, together with its
                                                        // position.
                                                        submitDispute(exception, index)
                                                    }
                                                    ), "提交争议", 8, _uA(
                                                        "disabled",
                                                        "onClick"
                                                    ))
                                                ))
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ))
                                    }
                                    ), 128),
                                    if (isTrue(allExceptionsAwaiting())) {
                                        // Accept-all appears only when every case awaits the
                                        // customer.
                                        _cE("button", _uM("key" to 0, "class" to "action action--primary", "disabled" to busy, "onClick" to fun() {
                                            acceptAllExceptions()
                                        }
                                        ), "接受全部处理方案", 8, _uA(
                                            "disabled"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            if (isTrue(hasOrderActions())) {
                                _cE("view", _uM("key" to 4, "class" to "card"), _uA(
                                    if (currentOrderStatusIs("SHIPPED_OR_READY_FOR_PICKUP")) {
                                        // The receipt block shows the gate text above a button
                                        // that stays disabled until canConfirmReceipt holds.
                                        _cE("view", _uM("key" to 0), _uA(
                                            _cE("text", _uM("class" to "line line--muted"), _tD(receiptGateText()), 1),
                                            _cE("button", _uM("class" to "action action--primary", "disabled" to (busy || !canConfirmReceipt()), "onClick" to fun() {
                                                // The version is this render's, as text;
                                                // runVersionedAction parses it back.
                                                runVersionedAction("receipt", current.version.toString(10), "已确认收货")
                                            }
                                            ), "确认收货", 8, _uA(
                                                "disabled",
                                                "onClick"
                                            ))
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    },
                                    if (currentOrderStatusIs("RENTING")) {
                                        // Applying for return leaves this page; no write happens
                                        // here.
                                        _cE("button", _uM("key" to 1, "class" to "action action--primary", "disabled" to busy, "onClick" to fun() {
                                            openReturn()
                                        }
                                        ), "申请归还", 8, _uA(
                                            "disabled"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    },
                                    if (currentOrderStatusIs("RETURN_REQUESTED")) {
                                        // Withdrawing the return request goes through the same
                                        // versioned check as cancel and receipt.
                                        _cE("button", _uM("key" to 2, "class" to "action", "disabled" to busy, "onClick" to fun() {
                                            runVersionedAction("return-cancel", current.version.toString(10), "归还申请已撤回")
                                        }
                                        ), "撤回归还申请", 8, _uA(
                                            "disabled",
                                            "onClick"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    },
                                    if (isTrue(canCancelOrder())) {
                                        // Cancel is drawn for the same three statuses that
                                        // canCancelOrder names, with danger styling.
                                        _cE("button", _uM("key" to 3, "class" to "action action--danger", "disabled" to busy, "onClick" to fun() {
                                            runVersionedAction("cancel", current.version.toString(10), "订单已取消")
                                        }
                                        ), "取消订单", 8, _uA(
                                            "disabled",
                                            "onClick"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            _cE("view", _uM("class" to "card"), _uA(
                                _cE("text", _uM("class" to "card__subtitle"), "订单动态"),
                                _cE(Fragment, null, RenderHelpers.renderList(visibleOrderEvents(), fun(event: OrderEvent, __key: Number, __index: Number, _cached: Any?): Any {
                                    // Events are keyed by sequenceNumber and shown in the order
                                    // the server sent them.
                                    return _cE("view", _uM("key" to event.sequenceNumber, "class" to "event"), _uA(
                                        _cE("text", _uM("class" to "line"), _tD(event.summary), 1),
                                        _cE("text", _uM("class" to "line line--muted"), _tD(event.occurredAt), 1)
                                    ))
                                }
                                ), 128)
                            ))
                        ))
                    }
                ), 2)
            }
        }
        // Built once, on first use, from styles0.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        // Builds a new map on every read; styles keeps the one copy the page uses.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keys are the class names the render function uses. Each holds its base rules
                // under an empty key, and many add a .theme-dark entry for what changes when the
                // root carries theme-dark.
                return _uM("page" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 0, "width" to "100%", "boxSizing" to "border-box", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "backgroundColor" to "#f7f8fa"), ".theme-dark" to _uM("backgroundColor" to "#12151b")), "state" to _uM("" to _uM("paddingTop" to 80, "paddingRight" to 0, "paddingBottom" to 80, "paddingLeft" to 0, "color" to "#727780", "fontSize" to 14, "textAlign" to "center"), ".theme-dark " to _uM("color" to "#a6adb7")), "state--error" to _uM("" to _uM("color" to "#c64024"), ".theme-dark " to _uM("color" to "#ff957d")), "card" to _uM("" to _uM("marginBottom" to 12, "paddingTop" to 17, "paddingRight" to 17, "paddingBottom" to 17, "paddingLeft" to 17, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("backgroundColor" to "#1c2027")), "card__heading" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")), "card__title" to _uM("" to _uM("color" to "#20242b", "fontSize" to 18, "fontWeight" to 700), ".theme-dark " to _uM("color" to "#f1f3f6")), "card__subtitle" to _uM("" to _uM("marginBottom" to 8, "color" to "#20242b", "fontSize" to 15, "fontWeight" to 600), ".theme-dark " to _uM("color" to "#f1f3f6")), "status" to _pS(_uM("color" to "#ff5728", "fontSize" to 12)), "line" to _uM("" to _uM("marginTop" to 6, "color" to "#59616b", "fontSize" to 13, "lineHeight" to "20px"), ".theme-dark " to _uM("color" to "#b5bfcd")), "line--muted" to _uM("" to _uM("color" to "#727780", "fontSize" to 12), ".theme-dark " to _uM("color" to "#a6adb7")), "note" to _pS(_uM("marginTop" to 10, "fontSize" to 12)), "note--error" to _uM("" to _uM("color" to "#c64024"), ".theme-dark " to _uM("color" to "#ff957d")), "row" to _pS(_uM("marginTop" to 6, "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")), "row--total" to _pS(_uM("marginTop" to 10)), "row__label" to _uM("" to _uM("color" to "#727780", "fontSize" to 13), ".theme-dark " to _uM("color" to "#a6adb7")), "row__value" to _uM("" to _uM("color" to "#20242b", "fontSize" to 13), ".theme-dark " to _uM("color" to "#f1f3f6")), "amount" to _uM("" to _uM("color" to "#20242b", "fontSize" to 17, "fontWeight" to 600), ".theme-dark " to _uM("color" to "#f1f3f6")), "item" to _pS(_uM("paddingTop" to 8, "paddingBottom" to 8)), "item__name" to _uM("" to _uM("color" to "#20242b", "fontSize" to 14, "fontWeight" to 600), ".theme-dark " to _uM("color" to "#f1f3f6")), "item__quantity" to _uM("" to _uM("color" to "#59616b", "fontSize" to 13), ".theme-dark " to _uM("color" to "#b5bfcd")), "terms" to _uM("" to _uM("marginTop" to 10, "paddingTop" to 10, "paddingRight" to 12, "paddingBottom" to 10, "paddingLeft" to 12, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "backgroundColor" to "#f7f8fa", "color" to "#59616b", "fontSize" to 12, "lineHeight" to "19px"), ".theme-dark " to _uM("backgroundColor" to "#12151b", "color" to "#b5bfcd")), "track" to _pS(_uM("paddingTop" to 8, "paddingBottom" to 8)), "track__map" to _pS(_uM("marginTop" to 10, "width" to "100%", "height" to 200, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)), "exception" to _pS(_uM("paddingTop" to 8, "paddingBottom" to 12)), "dispute" to _pS(_uM("marginTop" to 8)), "field" to _uM("" to _uM("height" to 44, "paddingTop" to 0, "paddingRight" to 12, "paddingBottom" to 0, "paddingLeft" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e8eaee", "borderRightColor" to "#e8eaee", "borderBottomColor" to "#e8eaee", "borderLeftColor" to "#e8eaee", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "color" to "#20242b", "fontSize" to 13), ".theme-dark " to _uM("borderTopColor" to "#343b46", "borderRightColor" to "#343b46", "borderBottomColor" to "#343b46", "borderLeftColor" to "#343b46", "color" to "#f1f3f6")), "action" to _uM("" to _uM("marginTop" to 10, "height" to 44, "lineHeight" to "44px", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e8eaee", "borderRightColor" to "#e8eaee", "borderBottomColor" to "#e8eaee", "borderLeftColor" to "#e8eaee", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff", "color" to "#59616b", "fontSize" to 14, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "textAlign" to "center"), ".theme-dark " to _uM("borderTopColor" to "#343b46", "borderRightColor" to "#343b46", "borderBottomColor" to "#343b46", "borderLeftColor" to "#343b46", "backgroundColor" to "#1c2027", "color" to "#b5bfcd")), "action--primary" to _pS(_uM("borderTopColor" to "#ff5728", "borderRightColor" to "#ff5728", "borderBottomColor" to "#ff5728", "borderLeftColor" to "#ff5728", "backgroundColor" to "#ff5728", "color" to "#ffffff")), "action--danger" to _pS(_uM("color" to "#c64024")), "event" to _pS(_uM("paddingTop" to 6, "paddingBottom" to 6)))
            }
        // Attributes not declared as props pass through to the root element.
        var inheritAttrs: Boolean = true
        // The page takes no props, emits no events, injects nothing and registers no local
        // components; the map element is resolved by name when rendering.
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
