package uni.UNI3944F66

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueAppComponent
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.`_uA`
import io.dcloud.uts.`_uM`
import io.dcloud.uniapp.vue.ref
import kotlin.to

// Lets the framework read the app-level styles.
private val runBlock1 = run {
    // Assigned as a lambda so the framework reads GenApp.styles when asked, not when this block
    // runs.
    __uniConfig.getAppStyles = { GenApp.styles }
}

private const val BUILD_APP_ENV = "development"
private const val CONFIGURED_API_BASE_URL = "https://203.0.113.10"
private const val CONFIGURED_REALTIME_BASE_URL = "wss://203.0.113.10"

/**
 * Built from two inputs, a fixed "production" and BUILD_APP_ENV. The chosen value is whatever
 * resolveAppEnvironment returns and is fixed for the process lifetime.
 */
private val APP_ENV = resolveAppEnvironment("production", BUILD_APP_ENV)

/**
 * One shared instance for the whole process, so every user of it shares the same playback state.
 */
private val bannerAudio = HomeBannerAudio()
/**
 * Sound starts off on each launch. This is a reactive ref, so views reading it update when it
 * changes.
 */
private val soundEnabled = ref(false)
/**
 * Assumed visible at start until a lifecycle event changes it.
 */
private var appVisible = true

/**
 * Registers the app root. The first function supplies options, and the second builds a GenApp per
 * internal instance.
 */
val GenAppClass = CreateVueAppComponent(GenApp::class.java, fun(): VueComponentOptions {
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
            // The cast holds because the framework passes the instance built by the factory below.
            return GenApp.setup(props as GenApp)
        }
    )
}
, fun(instance: ComponentInternalInstance): GenApp {
    return GenApp(instance)
}
)

private const val ALIYUN_FUSION_SCHEME_CODE = "<ALIYUN_FUSION_SCHEME_CODE>"

/**
 * Component factories take a renderer argument, matching the CreateVueComponent signature. This
 * one builds the panel from the instance alone.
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
, fun(instance: ComponentInternalInstance, renderer: Any?): GenComponentsPhoneLoginPanel {
    return GenComponentsPhoneLoginPanel(instance)
}
)

/**
 * Storage key for the session token. Renaming it makes previously stored tokens unreachable, which
 * signs every user out.
 */
private const val TOKEN_KEY = "wumei.session.token"

/**
 * Starts at 0 for each process and is not persisted, so numbering restarts after every launch.
 */
private var requestSequence: Number = 0

