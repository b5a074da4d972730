package uni.UNI3944F66

import io.dcloud.uniapp.framework.UniPageMeta
import io.dcloud.uniapp.framework.UniPageRoute
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uniapp.framework.uniApp
import io.dcloud.uniapp.runtime.UniNativeApp
import io.dcloud.uniapp.vue.CreateVueAppComponent
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueApp
import io.dcloud.uniapp.vue.createSSRApp
import io.dcloud.uniapp.vue.enableStyleIsolation
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals

private lateinit var GenAppClass: CreateVueAppComponent
/**
 * Returns the first matching position, or -1 when none matches. Callers test for a negative value
 * rather than comparing with -1.
 */
fun trackingIndex(trackings: UTSArray<Tracking>, shipmentPublicId: String): Number {
    for (index in trackings.indices) {
        if (trackings[index].shipment.publicId == shipmentPublicId) {
            return index
        }
    }
    return -1
}

/**
 * A shipment with no cursor reads as 0, so merging treats it as never seen.
 */
fun lastTrackingRevision(cursors: UTSArray<ShipmentCursor>, shipmentPublicId: String): Number {
    for (index in cursors.indices) {
        if (cursors[index].shipmentPublicId == shipmentPublicId) {
            return cursors[index].lastRevision
        }
    }
    return 0
}

/**
 * The result holds exactly one tracking and one cursor per entry of shipments, in shipments order.
 * Trackings and cursors for shipments no longer listed are dropped. Stored points and
 * afterRevision are kept, and a new shipment starts with no points and afterRevision 0.
 */
fun reconcileTrackingStore(
    trackings: UTSArray<Tracking>,
    cursors: UTSArray<ShipmentCursor>,
    shipments: UTSArray<Shipment>
): TrackingStore {
    val nextTrackings = UTSArray<Tracking>();
    val nextCursors = UTSArray<ShipmentCursor>();
    for (index in shipments.indices) {
        val shipment = shipments[index];
        val existingIndex = trackingIndex(trackings, shipment.publicId);
        if (existingIndex < 0) {
            nextTrackings.push(Tracking(
                shipment = shipment,
                points = UTSArray<LocationPoint>(),
                afterRevision = 0
            ));
        } else {
            val existing = trackings[existingIndex];
            // The newer shipment by trackingRevision is kept. On a tie the freshly listed shipment
            // wins.
            val nextShipment = if (shipment.trackingRevision >= existing.shipment.trackingRevision) shipment else existing.shipment;
            nextTrackings.push(Tracking(
                shipment = nextShipment,
                points = existing.points,
                afterRevision = existing.afterRevision
            ));
        };
        // Cursors are carried over unchanged, and a shipment without one starts at 0. Reconciling
        // never advances a cursor, even when the shipment revision is higher.
        val currentCursor = lastTrackingRevision(cursors, shipment.publicId);
        nextCursors.push(ShipmentCursor(
            shipmentPublicId = shipment.publicId,
            lastRevision = currentCursor
        ));
    }
    return TrackingStore(
        trackings = nextTrackings,
        cursors = nextCursors
    )
}

/**
 * Returns a new store and leaves the given arrays unmodified. Unchanged trackings and cursors are
 * shared with the inputs, not copied.
 */
