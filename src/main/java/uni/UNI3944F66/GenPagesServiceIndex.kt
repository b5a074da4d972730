/*
 * Renders the customer service page as a vertical scroll view with a contact card and a three-row
 * menu, in a light or dark theme. The companion setup reads the dark-mode flag from
 * useCustomerTheme, calls applyCustomerThemeChrome every time the page is shown, and defines four
 * tap handlers. It then returns a render function that rebuilds the element tree from the flag's
 * current value. Two rows navigate to the orders and addresses pages, while the contact button and
 * the guide row open single-button modals. Styles come from one static table in which most classes
 * pair a base entry with a theme-dark override.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/**
 * Page subclass that hands the component instance and renderer to Page; all of its behavior lives
 * in the companion object.
 */
open class GenPagesServiceIndex(__ins: ComponentInternalInstance, __renderer: String?) : Page(__ins, __renderer) {
    companion object {
        /**
         * Runs once per page instance and returns the render closure, so the handlers and darkMode
         * it captures are shared by every re-render.
         */
        var setup = fun(__props: GenPagesServiceIndex): Any {
            // The double-bang throws a NullPointerException if setup runs without a current
            // component instance.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesServiceIndex
            val _cache = __ins.renderCache
            val darkMode = useCustomerTheme()
            // Runs on every show, including returns from the orders or addresses pages, not only
            // on first display.
            onShow(fun() {
                applyCustomerThemeChrome()
            })
            fun openOrdersHandler() {
                // navigateTo keeps this page on the navigation stack, so going back returns here.
                navigateTo(NavigateToOptions(url = "/pages/orders/index"))
            }
            fun openAddressesHandler() {
                navigateTo(NavigateToOptions(url = "/pages/addresses/index"))
            }
            fun showGuideHandler() {
                // With showCancel false the modal has a single confirm button; it only informs,
                // and its result is never read.
                showModal(ShowModalOptions(title = "租赁须知", content = "租期从开始日期计算至归还日期。报价确认后安排交付，归还需完成入库检查。", showCancel = false, confirmText = "知道了", confirmColor = "#ff5728"))
            }
            fun showContactHandler() {
                // Uses the same single-button modal shape as the guide; the text is fixed, so
                // nothing here dials a number or opens a chat.
                showModal(ShowModalOptions(title = "联系客服", content = "客服联系方式待配置", showCancel = false, confirmText = "知道了", confirmColor = "#ff5728"))
            }
            // Reads darkMode through unref on each call, so a theme change re-evaluates the root
            // class and all three arrow icons. For example, with darkMode true the root carries
            // page and theme-dark and every arrow uses chevron-right-white.png. With false the
            // second class entry is an empty string and the arrows use chevron-right.png.
            return fun(): Any? {
                return _cE("scroll-view", _uM("class" to _nC(_uA("page", if (unref(darkMode)) {
                    "theme-dark"
                } else {
                    ""
                })), "direction" to "vertical"), _uA(
                    _cE("view", _uM("class" to "service-card"), _uA(
                        _cE("image", _uM("class" to "service-icon", "src" to "/static/icons/support-orange.png", "mode" to "aspectFit")),
                        _cE("text", _uM("class" to "title"), "客户服务"),
                        _cE("button", _uM("class" to "contact", "onClick" to ::showContactHandler), "联系客服")
                    )),
                    _cE("view", _uM("class" to "menu"), _uA(
                        _cE("view", _uM("class" to "row", "onClick" to ::openOrdersHandler), _uA(
                            _cE("text", _uM("class" to "label"), "订单与归还"),
                            _cE("image", _uM("class" to "arrow", "src" to if (unref(darkMode)) {
                                "/static/icons/chevron-right-white.png"
                            } else {
                                "/static/icons/chevron-right.png"
                            }, "mode" to "aspectFit"), null, 8, _uA(
                                "src"
                            ))
                        )),
                        _cE("view", _uM("class" to "row", "onClick" to ::openAddressesHandler), _uA(
                            _cE("text", _uM("class" to "label"), "收货地址"),
                            _cE("image", _uM("class" to "arrow", "src" to if (unref(darkMode)) {
                                "/static/icons/chevron-right-white.png"
                            } else {
                                "/static/icons/chevron-right.png"
                            }, "mode" to "aspectFit"), null, 8, _uA(
                                "src"
                            ))
                        )),
                        _cE("view", _uM("class" to "row", "onClick" to ::showGuideHandler), _uA(
                            _cE("text", _uM("class" to "label"), "租赁须知"),
                            _cE("image", _uM("class" to "arrow", "src" to if (unref(darkMode)) {
                                "/static/icons/chevron-right-white.png"
                            } else {
                                "/static/icons/chevron-right.png"
                            }, "mode" to "aspectFit"), null, 8, _uA(
                                "src"
                            ))
                        ))
                    ))
                ), 2 /* CLASS */)
            }
        }
        ;
        /**
         * Built on first access and then reused; it wraps styles0, whose getter builds a fresh map
         * on every read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            _nCS(_uA(
                GenPagesServiceIndex.styles0,
            ))
         }
        /**
         * Keys are class names. The inner "" entry holds the base rules and the theme-dark entry
         * holds the dark overrides; for example, the page background changes from #f7f8fa to
         * #12151b. Sizes are bare numbers, except lineHeight, which is given as "40px".
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "page" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 0, "width" to "100%", "boxSizing" to "border-box", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "backgroundColor" to "#f7f8fa"), ".theme-dark" to _uM("backgroundColor" to "#12151b")),
                    "service-card" to _uM("" to _uM("paddingTop" to 26, "paddingRight" to 26, "paddingBottom" to 26, "paddingLeft" to 26, "alignItems" to "center", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#fff1eb"), ".theme-dark " to _uM("backgroundColor" to "#35251f")),
                    "service-icon" to _pS(_uM("width" to 60, "height" to 60)),
                    "title" to _uM("" to _uM("marginTop" to 10, "color" to "#20242b", "fontSize" to 20, "fontWeight" to 700), ".theme-dark " to _uM("color" to "#f1f3f6")),
                    "contact" to _pS(_uM("marginTop" to 18, "width" to 160, "height" to 40, "lineHeight" to "40px", "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "color" to "#ffffff", "backgroundColor" to "#ff5728", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "fontSize" to 14)),
                    "menu" to _uM("" to _uM("marginTop" to 16, "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16, "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8), ".theme-dark " to _uM("backgroundColor" to "#1c2027")),
                    "row" to _uM("" to _uM("height" to 56, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#eef0f3"), ".theme-dark " to _uM("borderBottomColor" to "#343b46")),
                    "label" to _uM("" to _uM("color" to "#20242b", "fontSize" to 14), ".theme-dark " to _uM("color" to "#f1f3f6")),
                    "arrow" to _pS(_uM("width" to 17, "height" to 17))
                )
            }
        var inheritAttrs = true
        /**
         * These are all empty: the page declares no props, emits, injections or child components,
         * so setup works only from the page itself.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
