package uni.UNI3944F66

import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uts.*

val GenPagesCartIndexClass = CreateVueComponent(
    GenPagesCartIndexComponentStyles, GenPagesCartIndexExposed, ::GenPagesCartIndexSetup, ::GenPagesCartIndexComponent
);
val GenPagesProfileIndexClass = CreateVueComponent(
    GenPagesProfileIndexComponentStyles, GenPagesProfileIndexExposed, ::GenPagesProfileIndexSetup, ::GenPagesProfileIndexComponent
);
val GenPagesServiceIndexClass = CreateVueComponent(
    GenPagesServiceIndexComponentStyles, GenPagesServiceIndexExposed, ::GenPagesServiceIndexSetup, ::GenPagesServiceIndexComponent
);
val GenPagesSettingsIndexClass = CreateVueComponent(
    GenPagesSettingsIndexComponentStyles, GenPagesSettingsIndexExposed, ::GenPagesSettingsIndexSetup, ::GenPagesSettingsIndexComponent
);
val GenPagesFavoritesIndexClass = CreateVueComponent(
    GenPagesFavoritesIndexComponentStyles, GenPagesFavoritesIndexExposed, ::GenPagesFavoritesIndexSetup, ::GenPagesFavoritesIndexComponent
);
val GenPagesAddressesIndexClass = CreateVueComponent(
    GenPagesAddressesIndexComponentStyles, GenPagesAddressesIndexExposed, ::GenPagesAddressesIndexSetup, ::GenPagesAddressesIndexComponent
);
val GenPagesProductDetailClass = CreateVueComponent(
    GenPagesProductDetailComponentStyles, GenPagesProductDetailExposed, ::GenPagesProductDetailSetup, ::GenPagesProductDetailComponent
);
val GenPagesOrdersIndexClass = CreateVueComponent(
    GenPagesOrdersIndexComponentStyles, GenPagesOrdersIndexExposed, ::GenPagesOrdersIndexSetup, ::GenPagesOrdersIndexComponent
);
fun assertAddressCounters(value: Address) {
    assertPositiveWireCounter(value.version, "address.version")
}
/**
 * Only the envelope is unwrapped here, and no counter checks are run on the result.
 */
fun decodeAddressDeleted(response: JsonHttpResponse): AddressDeleted {
    val envelope = JSON.parse<ApiEnvelope<AddressDeleted>>(response.body)
    return unwrapEnvelope(response, envelope).data
}
fun getCustomerProfile(): UTSPromise<CustomerProfile> {
    return getJson("/api/v1/customer/me").then { response: JsonHttpResponse ->
        decodeCustomerProfile(response)
    };
}
fun listAddresses(): UTSPromise<AddressList> {
    return getJson("/api/v1/customer/addresses").then { response: JsonHttpResponse ->
        decodeAddressList(response)
    };
}
fun createAddress(input: CreateAddressInput): UTSPromise<Address> {
    return requestJson("/api/v1/customer/addresses", "POST", toJsonObject<CreateAddressInput>(input)).then { response: JsonHttpResponse ->
        decodeAddress(response)
    };
}
fun updateAddress(publicId: String, input: UpdateAddressInput): UTSPromise<Address> {
    // Optimistic concurrency: the server compares this version, so it must be positive before
    // sending.
    assertPositiveWireCounter(input.expectedVersion, "updateAddress.expectedVersion")
    return requestJson("/api/v1/customer/addresses/" + encodeURIComponent(publicId), "PUT", toJsonObject<UpdateAddressInput>(input)).then { response: JsonHttpResponse ->
        decodeAddress(response)
    };
}
fun deleteAddress(publicId: String, expectedVersion: Number): UTSPromise<AddressDeleted> {
    assertPositiveWireCounter(expectedVersion, "deleteAddress.expectedVersion")
    // DELETE sends no body, so the expected version travels as a base-10 query parameter. A
    // version of 3 gives "...?version=3".
    return requestJson("/api/v1/customer/addresses/" + encodeURIComponent(publicId) + "?version=" + expectedVersion.toString(10), "DELETE", null).then { response: JsonHttpResponse ->
        decodeAddressDeleted(response)
    };
}
/**
 * Decoding and the counter checks happen together, so every function returning an Order gets a
 * checked value.
 */
fun decodeOrder(response: JsonHttpResponse): Order {
    val envelope = JSON.parse<ApiEnvelope<Order>>(response.body)
    val data = unwrapEnvelope(response, envelope).data
    assertOrderCounters(data)
    return data
}
/**
 * The limit must be positive and the offset may be zero, both within uint32. Every summary must
 * carry a positive version. An empty items list passes.
 */