fun mergeTrackingStore(
    trackings: UTSArray<Tracking>,
    cursors: UTSArray<ShipmentCursor>,
    incoming: Tracking
): TrackingStore {
    val shipmentPublicId = incoming.shipment.publicId;
    val existingIndex = trackingIndex(trackings, shipmentPublicId);
    val existingPoints = if (existingIndex < 0) UTSArray<LocationPoint>() else trackings[existingIndex].points;
    val nextPoints = mergeLocationPoints(existingPoints, incoming.points);
    var nextShipment = incoming.shipment;
    // A stale incoming tracking cannot roll back the shipment. The stored shipment is kept only
    // when its revision is strictly higher. On a tie the incoming shipment replaces it.
    if (existingIndex >= 0 && trackings[existingIndex].shipment.trackingRevision > incoming.shipment.trackingRevision) {
        nextShipment = trackings[existingIndex].shipment;
    }
    val merged = Tracking(
        shipment = nextShipment,
        points = nextPoints,
        afterRevision = incoming.afterRevision
    );
    val merging: Tracking = merged;
    val nextTrackings = UTSArray<Tracking>();
    var replaced = false;
    // Every entry with a matching publicId is replaced by the merged tracking. Order is preserved,
    // and an unknown shipment is appended at the end.
    for (index in trackings.indices) {
        if (trackings[index].shipment.publicId == shipmentPublicId) {
            nextTrackings.push(merging);
            replaced = true;
        } else {
            nextTrackings.push(trackings[index]);
        }
    }
    if (!replaced) {
        nextTrackings.push(merging);
    }
    // The cursor never moves backwards. It becomes the highest of the stored cursor, the kept
    // shipment's trackingRevision and every merged point's revision. Example: cursor 5, shipment
    // revision 4 and point revisions [2, 7] give 7.
    val currentCursor = lastTrackingRevision(cursors, shipmentPublicId);
    var nextCursor = currentCursor;
    if (nextShipment.trackingRevision > nextCursor) {
        nextCursor = nextShipment.trackingRevision;
    }
    for (index in nextPoints.indices) {
        if (nextPoints[index].revision > nextCursor) {
            nextCursor = nextPoints[index].revision;
        }
    }
    val nextCursors = UTSArray<ShipmentCursor>();
    var cursorReplaced = false;
    for (index in cursors.indices) {
        if (cursors[index].shipmentPublicId == shipmentPublicId) {
            nextCursors.push(ShipmentCursor(
                shipmentPublicId = shipmentPublicId,
                lastRevision = nextCursor
            ));
            cursorReplaced = true;
        } else {
            nextCursors.push(cursors[index]);
        }
    }
    if (!cursorReplaced) {
        nextCursors.push(ShipmentCursor(
            shipmentPublicId = shipmentPublicId,
            lastRevision = nextCursor
        ));
    }
    val nextState = TrackingStore(
        trackings = nextTrackings,
        cursors = nextCursors
    );
    return nextState
}

fun mergeLocationPoints(existing: UTSArray<LocationPoint>, incoming: UTSArray<LocationPoint>): UTSArray<LocationPoint> {
    val merged = UTSArray<LocationPoint>();
    for (index in existing.indices) {
        merged.push(existing[index]);
    }
    // Incoming points whose revision is already present are skipped
    for (index in incoming.indices) {
        var duplicate = false;
        // Every incoming point is checked against all of merged, including incoming points already
        // pushed. Two incoming points with the same revision therefore collapse to the first one.
        for (existingIndex in merged.indices) {
            if (numberEquals(merged[existingIndex].revision, incoming[index].revision)) {
                duplicate = true;
            }
        }
        if (!duplicate) {
            merged.push(incoming[index]);
        }
    }
    // Insertion sort by ascending revision
    for (index in 1 until merged.length.toInt()) {
        val point = merged[index];
        var position = index - 1;
        while (position >= 0 && merged[position].revision > point.revision) {
            merged.set(position + 1, merged[position]);
            position = position - 1;
        }
        merged.set(position + 1, point);
    }
    return merged
}

