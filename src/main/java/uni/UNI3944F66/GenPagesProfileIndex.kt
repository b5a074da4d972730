/*
 * Renders the customer profile page: an identity header, placeholder balance and merchant tiles,
 * order-group shortcuts and a row of common services with favorite and cart badges. The setup
 * closure creates reactive state, registers two onShow hooks and returns a render closure that
 * reads that state, so writes to profile, loading, errorMessage or the counters redraw the page.
 * Each time the page is shown, refresh reads the bookmark count and starts three independent
 * requests. A shared loadSequence counter lets only the latest round write its results. Taps
 * navigate, switch tabs, show a modal or toast, or toggle the banner sound, whose icon follows
 * soundEnabled.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.extapi.switchTab
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.indexOf
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.substring
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page subclass whose behavior lives entirely in the companion's setup closure and style tables;
 * the class body adds nothing beyond the constructor.
 */
open class GenPagesProfileIndex : Page {
	/**
	 * Passes the component instance and optional renderer name straight to Page; no state is kept
	 * on the class itself.
	 */
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
	}
	/**
	 * Holds the setup closure, the style tables and the component options shared by every instance
	 * of this page.
	 */
	companion object {
		/**
		 * Runs once per page instance: it builds local reactive state and helper closures, then
		 * returns the render closure, so every helper below shares the refs and the loadSequence
		 * counter captured here.
		 */
		@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
		var setup: (__props: GenPagesProfileIndex) -> Any? = fun(__props): Any? {
			// The non-null assertion throws if setup is ever run without a current component
			// instance.
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesProfileIndex
			val _cache = __ins.renderCache
			// darkMode drives both the theme-dark class on the root scroll-view and the choice
			// between the white and the regular chevron icon next to the all-orders link.
			val darkMode = useCustomerTheme()
			// Registered separately from the data-loading hook below, so the theme chrome is
			// applied again each time the page becomes visible, not just on first display.
			onShow(fun(){
				applyCustomerThemeChrome()
			}
			)
			// Stays null until a profile with a valid user number arrives, and is reset to null on
			// a failed or invalid load; the header shows the identity block only while it is
			// non-null.
			val profile = ref<CustomerProfile?>(null)
			val addressCount = ref<Number>(0)
			val favoriteCount = ref<Number>(0)
			// Drives the badge on the rental entry; it is set only from a cart whose status is
			// ACTIVE and forced to 0 for any other status.
			val rentalSkuCount = ref<Number>(0)
			// Set by the avatar image's error handler and not cleared by refresh, so after one
			// failed image load the default avatar is used until the page is created again.
			val avatarFailed = ref(false)
			// Only read by the render to pick the speaker-on or speaker-off icon; changes go
			// through toggleHomeBannerSound in toggleSound.
			val soundEnabled = useHomeBannerSound()
			fun gen_toggleSound_fn() {
				// A false result produces the unavailable toast; a true result shows nothing.
				val playing = toggleHomeBannerSound()
				if (!playing) {
					showToast(ShowToastOptions(title = "声音暂不可用", icon = "none"))
				}
			}
			val toggleSound = ::gen_toggleSound_fn
			fun gen_refreshSoundSource_fn() {
				// Hands on the banner's audio id when the banner is enabled and null when it is
				// disabled; the empty catch means a failed fetch never calls the setter, so the
				// previously set id stays in place.
				getHomeBanner().then(fun(config: HomeBanner){
					setHomeBannerAudioMediaId((if (config.enabled) {
						config.audioMediaPublicId
					} else {
						null
					}))
				}
				).`catch`(fun(){})
			}
			val refreshSoundSource = ::gen_refreshSoundSource_fn
			fun gen_avatarUrl_fn(): String {
				val current = profile.value
				// Example: a loaded profile with an avatarMediaPublicId and no earlier image error
				// yields productMediaContentUrl of that id; a null profile, a null id or a failed
				// image all yield the bundled default icon. The !! below relies on this
				// condition's null check.
				if (current != null && current.avatarMediaPublicId != null && avatarFailed.value == false) {
					return productMediaContentUrl(current.avatarMediaPublicId!!)
				}
				return "/static/icons/avatar-default.png"
			}
			val avatarUrl = ::gen_avatarUrl_fn
			fun gen_markAvatarFailed_fn() {
				avatarFailed.value = true
			}
			val markAvatarFailed = ::gen_markAvatarFailed_fn
			fun gen_openService_fn() {
				navigateTo(NavigateToOptions(url = "/pages/service/index"))
			}
			val openService = ::gen_openService_fn
			fun gen_openSettings_fn() {
				navigateTo(NavigateToOptions(url = "/pages/settings/index"))
			}
			val openSettings = ::gen_openSettings_fn
			fun gen_openFavorites_fn() {
				navigateTo(NavigateToOptions(url = "/pages/favorites/index"))
			}
			val openFavorites = ::gen_openFavorites_fn
			// Appends group to the orders URL without encoding; the order grid passes review,
			// confirm, delivery, renting or return, giving e.g. /pages/orders/index?group=review.
			fun gen_openOrderGroup_fn(group: String) {
				navigateTo(NavigateToOptions(url = "/pages/orders/index?group=" + group))
			}
			val openOrderGroup = ::gen_openOrderGroup_fn
			// Cart and category are opened with switchTab rather than navigateTo, so they are
			// reached as tab-bar pages instead of being pushed onto the page stack.
			fun gen_openCart_fn() {
				switchTab(SwitchTabOptions(url = "/pages/cart/index"))
			}
			val openCart = ::gen_openCart_fn
			fun gen_openCategories_fn() {
				switchTab(SwitchTabOptions(url = "/pages/category/index"))
			}
			val openCategories = ::gen_openCategories_fn
			// Shared by every balance and merchant tile: a plain 1.8-second toast saying the
			// feature is in development.
			fun gen_showComingSoon_fn() {
				showToast(ShowToastOptions(title = "开发中", icon = "none", duration = 1800))
			}
			val showComingSoon = ::gen_showComingSoon_fn
			// loading and errorMessage are written only by refresh and its callbacks; the header
			// picks its loading, error or identity state from them together with profile.
			val loading = ref(false)
			val errorMessage = ref("")
			// A plain captured variable rather than a ref, since only the request callbacks
			// compare it and the render never reads it.
			var loadSequence: Number = 0
			fun gen_profileAvatarText_fn(): String {
				val current = profile.value
				if (current == null || current.displayName.length == 0) {
					return ""
				}
				return current.displayName.substring(0, 1)
			}
			val profileAvatarText = ::gen_profileAvatarText_fn
			// Both name helpers return an empty string when no profile is held; the render calls
			// them only inside the profile branch.
			fun gen_profileDisplayName_fn(): String {
				val current = profile.value
				return current?.displayName ?: ""
			}
			val profileDisplayName = ::gen_profileDisplayName_fn
			fun gen_profileDisplayUserId_fn(): String {
				val current = profile.value
				return current?.displayUserId ?: ""
			}
			val profileDisplayUserId = ::gen_profileDisplayUserId_fn
			// Accepts exactly nine characters, each found in the digit string: "123456789" passes,
			// "12345678a" fails at index 8, and "12345" fails on length before the loop starts.
			fun gen_validDisplayUserId_fn(value: String): Boolean {
				if (value.length != 9) {
					return false
				}
				val digits = "0123456789"
				// Checks one character at a time by slicing a one-character substring and looking
				// it up in digits; the first character outside 0 to 9 returns false at once.
				run {
					var index: Number = 0
					while(index < value.length){
						if (digits.indexOf(value.substring(index, index + 1)) < 0) {
							return false
						}
						index++
					}
				}
				return true
			}
			val validDisplayUserId = ::gen_validDisplayUserId_fn
			fun gen_refresh_fn() {
				// The favorite count is read synchronously from the stored bookmark ids before the
				// sequence bump, so it never goes through the stale-response check.
				favoriteCount.value = readBookmarkIds().length
				// Example: a refresh on show sets loadSequence to 1 and a retry tap sets it to 2;
				// when the first profile reply then arrives, its sequence 1 no longer equals 2 and
				// it is dropped.
				loadSequence += 1
				// Responses that belong to an older load are ignored.
				val sequence = loadSequence
				// Clearing the error here hides the retry text at once; the loading text still
				// appears only if no profile is held, so a reload keeps the old identity on
				// screen.
				loading.value = true
				errorMessage.value = ""
				getCustomerProfile().then(fun(result: CustomerProfile){
					if (!numberEquals(sequence, loadSequence)) {
						return
					}
					// A profile whose displayUserId fails the nine-digit check is handled like a
					// failed request: any previously shown profile is dropped and a retry message
					// is shown instead.
					if (!validDisplayUserId(result.displayUserId)) {
						profile.value = null
						errorMessage.value = "用户号数据异常，请稍后重试"
						return
					}
					profile.value = result
				}
				).`catch`(fun(){
					// Only the latest round may null the profile and set the tappable error text.
					if (!numberEquals(sequence, loadSequence)) {
						return
					}
					profile.value = null
					errorMessage.value = "个人资料加载失败，点击重试"
				}
				).`finally`(fun(){
					// Only the latest round clears loading, so an older round finishing late
					// cannot switch off the loading state of a newer one.
					if (numberEquals(sequence, loadSequence)) {
						loading.value = false
					}
				}
				)
				// The address count follows the same sequence rule and falls back to 0 when the
				// list request fails.
				listAddresses().then(fun(result: AddressList){
					if (numberEquals(sequence, loadSequence)) {
						addressCount.value = result.items.length
					}
				}
				).`catch`(fun(){
					if (numberEquals(sequence, loadSequence)) {
						addressCount.value = 0
					}
				}
				)
				// A cart with any status other than ACTIVE counts as 0 items; the empty catch
				// leaves rentalSkuCount at its previous value when the cart request fails.
				getCart().then(fun(cart: Cart){
					if (numberEquals(sequence, loadSequence)) {
						rentalSkuCount.value = if (cart.status == "ACTIVE") { cart.items.length } else { 0 }
					}
				}
				).`catch`(fun(){
				}
				)
			}
			val refresh = ::gen_refresh_fn
			fun gen_openOrders_fn() {
				navigateTo(NavigateToOptions(url = "/pages/orders/index"))
			}
			val openOrders = ::gen_openOrders_fn
			fun gen_openAddresses_fn() {
				navigateTo(NavigateToOptions(url = "/pages/addresses/index"))
			}
			val openAddresses = ::gen_openAddresses_fn
			fun gen_openServiceGuide_fn() {
				// showCancel is false, so the rental notice offers a single confirm button and
				// returns no choice to act on.
				showModal(ShowModalOptions(title = "租赁与设备保管须知", content = "租期从开始日期计算至归还日期。报价确认后安排交付，归还需完成入库检查。", showCancel = false, confirmText = "我知道了", confirmColor = "#ff5728"))
			}
			val openServiceGuide = ::gen_openServiceGuide_fn
			// Every show starts a new refresh round and re-reads the banner sound source; this
			// hook is where the profile is first loaded.
			onShow(fun(){
				refresh()
				refreshSoundSource()
			}
			)
			return fun(): Any? {
				// The render closure runs again whenever a ref it reads changes; the root class
				// list adds theme-dark only while darkMode is true.
				return _cE("scroll-view", _uM("class" to _nC(_uA("page", if (unref(darkMode)) { "theme-dark" } else { "" })), "direction" to "vertical"), _uA(
					_cE("view", _uM("class" to "profile-header"), _uA(
						_cE("view", _uM("class" to "profile-header__user"), _uA(
							if (isTrue(loading.value && profile.value == null)) {
								// Checked first, but only while no profile is held, so a reload
								// over an existing profile keeps the identity visible instead of
								// the loading text.
								_cE("text", _uM("key" to 0, "class" to "state"), "正在加载个人资料…")
							} else if (errorMessage.value.length > 0) {
								// The error text doubles as the retry button: tapping it calls
								// refresh, which starts a new sequence and clears this message.
								_cE("text", _uM("key" to 1, "class" to "state state--error", "onClick" to refresh), _tD(errorMessage.value), 1)
							} else if (profile.value != null) {
								// Tapping the avatar opens settings, and an image load error flips
								// avatarFailed so avatarUrl returns the default icon on the next
								// render.
								_cE("view", _uM("key" to 2, "class" to "identity"), _uA(
									_cE("image", _uM("class" to "identity__avatar", "src" to avatarUrl(), "mode" to "aspectFill", "onError" to markAvatarFailed, "onClick" to openSettings), null, 40, _uA(
										"src"
									)),
									_cE("view", _uM("class" to "identity__body"), _uA(
										_cE("text", _uM("class" to "identity__name"), _tD(profileDisplayName()), 1),
										_cE("text", _uM("class" to "identity__id"), "用户号 " + _tD(profileDisplayUserId()), 1)
									))
								))
							} else {
								// Reached when nothing is loading, there is no error and no
								// profile, e.g. before the first onShow, so the header's user area
								// is left empty.
								_cC("v-if", true)
							}
						)),
						_cE("view", _uM("class" to "quick-bar"), _uA(
							_cE("view", _uM("class" to "quick", "onClick" to openService), _uA(
								_cE("image", _uM("class" to "quick__icon", "src" to "/static/icons/support-orange.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "quick__label"), "客服")
							)),
							_cE("view", _uM("class" to "quick", "onClick" to openAddresses), _uA(
								_cE("image", _uM("class" to "quick__icon", "src" to "/static/icons/location-orange.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "quick__label"), "地址")
							)),
							_cE("view", _uM("class" to "quick", "onClick" to openSettings), _uA(
								_cE("image", _uM("class" to "quick__icon", "src" to "/static/icons/settings-orange.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "quick__label"), "设置")
							))
						))
					)),
					_cE("view", _uM("class" to "balance-grid"), _uA(
						_cE("view", _uM("class" to "balance-entry", "onClick" to showComingSoon), _uA(
							_cE("image", _uM("class" to "balance-entry__icon", "src" to "/static/icons/balance.png", "mode" to "aspectFit")),
							_cE("text", _uM("class" to "entry-label"), "余额")
						)),
						_cE("view", _uM("class" to "balance-entry", "onClick" to showComingSoon), _uA(
							_cE("image", _uM("class" to "balance-entry__icon", "src" to "/static/icons/points.png", "mode" to "aspectFit")),
							_cE("text", _uM("class" to "entry-label"), "积分")
						)),
						_cE("view", _uM("class" to "balance-entry", "onClick" to showComingSoon), _uA(
							_cE("image", _uM("class" to "balance-entry__icon", "src" to "/static/icons/dance-coin.png", "mode" to "aspectFit")),
							_cE("text", _uM("class" to "entry-label"), "舞币")
						))
					)),
					_cE("view", _uM("class" to "panel"), _uA(
						_cE("view", _uM("class" to "panel__heading"), _uA(
							_cE("text", _uM("class" to "panel__title"), "我的订单"),
							_cE("view", _uM("class" to "all-orders", "onClick" to openOrders), _uA(
								_cE("text", _uM("class" to "all-orders__text"), "全部订单"),
								_cE("image", _uM("class" to "arrow", "src" to if (unref(darkMode)) { "/static/icons/chevron-right-white.png" } else { "/static/icons/chevron-right.png" }, "mode" to "aspectFit"), null, 8, _uA(
									"src"
								))
							))
						)),
						_cE("view", _uM("class" to "order-grid"), _uA(
							_cE("view", _uM("class" to "order-entry", "onClick" to fun(){
								// Each order tile passes its own group key to openOrderGroup,
								// while the all-orders link above opens the list with no group
								// parameter.
								openOrderGroup("review")
							}
							), _uA(
								_cE("image", _uM("class" to "order-entry__icon", "src" to "/static/icons/orders-orange.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "entry-label"), "待审核")
							), 8, _uA(
								"onClick"
							)),
							_cE("view", _uM("class" to "order-entry", "onClick" to fun(){
								openOrderGroup("confirm")
							}
							), _uA(
								_cE("image", _uM("class" to "order-entry__icon", "src" to "/static/icons/calendar-orange.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "entry-label"), "待确认")
							), 8, _uA(
								"onClick"
							)),
							_cE("view", _uM("class" to "order-entry", "onClick" to fun(){
								openOrderGroup("delivery")
							}
							), _uA(
								_cE("image", _uM("class" to "order-entry__icon", "src" to "/static/icons/rental-cart-orange.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "entry-label"), "待交付")
							), 8, _uA(
								"onClick"
							)),
							_cE("view", _uM("class" to "order-entry", "onClick" to fun(){
								openOrderGroup("renting")
							}
							), _uA(
								_cE("image", _uM("class" to "order-entry__icon", "src" to "/static/icons/category-orange.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "entry-label"), "在租中")
							), 8, _uA(
								"onClick"
							)),
							_cE("view", _uM("class" to "order-entry", "onClick" to fun(){
								openOrderGroup("return")
							}
							), _uA(
								_cE("image", _uM("class" to "order-entry__icon", "src" to "/static/icons/return-orange.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "entry-label"), "归还/售后")
							), 8, _uA(
								"onClick"
							))
						))
					)),
					_cE("view", _uM("class" to "panel"), _uA(
						_cE("text", _uM("class" to "panel__title"), "商家服务"),
						_cE("view", _uM("class" to "merchant-grid"), _uA(
							_cE("view", _uM("class" to "merchant-entry", "onClick" to showComingSoon), _uA(
								_cE("image", _uM("class" to "merchant-entry__icon", "src" to "/static/icons/merchant-store-management.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "entry-label"), "店铺管理")
							)),
							_cE("view", _uM("class" to "merchant-entry", "onClick" to showComingSoon), _uA(
								_cE("image", _uM("class" to "merchant-entry__icon", "src" to "/static/icons/merchant-order-management.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "entry-label"), "订单管理")
							)),
							_cE("view", _uM("class" to "merchant-entry", "onClick" to showComingSoon), _uA(
								_cE("image", _uM("class" to "merchant-entry__icon", "src" to "/static/icons/merchant-deposit.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "entry-label"), "保证金")
							)),
							_cE("view", _uM("class" to "merchant-entry", "onClick" to showComingSoon), _uA(
								_cE("image", _uM("class" to "merchant-entry__icon", "src" to "/static/icons/merchant-cloud-warehouse.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "entry-label"), "云仓管理")
							)),
							_cE("view", _uM("class" to "merchant-entry", "onClick" to showComingSoon), _uA(
								_cE("image", _uM("class" to "merchant-entry__icon", "src" to "/static/icons/merchant-ad-application.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "entry-label"), "申请广告位")
							)),
							_cE("view", _uM("class" to "merchant-entry", "onClick" to showComingSoon), _uA(
								_cE("image", _uM("class" to "merchant-entry__icon", "src" to "/static/icons/merchant-franchise.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "entry-label"), "代理加盟")
							)),
							_cE("view", _uM("class" to "merchant-entry", "onClick" to showComingSoon), _uA(
								_cE("image", _uM("class" to "merchant-entry__icon", "src" to "/static/icons/merchant-platform-entry.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "entry-label"), "东家入驻")
							)),
							_cE("view", _uM("class" to "merchant-entry", "onClick" to showComingSoon), _uA(
								_cE("image", _uM("class" to "merchant-entry__icon", "src" to "/static/icons/merchant-insurance.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "entry-label"), "舞美保险")
							)),
							_cE("view", _uM("class" to "merchant-entry", "onClick" to showComingSoon), _uA(
								_cE("image", _uM("class" to "merchant-entry__icon", "src" to "/static/icons/merchant-demand.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "entry-label"), "参与的需求")
							)),
							_cE("view", _uM("class" to "merchant-entry", "onClick" to showComingSoon), _uA(
								_cE("image", _uM("class" to "merchant-entry__icon", "src" to "/static/icons/merchant-group-buy.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "entry-label"), "我的团购")
							)),
							_cE("view", _uM("class" to "merchant-entry", "onClick" to showComingSoon), _uA(
								_cE("image", _uM("class" to "merchant-entry__icon", "src" to "/static/icons/merchant-phone.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "entry-label"), "专属电话")
							)),
							_cE("view", _uM("class" to "merchant-entry", "onClick" to showComingSoon), _uA(
								_cE("image", _uM("class" to "merchant-entry__icon", "src" to "/static/icons/merchant-my-store.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "entry-label"), "我的门店")
							))
						))
					)),
					_cE("view", _uM("class" to "panel"), _uA(
						_cE("text", _uM("class" to "panel__title"), "常用服务"),
						_cE("view", _uM("class" to "service-grid"), _uA(
							_cE("view", _uM("class" to "service-entry", "onClick" to openFavorites), _uA(
								_cE("view", _uM("class" to "service-entry__icon-wrap"), _uA(
									_cE("image", _uM("class" to "service-entry__icon", "src" to "/static/icons/heart-orange.png", "mode" to "aspectFit")),
									if (favoriteCount.value > 0) {
										// The badge appears only for counts above zero and caps
										// its text: 7 shows as 7, 120 shows as 99+.
										_cE("text", _uM("key" to 0, "class" to "service-entry__badge"), _tD(if (favoriteCount.value > 99) {
											"99+"
										} else {
											// toString(10) formats the count as a base-10 string.
											favoriteCount.value.toString(10)
										}), 1)
									} else {
										_cC("v-if", true)
									}
								)),
								_cE("text", _uM("class" to "entry-label"), "我的收藏")
							)),
							_cE("view", _uM("class" to "service-entry", "onClick" to openServiceGuide), _uA(
								_cE("image", _uM("class" to "service-entry__icon", "src" to "/static/icons/info-orange.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "entry-label"), "租赁须知")
							)),
							_cE("view", _uM("class" to "service-entry", "onClick" to openCart), _uA(
								_cE("view", _uM("class" to "service-entry__icon-wrap"), _uA(
									_cE("image", _uM("class" to "service-entry__icon", "src" to "/static/icons/rental-cart-orange.png", "mode" to "aspectFit")),
									if (rentalSkuCount.value > 0) {
										// Same badge rule for the cart count, which is 0 whenever
										// the cart is not ACTIVE, so an inactive cart shows no
										// badge.
										_cE("text", _uM("key" to 0, "class" to "service-entry__badge"), _tD(if (rentalSkuCount.value > 99) {
											"99+"
										} else {
											rentalSkuCount.value.toString(10)
										}), 1)
									} else {
										_cC("v-if", true)
									}
								)),
								_cE("text", _uM("class" to "entry-label"), "租赁")
							)),
							_cE("view", _uM("class" to "service-entry", "onClick" to openCategories), _uA(
								_cE("image", _uM("class" to "service-entry__icon", "src" to "/static/icons/search-orange.png", "mode" to "aspectFit")),
								_cE("text", _uM("class" to "entry-label"), "设备分类")
							)),
							_cE("view", _uM("class" to "service-entry", "onClick" to toggleSound), _uA(
								_cE("image", _uM("class" to "service-entry__icon", "src" to if (unref(soundEnabled)) { "/static/icons/speaker-on-orange.png" } else { "/static/icons/speaker-off-orange.png" }, "mode" to "aspectFit"), null, 8, _uA(
									"src"
								)),
								_cE("text", _uM("class" to "entry-label"), "声音")
							))
						))
					))
				), 2)
			}
		}
		/**
		 * Computed once on first access and reused for every instance, whereas styles0 below
		 * builds a new map each time it is read.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(_uA(styles0))
		}
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				// Each class maps to selector variants: the empty key holds the base rule and the
				// theme-dark keys hold the overrides for when the root scroll-view carries that
				// class. The badge is absolutely positioned at top 0, right 0 inside the
				// relatively positioned 34 by 34 icon wrap, so it sits on the icon's top-right
				// corner.
				return _uM("page" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 0, "width" to "100%", "boxSizing" to "border-box", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "backgroundColor" to "#f7f8fa"), ".theme-dark" to _uM("backgroundColor" to "#12151b")), "state" to _uM("" to _uM("paddingTop" to 70, "paddingRight" to 16, "paddingBottom" to 70, "paddingLeft" to 16, "color" to "#727780", "fontSize" to 14, "textAlign" to "center"), ".theme-dark " to _uM("color" to "#a6adb7")), "state--error" to _uM("" to _uM("color" to "#c64024"), ".theme-dark " to _uM("color" to "#ff957d")), "profile-header" to _uM("" to _uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "paddingTop" to 14, "paddingRight" to 10, "paddingBottom" to 14, "paddingLeft" to 10, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#fff1eb"), ".theme-dark " to _uM("backgroundColor" to "#35251f")), "profile-header__user" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to 0)), "identity" to _pS(_uM("paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "flexDirection" to "row", "alignItems" to "center", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "rgba(0,0,0,0)")), "identity__avatar" to _uM("" to _uM("width" to 40, "height" to 40, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "backgroundColor" to "#ffe2d7"), ".theme-dark " to _uM("backgroundColor" to "#493025")), "identity__avatar-text" to _uM("" to _uM("color" to "#20242b", "fontSize" to 22, "fontWeight" to 700), ".theme-dark " to _uM("color" to "#f1f3f6")), "identity__body" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to 0, "marginLeft" to 8)), "identity__name" to _uM("" to _uM("color" to "#20242b", "fontSize" to 15, "fontWeight" to 600), ".theme-dark " to _uM("color" to "#f1f3f6")), "identity__id" to _uM("" to _uM("marginTop" to 6, "color" to "#727780", "fontSize" to 10, "letterSpacing" to 0), ".theme-dark " to _uM("color" to "#a6adb7")), "workspace" to _pS(_uM("marginTop" to 22)), "workspace__title" to _uM("" to _uM("color" to "#20242b", "fontSize" to 18, "fontWeight" to 700), ".theme-dark " to _uM("color" to "#f1f3f6")), "workspace__hint" to _uM("" to _uM("marginTop" to 6, "color" to "#727780", "fontSize" to 12), ".theme-dark " to _uM("color" to "#a6adb7")), "menu__icon" to _pS(_uM("width" to 25, "height" to 25, "marginRight" to 12)), "menu__body" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "menu__arrow" to _pS(_uM("width" to 18, "height" to 18)), "menu" to _uM("" to _uM("marginTop" to 14, "paddingTop" to 0, "paddingRight" to 17, "paddingBottom" to 0, "paddingLeft" to 17, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("backgroundColor" to "#1c2027")), "menu__item" to _uM("" to _uM("paddingTop" to 17, "paddingRight" to 0, "paddingBottom" to 17, "paddingLeft" to 0, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#e8eaee"), ".theme-dark " to _uM("borderBottomColor" to "#343b46")), "menu__label" to _uM("" to _uM("color" to "#20242b", "fontSize" to 15, "fontWeight" to 500), ".theme-dark " to _uM("color" to "#f1f3f6")), "menu__hint" to _uM("" to _uM("marginTop" to 5, "color" to "#727780", "fontSize" to 12), ".theme-dark " to _uM("color" to "#a6adb7")), "menu__meta" to _pS(_uM("color" to "#ff5728", "fontSize" to 12)), "quick-bar" to _pS(_uM("flexShrink" to 0, "marginLeft" to 4, "flexDirection" to "row", "justifyContent" to "flex-end")), "quick" to _pS(_uM("width" to 40, "marginLeft" to 0, "alignItems" to "center")), "quick__icon" to _pS(_uM("width" to 21, "height" to 21)), "quick__label" to _uM("" to _uM("marginTop" to 4, "color" to "#20242b", "fontSize" to 11), ".theme-dark " to _uM("color" to "#f1f3f6")), "balance-grid" to _pS(_uM("marginTop" to 8, "paddingTop" to 12, "paddingRight" to 8, "paddingBottom" to 12, "paddingLeft" to 8, "flexDirection" to "row", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#fff1eb")), "balance-entry" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "alignItems" to "center")), "balance-entry__icon" to _pS(_uM("width" to 34, "height" to 34)), "panel" to _uM("" to _uM("marginTop" to 14, "paddingTop" to 16, "paddingRight" to 10, "paddingBottom" to 16, "paddingLeft" to 10, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("backgroundColor" to "#1c2027")), "panel__heading" to _pS(_uM("paddingTop" to 0, "paddingRight" to 4, "paddingBottom" to 0, "paddingLeft" to 4, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "panel__title" to _uM("" to _uM("paddingTop" to 0, "paddingRight" to 4, "paddingBottom" to 0, "paddingLeft" to 4, "color" to "#20242b", "fontSize" to 16, "fontWeight" to 600), ".theme-dark " to _uM("color" to "#f1f3f6")), "all-orders" to _pS(_uM("flexDirection" to "row", "alignItems" to "center")), "all-orders__text" to _uM("" to _uM("color" to "#727780", "fontSize" to 11), ".theme-dark " to _uM("color" to "#a6adb7")), "arrow" to _pS(_uM("width" to 15, "height" to 15)), "order-grid" to _pS(_uM("marginTop" to 20, "flexDirection" to "row")), "order-entry" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "alignItems" to "center")), "order-entry__icon" to _pS(_uM("width" to 32, "height" to 32)), "merchant-grid" to _pS(_uM("marginTop" to 18, "flexDirection" to "row", "flexWrap" to "wrap")), "merchant-entry" to _pS(_uM("width" to "25%", "marginBottom" to 18, "alignItems" to "center")), "merchant-entry__icon" to _pS(_uM("width" to 36, "height" to 36)), "entry-label" to _uM("" to _uM("marginTop" to 8, "color" to "#59616b", "fontSize" to 10), ".theme-dark " to _uM("color" to "#b5bfcd")), "service-grid" to _pS(_uM("marginTop" to 20, "flexDirection" to "row")), "service-entry" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "alignItems" to "center")), "service-entry__icon-wrap" to _pS(_uM("position" to "relative", "width" to 34, "height" to 34)), "service-entry__icon" to _pS(_uM("width" to 34, "height" to 34)), "service-entry__badge" to _pS(_uM("position" to "absolute", "top" to 0, "right" to 0, "minWidth" to 16, "height" to 16, "lineHeight" to "16px", "paddingTop" to 0, "paddingRight" to 2, "paddingBottom" to 0, "paddingLeft" to 2, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ff5728", "color" to "#ffffff", "fontSize" to 10, "textAlign" to "center")), "account-links" to _uM(".theme-dark " to _uM("backgroundColor" to "#35251f")), "account-link__label" to _uM(".theme-dark " to _uM("color" to "#b5bfcd")))
			}
		/**
		 * The page declares no props, injections, emitted events or child components, so these
		 * options are all empty.
		 */
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props = _nP(_uM())
		var propsNeedCastKeys: UTSArray<String> = _uA()
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
