/*
 * Lets a customer ask to return a rented order: the page reads the order id and version from its
 * launch options, offers four return methods and, for carrier pickup only, collects a contact
 * name, phone and address. Submitting checks those fields, asks for confirmation in a modal, then
 * sends one return request carrying the version. On success it shows a toast and leaves the page
 * after a short delay. The flags pageActive and saving, plus one timer handle, tie the
 * asynchronous reply to the page lifecycle, so nothing toasts or navigates after unload. Submit
 * does nothing until onLoad has stored an id and a positive version.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesOrdersReturn : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)

    companion object {
        // Runs once per page instance. It creates the reactive state, registers the show, load and
        // unload hooks, and returns the render function, which the framework runs again whenever a
        // ref it read changes.
        var setup = fun(__props: GenPagesOrdersReturn): Any {
            val __ins = getCurrentInstance()!!
            val proxy = __ins.proxy as GenPagesOrdersReturn
            val __renderCache = __ins.renderCache
            // The returned value is read through unref in the render function to add the
            // theme-dark class to the root scroll view.
            val darkMode = useCustomerTheme()
            // Runs on every show, not only the first load, so theme chrome is applied again when
            // the user comes back from another page.
            onShow(fun() {
                applyCustomerThemeChrome()
            }
            )
            // Stays empty until onLoad runs; while it is empty, submit returns at once.
            val orderPublicId = ref("")
            // Zero stands for a version that was missing or not numeric. Submit refuses any value
            // at or below zero, and otherwise sends this value as expectedVersion in the request.
            val expectedVersion = ref<Number>(0)
            // The default is CARRIER, so the pickup fields are shown when the page opens. Submit
            // and the render function compare against four literal codes: CARRIER, CUSTOMER_SHIP,
            // SELF_RETURN and ON_SITE_HANDOFF.
            val method = ref("CARRIER")
            val pickupContactName = ref("")
            val pickupContactPhone = ref("")
            val pickupAddress = ref("")
            val note = ref("")
            // True from confirmation until the request settles. It blocks a second submit,
            // disables the action button and swaps its label.
            val saving = ref(false)
            // A plain captured variable rather than a ref, because only callbacks read it and the
            // view never does. Unload sets it to false so that late promise or timer callbacks
            // skip toasts and navigation.
            var pageActive = true
            // 0 means no pending navigate-back timer
            var navigateBackTimer: Number = 0
            // Calling this again, or when no timer is pending, does nothing, because the handle is
            // reset to 0 after each clear.
            val stopNavigateBackTimer = fun(){
                if (numberEquals(navigateBackTimer, 0)) {
                    return
                }
                clearTimeout(navigateBackTimer)
                navigateBackTimer = 0
            }
            ;
            // Switching away from CARRIER hides the pickup inputs but keeps their text. That text
            // reappears if CARRIER is chosen again, and it is left out of the request for any
            // other method.
            val chooseMethod = fun(value: String){
                method.value = value
            }
            ;
            val submit = fun(){
                // This returns with no message. For example, a page opened with version "abc"
                // stores 0 here, so every tap on submit is ignored.
                if (saving.value || orderPublicId.value.length == 0 || expectedVersion.value <= 0) {
                    return
                }
                if (method.value == "CARRIER") {
                    // The fields are trimmed before their lengths are checked, so an entry of only
                    // spaces has length 0 and fails the first check. The first failing field shows
                    // its toast and stops the submit.
                    val contactName = pickupContactName.value.trim()
                    val contactPhone = pickupContactPhone.value.trim()
                    val addressLine = pickupAddress.value.trim()
                    if (contactName.length == 0 || contactName.length > 80) {
                        showToast(ShowToastOptions(title = "请填写 1 至 80 个字符的取件联系人", icon = "none"))
                        return
                    }
                    // Only the length is checked, never the characters. "12345" (5) fails, while
                    // any string of 6 to 32 characters passes, including letters.
                    if (contactPhone.length < 6 || contactPhone.length > 32) {
                        showToast(ShowToastOptions(title = "请填写 6 至 32 个字符的联系电话", icon = "none"))
                        return
                    }
                    if (addressLine.length == 0 || addressLine.length > 300) {
                        showToast(ShowToastOptions(title = "请填写 1 至 300 个字符的完整取件地址", icon = "none"))
                        return
                    }
                }
                // Builds the pickup snapshot from the same trimmed values that were just checked.
                // Every method other than CARRIER sends an empty object instead.
                val address = if (method.value == "CARRIER") {
                    _uO(
                        "recipientName" to pickupContactName.value.trim(),
                        "phone" to pickupContactPhone.value.trim(),
                        "addressLine" to pickupAddress.value.trim(),
                    )
                } else {
                    _uO()
                }
                // The request goes out only if the user confirms. Cancelling or dismissing the
                // modal leaves saving false and changes nothing.
                showModal(ShowModalOptions(title = "确认申请归还", content = "提交后需等待审核端批准，仓库签收并完成入库检查后订单才结束。", confirmColor = "#ff5728", success = { result ->
                    if (result.confirm) {
                        saving.value = true
                        // The note is sent trimmed, so a blank note is sent as an empty string.
                        // The method code is read when the confirm callback runs.
                        requestReturn(orderPublicId.value, RequestReturnInput(expectedVersion = expectedVersion.value, returnMethod = method.value, pickupAddressSnapshot = address, note = note.value.trim())).then(fun() {
                            // If the page was unloaded while the request was in flight, it ends
                            // here, with no toast and no timer.
                            if (!pageActive) {
                                return
                            }
                            showToast(ShowToastOptions(title = "归还申请已提交", icon = "success"))
                            // Clears any earlier timer first, so at most one pending navigate-back
                            // exists and the handle always refers to it.
                            stopNavigateBackTimer()
                            // Waits 500 ms so the success toast can be seen before the page
                            // closes. The handle is reset before pageActive is checked, so unload
                            // can no longer clear a timer that has already fired.
                            navigateBackTimer = setTimeout(fun() {
                                navigateBackTimer = 0
                                if (pageActive) {
                                    navigateBack(null)
                                }
                            }, 500)
                        }
                        ).`catch`(fun() {
                            if (!pageActive) {
                                return
                            }
                            // Every rejection gets the same message. Saving is reset afterward, so
                            // the user may retry, but expectedVersion is not refreshed and stays
                            // at the value from onLoad.
                            showToast(ShowToastOptions(title = "提交失败，订单状态可能已变化", icon = "none"))
                        }
                        ).finally(fun() {
                            // Runs on success and on failure, even after unload, so saving is
                            // always cleared.
                            saving.value = false
                        })
                    }
                }
                ))
            }
            ;
            onLoad(fun(event: OnLoadOptions){
                // A missing id becomes "", which keeps submit disabled by the guard at its top.
                orderPublicId.value = event.get("id") ?: ""
                // The version must be all digits after trimming: " 7 " gives 7, while "-1", "1.5"
                // or an empty value give 0. A missing key defaults to "0", which also gives 0.
                val versionText = (event.get("version") ?: "0").trim()
                expectedVersion.value = if (UTSRegExp("^\\d+\$", "").test(versionText)) {
                    parseInt(versionText, 10)
                } else {
                    0
                }
            }
            )
            // Marks the page inactive before clearing the timer, so any reply or timer that
            // arrives later sees the flag and skips its UI work.
            onUnload(fun() {
                pageActive = false
                stopNavigateBackTimer()
            }
            )
            // Every button, input and conditional branch below reads a ref, so changes to method,
            // the fields, note or saving cause a new render.
            return fun(): Any? {
                return _cE("scroll-view", _uM("class" to _nC(_uA("page", if (unref(darkMode)) {
                    "theme-dark"
                } else {
                    ""
                })), "direction" to "vertical"), _uA(
                    _cE("view", _uM("class" to "card"), _uA(
                        _cE("text", _uM("class" to "card__title"), "申请归还"),
                        _cE("view", _uM("class" to "methods"), _uA(
                            _cE("button", _uM("class" to _nC(_uA("method", if (method.value == "CARRIER") {
                                "method--active"
                            } else {
                                ""
                            })), "onClick" to fun(){
                                // Each method button sets its own code, and it gets the active
                                // class when method matches that code. The four buttons differ
                                // only in the code and the label.
                                chooseMethod("CARRIER")
                            }
                            ), "货拉拉取件", 10, _uA(
                                "onClick"
                            )),
                            _cE("button", _uM("class" to _nC(_uA("method", if (method.value == "CUSTOMER_SHIP") {
                                "method--active"
                            } else {
                                ""
                            })), "onClick" to fun(){
                                chooseMethod("CUSTOMER_SHIP")
                            }
                            ), "自行寄回", 10, _uA(
                                "onClick"
                            )),
                            _cE("button", _uM("class" to _nC(_uA("method", if (method.value == "SELF_RETURN") {
                                "method--active"
                            } else {
                                ""
                            })), "onClick" to fun(){
                                chooseMethod("SELF_RETURN")
                            }
                            ), "自行送回", 10, _uA(
                                "onClick"
                            )),
                            _cE("button", _uM("class" to _nC(_uA("method", if (method.value == "ON_SITE_HANDOFF") {
                                "method--active"
                            } else {
                                ""
                            })), "onClick" to fun(){
                                chooseMethod("ON_SITE_HANDOFF")
                            }
                            ), "现场交接", 10, _uA(
                                "onClick"
                            ))
                        )),
                        if (method.value == "CARRIER") {
                            // These three inputs exist only while method is CARRIER; the other
                            // branch renders a comment placeholder in their place.
                            _cE("view", _uM("key" to 0, "class" to "pickup-fields"), _uA(
                                _cE("input", _uM("modelValue" to pickupContactName.value, "onInput" to fun(`$event`: UniInputEvent){
                                    return run {
                                        // Stores the raw text as typed. Trimming and length checks
                                        // happen only in submit, and the input's maxlength limits
                                        // typed length before trimming.
                                        pickupContactName.value = `$event`.detail.value
                                    }
                                }
                                , "class" to "field", "maxlength" to "80", "placeholder" to "取件联系人"), null, 40, _uA(
                                    "modelValue",
                                    "onInput"
                                )),
                                _cE("input", _uM("modelValue" to pickupContactPhone.value, "onInput" to fun(`$event`: UniInputEvent){
                                    return run {
                                        pickupContactPhone.value = `$event`.detail.value
                                    }
                                }
                                , "class" to "field", "maxlength" to "32", "placeholder" to "联系电话"), null, 40, _uA(
                                    "modelValue",
                                    "onInput"
                                )),
                                _cE("textarea", _uM("modelValue" to pickupAddress.value, "onInput" to fun(`$event`: UniInputEvent){
                                    return run {
                                        pickupAddress.value = `$event`.detail.value
                                    }
                                }
                                , "class" to "address-field", "maxlength" to "300", "placeholder" to "上门取件完整地址（省 / 市 / 区 / 街道 / 门牌）"), null, 40, _uA(
                                    "modelValue",
                                    "onInput"
                                ))
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        _cE("textarea", _uM("modelValue" to note.value, "onInput" to fun(`$event`: UniInputEvent){
                            return run {
                                // The note has a 1000-character input limit and is optional;
                                // submit never checks it.
                                note.value = `$event`.detail.value
                            }
                        }
                        , "class" to "note", "placeholder" to "补充取件时间或设备情况（可选）", "maxlength" to "1000"), null, 40, _uA(
                            "modelValue",
                            "onInput"
                        )),
                        _cE("button", _uM("class" to "card__action", "disabled" to saving.value, "onClick" to submit), _tD(if (saving.value) {
                            "提交中…"
                        } else {
                            "确认提交归还申请"
                        }), 9, _uA(
                            "disabled"
                        ))
                    ))
                ), 2)
            }
        }
        ;
        // Built once, on first access, from styles0.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        // Builds a new map on every access; the lazy styles property above calls it a single time.
        // Each class maps to its default rules under the empty key and to its dark-theme rules
        // under the theme-dark key.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("page" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 0, "width" to "100%", "boxSizing" to "border-box", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "backgroundColor" to "#f7f8fa"), ".theme-dark" to _uM("backgroundColor" to "#12151b")), "card" to _uM("" to _uM("paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("backgroundColor" to "#1c2027")), "card__title" to _uM("" to _uM("color" to "#20242b", "fontSize" to 20, "fontWeight" to 700), ".theme-dark " to _uM("color" to "#f1f3f6")), "card__hint" to _uM("" to _uM("marginTop" to 8, "color" to "#727780", "fontSize" to 13, "lineHeight" to "20px"), ".theme-dark " to _uM("color" to "#a6adb7")), "methods" to _pS(_uM("marginTop" to 17, "flexDirection" to "row", "flexWrap" to "wrap")), "method" to _uM("" to _uM("marginTop" to 0, "marginRight" to 8, "marginBottom" to 8, "marginLeft" to 0, "width" to "46%", "height" to 40, "lineHeight" to "40px", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e8eaee", "borderRightColor" to "#e8eaee", "borderBottomColor" to "#e8eaee", "borderLeftColor" to "#e8eaee", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff", "color" to "#59606b", "fontSize" to 12, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "textAlign" to "center"), ".theme-dark " to _uM("borderTopColor" to "#343b46", "borderRightColor" to "#343b46", "borderBottomColor" to "#343b46", "borderLeftColor" to "#343b46", "backgroundColor" to "#1c2027", "color" to "#b5bfcd")), "method--active" to _pS(_uM("borderTopColor" to "#ff5728", "borderRightColor" to "#ff5728", "borderBottomColor" to "#ff5728", "borderLeftColor" to "#ff5728", "backgroundColor" to "#ff5728", "color" to "#ffffff")), "field" to _uM("" to _uM("marginTop" to 10, "height" to 44, "paddingTop" to 0, "paddingRight" to 12, "paddingBottom" to 0, "paddingLeft" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e8eaee", "borderRightColor" to "#e8eaee", "borderBottomColor" to "#e8eaee", "borderLeftColor" to "#e8eaee", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "color" to "#20242b", "fontSize" to 13), ".theme-dark " to _uM("borderTopColor" to "#343b46", "borderRightColor" to "#343b46", "borderBottomColor" to "#343b46", "borderLeftColor" to "#343b46", "color" to "#f1f3f6")), "pickup-fields" to _pS(_uM("marginTop" to 2)), "address-field" to _uM("" to _uM("marginTop" to 10, "width" to "100%", "height" to 82, "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e8eaee", "borderRightColor" to "#e8eaee", "borderBottomColor" to "#e8eaee", "borderLeftColor" to "#e8eaee", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "color" to "#20242b", "fontSize" to 13), ".theme-dark " to _uM("borderTopColor" to "#343b46", "borderRightColor" to "#343b46", "borderBottomColor" to "#343b46", "borderLeftColor" to "#343b46", "color" to "#f1f3f6")), "note" to _uM("" to _uM("marginTop" to 12, "width" to "100%", "height" to 120, "paddingTop" to 13, "paddingRight" to 13, "paddingBottom" to 13, "paddingLeft" to 13, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#f7f8fa", "color" to "#20242b", "fontSize" to 13), ".theme-dark " to _uM("backgroundColor" to "#12151b", "color" to "#f1f3f6")), "card__action" to _pS(_uM("marginTop" to 18, "height" to 48, "lineHeight" to "48px", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ff5728", "color" to "#ffffff", "fontSize" to 15, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "textAlign" to "center")))
            }
    }
}