fun getGenPagesLoginIndexClass(): CreateVueComponent {
    return GenPagesLoginIndexClass;
}
private lateinit var GenPagesLoginIndexClass: CreateVueComponent
fun getGenPagesLoginPhoneClass(): CreateVueComponent {
    return GenPagesLoginPhoneClass;
}
private lateinit var GenPagesLoginPhoneClass: CreateVueComponent
fun getGenPagesMallIndexClass(): CreateVueComponent {
    return GenPagesMallIndexClass;
}
private lateinit var GenPagesMallIndexClass: CreateVueComponent
fun getGenPagesCategoryIndexClass(): CreateVueComponent {
    return GenPagesCategoryIndexClass;
}
private lateinit var GenPagesCategoryIndexClass: CreateVueComponent
fun getGenPagesSearchIndexClass(): CreateVueComponent {
    return GenPagesSearchIndexClass;
}
private lateinit var GenPagesSearchIndexClass: CreateVueComponent
fun getGenPagesCartIndexClass(): CreateVueComponent {
    return GenPagesCartIndexClass;
}
private lateinit var GenPagesCartIndexClass: CreateVueComponent
fun getGenPagesProfileIndexClass(): CreateVueComponent {
    return GenPagesProfileIndexClass;
}
private lateinit var GenPagesProfileIndexClass: CreateVueComponent
fun getGenPagesServiceIndexClass(): CreateVueComponent {
    return GenPagesServiceIndexClass;
}
private lateinit var GenPagesServiceIndexClass: CreateVueComponent
fun getGenPagesSettingsIndexClass(): CreateVueComponent {
    return GenPagesSettingsIndexClass;
}
private lateinit var GenPagesSettingsIndexClass: CreateVueComponent
fun getGenPagesFavoritesIndexClass(): CreateVueComponent {
    return GenPagesFavoritesIndexClass;
}
private lateinit var GenPagesFavoritesIndexClass: CreateVueComponent
fun getGenPagesAddressesIndexClass(): CreateVueComponent {
    return GenPagesAddressesIndexClass;
}
private lateinit var GenPagesAddressesIndexClass: CreateVueComponent
fun getGenPagesProductDetailClass(): CreateVueComponent {
    return GenPagesProductDetailClass;
}
private lateinit var GenPagesProductDetailClass: CreateVueComponent
fun getGenPagesOrdersIndexClass(): CreateVueComponent {
    return GenPagesOrdersIndexClass;
}
private lateinit var GenPagesOrdersIndexClass: CreateVueComponent
fun getGenPagesOrdersDetailClass(): CreateVueComponent {
    return GenPagesOrdersDetailClass;
}
private lateinit var GenPagesOrdersDetailClass: CreateVueComponent
fun getGenPagesOrdersReturnClass(): CreateVueComponent {
    return GenPagesOrdersReturnClass;
}
private lateinit var GenPagesOrdersReturnClass: CreateVueComponent
fun createApp(): UTSJSONObject {
    val app = createSSRApp(GenAppClass);
    return _uO(
        "app" to app
    )
}
/**
 * Routes and config are registered before mount, so they already exist when the app's pages are
 * created.
 */
fun main(app: UniNativeApp) {
    enableStyleIsolation()
    definePageRoutes();
    defineAppConfig();
    (createApp()["app"] as VueApp).mount(app, GenUniApp());
}
/**
 * Registration order is the order pages are pushed onto the shared route list. Every component
 * here is a lateinit field, so reading one before it is assigned throws.
 */
