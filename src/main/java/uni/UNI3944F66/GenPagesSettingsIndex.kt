/*
 * Builds a settings page that shows the customer's profile, a dark-mode switch, a remember-search
 * switch, a history-clearing row, an address link and a button that either signs out or goes to
 * login. The companion's setup function creates reactive refs and defines handlers over them. It
 * then returns a render function that reads those refs, so the view follows their values. Each
 * time the page is shown, the theme chrome is reapplied and refresh reloads the session flag, the
 * search preference and the profile. Logout goes through a confirmation modal, and the exiting ref
 * makes repeated taps do nothing while a modal or relaunch is pending.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.reLaunch as uni_reLaunch
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.UniSwitchChangeEvent
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchFail
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.DCloudUniModal.ShowModalFail
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.ShowModalSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * All state and behaviour are defined in the companion; the constructor only forwards the instance
 * and renderer to Page.
 */
open class GenPagesSettingsIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        /**
         * Each call creates a fresh set of refs, and both the handlers and the returned render
         * function close over them, so the state lasts across re-renders of the same instance.
         */
        var setup: (__props: GenPagesSettingsIndex) -> Any? = fun(__props): Any? {
            // The !! throws if setup is called while no component instance is current.
            val __ins = getCurrentInstance()!!
            val __expose = __ins.proxy as GenPagesSettingsIndex
            val __ctx = __ins.renderCache
            // darkMode is read through unref in the render function for the page class, the
            // chevron icons and the dark-mode switch; changeDarkMode never writes darkMode itself,
            // it only calls saveCustomerDarkMode.
            val darkMode = useCustomerTheme()

            // This show hook is registered before the refresh hook near the end of setup.
            onShow(fun() {
                applyCustomerThemeChrome()
            })
            // Reactive state read by the render function: profile text, the search switch, the
            // retry banner text, the session flag that picks the button label, and exiting, which
            // disables the button and blocks re-entry into logout.
            val displayName = ref("")
            val displayUserId = ref("")
            val rememberSearch = ref(true)
            val errorMessage = ref("")
            val signedIn = ref(false)
            val exiting = ref(false)
            // The session flag and the preference are read synchronously, while the profile
            // arrives later through a promise. errorMessage is cleared first so that a retry hides
            // the banner until a new failure sets it again. For example, a token of length 0 sets
            // signedIn to false, and the button then shows the go-to-login label. On failure the
            // previously shown name and id are kept.
            fun refresh() {
                signedIn.value = readSessionToken().length > 0
                rememberSearch.value = remembersSearch()
                errorMessage.value = ""
                getCustomerProfile()
                    .then(fun(value: CustomerProfile){
                    displayName.value = value.displayName
                    displayUserId.value = value.displayUserId
                }).`catch`(fun() {
                    errorMessage.value = "资料加载失败，点击重试"
                })
            }
            // The ref is set first so the switch reflects the new value at once, and the same
            // value is passed to saveRememberSearch.
            fun changePreference(event: UniSwitchChangeEvent) {
                rememberSearch.value = event.detail.value
                saveRememberSearch(rememberSearch.value)
            }
            fun changeDarkMode(event: UniSwitchChangeEvent) {
                saveCustomerDarkMode(event.detail.value)
            }
            // History is cleared without asking for confirmation, and the toast is shown whatever
            // clearSearchHistory does.
            fun clearHistory() {
                clearSearchHistory()
                uni_showToast(ShowToastOptions(title = "已清除", icon = "none"))
            }
            fun openAddresses() {
                uni_navigateTo(NavigateToOptions(url = "/pages/addresses/index"))
            }
            // reLaunch replaces the page stack with the login page. Only its fail callback resets
            // exiting, which re-enables the button, and asks the user to tap again. On success
            // exiting is left true.
            fun returnToLogin() {
                uni_reLaunch(ReLaunchOptions(url = "/pages/login/index", fail = fun(fail: ReLaunchFail){
                    exiting.value = false
                    uni_showToast(ShowToastOptions(title = "请点击前往登录重试", icon = "none"))
                }))
            }
            // There are three cases. A pending exit ignores the tap. A signed-out user goes
            // straight to login with no modal and without setting exiting. A signed-in user sets
            // exiting before the modal opens, so further taps are ignored while it is shown.
            fun logout() {
                if (exiting.value) {
                    return
                }
                if (!signedIn.value) {
                    returnToLogin()
                    return
                }
                exiting.value = true
                uni_showModal(ShowModalOptions(title = "退出登录", content = "确定退出当前账号吗？", cancelText = "取消", confirmText = "退出登录", success = fun(result: ShowModalSuccess){
                    // Cancelling here, like a modal failure below, clears exiting so the button
                    // works again.
                    if (!result.confirm) {
                        exiting.value = false
                        return
                    }
                    // The session is cleared and the shown profile emptied before navigating. If
                    // reLaunch then fails, the page already shows the signed-out state and the
                    // go-to-login label, so the next tap takes the no-modal path in logout.
                    clearSessionToken()
                    destroyAliyunFusion()
                    stopHomeBannerSound()
                    displayName.value = ""
                    displayUserId.value = ""
                    signedIn.value = false
                    returnToLogin()
                }, fail = fun(fail: ShowModalFail){
                    exiting.value = false
                }))
            }
            // onShow also fires on the first show, so the profile loads without a separate initial
            // call.
            onShow(::refresh)
            // The returned render function reads the refs on every run, so changes to darkMode,
            // errorMessage, the profile fields, rememberSearch, exiting and signedIn appear on the
            // next render.
            return fun(): Any? {
                val _component_switch = resolveComponent("switch")
                // The root always carries the page class and adds theme-dark when darkMode is
                // true; the styles map keys its dark overrides on that class.
                return _cE("scroll-view", _uM("class" to _nC(_uA("page", if (unref(darkMode)) {
                        "theme-dark"
                    } else {
                        ""
                    })), "direction" to "vertical"), _uA(
                    _cE("text", _uM("class" to "section-title"), "账号资料"),
                    if (errorMessage.value.length > 0) {
                        // The error line doubles as a retry control: tapping it calls refresh,
                        // which clears the text before it requests the profile again.
                        _cE("text", _uM("key" to 0, "class" to "error", "onClick" to ::refresh), _tD(errorMessage.value), 1 /* TEXT */)
                    } else {
                        _cC("v-if", true)
                    },
                    _cE("view", _uM("class" to "card"), _uA(
                        _cE("view", _uM("class" to "row"), _uA(
                            _cE("text", _uM("class" to "label"), "昵称"),
                            _cE("text", _uM("class" to "value"), _tD(displayName.value), 1 /* TEXT */)
                        )),
                        _cE("view", _uM("class" to "row"), _uA(
                            _cE("text", _uM("class" to "label"), "用户号"),
                            _cE("text", _uM("class" to "value"), _tD(displayUserId.value), 1 /* TEXT */)
                        )),
                        _cE("view", _uM("class" to "row", "onClick" to ::openAddresses), _uA(
                            _cE("text", _uM("class" to "label"), "收货地址"),
                            _cE("image", _uM("class" to "arrow", "src" to if (unref(darkMode)) {
                                "/static/icons/chevron-right-white.png"
                            } else {
                                "/static/icons/chevron-right.png"
                            }, "mode" to "aspectFit"), null, 8 /* PROPS */, _uA("src"))
                        ))
                    )),
                    _cE("text", _uM("class" to "section-title"), "偏好设置"),
                    _cE("view", _uM("class" to "card"), _uA(
                        _cE("view", _uM("class" to "row"), _uA(
                            _cE("text", _uM("class" to "label"), "暗黑模式"),
                            _cV(_component_switch, _uM("checked" to unref(darkMode), "color" to "#ff5728", "onChange" to ::changeDarkMode), null, 8 /* PROPS */, _uA(
                                "checked"
                            ))
                        ))
                    )),
                    _cE("view", _uM("class" to "card"), _uA(
                        _cE("view", _uM("class" to "row"), _uA(
                            _cE("text", _uM("class" to "label"), "记住查找关键词"),
                            _cV(_component_switch, _uM("checked" to rememberSearch.value, "color" to "#ff5728", "onChange" to ::changePreference), null, 8 /* PROPS */, _uA(
                                "checked"
                            ))
                        )),
                        _cE("view", _uM("class" to "row", "onClick" to ::clearHistory), _uA(
                            _cE("text", _uM("class" to "label"), "清除查找记录"),
                            _cE("image", _uM("class" to "arrow", "src" to if (unref(darkMode)) {
                                "/static/icons/chevron-right-white.png"
                            } else {
                                "/static/icons/chevron-right.png"
                            }, "mode" to "aspectFit"), null, 8 /* PROPS */, _uA("src"))
                        ))
                    )),
                    _cE("button", _uM("class" to "logout", "disabled" to exiting.value, "onClick" to ::logout), _tD(if (signedIn.value) {
                        "退出登录"
                    } else {
                        "前往登录"
                    }), 9 /* TEXT, PROPS */, _uA(
                        "disabled"
                    ))
                ), 2 /* CLASS */)
            }
        }
        /**
         * The styles0 getter builds a new map on every read, so this lazy delegate keeps one
         * processed copy for the class.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each class name maps selector keys to style maps: the empty key holds the base
                // style and the theme-dark key holds overrides applied under a dark-themed page;
                // entries passed through _pS have a single style map here.
                return _uM(
                    "page" to _uM(
                        "" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 0, "width" to "100%", "boxSizing" to "border-box", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "backgroundColor" to "#f7f8fa"),
                        ".theme-dark" to _uM("backgroundColor" to "#12151b")
                    ),
                    "section-title" to _uM(
                        "" to _uM("marginTop" to 12, "marginRight" to 0, "marginBottom" to 12, "marginLeft" to 0, "color" to "#727780", "fontSize" to 13),
                        ".theme-dark " to _uM("color" to "#a6adb7")
                    ),
                    "card" to _uM(
                        "" to _uM("paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16, "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8),
                        ".theme-dark " to _uM("backgroundColor" to "#1c2027")
                    ),
                    "row" to _uM(
                        "" to _uM("minHeight" to 56, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#eef0f3"),
                        ".theme-dark " to _uM("borderBottomColor" to "#343b46")
                    ),
                    "label" to _uM(
                        "" to _uM("color" to "#20242b", "fontSize" to 14),
                        ".theme-dark " to _uM("color" to "#f1f3f6")
                    ),
                    "value" to _uM(
                        "" to _uM("maxWidth" to 180, "color" to "#727780", "fontSize" to 13),
                        ".theme-dark " to _uM("color" to "#a6adb7")
                    ),
                    "arrow" to _pS(_uM("width" to 17, "height" to 17)),
                    "error" to _uM(
                        "" to _uM("color" to "#c64024", "fontSize" to 12, "paddingBottom" to 10),
                        ".theme-dark " to _uM("color" to "#ff957d")
                    ),
                    "auth-hint" to _pS(_uM("marginTop" to 5, "color" to "#727780", "fontSize" to 11)),
                    "auth-action" to _pS(_uM("color" to "#ff5728", "fontSize" to 13)),
                    "logout" to _pS(_uM("marginTop" to 28, "marginBottom" to 24, "height" to 52, "lineHeight" to "52px", "borderTopLeftRadius" to 26, "borderTopRightRadius" to 26, "borderBottomRightRadius" to 26, "borderBottomLeftRadius" to 26, "backgroundColor" to "#ff5728", "color" to "#ffffff", "fontSize" to 16, "borderTopWidth" to 0, "borderRightWidth" to 0, "borderBottomWidth" to 0, "borderLeftWidth" to 0))
                )
            }
        /**
         * Component options: no props, emits, injections or local components are declared, and
         * inheritAttrs stays enabled.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM<String, Nothing?>())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
