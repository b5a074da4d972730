/*
 * Runs the rental list page: setup creates its reactive state, wires handlers to the cart, address
 * and product calls, and returns the render function, while the companion also holds the component
 * options and styles. Each show reloads the cart and the address book, and every result passes a
 * sequence check before it reaches the cart ref or the form refs that the render function and
 * money helpers read. Dates, fulfillment, address and contact are edited locally, and each such
 * edit drops the checkout key. Saving and ordering both go through persistDetails, which writes
 * changed details with the cart's version before checkout sends its idempotency key.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onShow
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
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.NaN
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.inc
import io.dcloud.uts.indexOf
import io.dcloud.uts.isNaN
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.padStart
import io.dcloud.uts.plus
import io.dcloud.uts.rem
import io.dcloud.uts.substring
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniPicker.UniPickerChangeEvent
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * The constructor only forwards the component instance and renderer to Page. All state is built
 * inside the companion's setup, so each call of setup creates fresh refs, sequence counters and
 * closures rather than sharing them through the class.
 */
open class GenPagesCartIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        var inheritAttrs = true
        /**
         * The page declares no injections, emits, props or registered components, so it takes no
         * input from a parent; the picker is instead looked up by name with resolveComponent each
         * time the page renders.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Builds the rental list tab: the cart's lines with covers and totals, the rental period,
         * self pickup or delivery with a saved or temporary address, saving those details and
         * placing the order. Only one write (remove, save or submit) runs at a time, because
         * `saving` is checked before each.
         */
        var setup: (__props: GenPagesCartIndex) -> Any? = fun(__props: GenPagesCartIndex): Any? {
            // Read once, at the start of setup, before any callback exists; the non-null assertion
            // throws if setup is ever run with no current component instance.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesCartIndex
            val _cache = __ins.renderCache
            // The render function reads this through unref and adds the theme-dark class to the
            // root scroll-view when it is true; the placeholder icon also switches to its white
            // variant.
            val darkMode = useCustomerTheme()
            // A separate hook from the data reload registered near the end of setup; both hooks
            // run on every show, so the theme chrome is applied again whenever the page becomes
            // visible.
            onShow(fun() {
                applyCustomerThemeChrome()
            }
            )
            // Null until the first successful load. The render function tells a null cart (still
            // loading, or failed) apart from a loaded cart that has no lines.
            val cart = ref<Cart?>(null)
            val loading = ref(false)
            // Serves two roles: with no cart it replaces the whole list as a tappable retry
            // message, and with a cart already shown it appears as a note above the lines while
            // the older cart stays visible.
            val errorMessage = ref("")
            val saving = ref(false)
            // Pairs of product id and media id, at most one per product. failedCoverIds below
            // holds cart line ids, not product ids, because onError reports the failure for a
            // single rendered line.
            val covers = ref(UTSArray<CartCover>())
            val failedCoverIds = ref(UTSArray<String>())
            // Both dates are YYYY-MM-DD strings as the picker returns them, or empty while not
            // chosen; every reader passes them through dateOrdinal before comparing or counting
            // days.
            val rentalStartDate = ref("")
            val rentalEndDate = ref("")
            // "self_pickup" or "delivery" as the backend takes them; null until chosen.
            val fulfillmentMethod = ref<String?>(null)
            // The address book, loaded by refreshAddresses. It stays empty until the first
            // response, and reconcileAddressChoice does nothing while it is empty.
            val savedAddresses = ref(UTSArray<Address>())
            val addressLoading = ref(false)
            val addressError = ref("")
            // The selectors keep the two choices exclusive: choosing a saved address clears
            // useTemporaryAddress, and choosing the temporary address clears this id, so at most
            // one address source is active.
            val selectedAddressPublicId = ref("")
            val useTemporaryAddress = ref(false)
            // The temporary address line; a saved address is shown from the address book instead.
            val deliveryAddress = ref("")
            // Used for both address kinds: a saved address copies its recipient and phone here,
            // while a temporary address lets the user type them in the inputs.
            val contactName = ref("")
            val contactPhone = ref("")
            // Idempotency key of the order being placed, and the details it was made for. A retry
            // with the same details sends the same key, so the server places no second order.
            val checkoutKey = ref("")
            // The details string the current key was made for; submitOrder compares the next
            // fingerprint against it to decide whether the key can be reused.
            val checkoutFingerprint = ref("")
            // Only the most recent load of each kind may write its result.
            var cartLoadSequence: Number = 0
            var addressLoadSequence: Number = 0
            // Bumped by each refreshCovers call, so a product response from an earlier call is
            // dropped and a cover for a line that has since left the cart cannot reappear.
            var coverLoadSequence: Number = 0
            // A null snapshot and a missing key both give an empty string, so snapshotMatches
            // treats an absent text field the same as an empty one.
            fun gen_readSnapshotText_fn(snapshot: UTSJSONObject?, key: String): String {
                return snapshot?.getString(key) ?: ""
            }
            val readSnapshotText = ::gen_readSnapshotText_fn
            // NaN when the key is absent or not a number, so two absent values compare as equal below.
            fun gen_readSnapshotNumber_fn(snapshot: UTSJSONObject?, key: String): Number {
                return snapshot?.getNumber(key) ?: NaN
            }
            val readSnapshotNumber = ::gen_readSnapshotNumber_fn
            // The formatted address line stored in the cart's delivery snapshot, or an empty
            // string when there is no snapshot or no such key.
            fun gen_readAddressLine_fn(snapshot: UTSJSONObject?): String {
                return readSnapshotText(snapshot, "formattedAddress")
            }
            val readAddressLine = ::gen_readAddressLine_fn
            // Joined with no separators, as on the address book page and in the backend's snapshots.
            fun gen_fullAddress_fn(value: Address): String {
                return "${value.province}${value.city}${value.district}${value.detail}"
            }
            val fullAddress = ::gen_fullAddress_fn
            // True when `length` ASCII digits start at `offset`.
            fun gen_isDateDigits_fn(value: String, length: Number, offset: Number): Boolean {
                // A negative offset or a span running past the end fails at once, so substring is
                // never asked for characters beyond the string. For example, offset 8 with length
                // 2 needs at least 10 characters; a 9-character text is refused.
                if (offset < 0 || offset + length > value.length) {
                    return false
                }
                var index: Number = offset
                while (index < offset + length) {
                    // Each character is tested on its own against the ten ASCII digits: "7" is
                    // found and passes, while "-", a space, a sign or a full-width digit gives -1
                    // and fails the check.
                    if ("0123456789".indexOf(value.substring(index, index + 1)) < 0) {
                        return false
                    }
                    index++
                }
                return true
            }
            val isDateDigits = ::gen_isDateDigits_fn
            // Gregorian rule: 2024 is leap because it divides by 4 and not by 100; 1900 is not,
            // because it divides by 100 but not by 400; 2000 is leap, because it divides by 400.
            fun gen_isLeapYear_fn(year: Number): Boolean {
                return (numberEquals(year % 4, 0) && !numberEquals(year % 100, 0)) || numberEquals(year % 400, 0)
            }
            val isLeapYear = ::gen_isLeapYear_fn
            // Days before each month in a common year; index 12 closes December.
            val dateOrdinal = uni.UNI3944F66.dateOrdinal(isDateDigits, isLeapYear, _uA<Number>(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365))
            // Uses local device time. getMonth is zero-based, so month index 4 becomes "5" after
            // +1 and "05" after padding, and day 7 becomes "07". The text matches the picker's
            // format, so it can serve as the picker's lower bound.
            fun gen_todayText_fn(): String {
                val now = Date()
                return now.getFullYear()!!.toString(10) + "-" + (now.getMonth()!! + 1).toString(10).padStart(2, "0") + "-" + now.getDate()!!.toString(10).padStart(2, "0")
            }
            val todayText = ::gen_todayText_fn
            // Called after every change to the dates, fulfillment or address choice. Clearing both
            // the key and the fingerprint makes the next submitOrder create a fresh key, even if
            // the same details are entered again later.
            fun gen_resetCheckoutKey_fn() {
                checkoutKey.value = ""
                checkoutFingerprint.value = ""
            }
            val resetCheckoutKey = ::gen_resetCheckoutKey_fn
            // An empty id returns null without searching the list. An id whose address is no
            // longer in the list also gives null, and refreshAddresses uses exactly that to detect
            // an address deleted from the book.
            fun gen_selectedAddress_fn(): Address? {
                if (selectedAddressPublicId.value.length == 0) {
                    return null
                }
                return savedAddresses.value.find(fun(item: Address): Boolean {
                    return item.publicId == selectedAddressPublicId.value
                }
                )
            }
            val selectedAddress = ::gen_selectedAddress_fn
            // The saved address's recipient and phone become the contact.
            fun gen_selectSavedAddress_fn(address: Address) {
                selectedAddressPublicId.value = address.publicId
                useTemporaryAddress.value = false
                deliveryAddress.value = ""
                contactName.value = address.recipientName
                contactPhone.value = address.phoneE164
                resetCheckoutKey()
            }
            val selectSavedAddress = ::gen_selectSavedAddress_fn
            // The contact stays as it was, so it can be kept or edited for the typed address.
            fun gen_selectTemporaryAddress_fn() {
                // Already on the temporary address: returning here keeps the typed line, which the
                // clearing below would otherwise wipe.
                if (useTemporaryAddress.value) {
                    return
                }
                useTemporaryAddress.value = true
                selectedAddressPublicId.value = ""
                deliveryAddress.value = ""
                resetCheckoutKey()
            }
            val selectTemporaryAddress = ::gen_selectTemporaryAddress_fn
            // Built from the snapshot text reader and the same joined address format used on
            // screen; reconcileAddressChoice below uses it to compare a saved address with the
            // cart's stored snapshot.
            val addressMatchesSnapshot = uni.UNI3944F66.addressMatchesSnapshot(readSnapshotText, fullAddress)
            // For delivery without a typed address: keeps the chosen saved address (refreshing its
            // contact when the address book changed it), else falls back to the default address.
            // Before the address book has loaded, nothing is changed.
            fun gen_reconcileAddressChoice_fn() {
                if (fulfillmentMethod.value != "delivery" || useTemporaryAddress.value || numberEquals(savedAddresses.value.length, 0)) {
                    return
                }
                val chosen = selectedAddress()
                if (chosen != null) {
                    // The contact is copied again only when the cart's snapshot no longer matches
                    // this address and the contact differs from the address's own. While the
                    // snapshot still matches, the contact already written from the cart is left
                    // alone.
                    if (!addressMatchesSnapshot(chosen, cart.value?.deliveryAddressSnapshot) && (chosen.recipientName != contactName.value || chosen.phoneE164 != contactPhone.value)) {
                        selectSavedAddress(chosen)
                    }
                    return
                }
                // Prefers the default address, else the first one in the list. The list is known
                // to be non-empty here because of the check at the top, so index 0 always exists.
                val fallback = savedAddresses.value.find(fun(item: Address): Boolean {
                    return item.isDefault
                }
                ) ?: savedAddresses.value[0]
                selectSavedAddress(fallback)
            }
            val reconcileAddressChoice = ::gen_reconcileAddressChoice_fn
            // One product request per distinct product; its first COVER media becomes the cover.
            // A product that fails to load simply keeps the placeholder.
            fun gen_refreshCovers_fn(items: UTSArray<CartItem>) {
                coverLoadSequence += 1
                val sequence = coverLoadSequence
                // Line ids whose image failed before are cleared, so each load gives every cover
                // another try.
                failedCoverIds.value = UTSArray<String>()
                // Distinct product ids in line order. For example, three lines that cover two
                // products lead to two product requests, not three.
                val productIds = UTSArray<String>()
                items.forEach(fun(item: CartItem) {
                    if (!productIds.includes(item.sku.productPublicId)) {
                        productIds.push(item.sku.productPublicId)
                    }
                }
                )
                // Covers of products no longer in the cart are dropped at once. The others are
                // kept until their new response arrives, so images already on screen do not
                // flicker back to the placeholder.
                covers.value = covers.value.filter(fun(cover: CartCover): Boolean {
                    return productIds.includes(cover.productPublicId)
                }
                )
                productIds.forEach(fun(productPublicId: String) {
                    getProduct(productPublicId).then(fun(product: ProductDetail) {
                        // A response that belongs to an older refreshCovers call is ignored,
                        // whatever order the responses arrive in.
                        if (!numberEquals(sequence, coverLoadSequence)) {
                            return
                        }
                        val media = product.media.find(fun(item: ProductMedia): Boolean {
                            return item.role == "COVER"
                        }
                        )
                        // Replaces the product's entry instead of appending to it, so each product
                        // keeps at most one cover. A product whose media has no COVER item loses
                        // any cover it had before.
                        val next = covers.value.filter(fun(cover: CartCover): Boolean {
                            return cover.productPublicId != productPublicId
                        }
                        )
                        if (media != null) {
                            next.push(CartCover(productPublicId = productPublicId, mediaPublicId = media.publicId))
                        }
                        covers.value = next
                    }
                    ).`catch`(fun() {}
                    )
                }
                )
            }
            val refreshCovers = ::gen_refreshCovers_fn
            // applyCart is handed the cart ref, a cover reload, and the refs of the details form.
            // The cover callback reads cart.value when it runs, not when it is created, so it
            // always uses the cart that is set at that moment.
            val applyCart = uni.UNI3944F66.applyCart(cart, fun() {
                refreshCovers(cart.value?.items ?: UTSArray<CartItem>())
            }
            , rentalStartDate, rentalEndDate, fulfillmentMethod, deliveryAddress, readAddressLine, selectedAddressPublicId, useTemporaryAddress, readSnapshotText, contactName, contactPhone, reconcileAddressChoice, checkoutKey, checkoutFingerprint)
            // A cart at the version already shown only replaces the lines, so details being edited
            // (for example while the address book was open) are kept; any other cart is applied.
            fun gen_refresh_fn() {
                // Each call takes a new number; the callbacks below act only while theirs is still
                // the latest.
                cartLoadSequence += 1
                val sequence = cartLoadSequence
                loading.value = true
                errorMessage.value = ""
                getCart().then(fun(next: Cart) {
                    if (!numberEquals(sequence, cartLoadSequence)) {
                        return
                    }
                    val current = cart.value
                    // Same cart id and same version: only cart.value is replaced and applyCart is
                    // skipped, so the dates, address and contact being edited are not reset to the
                    // server's copy.
                    if (current != null && current.publicId == next.publicId && numberEquals(current.version, next.version)) {
                        cart.value = next
                    } else {
                        applyCart(next)
                    }
                    // The badge follows the newest cart on both branches, not only when the form
                    // is applied.
                    updateRentalBadge(next)
                }
                ).`catch`(fun() {
                    // Errors from a superseded load are dropped, so they cannot show a retry
                    // message over newer data.
                    if (numberEquals(sequence, cartLoadSequence)) {
                        errorMessage.value = "租赁清单加载失败，点击重试"
                    }
                }
                ).`finally`(fun() {
                    // Only the newest load clears the flag, so an older call finishing first
                    // cannot hide the loading state of a newer one.
                    if (numberEquals(sequence, cartLoadSequence)) {
                        loading.value = false
                    }
                }
                )
            }
            val refresh = ::gen_refresh_fn
            fun gen_refreshAddresses_fn() {
                addressLoadSequence += 1
                val sequence = addressLoadSequence
                addressLoading.value = true
                addressError.value = ""
                // Uses the same sequence guard as refresh: only the latest address load may write
                // the list or the error.
                listAddresses().then(fun(result: AddressList) {
                    if (!numberEquals(sequence, addressLoadSequence)) {
                        return
                    }
                    savedAddresses.value = result.items
                    // The cart's saved address was deleted from the book: its line is kept as a
                    // temporary address rather than silently switching to another address.
                    val line = readAddressLine(cart.value?.deliveryAddressSnapshot)
                    // Needs delivery, a chosen saved address that is now missing from the list,
                    // and a non-empty line in the cart's snapshot. Without that line there is
                    // nothing to keep, and reconcile falls back to another saved address instead.
                    if (fulfillmentMethod.value == "delivery" && !useTemporaryAddress.value && selectedAddressPublicId.value.length > 0 && selectedAddress() == null && line.length > 0) {
                        useTemporaryAddress.value = true
                        selectedAddressPublicId.value = ""
                        deliveryAddress.value = line
                    }
                    // When the branch above switched to the temporary address, reconcile returns
                    // early because useTemporaryAddress is now true; otherwise it keeps or picks a
                    // saved address.
                    reconcileAddressChoice()
                }
                ).`catch`(fun() {
                    if (numberEquals(sequence, addressLoadSequence)) {
                        addressError.value = "地址加载失败，点击重试"
                    }
                }
                ).`finally`(fun() {
                    if (numberEquals(sequence, addressLoadSequence)) {
                        addressLoading.value = false
                    }
                }
                )
            }
            val refreshAddresses = ::gen_refreshAddresses_fn
            // A new array rather than a push, so the change is seen wherever the ref is read.
            fun gen_markCoverFailed_fn(cartItemPublicId: String) {
                if (!failedCoverIds.value.includes(cartItemPublicId)) {
                    failedCoverIds.value = failedCoverIds.value.concat(_uA(cartItemPublicId))
                }
            }
            val markCoverFailed = ::gen_markCoverFailed_fn
            // Receives the product covers and the failed line ids. Its result is used as a media
            // id, and an empty result makes the line render the placeholder.
            val coverFor = uni.UNI3944F66.coverFor(covers, failedCoverIds)
            // Totals are in cents. A negative total signals overflow: moneyText and
            // moneyTotalsOverflow both test for a value below zero.
            val cartMoneyTotal = uni.UNI3944F66.cartMoneyTotal(cart)
            val dailyRentTotal = uni.UNI3944F66.dailyRentTotal(cartMoneyTotal)
            val depositTotal = uni.UNI3944F66.depositTotal(cartMoneyTotal)
            // Both ends count, as the backend bills them: 2026-05-01 to 2026-05-03 is 3 days. Null
            // for a missing or impossible date, or an end before the start.
            fun gen_rentalDayCount_fn(): Number? {
                val start = dateOrdinal(rentalStartDate.value)
                val end = dateOrdinal(rentalEndDate.value)
                // An unreadable date on either side, or an end earlier than the start, leaves no
                // period. Equal dates count as one day.
                if (isNaN(start) || isNaN(end) || end < start) {
                    return null
                }
                return end - start + 1
            }
            val rentalDayCount = ::gen_rentalDayCount_fn
            // -1 when the period's rent cannot be computed exactly.
            fun gen_rentalPeriodTotal_fn(): Number {
                val days = rentalDayCount() ?: return -1
                // A negative product means the multiplication overflowed; moneyTotalsOverflow and
                // moneyText catch that case.
                return multiplyMoneyCents(dailyRentTotal(), days)
            }
            val rentalPeriodTotal = ::gen_rentalPeriodTotal_fn
            // Blocks saving and ordering whenever an amount cannot be represented. The day-count
            // guard on the last line keeps the -1 of an unset period from counting as overflow.
            fun gen_moneyTotalsOverflow_fn(): Boolean {
                if (dailyRentTotal() < 0 || depositTotal() < 0) {
                    return true
                }
                return rentalDayCount() != null && addMoneyCents(rentalPeriodTotal(), depositTotal()) < 0
            }
            val moneyTotalsOverflow = ::gen_moneyTotalsOverflow_fn
            // Dates come from the picker as YYYY-MM-DD and are kept as drafts on this device.
            fun gen_onStartDateChange_fn(e: UniPickerChangeEvent) {
                // Picker values are converted to a string before validation, so the same checks
                // apply whatever type the event carries.
                val value = e.detail.value.toString()
                // An unreadable date shows a toast and leaves the stored dates, the draft and the
                // key untouched.
                if (isNaN(dateOrdinal(value))) {
                    showToast(ShowToastOptions(title = "请选择有效的日期", icon = "none"))
                    return
                }
                rentalStartDate.value = value
                // A new start after the chosen end clears the end. For example, an end on the 10th
                // followed by a new start on the 12th gives no day count, so the end is dropped
                // and the user is told.
                if (rentalEndDate.value.length > 0 && rentalDayCount() == null) {
                    rentalEndDate.value = ""
                    showToast(ShowToastOptions(title = "结束日期早于开始日期，请重新选择", icon = "none"))
                }
                // The draft is saved even when the end was just cleared, so the stored period
                // never holds an end before its start.
                saveRentalPeriod(rentalStartDate.value, rentalEndDate.value)
                resetCheckoutKey()
            }
            val onStartDateChange = ::gen_onStartDateChange_fn
            fun gen_onEndDateChange_fn(e: UniPickerChangeEvent) {
                val value = e.detail.value.toString()
                val end = dateOrdinal(value)
                if (isNaN(end)) {
                    showToast(ShowToastOptions(title = "请选择有效的日期", icon = "none"))
                    return
                }
                val start = dateOrdinal(rentalStartDate.value)
                // With no readable start date, any valid end is accepted; the start picker's own
                // check clears it later if the two conflict.
                if (!isNaN(start) && end < start) {
                    showToast(ShowToastOptions(title = "结束日期不能早于开始日期", icon = "none"))
                    return
                }
                rentalEndDate.value = value
                saveRentalPeriod(rentalStartDate.value, rentalEndDate.value)
                resetCheckoutKey()
            }
            val onEndDateChange = ::gen_onEndDateChange_fn
            // Receives the method ref, the temporary address refs, reconcile and the key reset, so
            // switching the method can settle the address choice and drop the key in one step.
            val chooseFulfillment = uni.UNI3944F66.chooseFulfillment(fulfillmentMethod, useTemporaryAddress, deliveryAddress, reconcileAddressChoice, resetCheckoutKey)
            // Returns a message to show, or an empty string when the dates, method, address and
            // contact are acceptable; every caller treats a non-empty result as a refusal.
            val detailsIssue = uni.UNI3944F66.detailsIssue(rentalStartDate, rentalEndDate, fulfillmentMethod, useTemporaryAddress, selectedAddress, deliveryAddress, contactName, contactPhone)
            // May return null, and persistDetails then sends an empty object in its place.
            val buildDeliveryAddressSnapshot = uni.UNI3944F66.buildDeliveryAddressSnapshot(fulfillmentMethod, selectedAddress, useTemporaryAddress, deliveryAddress, contactName, contactPhone, fullAddress)
            // Every text key either snapshot may carry, and the coordinates, must agree.
            fun gen_snapshotMatches_fn(snapshot: UTSJSONObject?, other: UTSJSONObject): Boolean {
                val textKeys = _uA("addressPublicId", "formattedAddress", "recipient", "phone", "deliveryType")
                val numberKeys = _uA("longitude", "latitude")
                return textKeys.every(fun(key: String): Boolean {
                    return readSnapshotText(snapshot, key) == readSnapshotText(other, key)
                }
                ) && numberKeys.every(fun(key: String): Boolean {
                    val left = readSnapshotNumber(snapshot, key)
                    val right = readSnapshotNumber(other, key)
                    // NaN never equals NaN, so two missing coordinates need the explicit isNaN
                    // pair to count as a match.
                    return (isNaN(left) && isNaN(right)) || numberEquals(left, right)
                }
                )
            }
            val snapshotMatches = ::gen_snapshotMatches_fn
            // Compares the form with a cart, reusing the snapshot builder and matcher, so
            // persistDetails can skip the write when nothing has changed.
            val detailsMatch = uni.UNI3944F66.detailsMatch(rentalStartDate, rentalEndDate, fulfillmentMethod, snapshotMatches, buildDeliveryAddressSnapshot)
            // Sends the details only when they differ from the cart, with the cart's version; the
            // cart that comes back is applied. Rejects with the message to show.
            fun gen_persistDetails_fn(): UTSPromise<Cart> {
                val current = cart.value
                // Only an ACTIVE cart with at least one line can be configured; this check runs
                // before any validation of the details.
                if (current == null || current.status != "ACTIVE" || numberEquals(current.items.length, 0)) {
                    return UTSPromise.reject(UTSError("租赁清单为空，请先添加设备"))
                }
                val issue = detailsIssue()
                if (issue.length > 0) {
                    return UTSPromise.reject(UTSError(issue))
                }
                // A period whose days cannot be counted is refused here, before any request and
                // before rentalPeriodTotal would return -1.
                if (rentalDayCount() == null) {
                    return UTSPromise.reject(UTSError("请选择有效的租赁日期"))
                }
                if (moneyTotalsOverflow()) {
                    return UTSPromise.reject(UTSError("金额超出可计算范围，请减少数量或缩短租期"))
                }
                // Unchanged details resolve with the current cart, so submitOrder goes straight to
                // checkout with the version already shown.
                if (detailsMatch(current)) {
                    return UTSPromise.resolve(current)
                }
                // The version the page last saw is sent as expectedVersion, which ties the write
                // to the cart the user was looking at.
                val input = ConfigureCartInput(rentalStartDate = rentalStartDate.value, rentalEndDate = rentalEndDate.value, fulfillmentMethod = fulfillmentMethod.value!!, deliveryAddressSnapshot = buildDeliveryAddressSnapshot() ?: _uO(), expectedVersion = current.version)
                return configureCart(input).then(fun(next: Cart): Cart {
                    // The cart returned by the server is written back through applyCart, so the
                    // form and the version match what was actually stored.
                    applyCart(next)
                    updateRentalBadge(next)
                    return next
                }
                )
            }
            val persistDetails = ::gen_persistDetails_fn
            // The server's message when it gave one (written for the user, so it starts with a
            // Chinese character), else the fallback; coded client errors and transport text are not shown.
            fun gen_failureText_fn(error: Any?, fallback: String): String {
                val message = (error as? Throwable)?.message ?: ""
                // Checks the first UTF-16 unit: a message starting with a Chinese character has a
                // code above 127 and is shown as is, while "HTTP 500" starts with H (72) and is
                // replaced by the fallback.
                return if (message.length > 0 && message[0].code > 127) message else fallback
            }
            val failureText = ::gen_failureText_fn
            // Validates first so an invalid form gives a toast without entering the saving state.
            // An empty cart is left to persistDetails, whose rejection text starts with a Chinese
            // character and therefore reaches the toast.
            fun gen_saveDetails_fn() {
                if (saving.value) {
                    return
                }
                val issue = detailsIssue()
                if (issue.length > 0) {
                    showToast(ShowToastOptions(title = issue, icon = "none"))
                    return
                }
                if (moneyTotalsOverflow()) {
                    showToast(ShowToastOptions(title = "金额超出可计算范围，请减少数量或缩短租期", icon = "none"))
                    return
                }
                // Set before the asynchronous call starts, and cleared in finally on both success
                // and failure.
                saving.value = true
                persistDetails().then(fun(_saved: Cart) {
                    showToast(ShowToastOptions(title = "租赁信息已保存", icon = "success"))
                }
                ).`catch`(fun(error: Any?) {
                    showToast(ShowToastOptions(title = failureText(error, "保存失败，请稍后重试"), icon = "none"))
                }
                ).`finally`(fun() {
                    saving.value = false
                }
                )
            }
            val saveDetails = ::gen_saveDetails_fn
            // Any failure (usually a stale version) reloads the cart, and the user is told.
            fun gen_removeItem_fn(itemId: String, version: Number) {
                if (saving.value) {
                    return
                }
                saving.value = true
                // The version comes from the cart as it was rendered when the line was tapped, or
                // 0 when no cart is loaded.
                removeCartItem(itemId, version).then(fun(next: Cart) {
                    applyCart(next)
                    updateRentalBadge(next)
                    showToast(ShowToastOptions(title = "已移出租赁清单", icon = "none"))
                }
                ).`catch`(fun() {
                    // Reloads through refresh, whose sequence guard discards any cart load still
                    // in flight from before.
                    refresh()
                    showToast(ShowToastOptions(title = "租赁清单已变化，已刷新最新数据", icon = "none"))
                }
                ).`finally`(fun() {
                    saving.value = false
                }
                )
            }
            val removeItem = ::gen_removeItem_fn
            // Details are saved first. The idempotency key is made once for a given cart version,
            // details and contact, and reused on every retry of them; saving changed details
            // clears it (applyCart), so changed details get a new key.
            fun gen_submitOrder_fn() {
                if (saving.value) {
                    return
                }
                // Checks the cart here, before any request, so an empty cart gives a toast without
                // setting saving.
                val current = cart.value
                if (current == null || numberEquals(current.items.length, 0)) {
                    showToast(ShowToastOptions(title = "租赁清单为空，请先添加设备", icon = "none"))
                    return
                }
                val issue = detailsIssue()
                if (issue.length > 0) {
                    showToast(ShowToastOptions(title = issue, icon = "none"))
                    return
                }
                if (moneyTotalsOverflow()) {
                    showToast(ShowToastOptions(title = "金额超出可计算范围，请减少数量或缩短租期", icon = "none"))
                    return
                }
                saving.value = true
                persistDetails().then(fun(saved: Cart): UTSPromise<Order> {
                    // The contact is trimmed, both for the fingerprint and for the request, so
                    // stray spaces around the name or phone neither change the key nor reach the
                    // order.
                    val contact = _uO("name" to contactName.value.trim(), "phone" to contactPhone.value.trim())
                    // Joined with "|", for example cart id, then "7" for the version, the two
                    // dates, the method, and the snapshot and contact as JSON. A new version or
                    // any edited field gives a different string and so a new key.
                    val fingerprint = _uA(saved.publicId, saved.version.toString(10), saved.rentalStartDate ?: "", saved.rentalEndDate ?: "", saved.fulfillmentMethod ?: "", JSON.stringify(saved.deliveryAddressSnapshot ?: _uO()), JSON.stringify(contact)).join("|")
                    if (checkoutKey.value.length == 0 || checkoutFingerprint.value != fingerprint) {
                        checkoutKey.value = createRequestKey()
                        checkoutFingerprint.value = fingerprint
                    }
                    // Returning the checkout promise from inside then chains it, so the next then
                    // receives the Order and failures from either step reach the same catch.
                    return checkoutCart(CheckoutInput(cartPublicId = saved.publicId, expectedVersion = saved.version, contactSnapshot = contact), checkoutKey.value)
                }
                ).then(fun(order: Order) {
                    showToast(ShowToastOptions(title = "订单已提交", icon = "success"))
                    // The cart is now empty: reloading it clears the key and the badge.
                    refresh()
                    // The order id is URL-encoded before it is appended as the query value of the
                    // order detail page.
                    uni_navigateTo(NavigateToOptions(url = "/pages/orders/detail?id=" + encodeURIComponent(order.publicId)))
                }
                ).`catch`(fun(error: Any?) {
                    // Failures from both persistDetails and checkout end up here. The key is kept,
                    // so a retry of the same details sends it again.
                    showToast(ShowToastOptions(title = failureText(error, "下单失败，请稍后重试"), icon = "none"))
                }
                ).`finally`(fun() {
                    saving.value = false
                }
                )
            }
            val submitOrder = ::gen_submitOrder_fn
            // The choice made here is kept: a cart at the same version does not overwrite it on return.
            fun gen_openAddressBook_fn() {
                uni_navigateTo(NavigateToOptions(url = "/pages/addresses/index"))
            }
            val openAddressBook = ::gen_openAddressBook_fn
            // Thin wrappers so the render function reaches the money and media helpers through
            // names declared inside setup.
            fun gen_displayFormatMoneyCents_fn(value: Number): String {
                return formatMoneyCents(value)
            }
            val displayFormatMoneyCents = ::gen_displayFormatMoneyCents_fn
            fun gen_displayProductMediaContentUrl_fn(publicId: String?): String {
                return productMediaContentUrl(publicId)
            }
            val displayProductMediaContentUrl = ::gen_displayProductMediaContentUrl_fn
            // A negative total is an overflow: it is refused, never shown as a wrong amount. Totals
            // take the first line's currency.
            fun gen_moneyText_fn(value: Number, currency: String?): String {
                if (value < 0) {
                    return "金额超出范围"
                }
                val lines = cart.value?.items
                // An explicit currency wins, otherwise the first line's currency, otherwise CNY
                // for an empty cart. CNY is shown with ¥, and any other code is printed as the
                // code itself, followed by a space and the formatted amount.
                val code = currency ?: (if (lines != null && lines.length > 0) lines[0].currency else "CNY")
                return (if (code == "CNY") "¥" else code) + " " + displayFormatMoneyCents(value)
            }
            val moneyText = ::gen_moneyText_fn
            // Every show reloads the cart (badge included) and the address book.
            onShow(fun() {
                refresh()
                refreshAddresses()
            }
            )
            // Each render reads cart.value once and computes the day count once, then uses both
            // for the list, the hint and the estimate.
            return fun(): Any? {
                val _component_picker = resolveComponent("picker")
                val currentCart = cart.value
                val items = currentCart?.items ?: UTSArray<CartItem>()
                val dayCount = rentalDayCount()
                // The root scroll-view gets the theme-dark class when darkMode is true; the dark
                // style overrides depend on that class.
                return _cE("scroll-view", _uM("class" to _nC(_uA("page", if (unref(darkMode)) "theme-dark" else "")), "direction" to "vertical"), _uA(
                    _cE("view", _uM("class" to "heading"), _uA(
                        _cE("text", _uM("class" to "heading__title"), "租赁清单"),
                        _cE("text", _uM("class" to "heading__hint"), _tD(if (items.length > 0) "共 " + items.length + " 项设备，确认租期与取货方式后提交" else "在设备详情页加入设备后，在这里确认租期并下单"), 1)
                    )),
                    if (isTrue(currentCart == null && loading.value)) {
                        // Four states: no cart yet while loading; no cart after an error, where a
                        // tap retries; a cart with no lines; or the full form. The first two can
                        // only apply while the cart is null.
                        _cE("text", _uM("key" to 0, "class" to "state"), "正在加载租赁清单…")
                    } else if (currentCart == null && errorMessage.value.length > 0) {
                        _cE("text", _uM("key" to 1, "class" to "state state--error", "onClick" to refresh), _tD(errorMessage.value), 9, _uA(
                            "onClick"
                        ))
                    } else if (numberEquals(items.length, 0)) {
                        // With a null cart that is neither loading nor failed, for example before
                        // the first load begins, the text stays empty instead of claiming the list
                        // is empty.
                        _cE("text", _uM("key" to 2, "class" to "state"), _tD(if (currentCart == null) "" else "租赁清单为空，可在商城挑选设备后加入"), 1)
                    } else {
                        _cE("view", _uM("key" to 3), _uA(
                            if (errorMessage.value.length > 0) {
                                // A failed reload while a cart is already shown appears as a note
                                // above the stale lines, and tapping it retries.
                                _cE("text", _uM("key" to 0, "class" to "note note--error", "onClick" to refresh), _tD(errorMessage.value), 9, _uA(
                                    "onClick"
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            _cE(Fragment, null, RenderHelpers.renderList(items, fun(item: CartItem, __key: Number, __index: Number, _cached: Any?): Any {
                                // An empty id means there is no cover, or its image failed, and
                                // the line shows the placeholder instead.
                                val coverId = coverFor(item)
                                return _cE("view", _uM("key" to item.publicId, "class" to "line"), _uA(
                                    if (coverId.length > 0) {
                                        // An image that fails to load records this line's id in
                                        // failedCoverIds, which coverFor receives.
                                        _cE("image", _uM("key" to 0, "class" to "line__cover", "src" to displayProductMediaContentUrl(coverId), "mode" to "aspectFill", "onError" to fun() {
                                            markCoverFailed(item.publicId)
                                        }
                                        ), null, 40, _uA(
                                            "src",
                                            "onError"
                                        ))
                                    } else {
                                        // The placeholder icon has a white variant for dark mode
                                        // and a dark variant for light mode.
                                        _cE("view", _uM("key" to 1, "class" to "line__cover line__cover--empty"), _uA(
                                            _cE("image", _uM("class" to "line__icon", "src" to (if (unref(darkMode)) "/static/icons/category-white.png" else "/static/icons/category.png"), "mode" to "aspectFit"), null, 8, _uA(
                                                "src"
                                            )),
                                            _cE("text", _uM("class" to "line__icon-label"), "暂无图片")
                                        ))
                                    },
                                    _cE("view", _uM("class" to "line__body"), _uA(
                                        _cE("text", _uM("class" to "line__name"), _tD(item.sku.productName), 1),
                                        _cE("text", _uM("class" to "line__sku"), "规格 " + _tD(item.sku.name) + " · " + _tD(item.sku.code), 1),
                                        _cE("text", _uM("class" to "line__price"), "日租 " + _tD(moneyText(item.estimatedRentUnitCents, item.currency)) + " · 押金 " + _tD(moneyText(item.estimatedDepositUnitCents, item.currency)), 1),
                                        _cE("text", _uM("class" to _nC(_uA("line__quantity", if (item.quantity > item.availableQuantity) "line__quantity--short" else ""))), "数量 " + _tD(item.quantity) + " " + _tD(item.sku.unitLabel) + " · 可租 " + _tD(item.availableQuantity), 3)
                                    )),
                                    _cE("view", _uM("class" to "line__remove", "onClick" to fun() {
                                        // Passes the version from the cart shown at tap time, so a
                                        // cart changed elsewhere makes the removal fail and
                                        // triggers a reload.
                                        removeItem(item.publicId, cart.value?.version ?: 0)
                                    }
                                    ), _uA(
                                        _cE("text", _uM("class" to "line__remove-label"), "移除")
                                    ), 8, _uA(
                                        "onClick"
                                    ))
                                ))
                            }
                            ), 128),
                            _cE("view", _uM("class" to "section"), _uA(
                                _cE("text", _uM("class" to "section__title"), "租赁日期"),
                                _cE("view", _uM("class" to "date-row"), _uA(
                                    _cE("text", _uM("class" to "date-row__label"), "开始日期"),
                                    _cE("text", _uM("class" to "date-row__value"), _tD(if (rentalStartDate.value.length > 0) rentalStartDate.value else "未选择"), 1),
                                    _cV(_component_picker, _uM("class" to "date-row__picker", "mode" to "date", "value" to rentalStartDate.value, "start" to todayText(), "onChange" to onStartDateChange), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("text", _uM("class" to "date-row__action"), "选择")
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "value",
                                        "start",
                                        "onChange"
                                    ))
                                )),
                                _cE("view", _uM("class" to "date-row"), _uA(
                                    _cE("text", _uM("class" to "date-row__label"), "结束日期"),
                                    _cE("text", _uM("class" to "date-row__value"), _tD(if (rentalEndDate.value.length > 0) rentalEndDate.value else "未选择"), 1),
                                    _cV(_component_picker, _uM("class" to "date-row__picker", "mode" to "date", "value" to rentalEndDate.value, "start" to (if (rentalStartDate.value.length > 0) rentalStartDate.value else todayText()), "onChange" to onEndDateChange), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("text", _uM("class" to "date-row__action"), "选择")
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "value",
                                        "start",
                                        "onChange"
                                    ))
                                )),
                                _cE("text", _uM("class" to "section__hint"), _tD(if (dayCount != null) "共 " + dayCount + " 天（含起止日）" else "请选择开始和结束日期"), 1)
                            )),
                            _cE("view", _uM("class" to "section"), _uA(
                                _cE("text", _uM("class" to "section__title"), "取货方式"),
                                _cE("view", _uM("class" to "options"), _uA(
                                    _cE("view", _uM("class" to _nC(_uA("option", if (fulfillmentMethod.value == "self_pickup") "option--active" else "")), "onClick" to fun() {
                                        // Both option taps go through chooseFulfillment, which
                                        // also settles the address choice and drops the checkout
                                        // key.
                                        chooseFulfillment("self_pickup")
                                    }
                                    ), _uA(
                                        _cE("text", _uM("class" to "option__label"), "到仓自取")
                                    ), 10, _uA(
                                        "onClick"
                                    )),
                                    _cE("view", _uM("class" to _nC(_uA("option", if (fulfillmentMethod.value == "delivery") "option--active" else "")), "onClick" to fun() {
                                        chooseFulfillment("delivery")
                                    }
                                    ), _uA(
                                        _cE("text", _uM("class" to "option__label"), "配送上门")
                                    ), 10, _uA(
                                        "onClick"
                                    ))
                                )),
                                if (fulfillmentMethod.value == "self_pickup") {
                                    // Self pickup shows only the cart's warehouse name, and no
                                    // address section is shown.
                                    _cE("text", _uM("key" to 0, "class" to "section__hint"), "自取仓库：" + _tD(currentCart?.warehouseName ?: ""), 1)
                                } else if (fulfillmentMethod.value == "delivery") {
                                    _cE("view", _uM("key" to 1), _uA(
                                        _cE("view", _uM("class" to "address-heading"), _uA(
                                            _cE("text", _uM("class" to "address-heading__title"), "配送地址"),
                                            _cE("text", _uM("class" to "address-heading__action", "onClick" to openAddressBook), "管理地址", 8, _uA(
                                                "onClick"
                                            ))
                                        )),
                                        if (isTrue(addressLoading.value && numberEquals(savedAddresses.value.length, 0))) {
                                            // The loading text shows only while the list is still
                                            // empty; a reload keeps existing addresses on screen.
                                            _cE("text", _uM("key" to 0, "class" to "note"), "正在加载地址…")
                                        } else if (addressError.value.length > 0) {
                                            // An address load error replaces the hint, and tapping
                                            // it loads the address book again.
                                            _cE("text", _uM("key" to 1, "class" to "note note--error", "onClick" to refreshAddresses), _tD(addressError.value), 9, _uA(
                                                "onClick"
                                            ))
                                        } else if (numberEquals(savedAddresses.value.length, 0)) {
                                            _cE("text", _uM("key" to 2, "class" to "note"), "暂无已保存地址，可使用临时地址或前往管理地址新增")
                                        } else {
                                            _cC("v-if", true)
                                        },
                                        _cE(Fragment, null, RenderHelpers.renderList(savedAddresses.value, fun(address: Address, __key: Number, __index: Number, _cached: Any?): Any {
                                            // A saved address is highlighted only while the
                                            // temporary address is not in use.
                                            val active = !useTemporaryAddress.value && selectedAddressPublicId.value == address.publicId
                                            return _cE("view", _uM("key" to address.publicId, "class" to _nC(_uA("address", if (active) "address--active" else "")), "onClick" to fun() {
                                                selectSavedAddress(address)
                                            }
                                            ), _uA(
                                                _cE("text", _uM("class" to "address__name"), _tD(address.recipientName) + " · " + _tD(address.phoneE164) + _tD(if (address.isDefault) " · 默认" else ""), 1),
                                                _cE("text", _uM("class" to "address__line"), _tD(fullAddress(address)), 1)
                                            ), 10, _uA(
                                                "onClick"
                                            ))
                                        }
                                        ), 128),
                                        _cE("view", _uM("class" to _nC(_uA("address", if (useTemporaryAddress.value) "address--active" else "")), "onClick" to selectTemporaryAddress), _uA(
                                            _cE("text", _uM("class" to "address__name"), "使用临时地址")
                                        ), 10, _uA(
                                            "onClick"
                                        )),
                                        if (isTrue(useTemporaryAddress.value)) {
                                            // The length limits on these inputs come only from
                                            // maxlength; each keystroke writes its ref directly,
                                            // without any validation.
                                            _cE("view", _uM("key" to 3), _uA(
                                                _cE("input", _uM("modelValue" to deliveryAddress.value, "onInput" to fun(`$event`: UniInputEvent) {
                                                    deliveryAddress.value = `$event`.detail.value
                                                }
                                                , "class" to "field", "maxlength" to "255", "placeholder" to "临时配送地址（省市区及详细地址）"), null, 40, _uA(
                                                    "modelValue",
                                                    "onInput"
                                                )),
                                                _cE("input", _uM("modelValue" to contactName.value, "onInput" to fun(`$event`: UniInputEvent) {
                                                    contactName.value = `$event`.detail.value
                                                }
                                                , "class" to "field", "maxlength" to "80", "placeholder" to "联系人姓名"), null, 40, _uA(
                                                    "modelValue",
                                                    "onInput"
                                                )),
                                                _cE("input", _uM("modelValue" to contactPhone.value, "onInput" to fun(`$event`: UniInputEvent) {
                                                    contactPhone.value = `$event`.detail.value
                                                }
                                                , "class" to "field", "maxlength" to "16", "placeholder" to "联系电话"), null, 40, _uA(
                                                    "modelValue",
                                                    "onInput"
                                                ))
                                            ))
                                        } else if (selectedAddress() != null) {
                                            // With a saved address, the contact copied from that
                                            // address is shown read-only; it cannot be edited on
                                            // this page.
                                            _cE("text", _uM("key" to 4, "class" to "section__hint"), "联系人：" + _tD(contactName.value) + " · " + _tD(contactPhone.value), 1)
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    ))
                                } else {
                                    // Shown until a fulfillment method has been chosen.
                                    _cE("text", _uM("key" to 2, "class" to "section__hint"), "请选择到仓自取或配送上门")
                                }
                            )),
                            _cE("view", _uM("class" to "section"), _uA(
                                _cE("text", _uM("class" to "section__title"), "费用预估"),
                                _cE("view", _uM("class" to "total"), _uA(
                                    _cE("text", _uM("class" to "total__label"), "日租合计"),
                                    _cE("text", _uM("class" to "total__value"), _tD(moneyText(dailyRentTotal(), null)), 1)
                                )),
                                _cE("view", _uM("class" to "total"), _uA(
                                    _cE("text", _uM("class" to "total__label"), "押金合计"),
                                    _cE("text", _uM("class" to "total__value"), _tD(moneyText(depositTotal(), null)), 1)
                                )),
                                if (dayCount != null) {
                                    // The period rent row appears only when both dates form a
                                    // valid period; otherwise only the daily rent and deposit
                                    // totals are shown.
                                    _cE("view", _uM("key" to 0, "class" to "total"), _uA(
                                        _cE("text", _uM("class" to "total__label"), "预计租金（" + _tD(dayCount) + " 天）", 1),
                                        _cE("text", _uM("class" to "total__value"), _tD(moneyText(rentalPeriodTotal(), null)), 1)
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (isTrue(moneyTotalsOverflow())) {
                                    // When any total overflows, the error note replaces the usual
                                    // note saying the final price depends on a confirmed quote.
                                    _cE("text", _uM("key" to 1, "class" to "note note--error"), "金额超出可计算范围，请减少数量或缩短租期")
                                } else {
                                    _cE("text", _uM("key" to 2, "class" to "note"), "最终费用以客服确认的报价为准")
                                }
                            )),
                            _cE("view", _uM("class" to "actions"), _uA(
                                _cE("button", _uM("class" to "actions__save", "disabled" to saving.value, "onClick" to saveDetails), "保存租赁信息", 8, _uA(
                                    "disabled",
                                    "onClick"
                                )),
                                _cE("button", _uM("class" to "actions__submit", "disabled" to saving.value, "onClick" to submitOrder), _tD(if (saving.value) "处理中…" else "提交订单"), 9, _uA(
                                    "disabled",
                                    "onClick"
                                ))
                            ))
                        ))
                    }
                ))
            }
        }
        /**
         * Built once, on first access, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * The getter builds a new map on every read; styles reads it once and keeps the result.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Most classes pair a base style with an override under a .theme-dark key, which
                // takes effect under the root's theme-dark class; entries built with _pS carry no
                // dark override.
                return _uM("page" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 0, "width" to "100%", "boxSizing" to "border-box", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "backgroundColor" to "#f7f8fa"), ".theme-dark" to _uM("backgroundColor" to "#12151b")), "heading" to _uM("" to _uM("paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#fff1eb"), ".theme-dark " to _uM("backgroundColor" to "#35251f")), "heading__title" to _uM("" to _uM("color" to "#20242b", "fontSize" to 19, "fontWeight" to 700), ".theme-dark " to _uM("color" to "#f1f3f6")), "heading__hint" to _uM("" to _uM("marginTop" to 5, "color" to "#727780", "fontSize" to 11), ".theme-dark " to _uM("color" to "#a6adb7")), "state" to _uM("" to _uM("paddingTop" to 54, "paddingRight" to 12, "paddingBottom" to 54, "paddingLeft" to 12, "color" to "#727780", "fontSize" to 13, "textAlign" to "center"), ".theme-dark " to _uM("color" to "#a6adb7")), "state--error" to _uM("" to _uM("color" to "#c64024"), ".theme-dark " to _uM("color" to "#ff957d")), "note" to _uM("" to _uM("marginTop" to 10, "color" to "#727780", "fontSize" to 11, "lineHeight" to "17px"), ".theme-dark " to _uM("color" to "#a6adb7")), "note--error" to _uM("" to _uM("color" to "#c64024"), ".theme-dark " to _uM("color" to "#ff957d")), "line" to _uM("" to _uM("marginTop" to 12, "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "flexDirection" to "row", "alignItems" to "center", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("backgroundColor" to "#1c2027")), "line__cover" to _uM("" to _uM("width" to 72, "height" to 72, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "backgroundColor" to "#f1f3f5"), ".theme-dark " to _uM("backgroundColor" to "#232831")), "line__cover--empty" to _pS(_uM("alignItems" to "center", "justifyContent" to "center")), "line__icon" to _pS(_uM("width" to 28, "height" to 28)), "line__icon-label" to _uM("" to _uM("marginTop" to 4, "color" to "#9aa1ab", "fontSize" to 9), ".theme-dark " to _uM("color" to "#7d8591")), "line__body" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginLeft" to 12)), "line__name" to _uM("" to _uM("color" to "#20242b", "fontSize" to 14, "fontWeight" to 600), ".theme-dark " to _uM("color" to "#f1f3f6")), "line__sku" to _uM("" to _uM("marginTop" to 4, "color" to "#626b75", "fontSize" to 11), ".theme-dark " to _uM("color" to "#a6adb7")), "line__price" to _pS(_uM("marginTop" to 4, "color" to "#db4319", "fontSize" to 12)), "line__quantity" to _uM("" to _uM("marginTop" to 4, "color" to "#626b75", "fontSize" to 11), ".theme-dark " to _uM("color" to "#a6adb7")), "line__quantity--short" to _uM("" to _uM("color" to "#c64024"), ".theme-dark " to _uM("color" to "#ff957d")), "line__remove" to _uM("" to _uM("marginLeft" to 8, "paddingTop" to 6, "paddingRight" to 10, "paddingBottom" to 6, "paddingLeft" to 10, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "backgroundColor" to "#fff0ee"), ".theme-dark " to _uM("backgroundColor" to "#35251f")), "line__remove-label" to _uM("" to _uM("color" to "#c64024", "fontSize" to 11), ".theme-dark " to _uM("color" to "#ff957d")), "section" to _uM("" to _uM("marginTop" to 16, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("backgroundColor" to "#1c2027")), "section__title" to _uM("" to _uM("color" to "#20242b", "fontSize" to 15, "fontWeight" to 700), ".theme-dark " to _uM("color" to "#f1f3f6")), "section__hint" to _uM("" to _uM("marginTop" to 10, "color" to "#626b75", "fontSize" to 12), ".theme-dark " to _uM("color" to "#a6adb7")), "date-row" to _pS(_uM("marginTop" to 12, "flexDirection" to "row", "alignItems" to "center")), "date-row__label" to _uM("" to _uM("width" to 70, "color" to "#59606b", "fontSize" to 12), ".theme-dark " to _uM("color" to "#b5bfcd")), "date-row__value" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "color" to "#20242b", "fontSize" to 13), ".theme-dark " to _uM("color" to "#f1f3f6")), "date-row__action" to _pS(_uM("paddingTop" to 6, "paddingRight" to 12, "paddingBottom" to 6, "paddingLeft" to 12, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "backgroundColor" to "#fff1eb", "color" to "#db4319", "fontSize" to 12)), "options" to _pS(_uM("marginTop" to 12, "flexDirection" to "row", "justifyContent" to "space-between")), "option" to _uM("" to _uM("width" to "48%", "height" to 40, "alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#dfd3c9", "borderRightColor" to "#dfd3c9", "borderBottomColor" to "#dfd3c9", "borderLeftColor" to "#dfd3c9", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8), ".theme-dark " to _uM("borderTopColor" to "#53443a", "borderRightColor" to "#53443a", "borderBottomColor" to "#53443a", "borderLeftColor" to "#53443a")), "option--active" to _uM("" to _uM("borderTopColor" to "#ff5728", "borderRightColor" to "#ff5728", "borderBottomColor" to "#ff5728", "borderLeftColor" to "#ff5728", "backgroundColor" to "#fff1eb"), ".theme-dark " to _uM("backgroundColor" to "#35251f")), "option__label" to _uM("" to _uM("color" to "#59606b", "fontSize" to 13), ".theme-dark " to _uM("color" to "#b5bfcd")), "address-heading" to _pS(_uM("marginTop" to 14, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "address-heading__title" to _uM("" to _uM("color" to "#20242b", "fontSize" to 13, "fontWeight" to 600), ".theme-dark " to _uM("color" to "#f1f3f6")), "address-heading__action" to _pS(_uM("color" to "#db4319", "fontSize" to 12)), "address" to _uM("" to _uM("marginTop" to 10, "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e4e7ea", "borderRightColor" to "#e4e7ea", "borderBottomColor" to "#e4e7ea", "borderLeftColor" to "#e4e7ea", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8), ".theme-dark " to _uM("borderTopColor" to "#343b46", "borderRightColor" to "#343b46", "borderBottomColor" to "#343b46", "borderLeftColor" to "#343b46")), "address--active" to _uM("" to _uM("borderTopColor" to "#ff5728", "borderRightColor" to "#ff5728", "borderBottomColor" to "#ff5728", "borderLeftColor" to "#ff5728", "backgroundColor" to "#fff1eb"), ".theme-dark " to _uM("backgroundColor" to "#35251f")), "address__name" to _uM("" to _uM("color" to "#20242b", "fontSize" to 13), ".theme-dark " to _uM("color" to "#f1f3f6")), "address__line" to _uM("" to _uM("marginTop" to 5, "color" to "#626b75", "fontSize" to 11, "lineHeight" to "17px"), ".theme-dark " to _uM("color" to "#a6adb7")), "field" to _uM("" to _uM("marginTop" to 10, "height" to 42, "paddingTop" to 0, "paddingRight" to 12, "paddingBottom" to 0, "paddingLeft" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e4e7ea", "borderRightColor" to "#e4e7ea", "borderBottomColor" to "#e4e7ea", "borderLeftColor" to "#e4e7ea", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "color" to "#20242b", "fontSize" to 12), ".theme-dark " to _uM("borderTopColor" to "#343b46", "borderRightColor" to "#343b46", "borderBottomColor" to "#343b46", "borderLeftColor" to "#343b46", "color" to "#f1f3f6")), "total" to _pS(_uM("marginTop" to 10, "flexDirection" to "row", "justifyContent" to "space-between")), "total__label" to _uM("" to _uM("color" to "#59606b", "fontSize" to 12), ".theme-dark " to _uM("color" to "#b5bfcd")), "total__value" to _uM("" to _uM("color" to "#20242b", "fontSize" to 13, "fontWeight" to 600), ".theme-dark " to _uM("color" to "#f1f3f6")), "actions" to _pS(_uM("marginTop" to 16, "marginBottom" to 24, "flexDirection" to "row", "justifyContent" to "space-between")), "actions__save" to _uM("" to _uM("width" to "40%", "height" to 46, "lineHeight" to "46px", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff", "color" to "#db4319", "fontSize" to 13, "textAlign" to "center"), ".theme-dark " to _uM("backgroundColor" to "#1c2027", "color" to "#ff805c")), "actions__submit" to _pS(_uM("width" to "56%", "height" to 46, "lineHeight" to "46px", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ff5728", "color" to "#ffffff", "fontSize" to 14, "textAlign" to "center")))
            }
    }
}