val GenPagesLoginIndexClass = CreateVueComponent(GenPagesLoginIndex::class.java, fun(): VueComponentOptions {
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
, fun(instance: ComponentInternalInstance, renderer: Any?): GenPagesLoginIndex {
    // Pages receive both the instance and the renderer from the framework.
    return GenPagesLoginIndex(instance, renderer)
}
)

val GenPagesLoginPhoneClass = CreateVueComponent(GenPagesLoginPhone::class.java, fun(): VueComponentOptions {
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
, fun(instance: ComponentInternalInstance, renderer: Any?): GenPagesLoginPhone {
    return GenPagesLoginPhone(instance, renderer)
}
)

/**
 * Persisted preference key. Changing it drops saved theme choices and falls back to false.
 */
private const val THEME_KEY = "wumei.preference.dark-mode"

/**
 * Read once, when this file is first loaded. Only a stored boolean true enables dark mode, so a
 * missing key or a string such as "true" yields false. Later writes to THEME_KEY are not re-read
 * here.
 */
private val darkMode = ref(getStorageSync(THEME_KEY) == true)

/**
 * 9_000_000_000_000_000 is 9e18, which still fits in a signed 64-bit Long (max about 9.22e18).
 * Raising it past Long.MAX_VALUE would not compile as a Long literal.
 */
private val MAX_WIRE_COUNTER: Number = 9_000_000_000_000_000L

/**
 * 4_294_967_295 is 2^32 - 1, the largest unsigned 32-bit value. It needs a Long literal because it
 * exceeds Int.MAX_VALUE (2_147_483_647).
 */
private val MAX_UINT32_COUNTER: Number = 4_294_967_295L

/**
 * Zero-based index into the tab bar list below, where position 3 is "pages/cart/index".
 * Reordering, adding or removing tabs before it shifts the meaning of this index.
 */
private val RENTAL_TAB_INDEX: Number = 3

private var badgeRevision: Number = 0

/**
 * Keys are this prefix plus an identifier. The trailing dot keeps a prefix scan from matching
 * unrelated "wumei.bookmark*" keys.
 */
private const val BOOKMARK_PREFIX = "wumei.bookmark."

/**
 * Persisted preference key. Renaming it loses the stored value.
 */
private const val REMEMBER_SEARCH_KEY = "wumei.preference.remember-search"

/**
 * Persisted catalog key shared by reads and writes of the selected category. Both sides must use
 * the same string.
 */
private const val SELECTED_CATEGORY_KEY = "wumei.catalog.selected-category"

/**
 * Persisted catalog key for the last search keyword. Renaming it loses the stored value.
 */
private const val SEARCH_KEYWORD_KEY = "wumei.catalog.search-keyword"

/**
 * Same ceiling as MAX_WIRE_COUNTER, counted in cents. 9e18 cents is 9e16 whole currency units.
 */
private val MAX_MONEY_CENTS: Number = 9_000_000_000_000_000L

val GenPagesMallIndexClass = CreateVueComponent(GenPagesMallIndex::class.java, fun(): VueComponentOptions {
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
, fun(instance: ComponentInternalInstance, renderer: Any?): GenPagesMallIndex {
    return GenPagesMallIndex(instance, renderer)
}
)

val GenPagesCategoryIndexClass = CreateVueComponent(GenPagesCategoryIndex::class.java, fun(): VueComponentOptions {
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
, fun(instance: ComponentInternalInstance, renderer: Any?): GenPagesCategoryIndex {
    return GenPagesCategoryIndex(instance, renderer)
}
)

val GenPagesSearchIndexClass = CreateVueComponent(GenPagesSearchIndex::class.java, fun(): VueComponentOptions {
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
, fun(instance: ComponentInternalInstance, renderer: Any?): GenPagesSearchIndex {
    return GenPagesSearchIndex(instance, renderer)
}
)

/**
 * Draft start and end are stored under separate keys. A draft can therefore hold one without the
 * other, and readers must handle either being absent.
 */
private const val RENTAL_START_KEY = "wumei.rental.draft-start"

private const val RENTAL_END_KEY = "wumei.rental.draft-end"

val GenPagesCartIndexClass = CreateVueComponent(GenPagesCartIndex::class.java, fun(): VueComponentOptions {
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
, fun(instance: ComponentInternalInstance, renderer: Any?): GenPagesCartIndex {
    return GenPagesCartIndex(instance, renderer)
}
)

val GenPagesProfileIndexClass = CreateVueComponent(GenPagesProfileIndex::class.java, fun(): VueComponentOptions {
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
, fun(instance: ComponentInternalInstance, renderer: Any?): GenPagesProfileIndex {
    return GenPagesProfileIndex(instance, renderer)
}
)

val GenPagesServiceIndexClass = CreateVueComponent(GenPagesServiceIndex::class.java, fun(): VueComponentOptions {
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
, fun(instance: ComponentInternalInstance, renderer: Any?): GenPagesServiceIndex {
    return GenPagesServiceIndex(instance, renderer)
}
)

val GenPagesSettingsIndexClass = CreateVueComponent(GenPagesSettingsIndex::class.java, fun(): VueComponentOptions {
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
, fun(instance: ComponentInternalInstance, renderer: Any?): GenPagesSettingsIndex {
    return GenPagesSettingsIndex(instance, renderer)
}
)

val GenPagesFavoritesIndexClass = CreateVueComponent(GenPagesFavoritesIndex::class.java, fun(): VueComponentOptions {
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
, fun(instance: ComponentInternalInstance, renderer: Any?): GenPagesFavoritesIndex {
    return GenPagesFavoritesIndex(instance, renderer)
}
)

val GenPagesAddressesIndexClass = CreateVueComponent(GenPagesAddressesIndex::class.java, fun(): VueComponentOptions {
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
, fun(instance: ComponentInternalInstance, renderer: Any?): GenPagesAddressesIndex {
    return GenPagesAddressesIndex(instance, renderer)
}
)

val GenPagesProductDetailClass = CreateVueComponent(GenPagesProductDetail::class.java, fun(): VueComponentOptions {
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
, fun(instance: ComponentInternalInstance, renderer: Any?): GenPagesProductDetail {
    return GenPagesProductDetail(instance, renderer)
}
)

val GenPagesOrdersIndexClass = CreateVueComponent(GenPagesOrdersIndex::class.java, fun(): VueComponentOptions {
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
, fun(instance: ComponentInternalInstance, renderer: Any?): GenPagesOrdersIndex {
    return GenPagesOrdersIndex(instance, renderer)
}
)

/**
 * Absolute path under /static, resolved from the app root rather than from the page's directory.
 */
private const val TRACKING_MARKER_PATH = "/static/map/tracking-pin.png"

/**
 * GCJ-02 conversion uses these three constants together. The semi-major axis is 6_378_245 m on the
 * Krasovsky ellipsoid, and the eccentricity value is the squared eccentricity. Changing any one
 * shifts every converted coordinate.
 */
private val GCJ02_PI: Number = kotlin.math.PI

private val GCJ02_EARTH_AXIS: Number = 6_378_245.0

/**
 * The cast is needed because the Double literal must be stored as a Number.
 */
private val GCJ02_ECCENTRICITY: Number = (0.00669342162296594323 as Number)

/**
 * With MAX_TRACKING_PAGES this caps one fetch at 1_000 × 100 = 100_000 tracking points.
 */
private val TRACKING_PAGE_SIZE: Number = 1_000

/**
 * Upper bound on pages per fetch, so a server that keeps returning full pages cannot loop forever.
 */
private val MAX_TRACKING_PAGES: Number = 100

/**
 * 10_000 ms means one poll every 10 s.
 */
private val POLLING_INTERVAL_MS: Number = 10_000

/**
 * Wait 5 s before reconnecting, which is shorter than the 10 s connect timeout.
 */
private val RECONNECT_DELAY_MS: Number = 5_000

/**
 * A connection attempt is given up after 10 s.
 */
private val CONNECT_TIMEOUT_MS: Number = 10_000

val GenPagesOrdersDetailClass = CreateVueComponent(GenPagesOrdersDetail::class.java, fun(): VueComponentOptions {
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
, fun(instance: ComponentInternalInstance, renderer: Any?): GenPagesOrdersDetail {
    return GenPagesOrdersDetail(instance, renderer)
}
)

val GenPagesOrdersReturnClass = CreateVueComponent(GenPagesOrdersReturn::class.java, fun(): VueComponentOptions {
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
, fun(instance: ComponentInternalInstance, renderer: Any?): GenPagesOrdersReturn {
    return GenPagesOrdersReturn(instance, renderer)
}
)

/**
 * The order of "list" fixes each tab's index, which RENTAL_TAB_INDEX depends on. Each entry pairs
 * a normal icon with an orange selected icon to match "selectedColor".
 */
private val __uniTabBar: Map<String, Any?> = _uM("color" to "#727780", "selectedColor" to "#ff5728", "backgroundColor" to "#ffffff", "borderStyle" to "black", "list" to _uA(
    _uM("pagePath" to "pages/mall/index", "text" to "商城", "iconPath" to "static/icons/home.png", "selectedIconPath" to "static/icons/home-orange.png"),
    _uM("pagePath" to "pages/category/index", "text" to "分类", "iconPath" to "static/icons/category.png", "selectedIconPath" to "static/icons/category-orange.png"),
    _uM("pagePath" to "pages/search/index", "text" to "查找", "iconPath" to "static/icons/search.png", "selectedIconPath" to "static/icons/search-orange.png"),
    _uM("pagePath" to "pages/cart/index", "text" to "租赁", "iconPath" to "static/icons/rental-cart.png", "selectedIconPath" to "static/icons/rental-cart-orange.png"),
    _uM("pagePath" to "pages/profile/index", "text" to "我的", "iconPath" to "static/icons/profile.png", "selectedIconPath" to "static/icons/profile-orange.png")
))
/**
 * The app launches into the login page. "navigationStyle": "custom" hides the native bar, so the
 * page must draw its own header, and "disableSwipeBack" keeps a swipe from leaving login.
 */
private val __uniLaunchPage: Map<String, Any?> = _uM("url" to "pages/login/index", "style" to _uM("navigationStyle" to "custom", "disableSwipeBack" to true, "backgroundColor" to "#ffffff", "navigationBarTextStyle" to "black"))
