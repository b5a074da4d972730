/*
 * Starts an Android uni-app client for renting equipment and holds the shared logic its pages
 * call: choosing the environment and endpoints, JSON HTTP calls with envelope decoding and counter
 * checks, preferences kept in storage, money arithmetic, map coordinate conversion and live
 * shipment tracking. A page call such as getCart or getOrder goes through requestJson, which adds
 * the stored session token and a fresh request id. The matching decode function then unwraps the
 * envelope and throws on the first counter that is out of range. Module-level state is shared by
 * every page in the process: the banner-sound flags, the dark-mode ref, the badge revision and the
 * request sequence. main has to run definePageRoutes and defineAppConfig before it mounts the root
 * component.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.CreateVueAppComponent
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map
import kotlin.Unit
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uts.UTSArray
import io.dcloud.uts.`_uA`
import io.dcloud.uts.`_uM`
import io.dcloud.uniapp.vue.ref
import kotlin.to
import io.dcloud.uniapp.extapi.removeStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniNetwork.request
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.wumeiAliyunFusion.FusionAuthEvent
import uts.sdk.modules.wumeiAliyunFusion.completeFusionAuthHalfwayVerification
import uts.sdk.modules.wumeiAliyunFusion.completeFusionAuthVerification
import uts.sdk.modules.wumeiAliyunFusion.destroyFusionAuth
import uts.sdk.modules.wumeiAliyunFusion.initializeFusionAuth
import uts.sdk.modules.wumeiAliyunFusion.setFusionAuthVerifiedPhone
import uts.sdk.modules.wumeiAliyunFusion.startFusionAuth
import uts.sdk.modules.wumeiAliyunFusion.updateFusionAuthToken
import io.dcloud.uniapp.extapi.setNavigationBarColor
import io.dcloud.uniapp.extapi.removeTabBarBadge
import io.dcloud.uniapp.extapi.setTabBarBadge
import io.dcloud.uniapp.extapi.setTabBarStyle
import io.dcloud.uniapp.extapi.getStorageInfoSync
import io.dcloud.uniapp.framework.extapi.RemoveTabBarBadgeOptions
import io.dcloud.uniapp.framework.extapi.SetNavigationBarColorOptions
import io.dcloud.uniapp.framework.extapi.SetTabBarBadgeOptions
import io.dcloud.uniapp.framework.extapi.SetTabBarStyleOptions
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uts.substring
import io.dcloud.uts.isNaN
import io.dcloud.uts.numberEquals
import io.dcloud.uts.inc
import io.dcloud.uts.Math
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.rem
import io.dcloud.uts.times
import io.dcloud.uts.*
import io.dcloud.uniapp.extapi.connectSocket
import io.dcloud.uts.clearInterval
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.setInterval
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniWebsocket.CloseSocketOptions
import uts.sdk.modules.DCloudUniWebsocket.ConnectSocketFail
import uts.sdk.modules.DCloudUniWebsocket.ConnectSocketOptions
import uts.sdk.modules.DCloudUniWebsocket.OnSocketMessageCallbackResult
import uts.sdk.modules.DCloudUniWebsocket.OnSocketOpenCallbackResult
import io.dcloud.uniapp.framework.UniPageMeta
import io.dcloud.uniapp.framework.UniPageRoute
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uniapp.framework.uniApp
import io.dcloud.uniapp.runtime.UniNativeApp
import io.dcloud.uniapp.vue.VueApp
import io.dcloud.uniapp.vue.createSSRApp
import io.dcloud.uniapp.vue.enableStyleIsolation

/**
 * Media id of the current banner's audio track. Null means there is no track, so
 * playHomeBannerSound and toggleHomeBannerSound do nothing. Only setHomeBannerAudioMediaId changes
 * it.
 */
private var availableAudioMediaId: String? = null

// Lets the framework read the app-level styles.
private val runBlock1 = run {
    __uniConfig.getAppStyles = { GenApp.styles }
}

private const val BUILD_APP_ENV = "development"
// A WUMEI_* build setting (JVM system property, then environment variable) overrides the default.
private val CONFIGURED_API_BASE_URL = System.getProperty("WUMEI_API_BASE_URL") ?: System.getenv("WUMEI_API_BASE_URL") ?: "https://203.0.113.10"
private val CONFIGURED_REALTIME_BASE_URL = System.getProperty("WUMEI_REALTIME_BASE_URL") ?: System.getenv("WUMEI_REALTIME_BASE_URL") ?: "wss://203.0.113.10"

/**
 * With the arguments as written, resolveAppEnvironment("production", "development") returns
 * "development", so both endpoint getters take their development branch. Setting BUILD_APP_ENV to
 * "staging" selects staging. Any other value selects production.
 */
private val APP_ENV = resolveAppEnvironment("production", BUILD_APP_ENV)

/**
 * Single player instance that every banner-sound function below drives, so a stop from one page
 * also stops sound started from another.
 */
private val bannerAudio = HomeBannerAudio()
/**
 * Reactive sound switch, exposed as the same ref by useHomeBannerSound. It can stay true while the
 * app is hidden, which is how resumeHomeBannerSound knows to restart playback.
 */
private val soundEnabled = ref(false)
/**
 * Foreground flag. suspendHomeBannerSound and resumeHomeBannerSound flip it and use it to turn
 * repeated calls into no-ops.
 */
private var appVisible = true

/**
 * Registers the root app component. Setup is delegated to GenApp.setup and each instance comes
 * from GenApp's constructor. createApp hands this registration to createSSRApp.
 */
private val GenAppClass = CreateVueAppComponent(GenApp::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(
        type = "app",
        name = "",
        inheritAttrs = true,
        inject = Map(),
        props = Map(),
        propsNeedCastKeys = UTSArray(),
        emits = Map(),
        components = Map(),
        styles = GenApp.styles,
        setup = fun(props: VueComponent): Any? {
            return GenApp.setup(props as GenApp)
        }
    )
}
, fun(instance: ComponentInternalInstance): GenApp {
    return GenApp(instance)
}
)

/**
 * Scheme code passed to initializeFusionAuth together with the token that the server issues.
 */
private const val ALIYUN_FUSION_SCHEME_CODE = "<ALIYUN_FUSION_SCHEME_CODE>"

/**
 * Registration for the phone-login panel component. Its instance factory receives a renderer
 * argument but does not forward it, unlike the page registrations below.
 */
val GenComponentsPhoneLoginPanelClass = CreateVueComponent(GenComponentsPhoneLoginPanel::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(
        type = "component",
        name = "",
        inheritAttrs = GenComponentsPhoneLoginPanel.inheritAttrs,
        inject = GenComponentsPhoneLoginPanel.inject,
        props = GenComponentsPhoneLoginPanel.props,
        propsNeedCastKeys = GenComponentsPhoneLoginPanel.propsNeedCastKeys,
        emits = GenComponentsPhoneLoginPanel.emits,
        components = GenComponentsPhoneLoginPanel.components,
        styles = GenComponentsPhoneLoginPanel.styles,
        setup = fun(props: VueComponent): Any? {
            return GenComponentsPhoneLoginPanel.setup(props as GenComponentsPhoneLoginPanel)
        }
    )
}
, fun(instance: ComponentInternalInstance, renderer: String?): GenComponentsPhoneLoginPanel {
    return GenComponentsPhoneLoginPanel(instance)
}
)

/**
 * Storage key for the bearer session token. readSessionToken, saveSessionToken and
 * clearSessionToken all read or write this one key.
 */
private const val TOKEN_KEY = "wumei.session.token"

/**
 * Per-run counter appended to request ids. It only grows and is never reset, so two requests made
 * in the same millisecond still get different ids.
 */
private var requestSequence: Number = 0

/**
 * Page registration for pages/login/index, which defineAppConfig sets as the entry page. Page
 * factories forward the renderer to the constructor.
 */
private val GenPagesLoginIndexClass = CreateVueComponent(GenPagesLoginIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(
        type = "page",
        name = "",
        inheritAttrs = GenPagesLoginIndex.inheritAttrs,
        inject = GenPagesLoginIndex.inject,
        props = GenPagesLoginIndex.props,
        propsNeedCastKeys = GenPagesLoginIndex.propsNeedCastKeys,
        emits = GenPagesLoginIndex.emits,
        components = GenPagesLoginIndex.components,
        styles = GenPagesLoginIndex.styles,
        setup = fun(props: VueComponent): Any? {
            return GenPagesLoginIndex.setup(props as GenPagesLoginIndex)
        }
    )
}
, fun(instance: ComponentInternalInstance, renderer: String?): GenPagesLoginIndex {
    return GenPagesLoginIndex(instance, renderer)
}
)

/**
 * Registered as pages/login/phone in definePageRoutes.
 */
private val GenPagesLoginPhoneClass = CreateVueComponent(GenPagesLoginPhone::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(
        type = "page",
        name = "",
        inheritAttrs = GenPagesLoginPhone.inheritAttrs,
        inject = GenPagesLoginPhone.inject,
        props = GenPagesLoginPhone.props,
        propsNeedCastKeys = GenPagesLoginPhone.propsNeedCastKeys,
        emits = GenPagesLoginPhone.emits,
        components = GenPagesLoginPhone.components,
        styles = GenPagesLoginPhone.styles,
        setup = fun(props: VueComponent): Any? {
            return GenPagesLoginPhone.setup(props as GenPagesLoginPhone)
        }
    )
}
, fun(instance: ComponentInternalInstance, renderer: String?): GenPagesLoginPhone {
    return GenPagesLoginPhone(instance, renderer)
}
)

/**
 * Storage key holding the dark-mode choice as a boolean.
 */
private const val THEME_KEY = "wumei.preference.dark-mode"

/**
 * Only a stored true starts in dark mode. A missing key or any other value starts in light mode.
 */
private val darkMode = ref(getStorageSync(THEME_KEY) == true)

/**
 * 4_294_967_295 is 2^32 − 1. It is the inclusive upper bound for every uint32 counter check below.
 */
private val MAX_UINT32_COUNTER: Number = 4_294_967_295L

/**
 * Zero-based, so 3 selects the fourth tab-bar entry, pages/cart/index. The rental badge is shown
 * on that tab.
 */
private val RENTAL_TAB_INDEX: Number = 3

/**
 * Incremented by every badge write or clear. A refreshRentalBadge response that arrives after a
 * newer write can then see that it is stale and drop its result.
 */
private var badgeRevision: Number = 0

/**
 * Each bookmarked product is its own storage key, made of this prefix plus the product public id,
 * with the value true.
 */
private const val BOOKMARK_PREFIX = "wumei.bookmark."

/**
 * A missing value under this key counts as enabled; see remembersSearch.
 */
private const val REMEMBER_SEARCH_KEY = "wumei.preference.remember-search"

/**
 * Holds the public id of the last selected category as a string.
 */
private const val SELECTED_CATEGORY_KEY = "wumei.catalog.selected-category"

/**
 * Holds the last search keyword. It is written only while remembering searches is enabled.
 */
private const val SEARCH_KEYWORD_KEY = "wumei.catalog.search-keyword"

/**
 * Registered as pages/mall/index, the first tab-bar entry.
 */
private val GenPagesMallIndexClass = CreateVueComponent(GenPagesMallIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(
        type = "page",
        name = "",
        inheritAttrs = GenPagesMallIndex.inheritAttrs,
        inject = GenPagesMallIndex.inject,
        props = GenPagesMallIndex.props,
        propsNeedCastKeys = GenPagesMallIndex.propsNeedCastKeys,
        emits = GenPagesMallIndex.emits,
        components = GenPagesMallIndex.components,
        styles = GenPagesMallIndex.styles,
        setup = fun(props: VueComponent): Any? {
            return GenPagesMallIndex.setup(props as GenPagesMallIndex)
        }
    )
}
, fun(instance: ComponentInternalInstance, renderer: String?): GenPagesMallIndex {
    return GenPagesMallIndex(instance, renderer)
}
)