fun definePageRoutes() {
    __uniRoutes.push(UniPageRoute(path = "pages/login/index", component = GenPagesLoginIndexClass, meta = UniPageMeta(isQuit = true), style = _uM("navigationStyle" to "custom", "disableSwipeBack" to true, "backgroundColor" to "#ffffff", "navigationBarTextStyle" to "black")))
    __uniRoutes.push(UniPageRoute(path = "pages/login/phone", component = GenPagesLoginPhoneClass, meta = UniPageMeta(isQuit = false), style = _uM("navigationStyle" to "custom", "backgroundColor" to "#ffffff", "navigationBarTextStyle" to "black")))
    __uniRoutes.push(UniPageRoute(path = "pages/mall/index", component = GenPagesMallIndexClass, meta = UniPageMeta(isQuit = false), style = _uM("navigationBarTitleText" to "舞美租赁")))
    __uniRoutes.push(UniPageRoute(path = "pages/category/index", component = GenPagesCategoryIndexClass, meta = UniPageMeta(isQuit = false), style = _uM("navigationStyle" to "custom", "navigationBarTitleText" to "分类")))
    __uniRoutes.push(UniPageRoute(path = "pages/search/index", component = GenPagesSearchIndexClass, meta = UniPageMeta(isQuit = false), style = _uM("navigationBarTitleText" to "查找")))
    __uniRoutes.push(UniPageRoute(path = "pages/cart/index", component = GenPagesCartIndexClass, meta = UniPageMeta(isQuit = false), style = _uM("navigationBarTitleText" to "租赁")))
    __uniRoutes.push(UniPageRoute(path = "pages/profile/index", component = GenPagesProfileIndexClass, meta = UniPageMeta(isQuit = false), style = _uM("navigationBarTitleText" to "我的")))
    __uniRoutes.push(UniPageRoute(path = "pages/service/index", component = GenPagesServiceIndexClass, meta = UniPageMeta(isQuit = false), style = _uM("navigationBarTitleText" to "客户服务")))
    __uniRoutes.push(UniPageRoute(path = "pages/settings/index", component = GenPagesSettingsIndexClass, meta = UniPageMeta(isQuit = false), style = _uM("navigationBarTitleText" to "设置")))
    __uniRoutes.push(UniPageRoute(path = "pages/favorites/index", component = GenPagesFavoritesIndexClass, meta = UniPageMeta(isQuit = false), style = _uM("navigationBarTitleText" to "我的收藏")))
    __uniRoutes.push(UniPageRoute(path = "pages/addresses/index", component = GenPagesAddressesIndexClass, meta = UniPageMeta(isQuit = false), style = _uM("navigationBarTitleText" to "收货地址")))
    __uniRoutes.push(UniPageRoute(path = "pages/product/detail", component = GenPagesProductDetailClass, meta = UniPageMeta(isQuit = false), style = _uM("navigationBarTitleText" to "设备详情")))
    __uniRoutes.push(UniPageRoute(path = "pages/orders/index", component = GenPagesOrdersIndexClass, meta = UniPageMeta(isQuit = false), style = _uM("navigationBarTitleText" to "我的订单")))
    __uniRoutes.push(UniPageRoute(path = "pages/orders/detail", component = GenPagesOrdersDetailClass, meta = UniPageMeta(isQuit = false), style = _uM("navigationBarTitleText" to "订单详情")))
    __uniRoutes.push(UniPageRoute(path = "pages/orders/return", component = GenPagesOrdersReturnClass, meta = UniPageMeta(isQuit = false), style = _uM("navigationBarTitleText" to "归还设备")))
}
private lateinit var __uniTabBar: Map<String, Any>;
fun get__uniTabBar(): Map<String, Any> {
    return __uniTabBar
}
private lateinit var __uniLaunchPage: Map<String, Any>;
fun get__uniLaunchPage(): Map<String, Any> {
    return __uniLaunchPage
}
fun defineAppConfig() {
    // The login route is the entry page, and its meta sets isQuit true while every other route
    // sets false.
    __uniConfig.entryPagePath = "/pages/login/index";
    __uniConfig.globalStyle = _uM("navigationBarTextStyle" to "black", "navigationBarBackgroundColor" to "#ffffff", "backgroundColor" to "#f7f8fa");
    // The tab bar is built by a function and also evaluated once into tabBar. Each pagePath must
    // match a registered route path without the leading slash.
    __uniConfig.getTabBarConfig = (fun(): Map<String, Any> {
        return _uM("color" to "#727780", "selectedColor" to "#ff5728", "backgroundColor" to "#ffffff", "borderStyle" to "black", "list" to _uA(
            _uM("pagePath" to "pages/mall/index", "text" to "商城", "iconPath" to "static/icons/home.png", "selectedIconPath" to "static/icons/home-orange.png"),
            _uM("pagePath" to "pages/category/index", "text" to "分类", "iconPath" to "static/icons/category.png", "selectedIconPath" to "static/icons/category-orange.png"),
            _uM("pagePath" to "pages/search/index", "text" to "查找", "iconPath" to "static/icons/search.png", "selectedIconPath" to "static/icons/search-orange.png"),
            _uM("pagePath" to "pages/cart/index", "text" to "租赁", "iconPath" to "static/icons/rental-cart.png", "selectedIconPath" to "static/icons/rental-cart-orange.png"),
            _uM("pagePath" to "pages/profile/index", "text" to "我的", "iconPath" to "static/icons/profile.png", "selectedIconPath" to "static/icons/profile-orange.png")
        ));
    });
    // tabBar is filled after getTabBarConfig is set, because it is produced by calling it.
    __uniConfig.tabBar = __uniConfig.getTabBarConfig();
    __uniConfig.conditionUrl = "";
    __uniConfig.uniIdRouter = Map();
    // ready is set last, after every config field it covers has been assigned.
    __uniConfig.ready = true;
}
/**
 * Throws if the running uniApp is not a GenUniApp.
 */
fun getApp(): GenUniApp {
    return uniApp as GenUniApp
}
