/*
 * Renders a phone-number login screen: a close icon, a help link, a number input, a link that
 * switches between two login modes, a submit button, an agreement checkbox and a footer of other
 * sign-in options. Three refs created once in setup hold the number, the mode and the agreement
 * flag, and the render function returned by setup reads them on every render. Submit checks the
 * agreement first, then an 11-character number, and its only effect is a toast. Close only emits
 * the declared "close" event, and the styles come from styles0 through the lazily built styles
 * map.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenComponentsPhoneLoginPanel : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    companion object {
        /**
         * Runs once per component instance; the locals it creates live on in the closures it
         * returns, so every render and handler shares the same three refs.
         */
        var setup: (__props: GenComponentsPhoneLoginPanel) -> Any? = fun(__props: GenComponentsPhoneLoginPanel): Any? {
            // The !! makes setup throw a NullPointerException if no current instance is available,
            // so setup must run inside the framework's component setup.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsPhoneLoginPanel
            val _cache = __ins.renderCache
            // Holds the raw input text and is written only by the input's onInput handler.
            val phoneNumber = ref<String>("")
            val passwordMode = ref<Boolean>(false)
            val agreed = ref<Boolean>(false)
            // True only for exactly 11 characters plus agreement; for example, 10 characters with
            // agreement is false. It only picks the button's extra class, so submit must repeat
            // these checks itself.
            val canSubmit = computed(fun(): Boolean {
                return phoneNumber.value.length == 11 && agreed.value
            }
            )
            // Forwards the variable arguments with the spread operator, so each argument reaches
            // the instance emit as a separate argument rather than as one array.
            fun emit(event: String, vararg do_not_transform_spread: Any?) {
                __ins.emit(event, *do_not_transform_spread)
            }
            // Only emits "close" with no arguments; the parent must do the actual closing.
            val back = fun(){
                emit("close")
            }
            // Only shows a fixed toast.
            val help = fun(){
                uni_showToast(ShowToastOptions(title = "如登录遇到问题，请联系客服", icon = "none"))
            }
            // The flip changes three things: the mode link's label, the button's label and the
            // toast text in submit.
            val toggleMode = fun(){
                passwordMode.value = !passwordMode.value
            }
            val toggleAgreement = fun(){
                agreed.value = !agreed.value
            }
            // The checks run in a fixed order, so only the first failure is reported. With no
            // agreement and a 5-digit number, the user sees only the agreement toast.
            val submit = fun(){
                if (!agreed.value) {
                    uni_showToast(ShowToastOptions(title = "请先阅读并同意相关协议", icon = "none"))
                    return
                }
                // Counts characters, not digits. Any text of length 11 passes, because onInput
                // stores the value unfiltered.
                if (phoneNumber.value.length != 11) {
                    uni_showToast(ShowToastOptions(title = "请输入正确的手机号", icon = "none"))
                    return
                }
                // Reaching this line means both checks passed; the toast text depends only on
                // passwordMode.
                uni_showToast(ShowToastOptions(title = if (passwordMode.value) "密码登录正在接入" else "短信验证码登录正在接入", icon = "none"))
            }
            // All three footer controls share this handler, so they show the same toast.
            val pendingMethod = fun(){
                uni_showToast(ShowToastOptions(title = "该登录方式正在接入", icon = "none"))
            }
            // Builds the whole tree on each call and reads the refs' .value inside it, so a change
            // to any ref is reflected in the next render.
            return fun(): Any? {
                // The input is controlled: modelValue comes from phoneNumber and onInput writes
                // back to it, so the field and the ref stay equal. The "maxlength" of "11" matches
                // the length that canSubmit and submit require.
                return _cE("view", _uM("class" to "page"), _uA(_cE("view", _uM("class" to "topbar"), _uA(_cE("image", _uM("class" to "close", "src" to "/static/icons/login-close.svg", "mode" to "aspectFit", "onClick" to back)), _cE("text", _uM("class" to "help", "onClick" to help), "帮助"))), _cE("view", _uM("class" to "content"), _uA(_cE("text", _uM("class" to "title"), "手机号登录"), _cE("text", _uM("class" to "subtitle"), "未注册的手机号登录成功后将自动注册"), _cE("view", _uM("class" to "phone-row"), _uA(_cE("view", _uM("class" to "country"), _uA(_cE("text", _uM("class" to "country-text"), "+86"), _cE("image", _uM("class" to "country-arrow", "src" to "/static/icons/chevron-down.svg", "mode" to "aspectFit")))), _cE("input", _uM("modelValue" to phoneNumber.value, "onInput" to fun(`$event`: UniInputEvent){
                    // Stores detail.value as given, without trimming, so spaces or other
                    // characters the platform lets through count toward the 11.
                    phoneNumber.value = `$event`.detail.value
                }
                , "class" to "phone-input", "type" to "number", "maxlength" to "11", "placeholder" to "请输入手机号码", "placeholder-class" to "placeholder"), null, 40, _uA(
                    "modelValue",
                    "onInput"
                )))), _cE("text", _uM("class" to "mode", "onClick" to toggleMode), "切换 · " + _tD(if (passwordMode.value) {
                    "验证码登录"
                } else {
                    "密码登录"
                }), 1), _cE("button", _uM("class" to _nC(_uA(
                    "submit",
                    if (canSubmit.value) {
                        "submit-active"
                    } else {
                        ""
                    }
                )), "onClick" to submit), _tD(if (passwordMode.value) {
                    "登录"
                } else {
                    "验证并登录"
                }), 3), _cE("view", _uM("class" to "agreement", "onClick" to toggleAgreement), _uA(_cE("view", _uM("class" to _nC(_uA(
                    "checkbox",
                    if (agreed.value) {
                        "checkbox-checked"
                    } else {
                        ""
                    }
                ))), _uA(if (isTrue(agreed.value)) {
                    // The checkmark image is only created while agreed is true, so it comes and
                    // goes with each toggle of the agreement row.
                    _cE("image", _uM("key" to 0, "class" to "checkmark", "src" to "/static/icons/login-check-white.svg", "mode" to "aspectFit"))
                } else {
                    _cC("v-if", true)
                }), 2), _cE("text", _uM("class" to "agreement-text"), "我已阅读并同意《用户协议》《隐私政策》《未成年人个人信息保护规则》"))))), _cE("view", _uM("class" to "footer"), _uA(_cE("view", _uM("class" to "round method-green", "onClick" to pendingMethod), _uA(_cE("image", _uM("class" to "method-icon", "src" to "/static/icons/login-chat-white.svg", "mode" to "aspectFit")))), _cE("view", _uM("class" to "round", "onClick" to pendingMethod), _uA(_cE("image", _uM("class" to "method-icon", "src" to "/static/icons/login-more.svg", "mode" to "aspectFit")))), _cE("view", _uM("class" to "recovery", "onClick" to pendingMethod), _uA(_cE("text", _uM("class" to "recovery-text"), "账号找回")))))));
            }
            ;
        }
        ;
        /**
         * The lazy delegate runs the styles0 getter only on first access. Because the getter
         * builds a new map on each call, this caches one copy for all instances.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Half of the 54 used for the width and height of "round" and the height of
                // "recovery", so 54 / 2 = 27 gives fully rounded ends.
                val radius = 27
                // "submit-active" and "checkbox-checked" are applied together with "submit" and
                // "checkbox", and they override only the colors, so size and radius stay the same.
                // The button radius of 28 is written out as a number and does not use radius.
                return _uM("page" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#ffffff", "paddingTop" to 48, "paddingRight" to 28, "paddingBottom" to 34, "paddingLeft" to 28, "boxSizing" to "border-box")), "topbar" to _pS(_uM("height" to 48, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "close" to _pS(_uM("width" to 32, "height" to 32)), "help" to _pS(_uM("color" to "#727780", "fontSize" to 16)), "content" to _pS(_uM("marginTop" to 30, "paddingTop" to 0, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20)), "title" to _pS(_uM("color" to "#20242b", "fontSize" to 32, "fontWeight" to 700, "textAlign" to "center")), "subtitle" to _pS(_uM("marginTop" to 12, "color" to "#8a909a", "fontSize" to 14, "textAlign" to "center")), "phone-row" to _pS(_uM("height" to 66, "marginTop" to 34, "flexDirection" to "row", "alignItems" to "center", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#e7e9ee")), "country" to _pS(_uM("width" to 86, "flexDirection" to "row", "alignItems" to "center")), "country-text" to _pS(_uM("color" to "#20242b", "fontSize" to 21)), "country-arrow" to _pS(_uM("width" to 18, "height" to 18, "marginLeft" to 7)), "phone-input" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 62, "color" to "#20242b", "fontSize" to 20)), "placeholder" to _pS(_uM("color" to "#a2a7b0")), "mode" to _pS(_uM("marginTop" to 18, "color" to "#4b525d", "fontSize" to 15)), "submit" to _pS(_uM("marginTop" to 34, "height" to 54, "lineHeight" to "54px", "borderTopLeftRadius" to 28, "borderTopRightRadius" to 28, "borderBottomRightRadius" to 28, "borderBottomLeftRadius" to 28, "borderTopWidth" to 0, "borderRightWidth" to 0, "borderBottomWidth" to 0, "borderLeftWidth" to 0, "backgroundColor" to "#f0f1f4", "color" to "#969ca6", "fontSize" to 18)), "submit-active" to _pS(_uM("backgroundColor" to "#ff5728", "color" to "#ffffff")), "agreement" to _pS(_uM("marginTop" to 24, "flexDirection" to "row", "alignItems" to "flex-start")), "checkbox" to _pS(_uM("width" to 20, "height" to 20, "marginTop" to 1, "marginRight" to 10, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#7c808a", "borderRightColor" to "#7c808a", "borderBottomColor" to "#7c808a", "borderLeftColor" to "#7c808a", "alignItems" to "center", "justifyContent" to "center")), "checkbox-checked" to _pS(_uM("backgroundColor" to "#ff5728", "borderTopColor" to "#ff5728", "borderRightColor" to "#ff5728", "borderBottomColor" to "#ff5728", "borderLeftColor" to "#ff5728")), "checkmark" to _pS(_uM("width" to 15, "height" to 15)), "agreement-text" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "color" to "#727780", "fontSize" to 12, "lineHeight" to "20px")), "footer" to _pS(_uM("marginTop" to 92, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "round" to _pS(_uM("width" to 54, "height" to 54, "marginTop" to 0, "marginRight" to 22, "marginBottom" to 0, "marginLeft" to 22, "borderTopLeftRadius" to radius, "borderTopRightRadius" to radius, "borderBottomRightRadius" to radius, "borderBottomLeftRadius" to radius, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e0e3e8", "borderRightColor" to "#e0e3e8", "borderBottomColor" to "#e0e3e8", "borderLeftColor" to "#e0e3e8", "alignItems" to "center", "justifyContent" to "center")), "method-green" to _pS(_uM("backgroundColor" to "#1ebd63", "borderTopColor" to "#1ebd63", "borderRightColor" to "#1ebd63", "borderBottomColor" to "#1ebd63", "borderLeftColor" to "#1ebd63")), "method-icon" to _pS(_uM("width" to 34, "height" to 34)), "recovery" to _pS(_uM("height" to 54, "marginLeft" to 12, "paddingTop" to 0, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20, "borderTopLeftRadius" to radius, "borderTopRightRadius" to radius, "borderBottomRightRadius" to radius, "borderBottomLeftRadius" to radius, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e0e3e8", "borderRightColor" to "#e0e3e8", "borderBottomColor" to "#e0e3e8", "borderLeftColor" to "#e0e3e8", "alignItems" to "center", "justifyContent" to "center")), "recovery-text" to _pS(_uM("color" to "#727780", "fontSize" to 14)))
            }
        /**
         * When true, attributes the parent passes that are not declared as props go to the root
         * "page" view.
         */
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * "close" is the only declared event and the only one emitted by setup.
         */
        var emits: Map<String, Any?> = _uM("close" to null)
        /**
         * The component takes no props; all of its state is internal.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        /**
         * Empty because there are no props to cast.
         */
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        /**
         * Only built-in tags appear in the render function, so no child components are registered.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