/**
 * Registered as pages/category/index, the second tab-bar entry.
 */
private val GenPagesCategoryIndexClass = CreateVueComponent(GenPagesCategoryIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(
        type = "page",
        name = "",
        inheritAttrs = GenPagesCategoryIndex.inheritAttrs,
        inject = GenPagesCategoryIndex.inject,
        props = GenPagesCategoryIndex.props,
        propsNeedCastKeys = GenPagesCategoryIndex.propsNeedCastKeys,
        emits = GenPagesCategoryIndex.emits,
        components = GenPagesCategoryIndex.components,
        styles = GenPagesCategoryIndex.styles,
        setup = fun(props: VueComponent): Any? {
            return GenPagesCategoryIndex.setup(props as GenPagesCategoryIndex)
        }
    )
}
, fun(instance: ComponentInternalInstance, renderer: String?): GenPagesCategoryIndex {
    return GenPagesCategoryIndex(instance, renderer)
}
)

/**
 * Registered as pages/search/index, the third tab-bar entry.
 */
private val GenPagesSearchIndexClass = CreateVueComponent(GenPagesSearchIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(
        type = "page",
        name = "",
        inheritAttrs = GenPagesSearchIndex.inheritAttrs,
        inject = GenPagesSearchIndex.inject,
        props = GenPagesSearchIndex.props,
        propsNeedCastKeys = GenPagesSearchIndex.propsNeedCastKeys,
        emits = GenPagesSearchIndex.emits,
        components = GenPagesSearchIndex.components,
        styles = GenPagesSearchIndex.styles,
        setup = fun(props: VueComponent): Any? {
            return GenPagesSearchIndex.setup(props as GenPagesSearchIndex)
        }
    )
}
, fun(instance: ComponentInternalInstance, renderer: String?): GenPagesSearchIndex {
    return GenPagesSearchIndex(instance, renderer)
}
)

/**
 * Draft rental start and end are stored under separate keys. saveRentalPeriod always writes both
 * of them.
 */
private const val RENTAL_START_KEY = "wumei.rental.draft-start"

private const val RENTAL_END_KEY = "wumei.rental.draft-end"

/**
 * Registered as pages/cart/index, the tab that carries the rental badge.
 */
private val GenPagesCartIndexClass = CreateVueComponent(GenPagesCartIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(
        type = "page",
        name = "",
        inheritAttrs = GenPagesCartIndex.inheritAttrs,
        inject = GenPagesCartIndex.inject,
        props = GenPagesCartIndex.props,
        propsNeedCastKeys = GenPagesCartIndex.propsNeedCastKeys,
        emits = GenPagesCartIndex.emits,
        components = GenPagesCartIndex.components,
        styles = GenPagesCartIndex.styles,
        setup = fun(props: VueComponent): Any? {
            return GenPagesCartIndex.setup(props as GenPagesCartIndex)
        }
    )
}
, fun(instance: ComponentInternalInstance, renderer: String?): GenPagesCartIndex {
    return GenPagesCartIndex(instance, renderer)
}
)

/**
 * Registered as pages/profile/index, the last tab-bar entry.
 */
private val GenPagesProfileIndexClass = CreateVueComponent(GenPagesProfileIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(
        type = "page",
        name = "",
        inheritAttrs = GenPagesProfileIndex.inheritAttrs,
        inject = GenPagesProfileIndex.inject,
        props = GenPagesProfileIndex.props,
        propsNeedCastKeys = GenPagesProfileIndex.propsNeedCastKeys,
        emits = GenPagesProfileIndex.emits,
        components = GenPagesProfileIndex.components,
        styles = GenPagesProfileIndex.styles,
        setup = fun(props: VueComponent): Any? {
            return GenPagesProfileIndex.setup(props as GenPagesProfileIndex)
        }
    )
}
, fun(instance: ComponentInternalInstance, renderer: String?): GenPagesProfileIndex {
    return GenPagesProfileIndex(instance, renderer)
}
)

/**
 * Registered as pages/service/index. It is a plain page and not a tab.
 */
private val GenPagesServiceIndexClass = CreateVueComponent(GenPagesServiceIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(
        type = "page",
        name = "",
        inheritAttrs = GenPagesServiceIndex.inheritAttrs,
        inject = GenPagesServiceIndex.inject,
        props = GenPagesServiceIndex.props,
        propsNeedCastKeys = GenPagesServiceIndex.propsNeedCastKeys,
        emits = GenPagesServiceIndex.emits,
        components = GenPagesServiceIndex.components,
        styles = GenPagesServiceIndex.styles,
        setup = fun(props: VueComponent): Any? {
            return GenPagesServiceIndex.setup(props as GenPagesServiceIndex)
        }
    )
}
, fun(instance: ComponentInternalInstance, renderer: String?): GenPagesServiceIndex {
    return GenPagesServiceIndex(instance, renderer)
}
)

/**
 * Registered as pages/settings/index.
 */
private val GenPagesSettingsIndexClass = CreateVueComponent(GenPagesSettingsIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(
        type = "page",
        name = "",
        inheritAttrs = GenPagesSettingsIndex.inheritAttrs,
        inject = GenPagesSettingsIndex.inject,
        props = GenPagesSettingsIndex.props,
        propsNeedCastKeys = GenPagesSettingsIndex.propsNeedCastKeys,
        emits = GenPagesSettingsIndex.emits,
        components = GenPagesSettingsIndex.components,
        styles = GenPagesSettingsIndex.styles,
        setup = fun(props: VueComponent): Any? {
            return GenPagesSettingsIndex.setup(props as GenPagesSettingsIndex)
        }
    )
}
, fun(instance: ComponentInternalInstance, renderer: String?): GenPagesSettingsIndex {
    return GenPagesSettingsIndex(instance, renderer)
}
)

/**
 * Registered as pages/favorites/index.
 */
private val GenPagesFavoritesIndexClass = CreateVueComponent(GenPagesFavoritesIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(
        type = "page",
        name = "",
        inheritAttrs = GenPagesFavoritesIndex.inheritAttrs,
        inject = GenPagesFavoritesIndex.inject,
        props = GenPagesFavoritesIndex.props,
        propsNeedCastKeys = GenPagesFavoritesIndex.propsNeedCastKeys,
        emits = GenPagesFavoritesIndex.emits,
        components = GenPagesFavoritesIndex.components,
        styles = GenPagesFavoritesIndex.styles,
        setup = fun(props: VueComponent): Any? {
            return GenPagesFavoritesIndex.setup(props as GenPagesFavoritesIndex)
        }
    )
}
, fun(instance: ComponentInternalInstance, renderer: String?): GenPagesFavoritesIndex {
    return GenPagesFavoritesIndex(instance, renderer)
}
)

/**
 * Registered as pages/addresses/index.
 */
private val GenPagesAddressesIndexClass = CreateVueComponent(GenPagesAddressesIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(
        type = "page",
        name = "",
        inheritAttrs = GenPagesAddressesIndex.inheritAttrs,
        inject = GenPagesAddressesIndex.inject,
        props = GenPagesAddressesIndex.props,
        propsNeedCastKeys = GenPagesAddressesIndex.propsNeedCastKeys,
        emits = GenPagesAddressesIndex.emits,
        components = GenPagesAddressesIndex.components,
        styles = GenPagesAddressesIndex.styles,
        setup = fun(props: VueComponent): Any? {
            return GenPagesAddressesIndex.setup(props as GenPagesAddressesIndex)
        }
    )
}
, fun(instance: ComponentInternalInstance, renderer: String?): GenPagesAddressesIndex {
    return GenPagesAddressesIndex(instance, renderer)
}
)

/**
 * Registered as pages/product/detail.
 */
private val GenPagesProductDetailClass = CreateVueComponent(GenPagesProductDetail::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(
        type = "page",
        name = "",
        inheritAttrs = GenPagesProductDetail.inheritAttrs,
        inject = GenPagesProductDetail.inject,
        props = GenPagesProductDetail.props,
        propsNeedCastKeys = GenPagesProductDetail.propsNeedCastKeys,
        emits = GenPagesProductDetail.emits,
        components = GenPagesProductDetail.components,
        styles = GenPagesProductDetail.styles,
        setup = fun(props: VueComponent): Any? {
            return GenPagesProductDetail.setup(props as GenPagesProductDetail)
        }
    )
}
, fun(instance: ComponentInternalInstance, renderer: String?): GenPagesProductDetail {
    return GenPagesProductDetail(instance, renderer)
}
)

/**
 * Registered as pages/orders/index.
 */
private val GenPagesOrdersIndexClass = CreateVueComponent(GenPagesOrdersIndex::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(
        type = "page",
        name = "",
        inheritAttrs = GenPagesOrdersIndex.inheritAttrs,
        inject = GenPagesOrdersIndex.inject,
        props = GenPagesOrdersIndex.props,
        propsNeedCastKeys = GenPagesOrdersIndex.propsNeedCastKeys,
        emits = GenPagesOrdersIndex.emits,
        components = GenPagesOrdersIndex.components,
        styles = GenPagesOrdersIndex.styles,
        setup = fun(props: VueComponent): Any? {
            return GenPagesOrdersIndex.setup(props as GenPagesOrdersIndex)
        }
    )
}
, fun(instance: ComponentInternalInstance, renderer: String?): GenPagesOrdersIndex {
    return GenPagesOrdersIndex(instance, renderer)
}
)

/**
 * toMapMarkers uses this image for both the start marker and the current-position marker; only
 * their sizes differ.
 */
private const val TRACKING_MARKER_PATH = "/static/map/tracking-pin.png"

/**
 * GCJ-02 conversion uses these three constants together. The semi-major axis is 6_378_245 m on the
 * Krasovsky ellipsoid, and the eccentricity value is the squared eccentricity. Changing any one
 * shifts every converted coordinate.
 * Pi is kept as its own constant so the GCJ-02 arithmetic uses the same value everywhere.
 */
private val GCJ02_PI: Number = kotlin.math.PI

private val GCJ02_EARTH_AXIS: Number = 6_378_245.0

/**
 * Squared eccentricity of the same ellipsoid, used together with the axis above.
 * The cast is needed because the Double literal must be stored as a Number.
 */
private val GCJ02_ECCENTRICITY: Number = (0.00669342162296594323 as Number)

/**
 * Registered as pages/orders/detail.
 */
private val GenPagesOrdersDetailClass = CreateVueComponent(GenPagesOrdersDetail::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(
        type = "page",
        name = "",
        inheritAttrs = GenPagesOrdersDetail.inheritAttrs,
        inject = GenPagesOrdersDetail.inject,
        props = GenPagesOrdersDetail.props,
        propsNeedCastKeys = GenPagesOrdersDetail.propsNeedCastKeys,
        emits = GenPagesOrdersDetail.emits,
        components = GenPagesOrdersDetail.components,
        styles = GenPagesOrdersDetail.styles,
        setup = fun(props: VueComponent): Any? {
            return GenPagesOrdersDetail.setup(props as GenPagesOrdersDetail)
        }
    )
}
, fun(instance: ComponentInternalInstance, renderer: String?): GenPagesOrdersDetail {
    return GenPagesOrdersDetail(instance, renderer)
}
)

/**
 * Registered as pages/orders/return.
 */