fun decodeOrderList(response: JsonHttpResponse): OrderList {
    val envelope = JSON.parse<ApiEnvelope<OrderList>>(response.body)
    val data = unwrapEnvelope(response, envelope).data
    assertPositiveUint32Counter(data.limit, "orderList.limit")
    assertNonNegativeUint32Counter(data.offset, "orderList.offset")
    run {
        var index: Number = 0
        while (index.compareTo(data.items.length) < 0) {
            assertPositiveWireCounter(data.items[index].version, "orderSummary.version")
            index++
        }
    }
    return data
}
/**
 * Every counter the client later sends back or relies on is checked right after decoding, so bad
 * wire data fails here instead of inside a later action.
 */
fun assertOrderCounters(value: Order) {
    assertPositiveWireCounter(value.version, "order.version")
    run {
        var index: Number = 0
        while (index.compareTo(value.items.length) < 0) {
            assertPositiveUint32Counter(value.items[index].lineNumber, "order.items.lineNumber")
            assertPositiveUint32Counter(value.items[index].quantity, "order.items.quantity")
            index++
        }
    }
    run {
        var index: Number = 0
        while (index.compareTo(value.events.length) < 0) {
            assertPositiveWireCounter(value.events[index].sequenceNumber, "order.events.sequenceNumber")
            index++
        }
    }
    run {
        var index: Number = 0
        while (index.compareTo(value.exceptions.length) < 0) {
            assertPositiveWireCounter(value.exceptions[index].version, "order.exceptions.version")
            assertPositiveUint32Counter(value.exceptions[index].affectedQuantity, "order.exceptions.affectedQuantity")
            // The proposal version may be zero, unlike the other counters here.
            assertNonNegativeUint32Counter(value.exceptions[index].proposalVersion, "order.exceptions.proposalVersion")
            index++
        }
    }
    // Both quotes are optional, and a null quote is skipped without checks.
    if (value.acceptedQuote != null) {
        assertQuoteCounters(value.acceptedQuote!!)
    }
    if (value.currentQuote != null) {
        assertQuoteCounters(value.currentQuote!!)
    }
}
/**
 * Every quote line needs a positive line number, quantity and rental day count.
 */
fun assertQuoteCounters(value: Quote) {
    assertPositiveUint32Counter(value.versionNumber, "order.quote.versionNumber")
    run {
        var index: Number = 0
        while (index.compareTo(value.lines.length) < 0) {
            assertPositiveUint32Counter(value.lines[index].lineNumber, "order.quote.lines.lineNumber")
            assertPositiveUint32Counter(value.lines[index].quantity, "order.quote.lines.quantity")
            assertPositiveUint32Counter(value.lines[index].rentalDays, "order.quote.lines.rentalDays")
            index++
        }
    }
}
/**
 * The caller supplies the idempotency key. Reuse the same key when retrying one checkout so the
 * server can recognise the repeat.
 */
fun checkoutCart(input: CheckoutInput, idempotencyKey: String): UTSPromise<Order> {
    assertPositiveWireCounter(input.expectedVersion, "checkoutCart.expectedVersion")
    // The version is checked before the request, so a non-positive value never causes a POST.
    return requestJson("/api/v1/customer/orders", "POST", toJsonObject<CheckoutInput>(input), idempotencyKey).then { response: JsonHttpResponse ->
        decodeOrder(response)
    };
}
/**
 * The defaults give the first page of 20. The values are sent as given, and decodeOrderList checks
 * what the server returns.
 */
fun listMyOrders(limit: Number = 20, offset: Number = 0): UTSPromise<OrderList> {
    return getJson("/api/v1/customer/orders?limit=" + limit.toString(10) + "&offset=" + offset.toString(10)).then { response: JsonHttpResponse ->
        decodeOrderList(response)
    };
}
fun getOrder(publicId: String): UTSPromise<Order> {
    return getJson("/api/v1/customer/orders/" + encodeURIComponent(publicId)).then { response: JsonHttpResponse ->
        decodeOrder(response)
    };
}
/**
 * The key depends only on the quote id and its terms hash, so retrying the same acceptance sends
 * the same key. The hash is lower-cased so that "ABC" and "abc" give one key, for example
 * "quote-q1-abc".
 */
fun quoteAcceptanceIdempotencyKey(quotePublicId: String, termsHash: String): String {
    return "quote-" + quotePublicId + "-" + termsHash.toLowerCase()
}
fun acceptQuote(orderPublicId: String, quotePublicId: String, input: AcceptQuoteInput, idempotencyKey: String): UTSPromise<Order> {
    assertPositiveWireCounter(input.expectedVersion, "acceptQuote.expectedVersion")
    return requestJson("/api/v1/customer/orders/" + encodeURIComponent(orderPublicId) + "/quotes/" + encodeURIComponent(quotePublicId) + "/accept", "POST", toJsonObject<AcceptQuoteInput>(input), idempotencyKey).then { response: JsonHttpResponse ->
        decodeOrder(response)
    };
}
/**
 * Shared path for order actions whose only input is the expected version. The version is checked
 * before any request is built, so a bad value rejects locally and never reaches the network.
 */
