package uni.UNI3944F66

import io.dcloud.uniapp.vue.CreateVueAppComponent
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map
import kotlin.Unit

/**
 * Starts null; being nullable, it is the only state here that can be read before any assignment
 * without throwing.
 */
private var availableAudioMediaId: String? = null
/**
 * Every lateinit property below throws UninitializedPropertyAccessException if read before it is
 * assigned, so the assignments must run before any page or component code reads them.
 */
private lateinit var startupResult: Unit
private lateinit var BUILD_APP_ENV: String
private lateinit var CONFIGURED_API_BASE_URL: String
private lateinit var CONFIGURED_REALTIME_BASE_URL: String
private lateinit var APP_ENV: String
private lateinit var bannerAudio: HomeBannerAudio
private lateinit var soundEnabled: Ref<Boolean>
/**
 * Kotlin forbids lateinit on Boolean, so this one needs an initial value and reads false until
 * set.
 */
private var appVisible: Boolean = false
private lateinit var GenAppClass: CreateVueAppComponent
private lateinit var ALIYUN_FUSION_SCHEME_CODE: String
private lateinit var GenComponentsPhoneLoginPanelClass: CreateVueComponent
private lateinit var TOKEN_KEY: String
/**
 * Number is a class type rather than a primitive, which is what allows lateinit on these numeric
 * constants and counters.
 */
private lateinit var requestSequence: Number
private lateinit var GenPagesLoginIndexClass: CreateVueComponent
private lateinit var GenPagesLoginPhoneClass: CreateVueComponent
private lateinit var THEME_KEY: String
private lateinit var darkMode: Ref<Boolean>
private lateinit var MAX_WIRE_COUNTER: Number
private lateinit var MAX_UINT32_COUNTER: Number
private lateinit var RENTAL_TAB_INDEX: Number
private lateinit var badgeRevision: Number
private lateinit var BOOKMARK_PREFIX: String
private lateinit var REMEMBER_SEARCH_KEY: String
private lateinit var SELECTED_CATEGORY_KEY: String
private lateinit var SEARCH_KEYWORD_KEY: String
private lateinit var MAX_MONEY_CENTS: Number
private lateinit var GenPagesMallIndexClass: CreateVueComponent
private lateinit var GenPagesCategoryIndexClass: CreateVueComponent
private lateinit var GenPagesSearchIndexClass: CreateVueComponent
private lateinit var RENTAL_START_KEY: String
private lateinit var RENTAL_END_KEY: String
private lateinit var GenPagesCartIndexClass: CreateVueComponent
private lateinit var GenPagesProfileIndexClass: CreateVueComponent
private lateinit var GenPagesServiceIndexClass: CreateVueComponent
private lateinit var GenPagesSettingsIndexClass: CreateVueComponent
private lateinit var GenPagesFavoritesIndexClass: CreateVueComponent
private lateinit var GenPagesAddressesIndexClass: CreateVueComponent
private lateinit var GenPagesProductDetailClass: CreateVueComponent
private lateinit var GenPagesOrdersIndexClass: CreateVueComponent
private lateinit var TRACKING_MARKER_PATH: String
private lateinit var GCJ02_PI: Number
private lateinit var GCJ02_EARTH_AXIS: Number
private lateinit var GCJ02_ECCENTRICITY: Number
private lateinit var TRACKING_PAGE_SIZE: Number
private lateinit var MAX_TRACKING_PAGES: Number
private lateinit var POLLING_INTERVAL_MS: Number
private lateinit var RECONNECT_DELAY_MS: Number
private lateinit var CONNECT_TIMEOUT_MS: Number
private lateinit var GenPagesOrdersDetailClass: CreateVueComponent
private lateinit var GenPagesOrdersReturnClass: CreateVueComponent
/**
 * These maps are typed Any? per value, so readers must cast each entry themselves.
 */
private lateinit var __uniTabBar: Map<String, Any?>
private lateinit var __uniLaunchPage: Map<String, Any?>