private val GenPagesOrdersReturnClass = CreateVueComponent(GenPagesOrdersReturn::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(
        type = "page",
        name = "",
        inheritAttrs = GenPagesOrdersReturn.inheritAttrs,
        inject = GenPagesOrdersReturn.inject,
        props = GenPagesOrdersReturn.props,
        propsNeedCastKeys = GenPagesOrdersReturn.propsNeedCastKeys,
        emits = GenPagesOrdersReturn.emits,
        components = GenPagesOrdersReturn.components,
        styles = GenPagesOrdersReturn.styles,
        setup = fun(props: VueComponent): Any? {
            return GenPagesOrdersReturn.setup(props as GenPagesOrdersReturn)
        }
    )
}
, fun(instance: ComponentInternalInstance, renderer: String?): GenPagesOrdersReturn {
    return GenPagesOrdersReturn(instance, renderer)
}
)

/**
 * The order of "list" fixes each tab's index, which RENTAL_TAB_INDEX depends on. Each entry pairs
 * a normal icon with an orange selected icon to match "selectedColor".
 * These maps are typed Any? per value, so readers must cast each entry themselves.
 */
private val __uniTabBar: Map<String, Any?> = _uM("color" to "#727780", "selectedColor" to "#ff5728", "backgroundColor" to "#ffffff", "borderStyle" to "black", "list" to _uA(
    _uM("pagePath" to "pages/mall/index", "text" to "商城", "iconPath" to "static/icons/home.png", "selectedIconPath" to "static/icons/home-orange.png"),
    _uM("pagePath" to "pages/category/index", "text" to "分类", "iconPath" to "static/icons/category.png", "selectedIconPath" to "static/icons/category-orange.png"),
    _uM("pagePath" to "pages/search/index", "text" to "查找", "iconPath" to "static/icons/search.png", "selectedIconPath" to "static/icons/search-orange.png"),
    _uM("pagePath" to "pages/cart/index", "text" to "租赁", "iconPath" to "static/icons/rental-cart.png", "selectedIconPath" to "static/icons/rental-cart-orange.png"),
    _uM("pagePath" to "pages/profile/index", "text" to "我的", "iconPath" to "static/icons/profile.png", "selectedIconPath" to "static/icons/profile-orange.png")
))
private val __uniLaunchPage: Map<String, Any?> = _uM("url" to "pages/login/index", "style" to _uM("navigationStyle" to "custom", "disableSwipeBack" to true, "backgroundColor" to "#ffffff", "navigationBarTextStyle" to "black"))

/**
 * Development wins if either argument says so. Otherwise only a configured "staging" is kept, and
 * every other value, including an empty string, becomes "production". For example, ("production",
 * "staging") gives "staging" and ("production", "") gives "production".
 */
fun resolveAppEnvironment(nodeEnvironment: String, configuredEnvironment: String): String {
    if (nodeEnvironment == "development" || configuredEnvironment == "development") {
        return "development"
    }
    return if (configuredEnvironment == "staging") "staging" else "production"
}

// Release builds must have a configured endpoint.
fun requiredReleaseEndpoint(value: String, name: String): String {
    // Only an empty string is rejected. The thrown message names the missing setting, and any
    // non-empty value is returned unchanged.
    if (value.length == 0) {
        throw UTSError("发行构建缺少 " + name + "，请在构建环境中配置真实服务地址")
    }
    return value
}

/**
 * In development a non-empty configured URL wins, and the local default is used only when the
 * configured value is empty. In staging and production the configured value is required, so an
 * empty one throws on each call. requestJson calls this once per request. API paths all begin with
 * a slash and are appended directly, so a base ending in a slash would produce a double slash.
 */
fun getApiBaseUrl(): String {
    return if (APP_ENV == "development") {
        if (CONFIGURED_API_BASE_URL.length > 0) CONFIGURED_API_BASE_URL else "http://127.0.0.1:8080"
    } else {
        requiredReleaseEndpoint(CONFIGURED_API_BASE_URL, "WUMEI_API_BASE_URL")
    }
}

/**
 * Uses the same selection rule as getApiBaseUrl, but for the WebSocket base. connectOrderTracking
 * appends the path returned with the ticket.
 */
fun getRealtimeBaseUrl(): String {
    return if (APP_ENV == "development") {
        if (CONFIGURED_REALTIME_BASE_URL.length > 0) CONFIGURED_REALTIME_BASE_URL else "ws://127.0.0.1:8080"
    } else {
        requiredReleaseEndpoint(CONFIGURED_REALTIME_BASE_URL, "WUMEI_REALTIME_BASE_URL")
    }
}

/**
 * Returns an empty string for a null or empty id, so a template can bind the result without
 * checking for null. Otherwise the id is URL-encoded into the banner media content path on the API
 * base.
 */
fun homeBannerMediaUrl(id: String?): String {
    if (id == null || id.length == 0) {
        return ""
    }
    return getApiBaseUrl() + "/api/v1/customer/home-banner/media/" + encodeURIComponent(id) + "/content"
}

/**
 * Returns the shared ref itself, not a copy, so every page reads and writes one value.
 */
fun useHomeBannerSound(): Ref<Boolean> {
    return soundEnabled
}

/**
 * Does nothing when there is no media id. The trailing lambda given to play turns the switch off
 * and shows a toast, so after a failed load the switch no longer shows sound as on.
 */
fun playHomeBannerSound() {
    if (availableAudioMediaId == null) {
        return
    }
    bannerAudio.play(homeBannerMediaUrl(availableAudioMediaId)) {
        soundEnabled.value = false
        showToast(ShowToastOptions(title = "音效加载失败", icon = "none"))
    }
}

/**
 * Turns the user's switch off as well as stopping the player. suspendHomeBannerSound, by contrast,
 * stops the player but leaves the switch as it is.
 */
fun stopHomeBannerSound() {
    soundEnabled.value = false
    bannerAudio.stop()
}

/**
 * A second call while already hidden returns early. soundEnabled is left untouched, so
 * resumeHomeBannerSound can restart playback later.
 */
fun suspendHomeBannerSound() {
    if (!appVisible) {
        return
    }
    appVisible = false
    bannerAudio.stop()
}

/**
 * Restarts audio only if the switch was on while the app was hidden. A repeated call while already
 * visible returns early.
 */
fun resumeHomeBannerSound() {
    if (appVisible) {
        return
    }
    appVisible = true
    if (soundEnabled.value) {
        playHomeBannerSound()
    }
}

/**
 * Passing the same id again does nothing. A different id, null included, stops playback and turns
 * the switch off if it was on, so the user has to enable sound again for the new track.
 */
fun setHomeBannerAudioMediaId(id: String?) {
    if (availableAudioMediaId == id) {
        return
    }
    availableAudioMediaId = id
    if (soundEnabled.value) {
        stopHomeBannerSound()
    }
}

/**
 * Returns whether the toggle took effect. It returns true after stopping or after turning on, and
 * false only when sound is off and no media id is known. When the app is hidden the switch still
 * turns on, and playback waits for resumeHomeBannerSound.
 */
fun toggleHomeBannerSound(): Boolean {
    if (soundEnabled.value) {
        stopHomeBannerSound()
        return true
    }
    if (availableAudioMediaId == null) {
        return false
    }
    soundEnabled.value = true
    if (appVisible) {
        playHomeBannerSound()
    }
    return true
}

/**
 * Copies kind, value, nodeName, errorCode and errorMessage from each SDK event into an
 * AliyunFusionEvent before calling the caller's callback. The SDK's return value is cast to
 * Boolean and returned.
 */
fun initializeAliyunFusion(authToken: String, callback: (AliyunFusionEvent) -> Unit): Boolean {
    return initializeFusionAuth(authToken, ALIYUN_FUSION_SCHEME_CODE) { event: FusionAuthEvent ->
        callback(
            AliyunFusionEvent(
                kind = event.kind,
                value = event.value,
                nodeName = event.nodeName,
                errorCode = event.errorCode,
                errorMessage = event.errorMessage
            )
        )
    } as Boolean
}

/**
 * Pass-through whose only work is casting the SDK's return value to Boolean.
 */
fun startAliyunFusion(): Boolean {
    return startFusionAuth() as Boolean
}

fun updateAliyunFusionToken(authToken: String) {
    updateFusionAuthToken(authToken)
}

fun resolveAliyunFusionVerification(success: Boolean) {
    completeFusionAuthVerification(success)
}

fun resolveAliyunFusionHalfwayVerification(success: Boolean) {
    completeFusionAuthHalfwayVerification(success)
}

fun updateAliyunFusionVerifiedPhone(phoneNumber: String) {
    setFusionAuthVerifiedPhone(phoneNumber)
}

fun destroyAliyunFusion() {
    destroyFusionAuth()
}

/**
 * Returns an empty string when nothing is stored or the stored value is not a string. buildHeaders
 * treats an empty token as signed out and leaves out the authorization header.
 */
fun readSessionToken(): String {
    val value = getStorageSync(TOKEN_KEY)
    return if (UTSAndroid.`typeof`(value) == "string") value as String else ""
}

/**
 * Overwrites any previous token. requestJson reads the new value from the next request on.
 */
fun saveSessionToken(token: String) {
    setStorageSync(TOKEN_KEY, token)
}

fun clearSessionToken() {
    removeStorageSync(TOKEN_KEY)
}

/**
 * Turns a typed input into a request body by round-tripping it through JSON text. If parseObject
 * yields null, the call throws INVALID_REQUEST_PAYLOAD before any request is made.
 */
fun <T> toJsonObject(value: T): UTSJSONObject {
    return JSON.parseObject(JSON.stringify(value)) ?: throw UTSError("INVALID_REQUEST_PAYLOAD: 请求数据必须是可序列化的 JSON 对象")
}

/**
 * Builds an id from a fixed prefix, the current epoch milliseconds and the sequence number. For
 * example, the third request of a run ends in "-3". requestJson sends it as X-Request-ID.
 */
fun createRequestKey(): String {
    requestSequence += 1
    return "wumei-" + Date.now().toString(10) + "-" + requestSequence.toString(10)
}

/**
 * Accept and content-type are always JSON, and X-Request-ID is always set. authorization is added
 * only for a non-empty token. Idempotency-Key is added only for a non-empty key; checkoutCart and
 * acceptQuote pass one, and other calls use the empty default.
 */
fun buildHeaders(token: String, requestId: String, idempotencyKey: String): UTSJSONObject {
    val headers = _uO(
        "accept" to "application/json",
        "content-type" to "application/json",
        "X-Request-ID" to requestId
    )
    if (token.length > 0) {
        headers.set("authorization", "Bearer $token")
    }
    if (idempotencyKey.length > 0) {
        headers.set("Idempotency-Key", idempotencyKey)
    }
    return headers
}

/**
 * The checks run in this order: a null envelope, then a status outside 200–299, then missing data,
 * then an error object on a success. A failing status throws the server's error message when it
 * has one, and otherwise a message carrying the status code. For example, 409 with error.message
 * set throws that message. A 200 carrying both data and error throws INVALID_SUCCESS_ENVELOPE.
 */
fun <T> unwrapEnvelope(response: JsonHttpResponse, envelope: ApiEnvelope<T>?): ApiSuccess<T> {
    if (envelope == null) {
        throw UTSError("EMPTY_RESPONSE: 服务端返回了空响应")
    }
    if (response.statusCode < 200 || response.statusCode >= 300) {
        throw UTSError(envelope.error?.message ?: "请求失败：" + response.statusCode.toString(10))
    }
    val data = envelope.data ?: throw UTSError("EMPTY_SUCCESS_DATA: 服务端成功响应缺少数据")
    if (envelope.error != null) {
        throw UTSError("INVALID_SUCCESS_ENVELOPE: 服务端成功响应包含错误")
    }
    return ApiSuccess(data = data, requestId = envelope.requestId)
}