fun versionedOrderAction(orderPublicId: String, actionPath: String, expectedVersion: Number): UTSPromise<Order> {
    assertPositiveWireCounter(expectedVersion, "versionedOrderAction.expectedVersion")
    // actionPath is appended unencoded and must begin with "/". Only the order id is URI-encoded.
    return requestJson("/api/v1/customer/orders/" + encodeURIComponent(orderPublicId) + actionPath, "POST", _uO("expectedVersion" to expectedVersion)).then { response: JsonHttpResponse ->
        decodeOrder(response)
    };
}
fun cancelOrder(orderPublicId: String, expectedVersion: Number): UTSPromise<Order> {
    return versionedOrderAction(orderPublicId, "/cancel", expectedVersion)
}
fun confirmReceipt(orderPublicId: String, expectedVersion: Number): UTSPromise<Order> {
    return versionedOrderAction(orderPublicId, "/receipt", expectedVersion)
}
fun requestReturn(orderPublicId: String, input: RequestReturnInput): UTSPromise<Order> {
    assertPositiveWireCounter(input.expectedVersion, "requestReturn.expectedVersion")
    return requestJson("/api/v1/customer/orders/" + encodeURIComponent(orderPublicId) + "/return", "POST", toJsonObject<RequestReturnInput>(input)).then { response: JsonHttpResponse ->
        decodeOrder(response)
    };
}
fun cancelReturn(orderPublicId: String, expectedVersion: Number): UTSPromise<Order> {
    return versionedOrderAction(orderPublicId, "/return/cancel", expectedVersion)
}
fun acceptExceptions(orderPublicId: String, expectedVersion: Number): UTSPromise<Order> {
    return versionedOrderAction(orderPublicId, "/exceptions/accept", expectedVersion)
}
/**
 * Three separate versions are checked before sending. The proposal version must be positive here,
 * while decoded exceptions allow zero.
 */
fun disputeException(orderPublicId: String, exceptionPublicId: String, input: DisputeExceptionInput): UTSPromise<Order> {
    assertPositiveWireCounter(input.expectedOrderVersion, "disputeException.expectedOrderVersion")
    assertPositiveWireCounter(input.expectedCaseVersion, "disputeException.expectedCaseVersion")
    assertPositiveUint32Counter(input.proposalVersion, "disputeException.proposalVersion")
    return requestJson("/api/v1/customer/orders/" + encodeURIComponent(orderPublicId) + "/exceptions/" + encodeURIComponent(exceptionPublicId) + "/dispute", "POST", toJsonObject<DisputeExceptionInput>(input)).then { response: JsonHttpResponse ->
        decodeOrder(response)
    };
}
/**
 * NaN fails every comparison, but it is tested first so the rule reads plainly. The bounds are
 * inclusive, so (90, 180) is accepted.
 */
fun isUsablePoint(point: LocationPoint): Boolean {
    return !isNaN(point.latitude) && !isNaN(point.longitude) && point.latitude >= -90 && point.latitude <= 90 && point.longitude >= -180 && point.longitude <= 180;
}
/**
 * A rough bounding box in degrees. Points inside it are not all in China, but points outside it
 * are treated as outside, so they are left unconverted.
 */
fun isOutsideChina(latitude: Number, longitude: Number): Boolean {
    return longitude < 72.004 || longitude > 137.8347 || latitude < 0.8293 || latitude > 55.8271;
}
/**
 * An SVG path string for the tracking marker. Edit it only as a whole path.
 */
val TRACKING_MARKER_PATH: String = "M1026 67C859 0 676 35 540 165c-139 131-191 329-133 520 35 119 102 228 261 354 71 55 133 117 175 196 35 64 53 142 64 236 18 165 67 292 137 355 71-64 120-191 136-354 9-94 29-173 64-236 42-80 105-140 176-196 159-124 225-234 259-353 57-192 10-390-130-520C1002 34 1198 0 1026 67Z"
/**
 * Pi is kept as its own constant so the GCJ-02 arithmetic uses the same value everywhere.
 */
val GCJ02_PI: Number = 3.14159265358979324;

/**
 * Semi-major axis in metres of the ellipsoid that GCJ-02 conversion is based on.
 */
val GCJ02_EARTH_AXIS: Number = 6378245.0;

/**
 * Squared eccentricity of the same ellipsoid, used together with the axis above.
 */
val GCJ02_ECCENTRICITY: Number = .00669342162296594323;
