package uni.UNI3944F66

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.extapi.switchTab as uni_switchTab
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Entry page: one-tap carrier login through the Aliyun fusion module, or a link to the phone-number
 * login page. It draws its own header, since the route uses the custom navigation style.
 */
open class GenPagesLoginIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        var setup = fun(__props: GenPagesLoginIndex): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesLoginIndex
            val _cache = __ins.renderCache
            // True from the tap until the attempt ends (success, failure, or the carrier page closed);
            // while true the button is disabled and oneTapLogin returns at once.
            val busy = ref(false)
            // The module keeps its SDK instance between attempts on this page, so a later attempt
            // only hands it a fresh auth token instead of initialising again.
            var initialized = false
            // This becomes false on unload. Every asynchronous callback on this page checks it, so
            // late replies cannot touch the torn-down module or show toasts.
            var pageActive = true
            // The SDK reports init success to the module only (no event reaches the page), and
            // startAliyunFusion answers false until then, so the start is retried on a short timer.
            var startTimer: Number = 0
            var startAttempts: Number = 0
            val stopStartTimer = fun(){
                if (!numberEquals(startTimer, 0)) {
                    clearTimeout(startTimer)
                    startTimer = 0
                }
            }
            // Ends an attempt without leaving the page: the module is torn down, so the next tap
            // starts from a new auth token and a new SDK instance.
            val fail = fun(message: String){
                stopStartTimer()
                destroyAliyunFusion()
                // With initialized false, the next token goes through initializeAliyunFusion again
                // instead of updating a torn-down instance.
                initialized = false
                busy.value = false
                // fail can be reached from a late promise or timer, so no toast is shown once the
                // page has unloaded.
                if (pageActive) {
                    uni_showToast(ShowToastOptions(title = message, icon = "none"))
                }
            }
            // The module waits for the server's verdict on the verify token; false stops its scene.
            val rejectVerification = fun(){
                resolveAliyunFusionHalfwayVerification(false)
                resolveAliyunFusionVerification(false)
                fail("登录验证未通过，请重试")
            }
            fun startWhenReady() {
                // The timer that called this has already fired. Resetting the id here means
                // stopStartTimer will not clear a spent timer, and 0 keeps meaning that nothing is
                // pending.
                startTimer = 0
                // Polling stops once the attempt has ended or the page is gone; otherwise
                // startAliyunFusion could open the carrier page for no one.
                if (!pageActive || !busy.value) {
                    return
                }
                if (startAliyunFusion()) {
                    return
                }
                // 25 tries 200 ms apart: about five seconds for the SDK to finish initialising.
                startAttempts = startAttempts + 1
                // The first try runs at once and each failed try waits 200 ms. So the 25th
                // failure, and the toast, comes about 4.8 s after the token arrives.
                if (startAttempts >= 25) {
                    fail("一键登录暂不可用，请使用手机号登录")
                    return
                }
                startTimer = setTimeout(fun(){
                    startWhenReady()
                }, 200)
            }
            fun openPhoneLogin() {
                uni_navigateTo(NavigateToOptions(url = "/pages/login/phone"))
            }
            fun onFusionEvent(event: AliyunFusionEvent) {
                // Events that arrive after unload are dropped.
                if (!pageActive) {
                    return
                }
                when (event.kind) {
                    "verify" -> {
                        // value is the carrier's verify token; only the server can turn it into a
                        // session, and its reply is refused unless verified, 11 digits and a session.
                        if (event.value.length == 0) {
                            rejectVerification()
                            return
                        }
                        verifyFusionAuthToken(event.value).then(fun(verification: FusionAuthVerification){
                            // The session must be stored before the SDK is answered, because the
                            // "success" event that follows is refused unless readSessionToken
                            // finds a session.
                            saveSessionToken(verification.sessionToken)
                            updateAliyunFusionVerifiedPhone(verification.phoneNumber)
                            // Whichever form of the verdict the SDK waits for gets the answer; the
                            // module drops the half-way result once answered.
                            resolveAliyunFusionHalfwayVerification(true)
                            resolveAliyunFusionVerification(true)
                        }).`catch`(fun(){
                            rejectVerification()
                        })
                    }
                    "success" -> {
                        // Only a login that produced a stored session goes on to the mall.
                        if (readSessionToken().length == 0) {
                            fail("登录失败，请重试")
                            return
                        }
                        // This is the same teardown as fail, without the toast, done before
                        // switchTab leaves the page.
                        stopStartTimer()
                        destroyAliyunFusion()
                        initialized = false
                        busy.value = false
                        refreshRentalBadge()
                        uni_switchTab(SwitchTabOptions(url = "/pages/mall/index"))
                    }
                    "failure" -> fail("一键登录失败，请重试或使用手机号登录")
                    "one_click_unavailable" -> fail("一键登录不可用，请使用手机号登录")
                    // The module has already stopped the scene and closed the carrier page.
                    "switch" -> {
                        // initialized stays true, so returning from the phone page and tapping
                        // again takes the update path.
                        busy.value = false
                        openPhoneLogin()
                    }
                    "close", "falling", "feedback" -> busy.value = false
                }
            }
            fun oneTapLogin() {
                if (busy.value) {
                    return
                }
                busy.value = true
                // Each tap gets its own 25-try budget.
                startAttempts = 0
                // A new login replaces whatever session was stored; the old one is not sent along.
                clearSessionToken()
                requestFusionAuthToken().then(fun(token: FusionAuthToken){
                    // The token request can finish after the page unloaded or after the attempt
                    // already failed. Without this check a late token would start the SDK for an
                    // attempt nobody is waiting on.
                    if (!pageActive || !busy.value) {
                        return
                    }
                    if (initialized) {
                        updateAliyunFusionToken(token.authToken)
                    } else if (initializeAliyunFusion(token.authToken, ::onFusionEvent)) {
                        initialized = true
                    } else {
                        fail("一键登录初始化失败，请使用手机号登录")
                        return
                    }
                    startWhenReady()
                }).`catch`(fun(){
                    fail("获取认证令牌失败，请检查网络后重试")
                })
            }
            fun showHelp() {
                uni_showToast(ShowToastOptions(title = "如登录遇到问题，请联系客服", icon = "none"))
            }
            onUnload(fun(){
                // This is set first, so pending token replies, start timers and events that land
                // after unload all return early.
                pageActive = false
                stopStartTimer()
                // fail and success have already destroyed the module and cleared the flag, so it
                // is only destroyed here if an attempt left it alive.
                if (initialized) {
                    destroyAliyunFusion()
                    initialized = false
                }
            })
            return fun(): Any? {
                return _cE("view", _uM("class" to "page"), _uA(
                    _cE("view", _uM("class" to "topbar"), _uA(
                        _cE("text", _uM("class" to "help", "onClick" to ::showHelp), "帮助")
                    )),
                    _cE("view", _uM("class" to "content"), _uA(
                        _cE("text", _uM("class" to "brand"), "舞美租赁"),
                        _cE("text", _uM("class" to "tagline"), "登录后开启专业设备租赁")
                    )),
                    _cE("view", _uM("class" to "actions"), _uA(
                        _cE("button", _uM("class" to _nC(_uA("one-tap", if (busy.value) {
                            "one-tap-busy"
                        } else {
                            ""
                        })), "disabled" to busy.value, "onClick" to ::oneTapLogin), _tD(if (busy.value) {
                            "正在登录…"
                        } else {
                            "一键登录"
                        }), 11 /* TEXT, CLASS, PROPS */, _uA(
                            "disabled"
                        )),
                        _cE("text", _uM("class" to "other", "onClick" to ::openPhoneLogin), "手机号登录  ›")
                    ))
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Colours and sizes follow the carrier page that FusionAuthNativeStartCallback styles,
                // so the hand-over from this page to the carrier page does not jump.
                return _uM(
                    "page" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#ffffff", "paddingTop" to 48, "paddingRight" to 28, "paddingBottom" to 34, "paddingLeft" to 28, "boxSizing" to "border-box")),
                    "topbar" to _pS(_uM("height" to 48, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "flex-end")),
                    "help" to _pS(_uM("color" to "#727780", "fontSize" to 16)),
                    "content" to _pS(_uM("marginTop" to 38, "alignItems" to "center")),
                    "brand" to _pS(_uM("color" to "#ff5728", "fontSize" to 38, "fontWeight" to 700)),
                    "tagline" to _pS(_uM("marginTop" to 18, "color" to "#4b525d", "fontSize" to 18)),
                    "actions" to _pS(_uM("marginTop" to 160)),
                    "one-tap" to _pS(_uM("height" to 54, "lineHeight" to "54px", "borderTopLeftRadius" to 27, "borderTopRightRadius" to 27, "borderBottomRightRadius" to 27, "borderBottomLeftRadius" to 27, "borderTopWidth" to 0, "borderRightWidth" to 0, "borderBottomWidth" to 0, "borderLeftWidth" to 0, "backgroundColor" to "#ff5728", "color" to "#ffffff", "fontSize" to 17)),
                    "one-tap-busy" to _pS(_uM("opacity" to 0.6)),
                    "other" to _pS(_uM("marginTop" to 22, "color" to "#4a9fff", "fontSize" to 15, "textAlign" to "center"))
                )
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