/**
 * Resolves with the raw text body and the HTTP status for any response with a non-empty body.
 * Status checks are left to unwrapEnvelope in each decoder. It rejects on an empty or missing body
 * and on transport failure, passing on the framework's errMsg. The token and request id are read
 * inside the promise body, so each call uses the session current at that moment. The timeout is 10
 * 000 ms.
 */
fun requestJson(path: String, method: String, payload: UTSJSONObject?, idempotencyKey: String = ""): UTSPromise<JsonHttpResponse> {
    return UTSPromise<JsonHttpResponse> { resolve, reject ->
        val token = readSessionToken()
        val requestId = createRequestKey()
        val options = RequestOptions(
            url = getApiBaseUrl() + path,
            data = payload,
            header = buildHeaders(token, requestId, idempotencyKey),
            method = method,
            timeout = 10000,
            responseType = "text",
            success = fun RequestSuccess<String>.() {
                // responseType "text" keeps the body as a string, so each decoder can parse it
                // into its own envelope type.
                val body = data
                if (body == null || body.length == 0) {
                    reject(UTSError("EMPTY_RESPONSE: 服务端返回了空响应"))
                } else {
                    resolve(JsonHttpResponse(body, statusCode))
                }
            },
            fail = fun(error) {
                reject(UTSError(error.errMsg))
            }
        )
        request<String>(options)
    }
}

/**
 * GET with no body and no idempotency key.
 */
fun getJson(path: String): UTSPromise<JsonHttpResponse> {
    return requestJson(path, "GET", null)
}

/**
 * Parses with an explicit TypeToken so that the generic envelope type is kept. Even on a 2xx
 * response, an empty authToken is rejected so the SDK never receives one.
 */
fun decodeFusionAuthToken(response: JsonHttpResponse): FusionAuthToken {
    val data = unwrapEnvelope(
        response,
        JSON.parse<ApiEnvelope<FusionAuthToken>>(response.body, object : TypeToken<ApiEnvelope<FusionAuthToken>>() {})
    ).data
    if (data.authToken.length == 0) {
        throw UTSError("EMPTY_FUSION_AUTH_TOKEN: 服务端未返回认证令牌")
    }
    return data
}

/**
 * A 2xx response is still rejected unless verified is exactly true, phoneNumber has 11 characters
 * and sessionToken is non-empty. The checks run in that order and the first failure throws.
 */
fun decodeFusionAuthVerification(response: JsonHttpResponse): FusionAuthVerification {
    val data = unwrapEnvelope(
        response,
        JSON.parse<ApiEnvelope<FusionAuthVerification>>(response.body, object : TypeToken<ApiEnvelope<FusionAuthVerification>>() {})
    ).data
    if (data.verified != true) {
        throw UTSError("FUSION_AUTH_REJECTED: 手机号认证未通过")
    }
    if (data.phoneNumber.length != 11) {
        throw UTSError("FUSION_AUTH_INVALID_PHONE: 服务端未返回有效手机号")
    }
    if (data.sessionToken.length == 0) {
        throw UTSError("EMPTY_LOGIN_SESSION: 服务端未创建登录会话")
    }
    return data
}

/**
 * Defers the chrome update to the next tick, so the navigation-bar and tab-bar calls run after the
 * pending render.
 */
fun applyCustomerThemeChrome() {
    nextTick { ->
        updateThemeChrome()
    }
}

/**
 * Text and background colours follow darkMode. The selected tab colour stays #ff5728 in both
 * themes, and the tab border switches from black to white in dark mode.
 */
fun updateThemeChrome() {
    setNavigationBarColor(SetNavigationBarColorOptions(frontColor = if (darkMode.value) "#ffffff"
    else "#000000", backgroundColor = if (darkMode.value) "#1c2027"
    else "#ffffff"))
    setTabBarStyle(SetTabBarStyleOptions(color = if (darkMode.value) "#a6adb7"
    else "#727780", selectedColor = "#ff5728", backgroundColor = if (darkMode.value) "#1c2027"
    else "#ffffff", borderStyle = if (darkMode.value) "white"
    else "black"))
}

/**
 * Returns the shared ref itself, so a change made by saveCustomerDarkMode reaches every page
 * reading it.
 */
fun useCustomerTheme(): Ref<Boolean> {
    return darkMode
}

/**
 * Stores the value first, then updates the ref, then schedules the chrome change, so after a
 * restart the app reads the same value the UI last showed.
 */
fun saveCustomerDarkMode(value: Boolean) {
    setStorageSync(THEME_KEY, value)
    darkMode.value = value
    applyCustomerThemeChrome()
}

/**
 * 0x1F_FFFF_FFFF_FFFF equals 2^53 − 1, the same value as MAX_MONEY_CENTS. Up to that value every
 * integer has an exact double representation.
 */
private val MAX_WIRE_COUNTER: Number = 0x1F_FFFF_FFFF_FFFFL
fun isWireInteger(value: Number): Boolean {
    // Accepts only a number that is not NaN and has no fractional part. For example, 3.0 passes
    // while 3.5 and NaN fail. Infinity passes this check, because its floor is itself, but the
    // range checks built on it reject it.
    return UTSAndroid.`typeof`(value) == "number" && !isNaN(value) && numberEquals(io.dcloud.uts.Math.floor(value), value)
}

fun isNonNegativeWireCounter(value: Number): Boolean {
    // Inclusive range from 0 to MAX_WIRE_COUNTER. 0 passes, while −1 and 2^53 fail.
    return isWireInteger(value) && value >= 0 && value <= MAX_WIRE_COUNTER
}

fun isPositiveWireCounter(value: Number): Boolean {
    // Same as above with 0 excluded. Entity versions and sequence numbers use this check.
    return isNonNegativeWireCounter(value) && value > 0
}

fun isNonNegativeUint32Counter(value: Number): Boolean {
    // Inclusive range from 0 to 4_294_967_295, so 4_294_967_296 fails.
    return isWireInteger(value) && value >= 0 && value <= MAX_UINT32_COUNTER
}

fun isPositiveUint32Counter(value: Number): Boolean {
    return isNonNegativeUint32Counter(value) && value > 0
}

fun assertNonNegativeWireCounter(value: Number, field: String) {
    // Each assert helper throws a UTSError that names the field. Inside a decoder this rejects the
    // whole response at the first bad counter.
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
    // The banner is accepted only when its version is a positive wire counter.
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
    // An EMPTY cart is a fixed blank shape. Its version must be 0, its ids and warehouse name
    // empty, its dates, fulfillment and address null, its timezone "Asia/Shanghai" and its item
    // list empty; any mismatch throws. An ACTIVE cart needs a positive version, and any other
    // status throws.
    if (data.status == "EMPTY") {
        if (!numberEquals(data.version, 0) || data.publicId.length != 0 || data.warehousePublicId.length != 0 || data.warehouseName.length != 0 || data.rentalStartDate != null || data.rentalEndDate != null || data.rentalTimezone != "Asia/Shanghai" || data.fulfillmentMethod != null || data.deliveryAddressSnapshot != null || !numberEquals(data.items.length, 0)) {
            throw UTSError("INVALID_EMPTY_CART: empty cart sentinel fields do not match the API contract")
        }
    } else if (data.status == "ACTIVE") {
        assertPositiveWireCounter(data.version, "cart.version")
    } else {
        throw UTSError("INVALID_CART_STATUS: unsupported cart status")
    }
    // Item counters are checked for both statuses. For an EMPTY cart the loop runs zero times,
    // because its items were already required to be empty.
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
    // Resolves with the validated cart. refreshRentalBadge uses this call to recompute the badge.
    return getJson("/api/v1/customer/cart").then(fun(response: JsonHttpResponse): Cart {
        return decodeCart(response)
    })
}

fun setCartItem(skuPublicId: String, quantity: Number): UTSPromise<Cart> {
    // The quantity is checked before any request is built. A value of 0 or a fraction therefore
    // throws synchronously instead of returning a rejected promise.
    assertPositiveUint32Counter(quantity, "setCartItem.quantity")
    return requestJson("/api/v1/customer/cart/items/" + encodeURIComponent(skuPublicId), "PUT", _uO("quantity" to quantity)).then(fun(response: JsonHttpResponse): Cart {
        return decodeCart(response)
    })
}

fun removeCartItem(itemPublicId: String, expectedVersion: Number): UTSPromise<Cart> {
    // The item's public id goes in the path and the expected version in the query string, since
    // this DELETE sends no body. Like the other asserts here, a bad version throws before the
    // promise exists.
    assertPositiveWireCounter(expectedVersion, "removeCartItem.expectedVersion")
    return requestJson("/api/v1/customer/cart/items/" + encodeURIComponent(itemPublicId) + "?version=" + expectedVersion.toString(10), "DELETE", null).then(fun(response: JsonHttpResponse): Cart {
        return decodeCart(response)
    })
}

fun configureCart(input: ConfigureCartInput): UTSPromise<Cart> {
    // The whole input, expectedVersion included, is serialised as the PUT body through
    // toJsonObject.
    assertPositiveWireCounter(input.expectedVersion, "configureCart.expectedVersion")
    return requestJson("/api/v1/customer/cart/details", "PUT", toJsonObject(input)).then(fun(response: JsonHttpResponse): Cart {
        return decodeCart(response)
    })
}

fun updateRentalBadge(cart: Cart) {
    // Incrementing the revision first makes any refresh still in flight drop its result. Only an
    // ACTIVE cart counts, and the badge shows the number of item lines, not the summed quantities.
    // For example, 3 lines show "3" and 1 200 lines show "999". A count of zero removes the badge
    // instead.
    badgeRevision = badgeRevision + 1
    val count: Number = if (cart.status == "ACTIVE") cart.items.length else 0
    if (numberEquals(count, 0)) {
        removeTabBarBadge(RemoveTabBarBadgeOptions(index = RENTAL_TAB_INDEX))
        return
    }
    setTabBarBadge(SetTabBarBadgeOptions(index = RENTAL_TAB_INDEX, text = if (count > 999) "999"
    else count.toString(10)))
}

fun clearRentalBadge() {
    // Also increments the revision, so a refresh still in flight cannot bring back the badge that
    // was just removed.
    badgeRevision = badgeRevision + 1
    removeTabBarBadge(RemoveTabBarBadgeOptions(index = RENTAL_TAB_INDEX))
}

