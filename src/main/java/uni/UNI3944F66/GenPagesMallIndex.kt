/*
 * Renders the rental mall home page: a search bar, an optional hero banner with poster, video and
 * sound toggle, a grid of active categories and a short list of recommended products. Every time
 * the page is shown it reloads the banner, the categories and the products from the service
 * helpers, and each load is guarded by its own sequence counter so that only the newest response
 * changes state. Media that fails to load is remembered in one shared list, so later renders show
 * a fallback icon instead of retrying the broken image. Navigation passes the search keyword and
 * the chosen category through saved state before switching tabs, and opens product details with
 * the id in the query string.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.switchTab as uni_switchTab
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.framework.onHide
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
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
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
 * Page component whose behaviour lives entirely in the companion's setup closure and style maps;
 * instances only forward the internal instance and renderer to Page.
 */
open class GenPagesMallIndex : Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
	companion object {
		// Runs once per page instance: it creates the reactive state and lifecycle hooks, then
		// returns the render function that reads that state on every re-render.
		var setup: (__props: GenPagesMallIndex) -> Any = fun(__props: GenPagesMallIndex): Any {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesMallIndex
			val __renderCache = __ins.renderCache
			// Reactive theme flag; the render function reads it through unref to pick the dark
			// class and the white icon variants.
			val darkMode = useCustomerTheme()
			onShow(fun(){
				// Registered before the data-loading onShow below, so the theme chrome is applied
				// first each time the page appears.
				applyCustomerThemeChrome()
			})
			// Bound to the search input, and overwritten with the saved keyword on every show, so
			// a keyword changed elsewhere shows up here too.
			val keyword = ref<String>("")
			val bannerMediaId = ref<String?>(null)
			val bannerVideoId = ref<String?>(null)
			val bannerAudioId = ref<String?>(null)
			// Starts false, so no hero area renders until a banner response arrives and enables
			// it.
			val bannerEnabled = ref(false)
			// True only between onShow and onHide or onUnload; banner responses are applied and
			// the video element is created only while it is true.
			val pageVisible = ref(false)
			val soundEnabled = useHomeBannerSound()
			// Set by the video's error event and cleared each time a fresh banner config is
			// applied, so a new config gets another chance to play.
			val videoFailed = ref<Boolean>(false)
			// Each load bumps its sequence; responses from older requests are ignored.
			var bannerLoadSequence: Number = 0
			val toggleBannerSound = fun() {
				toggleHomeBannerSound()
			}
			// Bumps the shared counter and captures its value; a response is applied only if no
			// newer refresh or unload has bumped it since. For example, show (sequence 1), hide,
			// show again (sequence 2): a late reply to request 1 fails the 1 == 2 check and is
			// dropped.
			val refreshBanner = fun() {
				bannerLoadSequence = bannerLoadSequence + 1
				val sequence = bannerLoadSequence
				getHomeBanner()
					.then(fun(config: HomeBanner){
						// Needs both the matching sequence and a visible page, so a reply that
						// lands after onHide leaves the previous banner state untouched.
						if (numberEquals(sequence, bannerLoadSequence) && pageVisible.value) {
							videoFailed.value = false
							bannerEnabled.value = config.enabled
							bannerMediaId.value = config.posterMediaPublicId
							bannerVideoId.value = config.videoMediaPublicId
							bannerAudioId.value = config.audioMediaPublicId
							// The audio id is handed on only while the banner is enabled; a
							// disabled banner passes null.
							setHomeBannerAudioMediaId(if (config.enabled) config.audioMediaPublicId else null)
						}
					}).`catch`(fun(){
						// A failed load hides the hero only if no poster was ever loaded; an
						// earlier successful banner stays on screen. Unlike success, this branch
						// does not check page visibility.
						if (numberEquals(sequence, bannerLoadSequence) && bannerMediaId.value == null) {
							bannerEnabled.value = false
						}
					})
			}
			// Hides the video element on the next render, while the poster image underneath stays
			// visible.
			val bannerVideoError = fun() {
				videoFailed.value = true
			}
			// Exposes homeBannerMediaUrl to the render function for the poster and video sources.
			val displayHomeBannerMediaUrl = fun(id: String?): String? {
				return homeBannerMediaUrl(id)
			}
			val categories = ref<UTSArray<Category>>(UTSArray())
			val products = ref<UTSArray<ProductSummary>>(UTSArray())
			val categoryLoading = ref<Boolean>(false)
			val productLoading = ref<Boolean>(false)
			val categoryError = ref<String>("")
			val productError = ref<String>("")
			// One list of broken media ids shared by the banner, category icons and product
			// covers; nothing here clears it, so an id stays marked for the life of the page.
			val failedMediaIds = ref<UTSArray<String>>(UTSArray())
			var categoryLoadSequence: Number = 0
			var productLoadSequence: Number = 0
			// Treats null or empty ids as failed, so missing media takes the same fallback path as
			// media that errored. Otherwise it scans the list linearly; with failedMediaIds =
			// ["a","b"], "b" returns true and "c" returns false.
			val isMediaFailed = fun(mediaPublicId: String?): Boolean {
				if (mediaPublicId == null || mediaPublicId!!.length == 0) {
					return true
				}
				run {
					var index: Number = 0
					while(index < failedMediaIds.value.length){
						if (failedMediaIds.value[index] == mediaPublicId) {
							return true
						}
						index++
					}
				}
				return false
			}
			// Adds an id at most once; null is skipped, and an empty string is never pushed
			// because isMediaFailed already reports it as failed.
			val markMediaFailed = fun(mediaPublicId: String?){
				if (mediaPublicId != null && !isMediaFailed(mediaPublicId!!)) {
					failedMediaIds.value.push(mediaPublicId!!)
				}
			}
			// Sets the loading flag and clears the old error before the request; on failure the
			// previous categories stay in place and only the error text appears.
			val refreshCategories = fun() {
				categoryLoadSequence = categoryLoadSequence + 1
				val sequence = categoryLoadSequence
				categoryLoading.value = true
				categoryError.value = ""
				listCategories().then(fun(items: UTSArray<Category>){
					if (numberEquals(sequence, categoryLoadSequence)) {
						// Only categories whose status is exactly "ACTIVE" are kept; every other
						// status is dropped before rendering.
						categories.value = items.filter(fun(item: Category): Boolean {
							return item.status == "ACTIVE"
						})
					}
				}).`catch`(fun(){
					if (numberEquals(sequence, categoryLoadSequence)) {
						categoryError.value = "分类加载失败，点击重试"
					}
				}).`finally`(fun(){
					// Clears loading only for the newest request, so an older request settling
					// late cannot hide the spinner text of a newer one.
					if (numberEquals(sequence, categoryLoadSequence)) {
						categoryLoading.value = false
					}
				})
			}
			// Follows the same sequence, loading and error pattern as refreshCategories, but calls
			// listProducts with fixed arguments and replaces the list with result.items as
			// returned.
			val refreshProducts = fun() {
				productLoadSequence++
				val sequence = productLoadSequence
				productLoading.value = true
				productError.value = ""
				listProducts(null, "", 1, 6).then(fun(result: ProductList){
					if (numberEquals(sequence, productLoadSequence)) {
						products.value = result.items
					}
				}).`catch`(fun(){
					if (numberEquals(sequence, productLoadSequence)) {
						productError.value = "设备加载失败，点击重试"
					}
				}).`finally`(fun(){
					if (numberEquals(sequence, productLoadSequence)) {
						productLoading.value = false
					}
				})
			}
			// Trims the keyword and saves it before switching to the search tab; the keyword
			// reaches that page through saved state rather than the URL.
			val openSearch = fun() {
				saveSearchKeyword(keyword.value.trim())
				uni_switchTab(SwitchTabOptions(url = "/pages/search/index"))
			}
			// A null or empty id saves no selection and just switches to the category tab; the
			// "more" link relies on this by passing null.
			val openCategory = fun(publicId: String?) {
				val id = publicId ?: ""
				if (id.length > 0) {
					saveSelectedCategory(id)
				}
				uni_switchTab(SwitchTabOptions(url = "/pages/category/index"))
			}
			val openProduct = fun(publicId: String) {
				// Encodes the id so characters such as & or = cannot break the query string of the
				// detail URL.
				uni_navigateTo(NavigateToOptions(url = "/pages/product/detail?id=" + encodeURIComponent(publicId)))
			}
			// These thin wrappers make the formatting and URL helpers callable from the render
			// function below.
			val displayFormatMoneyCents = fun(value: Number): String {
				return formatMoneyCents(value)
			}
			val displayProductMediaContentUrl = fun(value: String?): String {
				return productMediaContentUrl(value)
			}
			val displayCatalogMediaContentUrl = fun(value: String?): String {
				return catalogMediaContentUrl(value)
			}
			// Order matters: pageVisible must be true before refreshBanner runs, otherwise a fast
			// banner reply would fail the visibility check and be dropped.
			onShow(fun(){
				pageVisible.value = true
				refreshRentalBadge()
				refreshBanner()
				keyword.value = readSearchKeyword()
				refreshCategories()
				refreshProducts()
			})
			// Hiding drops the video element and makes later banner replies be ignored until the
			// next show.
			onHide(fun(){
				pageVisible.value = false
			})
			onUnload(fun(){
				pageVisible.value = false
				// Bumping the sequence on unload invalidates any banner request still in flight,
				// so neither its success nor its failure branch touches state.
				bannerLoadSequence = bannerLoadSequence + 1
			})
			// Render function: the keys on conditional nodes keep sibling branches apart, and each
			// false branch renders a v-if placeholder comment node.
			return fun(): Any? {
				val _component_video = resolveComponent("video")
				return _cE("scroll-view", _uM("class" to _nC(_uA(
					"page",
					if (unref(darkMode)) {
						"theme-dark"
					} else {
						""
					}
				)), "direction" to "vertical"), _uA(
					_cE("view", _uM("class" to "search"), _uA(
						_cE("image", _uM("class" to "search__icon", "src" to if (unref(darkMode)) {
							"/static/icons/search-white.png"
						} else {
							"/static/icons/search.png"
						}, "mode" to "aspectFit"), null, 8, _uA(
							"src"
						)),
						_cE("input", _uM("modelValue" to keyword.value, "onInput" to fun(`$event`: UniInputEvent){
							// Copies each input event's value into keyword; confirming the
							// keyboard or tapping the button calls openSearch with the trimmed
							// value.
							keyword.value = `$event`.detail.value
						}, "class" to "search__input", "placeholder" to "搜索灯光、音响、LED屏", "confirm-type" to "search", "onConfirm" to openSearch), null, 40, _uA(
							"modelValue",
							"onInput"
						)),
						_cE("button", _uM("class" to "search__button", "onClick" to openSearch), "搜索")
					)),
					if (isTrue(bannerEnabled.value)) {
						// The hero holds up to three layers: the poster image, the video on top of
						// it, and the sound button positioned in the corner.
						_cE("view", _uM("key" to 0, "class" to "hero"), _uA(
							if (isTrue(!isMediaFailed(bannerMediaId.value))) {
								// An image error marks the poster id failed, so the next render
								// drops the image rather than retrying it.
								_cE("image", _uM("key" to 0, "class" to "hero__image", "src" to displayHomeBannerMediaUrl(bannerMediaId.value), "mode" to "aspectFill", "onError" to fun(){
									markMediaFailed(bannerMediaId.value)
								}), null, 40, _uA(
									"src",
									"onError"
								))
							} else {
								_cC("v-if", true)
							},
							if (isTrue(pageVisible.value && bannerVideoId.value != null && !videoFailed.value)) {
								// The video uses the banner poster as its own poster and plays
								// muted, looped and without controls; the separate sound button
								// handles audio.
								_cV(_component_video, _uM("key" to 1, "id" to "home-stage-video", "class" to "hero__video", "src" to displayHomeBannerMediaUrl(bannerVideoId.value), "poster" to displayHomeBannerMediaUrl(bannerMediaId.value), "autoplay" to true, "loop" to true, "muted" to true, "controls" to false, "show-center-play-btn" to false, "show-fullscreen-btn" to false, "enable-play-gesture" to false, "object-fit" to "cover", "onError" to bannerVideoError), null, 8, _uA(
									"src",
									"poster"
								))
							} else {
								_cC("v-if", true)
							},
							if (bannerAudioId.value != null) {
								// The sound button appears only when an audio id was loaded; the
								// stop modifier keeps its tap from propagating to enclosing views.
								_cE("view", _uM("key" to 2, "class" to "hero__sound", "onClick" to withModifiers(toggleBannerSound, _uA(
									"stop"
								))), _uA(
									_cE("image", _uM("class" to "hero__sound-icon", "src" to if (unref(soundEnabled)) {
										"/static/icons/speaker-on-white.png"
									} else {
										"/static/icons/speaker-off-white.png"
									}, "mode" to "aspectFit"), null, 8, _uA(
										"src"
									))
								))
							} else {
								_cC("v-if", true)
							}
						))
					} else {
						_cC("v-if", true)
					},
					if (isTrue(categoryLoading.value && numberEquals(categories.value.length, 0))) {
						_cE("text", _uM("key" to 1, "class" to "state"), "正在同步分类…")
					} else {
						_cC("v-if", true)
					},
					if (categoryError.value.length > 0) {
						// The error text doubles as a retry button that reruns refreshCategories.
						_cE("text", _uM("key" to 2, "class" to "state state--error", "onClick" to refreshCategories), _tD(categoryError.value), 1)
					} else {
						_cC("v-if", true)
					},
					_cE("view", _uM("class" to "category-grid"), _uA(
						_cE(Fragment, null, RenderHelpers.renderList(categories.value, fun(item: Category, __key: Number, __index: Number, _cached: Any?): Any {
							// Cards are keyed by publicId so the list diff follows each category
							// across reloads.
							return _cE("view", _uM("key" to item.publicId, "class" to "category-card", "onClick" to fun(){
								openCategory(item.publicId)
							}), _uA(
								if (isTrue(!isMediaFailed(item.iconMediaPublicId))) {
									// A category icon that errors is marked failed; the next
									// render switches this card to the fallback image below.
									_cE("image", _uM("key" to 0, "class" to "category-card__image", "src" to displayCatalogMediaContentUrl(item.iconMediaPublicId), "mode" to "aspectFit", "onError" to fun(){
										markMediaFailed(item.iconMediaPublicId)
									}), null, 40, _uA(
										"src",
										"onError"
									))
								} else {
									// Fallback icon used when the category has no icon id or its
									// icon failed to load.
									_cE("image", _uM("key" to 1, "class" to "category-card__image category-card__image--empty", "src" to if (unref(darkMode)) {
										"/static/icons/category-white.png"
									} else {
										"/static/icons/category.png"
									}, "mode" to "aspectFit"), null, 8, _uA(
										"src"
									))
								},
								_cE("view", _uM("class" to "category-card__body"), _uA(
									_cE("text", _uM("class" to "category-card__name"), _tD(item.name), 1),
									_cE("text", _uM("class" to "category-card__description"), _tD(item.description), 1)
								))
							), 8, _uA(
								"onClick"
							))
						}), 128)
					)),
					if (isTrue(!categoryLoading.value && numberEquals(categories.value.length, 0) && categoryError.value.length == 0)) {
						_cE("text", _uM("key" to 3, "class" to "state"), "暂无已上架分类")
					} else {
						_cC("v-if", true)
					},
					_cE("view", _uM("class" to "section-heading"), _uA(
						_cE("text", _uM("class" to "section-heading__title"), "热门设备推荐"),
						_cE("text", _uM("class" to "section-heading__more", "onClick" to fun(){
							// Passes null so no category is saved and the category tab opens with
							// whatever selection it already had.
							openCategory(null)
						}), "查看更多", 8, _uA(
							"onClick"
						))
					)),
					if (isTrue(productLoading.value && numberEquals(products.value.length, 0))) {
						_cE("text", _uM("key" to 4, "class" to "state"), "正在加载设备…")
					} else {
						_cC("v-if", true)
					},
					if (productError.value.length > 0) {
						_cE("text", _uM("key" to 5, "class" to "state state--error", "onClick" to refreshProducts), _tD(productError.value), 1)
					} else {
						_cC("v-if", true)
					},
					_cE("view", _uM("class" to "product-grid"), _uA(
						_cE(Fragment, null, RenderHelpers.renderList(products.value, fun(item: ProductSummary, __key: Number, __index: Number, _cached: Any?): Any {
							return _cE("view", _uM("key" to item.publicId, "class" to "product-card", "onClick" to fun(){
								openProduct(item.publicId)
							}), _uA(
								if (isTrue(!isMediaFailed(item.coverMediaPublicId))) {
									// A failed cover is recorded in the shared failed-media list,
									// so the card falls back to the placeholder view on the next
									// render.
									_cE("image", _uM("key" to 0, "class" to "product-card__image", "src" to displayProductMediaContentUrl(item.coverMediaPublicId), "mode" to "aspectFit", "onError" to fun(){
										markMediaFailed(item.coverMediaPublicId)
									}), null, 40, _uA(
										"src",
										"onError"
									))
								} else {
									// Placeholder block shown when the cover id is missing or its
									// image failed.
									_cE("view", _uM("key" to 1, "class" to "product-card__fallback"), _uA(
										_cE("image", _uM("class" to "product-card__fallback-icon", "src" to if (unref(darkMode)) {
											"/static/icons/category-white.png"
										} else {
											"/static/icons/category.png"
										}, "mode" to "aspectFit"), null, 8, _uA(
											"src"
										)),
										_cE("text", _uM("class" to "product-card__fallback-text"), "设备图片待补充")
									))
								},
								_cE("view", _uM("class" to "product-card__body"), _uA(
									_cE("text", _uM("class" to "product-card__name"), _tD(item.name), 1),
									_cE("text", _uM("class" to "product-card__subtitle"), _tD(item.subtitle), 1),
									_cE("text", _uM("class" to "product-card__price"), _uA(
										_tD(if (item.currency == "CNY") {
											"¥"
										} else {
											// Any currency other than "CNY" is shown by its code.
											// The amount after it comes from formatMoneyCents
											// applied to minDailyRentCents.
											item.currency
										}) + " " + _tD(displayFormatMoneyCents(item.minDailyRentCents)),
										_cE("text", _uM("class" to "product-card__unit"), " / 天起")
									)),
									_cE("text", _uM("class" to "product-card__stock"), "库存 " + _tD(item.availableQty), 1)
								))
							), 8, _uA(
								"onClick"
							))
						}), 128)
					)),
					if (isTrue(!productLoading.value && numberEquals(products.value.length, 0) && productError.value.length == 0)) {
						// Shown only when product loading has finished with an empty list and no
						// error.
						_cE("text", _uM("key" to 6, "class" to "state"), "暂无可租设备")
					} else {
						_cC("v-if", true)
					}
				), 2)
			}
		}
		// The page declares no props, emits, injections or child components; these empty maps
		// satisfy the component options.
		var inheritAttrs = true
		var components: Map<String, CreateVueComponent> = _uM()
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props = _nP(_uM())
		var propsNeedCastKeys: UTSArray<String> = UTSArray()
		// Built once on first access by passing styles0 through _nCS; the result is cached for all
		// later reads.
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		// A getter, so every read builds a new map; the lazy styles property reads it only once.
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				// Maps class names to selector-keyed style maps: the "" entry holds the base
				// style, and the ".theme-dark" entries override colours when the page root carries
				// the theme-dark class set by the render function.
				return _uM("page" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 0, "width" to "100%", "boxSizing" to "border-box", "paddingTop" to 0, "paddingRight" to 14, "paddingBottom" to 0, "paddingLeft" to 14, "backgroundColor" to "#ffffff"), ".theme-dark" to _uM("backgroundColor" to "#1c2027")), "brand__meta" to _uM("" to _uM("color" to "#727780", "fontSize" to 10), ".theme-dark " to _uM("color" to "#a6adb7")), "search" to _pS(_uM("width" to "100%", "height" to 44, "paddingTop" to 3, "paddingRight" to 3, "paddingBottom" to 3, "paddingLeft" to 3, "boxSizing" to "border-box", "flexDirection" to "row", "alignItems" to "center", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ff5728", "borderRightColor" to "#ff5728", "borderBottomColor" to "#ff5728", "borderLeftColor" to "#ff5728", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)), "search__icon" to _pS(_uM("width" to 20, "height" to 20, "marginLeft" to 8, "marginRight" to 8)), "search__input" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to 0, "color" to "#20242b", "fontSize" to 13, "height" to 36), ".theme-dark " to _uM("color" to "#f1f3f6")), "search__button" to _pS(_uM("marginTop" to 0, "marginRight" to 0, "marginBottom" to 0, "marginLeft" to 0, "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "width" to 58, "height" to 36, "lineHeight" to "36px", "backgroundColor" to "#ff5728", "color" to "#ffffff", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "fontSize" to 13)), "hero" to _uM("" to _uM("position" to "relative", "marginTop" to 10, "width" to "100%", "height" to 164, "overflow" to "hidden", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#242329"), ".theme-dark " to _uM("backgroundColor" to "#f1f3f6")), "hero__image" to _pS(_uM("position" to "absolute", "width" to "100%", "height" to 164)), "hero__video" to _pS(_uM("position" to "absolute", "width" to "100%", "height" to 164)), "hero__sound" to _pS(_uM("position" to "absolute", "top" to 10, "right" to 10, "width" to 36, "height" to 36, "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18, "backgroundColor" to "rgba(0,0,0,0.5)", "alignItems" to "center", "justifyContent" to "center")), "hero__sound-icon" to _pS(_uM("width" to 20, "height" to 20)), "category-grid" to _pS(_uM("marginTop" to 8, "flexDirection" to "row", "flexWrap" to "wrap", "justifyContent" to "space-between")), "category-card" to _uM("" to _uM("width" to "49%", "height" to 99, "marginBottom" to 8, "boxSizing" to "border-box", "paddingTop" to 8, "paddingRight" to 8, "paddingBottom" to 8, "paddingLeft" to 8, "flexDirection" to "row", "alignItems" to "center", "backgroundColor" to "#f3f4f6", "borderTopLeftRadius" to 7, "borderTopRightRadius" to 7, "borderBottomRightRadius" to 7, "borderBottomLeftRadius" to 7, "overflow" to "hidden"), ".theme-dark " to _uM("backgroundColor" to "#232831")), "category-card__image" to _pS(_uM("width" to "44%", "height" to 82)), "category-card__image--empty" to _pS(_uM("paddingTop" to 14, "paddingRight" to 14, "paddingBottom" to 14, "paddingLeft" to 14, "boxSizing" to "border-box")), "category-card__body" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginLeft" to 5)), "category-card__name" to _uM("" to _uM("fontSize" to 13, "fontWeight" to 700, "color" to "#20242b"), ".theme-dark " to _uM("color" to "#f1f3f6")), "category-card__description" to _uM("" to _uM("marginTop" to 4, "color" to "#727780", "fontSize" to 9, "height" to 25, "overflow" to "hidden"), ".theme-dark " to _uM("color" to "#a6adb7")), "section-heading" to _pS(_uM("marginTop" to 12, "marginBottom" to 12, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "section-heading__title" to _uM("" to _uM("color" to "#20242b", "fontSize" to 19, "fontWeight" to 700), ".theme-dark " to _uM("color" to "#f1f3f6")), "section-heading__more" to _uM("" to _uM("color" to "#727780", "fontSize" to 11), ".theme-dark " to _uM("color" to "#a6adb7")), "product-grid" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "justifyContent" to "space-between")), "product-card" to _uM("" to _uM("width" to "49%", "marginBottom" to 10, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e8eaee", "borderRightColor" to "#e8eaee", "borderBottomColor" to "#e8eaee", "borderLeftColor" to "#e8eaee", "borderTopLeftRadius" to 7, "borderTopRightRadius" to 7, "borderBottomRightRadius" to 7, "borderBottomLeftRadius" to 7, "overflow" to "hidden", "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("borderTopColor" to "#343b46", "borderRightColor" to "#343b46", "borderBottomColor" to "#343b46", "borderLeftColor" to "#343b46", "backgroundColor" to "#1c2027")), "product-card__image" to _pS(_uM("width" to "100%", "height" to 146)), "product-card__body" to _pS(_uM("paddingTop" to 0, "paddingRight" to 9, "paddingBottom" to 12, "paddingLeft" to 9)), "product-card__name" to _uM("" to _uM("fontSize" to 13, "fontWeight" to 700, "color" to "#20242b"), ".theme-dark " to _uM("color" to "#f1f3f6")), "product-card__subtitle" to _uM("" to _uM("marginTop" to 5, "height" to 28, "fontSize" to 10, "color" to "#727780", "overflow" to "hidden"), ".theme-dark " to _uM("color" to "#a6adb7")), "product-card__price" to _pS(_uM("marginTop" to 6, "fontSize" to 18, "fontWeight" to 700, "color" to "#ff5728")), "product-card__unit" to _pS(_uM("fontSize" to 10, "fontWeight" to 400)), "product-card__stock" to _uM("" to _uM("marginTop" to 5, "width" to "100%", "color" to "#727780", "fontSize" to 9, "textAlign" to "right"), ".theme-dark " to _uM("color" to "#a6adb7")), "product-card__fallback" to _uM("" to _uM("height" to 146, "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "#f6f7f9"), ".theme-dark " to _uM("backgroundColor" to "#232831")), "product-card__fallback-icon" to _pS(_uM("width" to 32, "height" to 32)), "product-card__fallback-text" to _uM("" to _uM("marginTop" to 10, "color" to "#727780", "fontSize" to 10), ".theme-dark " to _uM("color" to "#a6adb7")), "state" to _uM("" to _uM("paddingTop" to 20, "paddingRight" to 0, "paddingBottom" to 20, "paddingLeft" to 0, "color" to "#727780", "fontSize" to 12), ".theme-dark " to _uM("color" to "#a6adb7")), "state--error" to _uM("" to _uM("color" to "#c64024"), ".theme-dark " to _uM("color" to "#ff957d")), "footer-note" to _pS(_uM("paddingTop" to 18, "paddingRight" to 0, "paddingBottom" to 24, "paddingLeft" to 0, "alignItems" to "center")), "footer-note__title" to _uM("" to _uM("color" to "#727780", "fontSize" to 12), ".theme-dark " to _uM("color" to "#a6adb7")), "footer-note__text" to _uM("" to _uM("marginTop" to 6, "color" to "#9ca0a6", "fontSize" to 10), ".theme-dark " to _uM("color" to "#a6adb7")))
			}
	}
}