fun refreshRentalBadge() {
    // Errors from getCart are swallowed, so a failed refresh leaves the badge as it was.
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

fun readBookmarkIds(): UTSArray<String> {
    // Scans every storage key and keeps those with the bookmark prefix whose value is true, with
    // the prefix stripped. The result follows the order of the storage key list and is empty when
    // there are no bookmarks.
    val ids = UTSArray<String>()
    val keys = getStorageInfoSync().keys
    var index: Number = 0
    while(index < keys.length){
        val key = keys[index]
        if (key.startsWith(BOOKMARK_PREFIX) && getStorageSync(key) == true) {
            ids.push(key.substring(BOOKMARK_PREFIX.length as Number))
        }
        index++
    }
    return ids
}

fun readBookmark(publicId: String): Boolean {
    // A missing key or any value other than true reads as not bookmarked.
    return getStorageSync(BOOKMARK_PREFIX + publicId) == true
}

fun saveBookmark(publicId: String, selected: Boolean) {
    // Unselecting removes the key instead of storing false, so readBookmarkIds has no false
    // entries to skip.
    if (selected) {
        setStorageSync(BOOKMARK_PREFIX + publicId, true)
    } else {
        removeStorageSync(BOOKMARK_PREFIX + publicId)
    }
}

fun remembersSearch(): Boolean {
    // Only a stored false disables remembering. A missing key or any other value counts as
    // enabled.
    return getStorageSync(REMEMBER_SEARCH_KEY) != false
}

fun saveRememberSearch(value: Boolean) {
    // Turning remembering off also deletes the stored keyword. Turning it on does not restore
    // anything.
    setStorageSync(REMEMBER_SEARCH_KEY, value)
    if (!value) {
        clearSearchHistory()
    }
}

fun clearSearchHistory() {
    // The literal is the same key as SEARCH_KEYWORD_KEY, so the two must be changed together.
    removeStorageSync("wumei.catalog.search-keyword")
}

fun saveSearchKeyword(keyword: String) {
    // The keyword is dropped without error while remembering is off.
    if (remembersSearch()) {
        setStorageSync(SEARCH_KEYWORD_KEY, keyword)
    }
}

fun readSearchKeyword(): String {
    // Returns "" while remembering is off, even if a keyword is still stored. It also returns ""
    // when the stored value is not a string.
    if (!remembersSearch()) {
        return ""
    }
    val value = getStorageSync(SEARCH_KEYWORD_KEY)
    return if (UTSAndroid.`typeof`(value) == "string") value as String
    else ""
}

fun saveSelectedCategory(publicId: String) {
    setStorageSync(SELECTED_CATEGORY_KEY, publicId)
}

fun requestFusionAuthToken(): UTSPromise<FusionAuthToken> {
    // POST with no body. The server's token reaches the caller only after decodeFusionAuthToken
    // has accepted it.
    return requestJson("/api/v1/auth/aliyun-fusion/token", "POST", null).then(fun(response: JsonHttpResponse): FusionAuthToken {
        return decodeFusionAuthToken(response)
    })
}

fun verifyFusionAuthToken(verifyToken: String): UTSPromise<FusionAuthVerification> {
    // Sends the verify token from the SDK. The caller gets a result only when
    // decodeFusionAuthVerification accepts the response.
    return requestJson("/api/v1/auth/aliyun-fusion/verify", "POST", _uO("verifyToken" to verifyToken)).then(fun(response: JsonHttpResponse): FusionAuthVerification {
        return decodeFusionAuthVerification(response)
    })
}

/**
 * Same value as MAX_WIRE_COUNTER. isMoneyCents uses it as the inclusive upper bound.
 */
private val MAX_MONEY_CENTS: Number = 9007199254740991

fun readSelectedCategory(): String {
    // The typeof check returns "" when the key is missing or holds a non-string. readRentalStart
    // and readRentalEnd below follow the same rule.
    val value = getStorageSync(SELECTED_CATEGORY_KEY)
    return if (UTSAndroid.`typeof`(value) == "string") value as String else ""
}

fun readRentalStart(): String {
    val value = getStorageSync(RENTAL_START_KEY)
    return if (UTSAndroid.`typeof`(value) == "string") value as String else ""
}

fun readRentalEnd(): String {
    val value = getStorageSync(RENTAL_END_KEY)
    return if (UTSAndroid.`typeof`(value) == "string") value as String else ""
}

fun saveRentalPeriod(start: String, end: String) {
    // Writes both keys, start first, with no check that the start comes before the end.
    setStorageSync(RENTAL_START_KEY, start)
    setStorageSync(RENTAL_END_KEY, end)
}

fun decodeCategoryList(response: JsonHttpResponse): CategoryList {
    // Each top-level category is checked, and through assertCategoryCounters each nested child as
    // well.
    val data = unwrapEnvelope<CategoryList>(response, JSON.parse<ApiEnvelope<CategoryList>>(response.body)).data
    var index: Number = 0
    while (index < data.items.length) {
        assertCategoryCounters(data.items[index])
        index++
    }
    return data
}

fun decodeProductList(response: JsonHttpResponse): ProductList {
    val data = unwrapEnvelope<ProductList>(response, JSON.parse<ApiEnvelope<ProductList>>(response.body)).data
    // Checks page metadata before the summaries: page and pageSize must be at least 1, while total
    // may be 0.
    assertPositiveUint32Counter(data.page, "productList.page")
    assertPositiveUint32Counter(data.pageSize, "productList.pageSize")
    assertNonNegativeWireCounter(data.total, "productList.total")

    var index: Number = 0
    while (index < data.items.length) {
        assertPositiveWireCounter(data.items[index].version, "productSummary.version")
        assertNonNegativeWireCounter(data.items[index].availableQty, "productSummary.availableQty")
        index++
    }

    return data
}

fun decodeProductDetail(response: JsonHttpResponse): ProductDetail {
    // Checks the product version, then each media sort order, then each SKU's version, sort order
    // and stock. The same index variable is reset to 0 between the two loops.
    val data = unwrapEnvelope<ProductDetail>(response, JSON.parse<ApiEnvelope<ProductDetail>>(response.body)).data
    assertPositiveWireCounter(data.version, "product.version")

    var index: Number = 0
    while (index < data.media.length) {
        assertNonNegativeUint32Counter(data.media[index].sortOrder, "product.media.sortOrder")
        index++
    }

    index = 0
    while (index < data.skus.length) {
        assertPositiveWireCounter(data.skus[index].version, "product.skus.version")
        assertNonNegativeUint32Counter(data.skus[index].sortOrder, "product.skus.sortOrder")
        assertNonNegativeUint32Counter(data.skus[index].availableQty, "product.skus.availableQty")
        index++
    }

    return data
}

fun assertCategoryCounters(value: Category) {
    // Recurses into children, so a category tree of any depth is checked down to its leaves.
    assertPositiveWireCounter(value.version, "category.version")
    assertNonNegativeUint32Counter(value.sortOrder, "category.sortOrder")

    var index: Number = 0
    while (index < value.children.length) {
        assertCategoryCounters(value.children[index])
        index++
    }
}

fun listCategories(): UTSPromise<UTSArray<Category>> {
    // Resolves with only the items array of the decoded list.
    return getJson("/api/v1/customer/categories").then({ response ->
        decodeCategoryList(response).items
    })
}

fun listProducts(categoryPublicId: String?, keyword: String, page: Number = 1, pageSize: Number = 20, warehousePublicId: String? = null): UTSPromise<ProductList> {
    val ids = UTSArray<String>()
    // A null or empty category id leaves the list empty, so the request carries no category
    // filter.
    if (categoryPublicId != null && categoryPublicId.length > 0) {
        ids.push(categoryPublicId)
    }
    return listProductsByCategories(ids, keyword, page, pageSize, warehousePublicId)
}

fun listProductsByCategories(categoryPublicIds: UTSArray<String>, keyword: String, page: Number = 1, pageSize: Number = 20, warehousePublicId: String? = null): UTSPromise<ProductList> {
    // Each category id becomes its own repeated categoryPublicId parameter, and keyword is always
    // sent, even when empty. For example, ids ["a","b"], keyword "mic" and the defaults give
    // ?page=1&pageSize=20&keyword=mic&categoryPublicId=a&categoryPublicId=b.
    var path = "/api/v1/customer/products?page=${page.toString(10)}&pageSize=${pageSize.toString(10)}&keyword=${encodeURIComponent(keyword)}"
    for (publicId in categoryPublicIds) {
        path += "&categoryPublicId=${encodeURIComponent(publicId)}"
    }
    if (warehousePublicId != null && warehousePublicId.length > 0) {
        path += "&warehousePublicId=${encodeURIComponent(warehousePublicId)}"
    }
    return getJson(path).then({ response ->
        decodeProductList(response)
    })
}

fun getProduct(publicId: String, warehousePublicId: String? = null): UTSPromise<ProductDetail> {
    // The warehouse id is added as the only query parameter, and only when it is non-empty.
    var path = "/api/v1/customer/products/${encodeURIComponent(publicId)}"
    if (warehousePublicId != null && warehousePublicId.length > 0) {
        path += "?warehousePublicId=${encodeURIComponent(warehousePublicId)}"
    }
    return getJson(path).then({ response ->
        decodeProductDetail(response)
    })
}

fun isMoneyCents(value: Number): Boolean {
    // Valid money is a whole, non-negative number of cents up to MAX_MONEY_CENTS. NaN fails
    // because every comparison with it is false.
    return value >= 0 && value <= MAX_MONEY_CENTS && numberEquals(Math.floor(value), value)
}

fun formatMoneyCents(cents: Number): String {
    // Invalid input is shown as "--". Otherwise, for example, 12345 gives "123.45", 1205 gives
    // "12.05" and 5 gives "0.05", because a fraction below 10 is padded with one zero.
    if (!isMoneyCents(cents)) {
        return "--"
    }
    val whole = Math.floor(cents / 100)
    val fraction = cents % 100
    return "${whole.toString(10)}.${if (fraction < 10) "0" else ""}${fraction.toString(10)}"
}

fun addMoneyCents(current: Number, amount: Number): Number {
    // Returns −1 for invalid operands or when the sum would exceed MAX_MONEY_CENTS. The limit is
    // checked by subtraction, so the addition only runs within range. Callers must treat −1 as
    // failure.
    if (!isMoneyCents(current) || !isMoneyCents(amount) || current > MAX_MONEY_CENTS - amount) {
        return -1
    }
    return current + amount
}

fun multiplyMoneyCents(unitCents: Number, quantity: Number): Number {
    // Quantity must be a whole number of at least 0. For example, 1999 × 3 gives 5997. A quantity
    // of 0 skips the division guard, which avoids dividing by zero, and yields 0.
    if (!isMoneyCents(unitCents) || quantity < 0 || !numberEquals(Math.floor(quantity), quantity)) {
        return -1
    }
    // Reject before multiplying when the product would exceed MAX_MONEY_CENTS.
    if (quantity > 0 && unitCents > Math.floor(MAX_MONEY_CENTS / quantity)) {
        return -1
    }
    val total = unitCents * quantity
    return if (isMoneyCents(total)) total else -1
}

fun productMediaContentUrl(mediaPublicId: String?): String {
    // A null or empty id gives "". Otherwise the result is the encoded id inside the media content
    // URL on the API base.
    return if (mediaPublicId == null || mediaPublicId.isNotEmpty() == false) "" else "${getApiBaseUrl()}/api/v1/customer/media/${encodeURIComponent(mediaPublicId)}/content"
}

fun catalogMediaContentUrl(mediaPublicId: String?): String {
    // Alias, so catalog screens and product screens build identical media URLs.
    return productMediaContentUrl(mediaPublicId)
}

fun decodeCustomerProfile(response: JsonHttpResponse): CustomerProfile {
    // The profile is accepted only when its version is a positive wire counter.
    val data = unwrapEnvelope<CustomerProfile>(response, JSON.parse<ApiEnvelope<CustomerProfile>>(response.body)).data
    assertPositiveWireCounter(data.version, "customerProfile.version")
    return data
}

fun decodeAddressList(response: JsonHttpResponse): AddressList {
    // Each address in the list goes through assertAddressCounters.
    val data = unwrapEnvelope<AddressList>(response, JSON.parse<ApiEnvelope<AddressList>>(response.body)).data
    var index: Number = 0
    while (index < data.items.length) {
        assertAddressCounters(data.items[index])
        index++
    }
    return data
}

fun decodeAddress(response: JsonHttpResponse): Address {
    // A single returned address is checked the same way as a list entry.
    val data = unwrapEnvelope<Address>(response, JSON.parse<ApiEnvelope<Address>>(response.body)).data
    assertAddressCounters(data)
    return data
}

fun assertAddressCounters(value: Address) {
    // The version is the only counter an address carries here.
    assertPositiveWireCounter(value.version, "address.version")
}
fun decodeAddressDeleted(response: JsonHttpResponse): AddressDeleted {
    // The deletion result is decoded with no counter checks.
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
    // No version check here, since a new address has no prior version to send.
    return requestJson("/api/v1/customer/addresses", "POST", toJsonObject<CreateAddressInput>(input)).then { response: JsonHttpResponse ->
        decodeAddress(response)
    };
}
fun updateAddress(publicId: String, input: UpdateAddressInput): UTSPromise<Address> {
    // The expected version is checked before sending, and the serialised input carries it in the
    // body.
    assertPositiveWireCounter(input.expectedVersion, "updateAddress.expectedVersion")
    return requestJson("/api/v1/customer/addresses/" + encodeURIComponent(publicId), "PUT", toJsonObject<UpdateAddressInput>(input)).then { response: JsonHttpResponse ->
        decodeAddress(response)
    };
}
fun deleteAddress(publicId: String, expectedVersion: Number): UTSPromise<AddressDeleted> {
    // Like removeCartItem, the version travels in the query string because this DELETE has no
    // body.
    assertPositiveWireCounter(expectedVersion, "deleteAddress.expectedVersion")
    return requestJson("/api/v1/customer/addresses/" + encodeURIComponent(publicId) + "?version=" + expectedVersion.toString(10), "DELETE", null).then { response: JsonHttpResponse ->
        decodeAddressDeleted(response)
    };
}
fun decodeOrder(response: JsonHttpResponse): Order {
    // Every order response is checked by assertOrderCounters, which also walks its items, events,
    // exceptions and quotes.
    val envelope = JSON.parse<ApiEnvelope<Order>>(response.body)
    val data = unwrapEnvelope(response, envelope).data
    assertOrderCounters(data)
    return data
}
fun decodeOrderList(response: JsonHttpResponse): OrderList {
    val envelope = JSON.parse<ApiEnvelope<OrderList>>(response.body)
    val data = unwrapEnvelope(response, envelope).data
    // limit must be at least 1 while offset may be 0. Each summary must have a positive version.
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
fun assertOrderCounters(value: Order) {
    // Each exception's proposalVersion may be 0 while affectedQuantity must be at least 1. A quote
    // is checked only when it is present.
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
            assertNonNegativeUint32Counter(value.exceptions[index].proposalVersion, "order.exceptions.proposalVersion")
            index++
        }
    }
    if (value.acceptedQuote != null) {
        assertQuoteCounters(value.acceptedQuote!!)
    }
    if (value.currentQuote != null) {
        assertQuoteCounters(value.currentQuote!!)
    }
}
fun assertQuoteCounters(value: Quote) {
    // Quote versionNumber, line numbers, quantities and rental days must all be at least 1.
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
fun checkoutCart(input: CheckoutInput, idempotencyKey: String): UTSPromise<Order> {
    // The caller supplies the idempotency key, and requestJson sends it as a header rather than in
    // the body. Passing "" leaves the header out.
    assertPositiveWireCounter(input.expectedVersion, "checkoutCart.expectedVersion")
    return requestJson("/api/v1/customer/orders", "POST", toJsonObject<CheckoutInput>(input), idempotencyKey).then { response: JsonHttpResponse ->
        decodeOrder(response)
    };
}
fun listMyOrders(limit: Number = 20, offset: Number = 0): UTSPromise<OrderList> {
    // Limit and offset default to 20 and 0. They are not checked before sending; only the response
    // values are checked.
    return getJson("/api/v1/customer/orders?limit=" + limit.toString(10) + "&offset=" + offset.toString(10)).then { response: JsonHttpResponse ->
        decodeOrderList(response)
    };
}
fun getOrder(publicId: String): UTSPromise<Order> {
    return getJson("/api/v1/customer/orders/" + encodeURIComponent(publicId)).then { response: JsonHttpResponse ->
        decodeOrder(response)
    };
}
fun quoteAcceptanceIdempotencyKey(quotePublicId: String, termsHash: String): String {
    // Builds the key from the quote id and the lower-cased terms hash. For example, ("q1", "AB12")
    // gives "quote-q1-ab12", so accepting the same terms again yields the same key.
    return "quote-" + quotePublicId + "-" + termsHash.toLowerCase()
}
fun acceptQuote(orderPublicId: String, quotePublicId: String, input: AcceptQuoteInput, idempotencyKey: String): UTSPromise<Order> {
    assertPositiveWireCounter(input.expectedVersion, "acceptQuote.expectedVersion")
    return requestJson("/api/v1/customer/orders/" + encodeURIComponent(orderPublicId) + "/quotes/" + encodeURIComponent(quotePublicId) + "/accept", "POST", toJsonObject<AcceptQuoteInput>(input), idempotencyKey).then { response: JsonHttpResponse ->
        decodeOrder(response)
    };
}
fun versionedOrderAction(orderPublicId: String, actionPath: String, expectedVersion: Number): UTSPromise<Order> {
    // Shared by actions whose body is only expectedVersion. actionPath is appended right after the
    // encoded order id, so it must start with a slash.
    assertPositiveWireCounter(expectedVersion, "versionedOrderAction.expectedVersion")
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
    // Unlike the version-only actions, the whole return input is serialised as the body.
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
fun disputeException(orderPublicId: String, exceptionPublicId: String, input: DisputeExceptionInput): UTSPromise<Order> {
    // The order version, the case version and proposalVersion must all be at least 1 before
    // anything is sent.
    assertPositiveWireCounter(input.expectedOrderVersion, "disputeException.expectedOrderVersion")
    assertPositiveWireCounter(input.expectedCaseVersion, "disputeException.expectedCaseVersion")
    assertPositiveUint32Counter(input.proposalVersion, "disputeException.proposalVersion")
    return requestJson("/api/v1/customer/orders/" + encodeURIComponent(orderPublicId) + "/exceptions/" + encodeURIComponent(exceptionPublicId) + "/dispute", "POST", toJsonObject<DisputeExceptionInput>(input)).then { response: JsonHttpResponse ->
        decodeOrder(response)
    };
}
fun isUsablePoint(point: LocationPoint): Boolean {
    // NaN fails and both ranges are inclusive. For example, (90, 180) is usable and (90.1, 0) is
    // not.
    return !isNaN(point.latitude) && !isNaN(point.longitude) && point.latitude >= -90 && point.latitude <= 90 && point.longitude >= -180 && point.longitude <= 180;
}
fun isOutsideChina(latitude: Number, longitude: Number): Boolean {
    // Coarse bounding box test. A point outside the box is returned unshifted by wgs84ToGcj02; for
    // example, longitude 10 is outside.
    return longitude < 72.004 || longitude > 137.8347 || latitude < 0.8293 || latitude > 55.8271;
}

// Latitude offset polynomial of the WGS-84 to GCJ-02 conversion.
fun transformLatitude(longitudeOffset: Number, latitudeOffset: Number): Number {
	// The inputs are offsets from longitude 105 and latitude 35, as wgs84ToGcj02 passes them. The
	// result is a raw offset that wgs84ToGcj02 rescales into degrees of latitude.
	var result = -100.0 + 2.0 * longitudeOffset + 3.0 * latitudeOffset + 0.2 * latitudeOffset * latitudeOffset + 0.1 * longitudeOffset * latitudeOffset + 0.2 * Math.sqrt(Math.abs(longitudeOffset))
	result += (20.0 * Math.sin(6.0 * longitudeOffset * GCJ02_PI) + 20.0 * Math.sin(2.0 * longitudeOffset * GCJ02_PI)) * 2.0 / 3.0
	result += (20.0 * Math.sin(latitudeOffset * GCJ02_PI) + 40.0 * Math.sin(latitudeOffset / 3.0 * GCJ02_PI)) * 2.0 / 3.0
	return result + (160.0 * Math.sin(latitudeOffset / 12.0 * GCJ02_PI) + 320.0 * Math.sin(latitudeOffset * GCJ02_PI / 30.0)) * 2.0 / 3.0
}

// Longitude offset polynomial of the WGS-84 to GCJ-02 conversion.
fun transformLongitude(longitudeOffset: Number, latitudeOffset: Number): Number {
	// Same shape as transformLatitude but with its own coefficients, mostly driven by the
	// longitude offset. wgs84ToGcj02 rescales its result using the radius of the local parallel.
	var result = 300.0 + longitudeOffset + 2.0 * latitudeOffset + 0.1 * longitudeOffset * longitudeOffset + 0.1 * longitudeOffset * latitudeOffset + 0.1 * Math.sqrt(Math.abs(longitudeOffset))
	result += (20.0 * Math.sin(6.0 * longitudeOffset * GCJ02_PI) + 20.0 * Math.sin(2.0 * longitudeOffset * GCJ02_PI)) * 2.0 / 3.0
	result += (20.0 * Math.sin(longitudeOffset * GCJ02_PI) + 40.0 * Math.sin(longitudeOffset / 3.0 * GCJ02_PI)) * 2.0 / 3.0
	return result + (150.0 * Math.sin(longitudeOffset / 12.0 * GCJ02_PI) + 300.0 * Math.sin(longitudeOffset / 30.0 * GCJ02_PI)) * 2.0 / 3.0
}

fun wgs84ToGcj02(latitude: Number, longitude: Number): MapPathPoint {
	// Points outside the box come back unchanged, as a MapPathPoint with the same latitude and
	// longitude.
	if (isOutsideChina(latitude, longitude)) {
		return MapPathPoint(latitude, longitude)
	}
	var latitudeDelta = transformLatitude(longitude - 105.0, latitude - 35.0)
	var longitudeDelta = transformLongitude(longitude - 105.0, latitude - 35.0)
	val latitudeRadians = latitude / 180.0 * GCJ02_PI
	var magic = Math.sin(latitudeRadians)
	// magic becomes 1 − e²·sin²φ, the ellipsoid term shared by both radius calculations below.
	magic = 1.0 - GCJ02_ECCENTRICITY * magic * magic
	val squareRootMagic = Math.sqrt(magic)
	// Divides by the meridian radius a(1 − e²)/magic^1.5 times π/180, turning the raw offset into
	// degrees of latitude.
	latitudeDelta = latitudeDelta * 180.0 / (GCJ02_EARTH_AXIS * (1.0 - GCJ02_ECCENTRICITY) / (magic * squareRootMagic) * GCJ02_PI)
	// Divides by the parallel radius a·cosφ/√magic times π/180. cosφ cannot reach 0 here, because
	// latitudes above 55.8271 were already returned unshifted.
	longitudeDelta = longitudeDelta * 180.0 / (GCJ02_EARTH_AXIS / squareRootMagic * Math.cos(latitudeRadians) * GCJ02_PI)
	return MapPathPoint(latitude + latitudeDelta, longitude + longitudeDelta)
}

fun normalizeMapPoint(point: LocationPoint): MapPathPoint? {
	// Only GCJ02 points pass through unchanged and only WGS84 points are converted. An unusable
	// point or any other coordinate system yields null.
	if (!isUsablePoint(point)) {
		return null
	}

	if (point.coordinateSystem == "GCJ02") {
		return MapPathPoint(point.latitude, point.longitude)
	}

	if (point.coordinateSystem != "WGS84") {
		return null
	}

	return wgs84ToGcj02(point.latitude, point.longitude)
}

// Any point that cannot be placed on the map discards the whole path.
fun toMapPath(points: UTSArray<LocationPoint>): UTSArray<MapPathPoint> {
	val path: UTSArray<MapPathPoint> = UTSArray()
	for (index in points.indices) {
		val normalized = normalizeMapPoint(points[index])
		if (normalized == null) {
			return UTSArray()
		}
		path.push(normalized)
	}
	return path
}

fun toMapMarkers(points: UTSArray<LocationPoint>): UTSArray<MapMarker> {
	// An empty or rejected path gives no markers. A single point gives only the current-position
	// marker with id 2, sized 27×40. Two or more points first add a start marker with id 1, sized
	// 21×30. Both markers are anchored at bottom centre.
	val path = toMapPath(points)
	val markers: UTSArray<MapMarker> = UTSArray()
	if (numberEquals(path.length, 0)) {
		return markers
	}

	val first = path[0]
	val latest = path[path.length - 1]
	if (path.length > 1) {
		markers.push(MapMarker(1, first.latitude, first.longitude, TRACKING_MARKER_PATH, 21, 30, "轨迹起点", MapAnchor(0.5, 1)))
	}
	markers.push(MapMarker(2, latest.latitude, latest.longitude, TRACKING_MARKER_PATH, 27, 40, "当前位置", MapAnchor(0.5, 1)))
	return markers
}

fun toMapPolyline(points: UTSArray<LocationPoint>): UTSArray<MapPolyline> {
	val path = toMapPath(points)
	val lines: UTSArray<MapPolyline> = UTSArray()
	// A polyline needs at least two points, so a single point yields an empty array.
	if (path.length > 1) {
		lines.push(MapPolyline(path, "#8B5D3D", 5))
	}
	return lines
}

fun mapCenter(points: UTSArray<LocationPoint>): MapPathPoint {
	// Centres on the latest point of the path. An empty or rejected path gives (0, 0).
	val path = toMapPath(points)
	if (numberEquals(path.length, 0)) {
		return MapPathPoint(0, 0)
	}

	return path[path.length - 1]
}

fun decodeShipmentList(response: JsonHttpResponse): ShipmentList {
	val data = unwrapEnvelope(response, JSON.parse<ApiEnvelope<ShipmentList>>(response.body)).data
	// Each shipment is checked with assertShipmentCounters, so one bad entry rejects the whole
	// list.
	for (index in data.items.indices) {
		assertShipmentCounters(data.items[index])
	}
	return data
}

fun decodeTracking(response: JsonHttpResponse): Tracking {
	val data = unwrapEnvelope(response, JSON.parse<ApiEnvelope<Tracking>>(response.body)).data
	// Checks the embedded shipment as well as every point revision.
	assertTrackingCounters(data)
	return data
}

internal fun assertLocationPointCounters(value: LocationPoint) {
	// Point revisions must be at least 1. loadTrackingPage and the store merges compare against
	// them.
	assertPositiveWireCounter(value.revision, "tracking.points.revision")
}

internal fun assertShipmentCounters(value: Shipment) {
	// sequenceNumber must be at least 1 while trackingRevision may be 0. Location, distance and
	// ETA are checked only when present.
	assertPositiveUint32Counter(value.sequenceNumber, "shipment.sequenceNumber")
	assertNonNegativeWireCounter(value.trackingRevision, "shipment.trackingRevision")
	val latestLocation = value.latestLocation
	if (latestLocation != null) {
		assertLocationPointCounters(latestLocation)
	}
	val latestDistanceRemainingM = value.latestDistanceRemainingM
	if (latestDistanceRemainingM != null) {
		assertNonNegativeUint32Counter(latestDistanceRemainingM, "shipment.latestDistanceRemainingM")
	}
	val latestEtaSeconds = value.latestEtaSeconds
	if (latestEtaSeconds != null) {
		assertNonNegativeUint32Counter(latestEtaSeconds, "shipment.latestEtaSeconds")
	}
}

internal fun assertTrackingCounters(value: Tracking) {
	// afterRevision may be 0, while every point revision must be at least 1.
	assertShipmentCounters(value.shipment)
	assertNonNegativeWireCounter(value.afterRevision, "tracking.afterRevision")
	for (index in value.points.indices) {
		assertLocationPointCounters(value.points[index])
	}
}

fun decodeWebSocketTicket(response: JsonHttpResponse): WebSocketTicket {
	// No counter checks here. connectOrderTracking validates the ticket and the path itself.
	return unwrapEnvelope(response, JSON.parse<ApiEnvelope<WebSocketTicket>>(response.body)).data
}

fun listOrderShipments(orderPublicId: String): UTSPromise<ShipmentList> {
	return getJson("/api/v1/customer/orders/${encodeURIComponent(orderPublicId)}/shipments").then(fun(response: JsonHttpResponse): ShipmentList {
		return decodeShipmentList(response)
	}
	)
}

fun issueOrderTrackingTicket(orderPublicId: String): UTSPromise<WebSocketTicket> {
	// POST with no body. The result feeds the WebSocket URL in connectOrderTracking.
	return requestJson("/api/v1/customer/orders/${encodeURIComponent(orderPublicId)}/tracking/ws-ticket", "POST", null).then(fun(response: JsonHttpResponse): WebSocketTicket {
		return decodeWebSocketTicket(response)
	}
	)
}

fun getShipmentTracking(shipmentPublicId: String, afterRevision: Number = 0): UTSPromise<Tracking> {
	// Paging starts at afterRevision with an empty accumulator and page number 0. A negative or
	// fractional value throws synchronously.
	assertNonNegativeWireCounter(afterRevision, "getShipmentTracking.afterRevision")
	return loadTrackingPage(
		shipmentPublicId,
		afterRevision,
		afterRevision,
		UTSArray(),
		0
	)
}

/** 轮询承载的增量分页容量。 */
private val TRACKING_PAGE_SIZE: Number = 200;

/**
 * 单次加载最多拉取的分页数，超过后报错终止。
 * Upper bound on pages per fetch, so a server that keeps returning full pages cannot loop forever.
 */
private val MAX_TRACKING_PAGES: Number = 128;

/** HTTP 轮询兜底周期。 */
private val POLLING_INTERVAL_MS: Number = 15_000;

/**
 * 实时链路断开后的重连延迟。
 * Wait 5 s before reconnecting, which is shorter than the 10 s connect timeout.
 */
private val RECONNECT_DELAY_MS: Number = 5_000;

/**
 * 单次 WebSocket 握手必须在该时限内打开。
 * A connection attempt is given up after 10 s.
 */
private val CONNECT_TIMEOUT_MS: Number = 10_000;

/**
 * 增量拼接位置轨迹分页的实际实现。
 */
fun loadTrackingPage(
  shipmentPublicId: String,
  requestedAfterRevision: Number,
  cursor: Number,
  accumulated: UTSArray<LocationPoint>,
  pageNumber: Number
): UTSPromise<Tracking> {
  // Every page asks for TRACKING_PAGE_SIZE points after the current cursor.
  val path =
    "/api/v1/customer/shipments/${encodeURIComponent(shipmentPublicId)}/tracking?afterRevision=${cursor.toString(10)}&limit=${TRACKING_PAGE_SIZE.toString(10)}";
  return getJson(path).then(fun(response: JsonHttpResponse): UTSPromise<Tracking> {
    // A decode failure throws inside the callback, which rejects the whole chain, including pages
    // already fetched.
    val chunk = decodeTracking(response);
    // For example, with cursor 10 and a page of 200 points with revisions 11 to 210, every point
    // is kept and nextRevision becomes 210. The page is full, so the next request uses
    // afterRevision=210.
    var nextRevision = cursor;
    var index: Number = 0;
    while (index < chunk.points.length) {
      val point = chunk.points[index];
      // 只接受当前游标之后的新增点。
      if (point.revision > cursor) {
        accumulated.push(point);
      }
      if (point.revision > nextRevision) {
        nextRevision = point.revision;
      }
      index++;
    }
    // A short page ends paging. Its points are replaced by everything accumulated across pages,
    // and afterRevision goes back to the caller's original value. The shipment record comes from
    // the last page.
    if (chunk.points.length < TRACKING_PAGE_SIZE) {
      chunk.points = accumulated;
      chunk.afterRevision = requestedAfterRevision;
      return UTSPromise.resolve(chunk);
    }
    // 满页时游标必须严格前进；否则报错终止循环。
    if (nextRevision <= cursor) {
      throw UTSError("轨迹分页游标未前进");
    }
    // Page numbers start at 0, so at most 128 requests are made, and a 128th full page throws
    // instead of fetching more.
    if (pageNumber + 1 >= MAX_TRACKING_PAGES) {
      throw UTSError("轨迹分页超过安全上限");
    }
    return loadTrackingPage(shipmentPublicId, requestedAfterRevision, nextRevision, accumulated, pageNumber + 1);
  });
};

/**
 * 打开订单级实时轨迹连接，并在实时不可用时按节奏刷新运单游标。
 */
fun connectOrderTracking(
  orderPublicId: String,
  refresh: (shipmentPublicId: String, minimumTrackingRevision: Number) -> Unit,
  modeChanged: (mode: String) -> Unit
): TrackingConnection {
  // Becomes true only in close(). Every timer and socket callback checks it first.
  var closed = false;
  // 0 means no timer is pending. stopPolling, startPolling, stopReconnect and scheduleReconnect
  // rely on this.
  var pollingTimer: Number = 0;
  var reconnectTimer: Number = 0;
  // Every socket attempt and close() increment this value. Each callback keeps the value from its
  // own attempt and does nothing once they differ, so events from a replaced or closed socket are
  // ignored.
  var connectionGeneration: Number = 0;
  // Closer for the current socket. It is set only after a valid ticket has produced a socket task.
  var socketCloser: (() -> Unit)? = null;
  val expectedWebSocketPath =
    "/api/v1/customer/orders/${encodeURIComponent(orderPublicId)}/tracking/ws";

  // 停止保守轮询，保证双通道模式下客户端同一时刻只使用一条获取路径。
  val stopPolling = fun() {
    val timer = pollingTimer;
    if (numberEquals(timer, 0)) {
      return;
    }
    clearInterval(pollingTimer);
    pollingTimer = 0;
  };

  // 清除延后重连，使手动关闭或实时恢复后不会补触发已经过期的握手。
  val stopReconnect = fun() {
    val timer = reconnectTimer;
    if (numberEquals(timer, 0)) {
      return;
    }
    clearTimeout(reconnectTimer);
    reconnectTimer = 0;
  };

  // HTTP 兜底是保守的固定节奏。
  val startPolling = fun() {
    // The guard keeps at most one interval running. For example, when onError and onClose both
    // fire for one socket, polling starts only once.
    if (closed || !numberEquals(pollingTimer, 0)) {
      return;
    }
    modeChanged("POLLING");
    refresh("", 0);
    pollingTimer = setInterval(fun() {
      refresh("", 0);
    }, POLLING_INTERVAL_MS);
  };

  // Empty placeholder, assigned below. scheduleReconnect must be able to call the opener before
  // nextOpenSocket, which itself reaches scheduleReconnect through disconnected, is defined.
  var openSocket: () -> Unit = {};

  // 延后重连；已有待触发的重连计时器时不重复安排，计时器触发时先清空自身。
  val scheduleReconnect = fun() {
    if (closed || !numberEquals(reconnectTimer, 0)) {
      return;
    }
    reconnectTimer = setTimeout(fun() {
      reconnectTimer = 0;
      openSocket();
    }, RECONNECT_DELAY_MS);
  };

  // 单个过期断连事件不能影响较新的实时连接；当前断连通道直接回到轮询兜底。
  val disconnected = fun(generation: Number) {
    if (closed || !numberEquals(generation, connectionGeneration)) {
      return;
    }
    startPolling();
    scheduleReconnect();
  };

  val nextOpenSocket = fun () {
    if (closed) {
      return;
    }
    // The generation is incremented before the previous socket is closed. That socket's onClose
    // then carries a stale generation and does not start polling.
    connectionGeneration += 1;
    val generation = connectionGeneration;
    val previousCloser = socketCloser;
    socketCloser = null;
    if (previousCloser != null) {
      previousCloser();
    }
    // A failed ticket request falls through to the catch at the end, which treats it as a
    // disconnect.
    issueOrderTrackingTicket(orderPublicId)
      .then(fun(issued: WebSocketTicket) {
        if (closed || !numberEquals(generation, connectionGeneration)) {
          return;
        }
        // The ticket must be non-empty and the path must equal exactly the path built from this
        // order id. Anything else counts as a disconnect, with polling and a retry.
        if (issued.ticket.length == 0 || issued.webSocketPath != expectedWebSocketPath) {
          disconnected(generation);
          return;
        }
        // The ticket is URL-encoded into the query string of the realtime URL.
        val task = connectSocket(ConnectSocketOptions(
          url = "${getRealtimeBaseUrl()}${issued.webSocketPath}?ticket=${encodeURIComponent(issued.ticket)}",
          fail = fun(_error: ConnectSocketFail) {
            disconnected(generation);
          }
        ));
        var connectTimer: Number = 0;
        val stopConnectTimer = fun () {
          val timer = connectTimer;
          if (numberEquals(timer, 0)) {
            return;
          }
          clearTimeout(connectTimer);
          connectTimer = 0;
        };
        // If the socket has not opened within CONNECT_TIMEOUT_MS, it is closed and reported as
        // disconnected. The close may also fire onClose, but the timer guards stop polling or
        // reconnect from being started twice.
        connectTimer = setTimeout(fun () {
          connectTimer = 0;
          task.close(CloseSocketOptions(code = 1000, reason = "tracking connect timeout"));
          disconnected(generation);
        }, CONNECT_TIMEOUT_MS);
        // 重新连接前必须标记旧句柄主动关闭，不能把计划中的替换误判为链路断开。
        socketCloser = fun () {
          stopConnectTimer();
          task.close(CloseSocketOptions(code = 1000, reason = "tracking reconnect"));
        };
        // A socket of an old attempt that opens late is closed at once and changes no mode.
        task.onOpen(fun(openResult: OnSocketOpenCallbackResult) {
          stopConnectTimer();
          if (closed || !numberEquals(generation, connectionGeneration)) {
            task.close(CloseSocketOptions(code = 1000, reason = "stale tracking connection"));
            return;
          }
          // Once the link is live, HTTP polling and any pending reconnect are cancelled.
          stopPolling();
          stopReconnect();
          modeChanged("LIVE");
          // 打开后立即刷新一次。
          refresh("", 0);
        });
        task.onMessage(fun(event: OnSocketMessageCallbackResult) {
          if (closed || !numberEquals(generation, connectionGeneration)) {
            return;
          }
          if (UTSAndroid.`typeof`(event.data) != "string") {
            // 非字符串帧不解析，直接刷新。
            refresh("", 0);
            return;
          }
          try {
            // The header is parsed first to read the type. The body is then parsed again into the
            // full typed message.
            val header = JSON.parse<TrackingMessageHeader>(event.data as String);
            if (header == null) {
              refresh("", 0);
              return;
            }
            if (header.type == "update") {
              val message = JSON.parse<TrackingUpdateMessage>(event.data as String);
              if (message == null) {
                // 更新帧解析失败时改为不带游标的刷新。
                refresh("", 0);
                return;
              }
              val shipmentPublicId = message.tracking.shipment.publicId;
              val revision = message.tracking.shipment.trackingRevision;
              // A bad revision throws into the catch below, which falls back to a refresh without
              // a cursor.
              assertNonNegativeWireCounter(revision, "webSocket.trackingRevision");
              refresh(shipmentPublicId, revision);
              return;
            }
            if (header.type == "snapshot") {
              val message = JSON.parse<TrackingSnapshotMessage>(event.data as String);
              if (message == null) {
                refresh("", 0);
                return;
              }
              // Every revision is checked before any refresh call. A snapshot with one bad entry
              // therefore leads to a single plain refresh through the catch, not a partial set of
              // per-shipment refreshes.
              var index: Number = 0;
              while (index < message.shipments.length) {
                assertNonNegativeWireCounter(message.shipments[index].shipment.trackingRevision, "webSocket.trackingRevision");
                index++;
              }
              index = 0;
              while (index < message.shipments.length) {
                val shipmentPublicId = message.shipments[index].shipment.publicId;
                val revision = message.shipments[index].shipment.trackingRevision;
                refresh(shipmentPublicId, revision);
                index++;
              }
              return;
            }
            // A message of any other type still triggers a plain refresh.
            refresh("", 0);
          } catch (e: Throwable) {
            // 解析或校验失败时退回刷新，不让异常逸出回调。
            refresh("", 0);
          }
        });
        task.onError({ _ ->
          stopConnectTimer();
          disconnected(generation);
        });
        task.onClose({ _ ->
          stopConnectTimer();
          disconnected(generation);
        });
      })
      .`catch`(fun() {
        disconnected(generation);
      }); // 票据签发失败时退回轮询并安排重连
  };
  // From here on, scheduled reconnects run the real opener.
  openSocket = nextOpenSocket;
  // 在等待实时通道期间保持 HTTP 兜底。
  startPolling();
  openSocket();
  // Sets closed and increments the generation, so pending ticket callbacks and socket events do
  // nothing. It then stops both timers and closes the current socket. A second call returns early.
  return TrackingConnection(close = fun() {
    if (closed) {
      return;
    }
    closed = true;
    connectionGeneration += 1;
    stopPolling();
    stopReconnect();
    val closer = socketCloser;
    socketCloser = null;
    if (closer != null) {
      closer();
    }
  });
};

fun trackingIndex(trackings: UTSArray<Tracking>, shipmentPublicId: String): Number {
    // Linear search by shipment public id. Returns −1 when none matches.
    for (index in trackings.indices) {
        if (trackings[index].shipment.publicId == shipmentPublicId) {
            return index
        }
    }
    return -1
}

fun lastTrackingRevision(cursors: UTSArray<ShipmentCursor>, shipmentPublicId: String): Number {
    // Returns 0 when no cursor exists for the shipment, the same value a fresh tracking starts
    // from.
    for (index in cursors.indices) {
        if (cursors[index].shipmentPublicId == shipmentPublicId) {
            return cursors[index].lastRevision
        }
    }
    return 0
}

fun reconcileTrackingStore(
    trackings: UTSArray<Tracking>,
    cursors: UTSArray<ShipmentCursor>,
    shipments: UTSArray<Shipment>
): TrackingStore {
    // The result follows the order of shipments. A tracking not in the list is dropped, and a new
    // shipment gets empty points and afterRevision 0. An existing one keeps its points and takes
    // whichever shipment record has the higher trackingRevision, with ties going to the new list.
    // Cursors default to 0, and those of dropped shipments vanish.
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
            val nextShipment = if (shipment.trackingRevision >= existing.shipment.trackingRevision) shipment else existing.shipment;
            nextTrackings.push(Tracking(
                shipment = nextShipment,
                points = existing.points,
                afterRevision = existing.afterRevision
            ));
        };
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

fun mergeTrackingStore(
    trackings: UTSArray<Tracking>,
    cursors: UTSArray<ShipmentCursor>,
    incoming: Tracking
): TrackingStore {
    val shipmentPublicId = incoming.shipment.publicId;
    // Builds new arrays and reuses the entries for other shipments. The stored shipment record is
    // kept only when its revision is strictly higher than the incoming one. afterRevision always
    // comes from the incoming page.
    val existingIndex = trackingIndex(trackings, shipmentPublicId);
    val existingPoints = if (existingIndex < 0) UTSArray<LocationPoint>() else trackings[existingIndex].points;
    val nextPoints = mergeLocationPoints(existingPoints, incoming.points);
    var nextShipment = incoming.shipment;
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
    // The new cursor is the largest of the old cursor, the shipment revision and every point
    // revision. For example, cursor 5, shipment revision 8 and points up to 12 give 12.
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
    // Existing points are copied first, so on a duplicate revision the existing point wins.
    val merged = UTSArray<LocationPoint>();
    for (index in existing.indices) {
        merged.push(existing[index]);
    }
    // Incoming points whose revision is already present are skipped
    for (index in incoming.indices) {
        // The duplicate check runs against merged, which grows as incoming points are added, so
        // repeats within incoming are also dropped. Duplicates that already exist in existing are
        // kept.
        var duplicate = false;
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
        // Insertion sort is stable, so points with equal revisions keep their order.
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

fun createApp(): UTSJSONObject {
    // Wraps the created app in an object under "app". main reads it back with a cast.
    val app = createSSRApp(GenAppClass);
    return _uO(
        "app" to app
    )
}
fun main(app: UniNativeApp) {
    // Style isolation, routes and app config are all set before mount, so the framework sees
    // routes and the tab bar when the app starts.
    enableStyleIsolation()
    definePageRoutes();
    defineAppConfig();
    (createApp()["app"] as VueApp).mount(app, GenUniApp());
}
/**
 * Registration order is the order pages are pushed onto the shared route list.
 */
fun definePageRoutes() {
    // Only the login page has isQuit set to true.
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
fun defineAppConfig() {
    // The entry page is the login route that definePageRoutes registers first.
    __uniConfig.entryPagePath = "/pages/login/index";
    __uniConfig.globalStyle = _uM("navigationBarTextStyle" to "black", "navigationBarBackgroundColor" to "#ffffff", "backgroundColor" to "#f7f8fa");
    // This tab list repeats the entries of __uniTabBar, so RENTAL_TAB_INDEX has to match this list
    // as well.
    __uniConfig.getTabBarConfig = (fun(): Map<String, Any> {
        return _uM("color" to "#727780", "selectedColor" to "#ff5728", "backgroundColor" to "#ffffff", "borderStyle" to "black", "list" to _uA(
            _uM("pagePath" to "pages/mall/index", "text" to "商城", "iconPath" to "static/icons/home.png", "selectedIconPath" to "static/icons/home-orange.png"),
            _uM("pagePath" to "pages/category/index", "text" to "分类", "iconPath" to "static/icons/category.png", "selectedIconPath" to "static/icons/category-orange.png"),
            _uM("pagePath" to "pages/search/index", "text" to "查找", "iconPath" to "static/icons/search.png", "selectedIconPath" to "static/icons/search-orange.png"),
            _uM("pagePath" to "pages/cart/index", "text" to "租赁", "iconPath" to "static/icons/rental-cart.png", "selectedIconPath" to "static/icons/rental-cart-orange.png"),
            _uM("pagePath" to "pages/profile/index", "text" to "我的", "iconPath" to "static/icons/profile.png", "selectedIconPath" to "static/icons/profile-orange.png")
        ));
    });
    // The tab bar config is computed once, at startup.
    __uniConfig.tabBar = __uniConfig.getTabBarConfig();
    __uniConfig.conditionUrl = "";
    __uniConfig.uniIdRouter = Map();
    // Set last, after every other config field has been assigned.
    __uniConfig.ready = true;
}
fun getApp(): GenUniApp {
    // The cast throws a ClassCastException if the global app is of another type.
    return uniApp as GenUniApp
}
