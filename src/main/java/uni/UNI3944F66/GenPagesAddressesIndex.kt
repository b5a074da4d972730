/*
 * Shows the signed-in customer's saved delivery addresses and lets them add, edit, delete or pick
 * a default address, with one inline form for both adding and editing. The setup function holds
 * all state as reactive refs in one closure, and the returned render function reads those refs to
 * draw the list, the load or error state and the form. The flow is: each time the page is shown,
 * refresh() loads the list; startCreate() or startEdit() fills the form; submitForm() validates
 * through formIssue() and then calls createAddress or updateAddress. Every write sets `saving` for
 * its whole run, which disables the row buttons and the save button, and ends with refresh().
 * Edits, default switches and deletes send the address's last seen version with the request. When
 * any write fails, the list is reloaded.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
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
import io.dcloud.uts.toUpperCase
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.ShowModalSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page component whose companion object holds the component options, the setup closure and the
 * style table used by the framework.
 */
open class GenPagesAddressesIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * Declares no props, so the page takes all of its data from the address calls and not from
         * its caller.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Runs once per page instance: it creates the refs and helper closures below, registers
         * two onShow hooks, and returns the render function that is re-run whenever a ref it read
         * changes.
         */
        var setup: (__props: GenPagesAddressesIndex) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesAddressesIndex
            val _cache = __ins.renderCache
            // Its value is read only in the render function, where a true value adds the
            // theme-dark class to the root scroll view.
            val darkMode = useCustomerTheme()
            // Registered before the refresh hook further down, so on each show the theme chrome is
            // applied before the address reload starts.
            onShow(fun() {
                applyCustomerThemeChrome()
            }
            )
            // The list as last loaded. It is replaced as a whole on success and emptied on a
            // failed load, and is never edited item by item in place.
            val addresses = ref(UTSArray<Address>())
            val loading = ref(false)
            // Shared busy flag for create, update, make-default and delete. Each of those entry
            // points returns at once while it is true, so at most one write runs at a time.
            val saving = ref(false)
            val errorMessage = ref("")
            val formVisible = ref(false)
            // Empty string means the form is creating a new address. Any other value is the
            // publicId that submitForm() updates.
            val editingPublicId = ref("")
            // Version of the address when it was opened for editing. It is sent as
            // expectedVersion, and it stays 0 while creating.
            val editingVersion = ref<Number>(0)
            // Whether the address being edited was already the default when the form opened.
            // toggleFormDefault() uses it to stop the user from clearing the default flag here.
            val editingWasDefault = ref(false)
            val recipientName = ref("")
            // Starts with "+86" and country "CN" so that a new form begins with a country prefix.
            // clearForm() resets both to the same values.
            val phoneE164 = ref("+86")
            val countryCode = ref("CN")
            val province = ref("")
            val city = ref("")
            val district = ref("")
            val detail = ref("")
            val isDefault = ref(false)
            // Coordinates and their system are never typed into the form. They are null for a new
            // address and are copied from the item by startEdit(), so an edit sends back the
            // item's own values.
            val longitude = ref<Number?>(null)
            val latitude = ref<Number?>(null)
            val coordinateSystem = ref<String?>(null)
            // Only the most recent load may update the list and the loading state
            var loadSequence: Number = 0
            // Starts a list load and tags it with a new sequence number. Example: a load tagged 1
            // is still pending when a second load tagged 2 starts; if load 1 then finishes, 1
            // differs from loadSequence (now 2), so its result, its error and its loading reset
            // are all dropped.
            fun refresh() {
                loadSequence += 1
                val sequence = loadSequence
                // Clears the old error at the start, so the render shows the loading text in place
                // of the retry message.
                loading.value = true
                errorMessage.value = ""
                listAddresses().then(fun(result: AddressList){
                    if (numberEquals(sequence, loadSequence)) {
                        addresses.value = result.items
                    }
                }
                ).`catch`(fun(){
                    if (numberEquals(sequence, loadSequence)) {
                        addresses.value = UTSArray<Address>()
                        errorMessage.value = "地址加载失败，点击重试"
                    }
                }
                ).finally(fun(){
                    if (numberEquals(sequence, loadSequence)) {
                        loading.value = false
                    }
                }
                )
            }
            // Hides the form and puts every form field back to the value it had when setup created
            // it. This includes the edit id, so the next submit creates an address unless
            // startEdit() runs first.
            fun clearForm() {
                formVisible.value = false
                editingPublicId.value = ""
                editingVersion.value = 0
                editingWasDefault.value = false
                recipientName.value = ""
                phoneE164.value = "+86"
                countryCode.value = "CN"
                province.value = ""
                city.value = ""
                district.value = ""
                detail.value = ""
                isDefault.value = false
                longitude.value = null
                latitude.value = null
                coordinateSystem.value = null
            }
            // clearForm() runs first so nothing from an earlier edit carries over. The default
            // flag is preset only when the loaded list is empty. Example: with 0 addresses the
            // first new address starts as default; with 2 it starts as not default.
            fun startCreate() {
                clearForm()
                formVisible.value = true
                isDefault.value = numberEquals(addresses.value.length, 0)
            }
            // Fills the form from a list item. It does not call clearForm(), but it overwrites
            // every field that clearForm() resets, so no value from a previous form survives.
            fun startEdit(item: Address) {
                formVisible.value = true
                editingPublicId.value = item.publicId
                editingVersion.value = item.version
                editingWasDefault.value = item.isDefault
                recipientName.value = item.recipientName
                phoneE164.value = item.phoneE164
                countryCode.value = item.countryCode
                province.value = item.province
                city.value = item.city
                district.value = item.district
                detail.value = item.detail
                isDefault.value = item.isDefault
                longitude.value = item.longitude
                latitude.value = item.latitude
                coordinateSystem.value = item.coordinateSystem
            }
            // Returns true only for a non-empty string made only of ASCII digits. Each character
            // is taken as a one-character substring and looked up in the digit string. Example:
            // "12a" fails at "a" because its indexOf is -1. An empty string returns false.
            fun isDigits(value: String): Boolean {
                if (value.length == 0) {
                    return false
                }
                val digits = "0123456789"
                var index: Number = 0
                while(index < value.length){
                    if (digits.indexOf(value.substring(index, index + 1)) < 0) {
                        return false
                    }
                    index++
                }
                return true
            }
            // Accepts "+" followed by 7 to 15 digits, with a first digit that is not 0 (8 to 16
            // characters including the plus). Example: "+8613800000000" is 14 long, its body
            // "8613800000000" is all digits and starts with 8, so it passes; "+0861380000" fails
            // the last check.
            fun validPhone(value: String): Boolean {
                if (value.length < 8 || value.length > 16 || value.substring(0, 1) != "+") {
                    return false
                }
                // Everything after the plus. Its length is already at least 7 here, so the check
                // on its first character below always has a character to read.
                val body = value.substring(1)
                if (!isDigits(body)) {
                    return false
                }
                return body.substring(0, 1) != "0"
            }
            // Exactly two characters, each an uppercase A–Z. Lowercase fails here, which is why
            // callers uppercase the value before calling it. Example: "cn" becomes "CN" and
            // passes; "C1" fails on its second character.
            fun validCountryCode(value: String): Boolean {
                if (value.length != 2) {
                    return false
                }
                val letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                return letters.indexOf(value.substring(0, 1)) >= 0 && letters.indexOf(value.substring(1, 2)) >= 0
            }
            // Checks the form fields in a fixed order and returns the message for the first field
            // that fails, or an empty string when all pass. Lengths are measured after trimming,
            // so input that is only spaces counts as empty. The district is the only optional
            // field. The upper limits match the maxlength set on each input in the render.
            fun formIssue(): String {
                val name = recipientName.value.trim()
                if (name.length == 0 || name.length > 80) {
                    return "收货人姓名应为 1 至 80 个字符"
                }
                if (!validPhone(phoneE164.value.trim())) {
                    return "手机号请使用国际格式，例如 +8613800000000"
                }
                if (!validCountryCode(countryCode.value.trim().toUpperCase())) {
                    return "国家代码应为两位大写字母"
                }
                if (province.value.trim().length == 0 || province.value.trim().length > 80) {
                    return "请填写正确的省份"
                }
                if (city.value.trim().length == 0 || city.value.trim().length > 80) {
                    return "请填写正确的城市"
                }
                if (district.value.trim().length > 80) {
                    return "区县不能超过 80 个字符"
                }
                if (detail.value.trim().length == 0 || detail.value.trim().length > 255) {
                    return "详细地址应为 1 至 255 个字符"
                }
                return ""
            }
            // Builds the request body from the form with trimmed text and an uppercased country
            // code, so the value sent is the same one formIssue() checked.
            fun createInput(): CreateAddressInput {
                return CreateAddressInput(recipientName = recipientName.value.trim(), phoneE164 = phoneE164.value.trim(), countryCode = countryCode.value.trim().toUpperCase(), province = province.value.trim(), city = city.value.trim(), district = district.value.trim(), detail = detail.value.trim(), longitude = longitude.value, latitude = latitude.value, coordinateSystem = coordinateSystem.value, isDefault = isDefault.value)
            }
            // Copies every field from the stored list item rather than from the form, so a
            // make-default request changes only the default flag. The item's version goes out as
            // expectedVersion.
            fun updateInput(item: Address, makeDefault: Boolean): UpdateAddressInput {
                return UpdateAddressInput(recipientName = item.recipientName, phoneE164 = item.phoneE164, countryCode = item.countryCode, province = item.province, city = item.city, district = item.district, detail = item.detail, longitude = item.longitude, latitude = item.latitude, coordinateSystem = item.coordinateSystem, isDefault = makeDefault, expectedVersion = item.version)
            }
            // Validation runs before `saving` is set, so an invalid form shows a toast and leaves
            // all buttons enabled. An empty editingPublicId selects the create path; any other
            // value selects the update path.
            fun submitForm() {
                if (saving.value) {
                    return
                }
                val issue = formIssue()
                if (issue.length > 0) {
                    showToast(ShowToastOptions(title = issue, icon = "none"))
                    return
                }
                saving.value = true
                val editing = editingPublicId.value
                // A failed create keeps the form open with its contents, so the user can correct
                // them. Only a successful create clears the form.
                if (editing.length == 0) {
                    createAddress(createInput()).then(fun(){
                        clearForm()
                        refresh()
                        showToast(ShowToastOptions(title = "地址已新增", icon = "success"))
                    }
                    ).`catch`(fun(){
                        showToast(ShowToastOptions(title = "新增失败，请检查地址信息", icon = "none"))
                        refresh()
                    }
                    ).finally(fun(){
                        saving.value = false
                    }
                    )
                    return
                }
                // Reuses createInput() so an update is trimmed and uppercased the same way a
                // create is, and adds the version taken when editing began.
                val base = createInput()
                val input = UpdateAddressInput(recipientName = base.recipientName, phoneE164 = base.phoneE164, countryCode = base.countryCode, province = base.province, city = base.city, district = base.district, detail = base.detail, longitude = base.longitude, latitude = base.latitude, coordinateSystem = base.coordinateSystem, isDefault = base.isDefault, expectedVersion = editingVersion.value)
                updateAddress(editing, input).then(fun(){
                    clearForm()
                    refresh()
                    showToast(ShowToastOptions(title = "地址已更新", icon = "success"))
                }
                ).`catch`(fun(){
                    clearForm()
                    refresh()
                    showToast(ShowToastOptions(title = "地址已变化，已刷新最新数据", icon = "none"))
                }
                ).finally(fun(){
                    saving.value = false
                }
                )
            }
            // Allows turning the flag on at any time. It blocks turning it off only when the
            // address being edited was the default when the form opened. Example: editing the
            // default address with the flag on shows a toast and leaves the flag on; for a new
            // address or a non-default one the flag just flips.
            fun toggleFormDefault() {
                if (isDefault.value && editingWasDefault.value) {
                    showToast(ShowToastOptions(title = "请直接将另一个地址设为默认", icon = "none"))
                    return
                }
                isDefault.value = !isDefault.value
            }
            // Does nothing for an address that is already the default, or while another write is
            // running. The list is reloaded after both success and failure, so the default badge
            // follows what the reload returns.
            fun makeDefault(item: Address) {
                if (saving.value || item.isDefault) {
                    return
                }
                saving.value = true
                updateAddress(item.publicId, updateInput(item, true)).then(fun(){
                    refresh()
                    showToast(ShowToastOptions(title = "默认地址已切换", icon = "success"))
                }
                ).`catch`(fun(){
                    refresh()
                    showToast(ShowToastOptions(title = "地址已变化，已刷新最新数据", icon = "none"))
                }
                ).finally(fun(){
                    saving.value = false
                }
                )
            }
            // Joins the parts with no separator. An empty district adds nothing, so the text goes
            // straight from city to detail.
            fun fullAddress(item: Address): String {
                return "${item.province}${item.city}${item.district}${item.detail}"
            }
            // The `saving` check runs only when the dialog opens. The flag itself is set only
            // after the user confirms, so cancelling leaves everything unchanged.
            fun confirmDelete(item: Address) {
                if (saving.value) {
                    return
                }
                showModal(ShowModalOptions(title = "删除地址", content = "确认删除“${item.recipientName} · ${fullAddress(item)}”？", confirmColor = "#c64024", success = fun(result: ShowModalSuccess){
                    if (!result.confirm) {
                        return
                    }
                    saving.value = true
                    // Sends the version the row was drawn with. If the deleted address is the one
                    // open in the form, the form is cleared so a later save cannot target it.
                    deleteAddress(item.publicId, item.version).then(fun(){
                        if (editingPublicId.value == item.publicId) {
                            clearForm()
                        }
                        refresh()
                        showToast(ShowToastOptions(title = "地址已删除", icon = "success"))
                    }
                    ).`catch`(fun(){
                        refresh()
                        showToast(ShowToastOptions(title = "地址已变化或不能删除，已刷新", icon = "none"))
                    }
                    ).finally(fun(){
                        saving.value = false
                    }
                    )
                }
                ))
            }
            // Reloads the list every time the page becomes visible, including the first time, so
            // changes made on other pages show up on return.
            onShow(::refresh)
            // Re-runs whenever a ref it reads changes. The status line and the list are separate
            // children, so the previous list stays visible under the loading text until the newest
            // load replaces it.
            return fun(): Any? {
                return _cE("scroll-view", _uM("class" to _nC(_uA("page", if (unref(darkMode)) {
                    "theme-dark"
                } else {
                    ""
                })), "direction" to "vertical"), _uA(
                    _cE("view", _uM("class" to "heading"), _uA(
                        _cE("view", null, _uA(
                            _cE("text", _uM("class" to "heading__title"), "收货地址")
                        )),
                        _cE("button", _uM("class" to "heading__action", "onClick" to fun(){
                            startCreate()
                        }
                        ), "新增地址")
                    )),
                    if (isTrue(loading.value)) {
                        // Loading takes priority over the error text and the empty text. The error
                        // text appears only once no load is pending.
                        _cE("text", _uM("key" to 0, "class" to "state"), "正在加载地址…")
                    } else                     if (errorMessage.value.length > 0) {
                        // The error text doubles as the retry control.
                        _cE("text", _uM("key" to 1, "class" to "state state--error", "onClick" to fun(){
                            refresh()
                        }
                        ), _tD(errorMessage.value), 1)
                    } else                     if (numberEquals(addresses.value.length, 0)) {
                        _cE("text", _uM("key" to 2, "class" to "state"), "暂无地址，请先新增")
                    } else {
                        _cC("v-if", true)
                    },
                    _cE(Fragment, null, RenderHelpers.renderList(addresses.value, fun(item, __key, __index, _cached): Any {
                        return _cE("view", _uM("key" to item.publicId, "class" to "address"), _uA(
                            _cE("view", _uM("class" to "address__heading"), _uA(
                                _cE("text", _uM("class" to "address__name"), _tD(item.recipientName) + " · " + _tD(item.phoneE164), 1),
                                if (isTrue(item.isDefault)) {
                                    _cE("text", _uM("key" to 0, "class" to "address__default"), "默认")
                                } else {
                                    _cC("v-if", true)
                                }
                            )),
                            _cE("text", _uM("class" to "address__line"), _tD(fullAddress(item)), 1),
                            _cE("view", _uM("class" to "address__actions"), _uA(
                                if (isTrue(!item.isDefault)) {
                                    // All row buttons are disabled while any write runs, in line
                                    // with the `saving` guards in the handlers.
                                    _cE("button", _uM("key" to 0, "class" to "small-button", "disabled" to saving.value, "onClick" to fun(){
                                        makeDefault(item)
                                    }
                                    ), "设为默认", 8, _uA(
                                        "disabled",
                                        "onClick"
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                _cE("button", _uM("class" to "small-button", "disabled" to saving.value, "onClick" to fun(){
                                    startEdit(item)
                                }
                                ), "编辑", 8, _uA(
                                    "disabled",
                                    "onClick"
                                )),
                                _cE("button", _uM("class" to "small-button small-button--danger", "disabled" to saving.value, "onClick" to fun(){
                                    confirmDelete(item)
                                }
                                ), "删除", 8, _uA(
                                    "disabled",
                                    "onClick"
                                ))
                            ))
                        ))
                    }
                    ), 128),
                    if (isTrue(formVisible.value)) {
                        // Only one form exists; its title shows edit or create according to
                        // whether editingPublicId is set.
                        _cE("view", _uM("key" to 3, "class" to "form"), _uA(
                            _cE("view", _uM("class" to "form__heading"), _uA(
                                _cE("text", _uM("class" to "form__title"), _tD(if (editingPublicId.value.length == 0) {
                                    "新增地址"
                                } else {
                                    "编辑地址"
                                }), 1),
                                _cE("text", _uM("class" to "form__close", "onClick" to fun(){
                                    // Cancel goes through clearForm(), which also drops the edit
                                    // target.
                                    clearForm()
                                }
                                ), "取消")
                            )),
                            _cE("input", _uM("modelValue" to recipientName.value, "onInput" to fun(`$event`: UniInputEvent){
                                recipientName.value = `$event`.detail.value
                            }
                            , "class" to "field", "maxlength" to "80", "placeholder" to "收货人姓名"), null, 40, _uA(
                                "modelValue",
                                "onInput"
                            )),
                            _cE("input", _uM("modelValue" to phoneE164.value, "onInput" to fun(`$event`: UniInputEvent){
                                phoneE164.value = `$event`.detail.value
                            }
                            , "class" to "field", "maxlength" to "16", "placeholder" to "国际格式手机号，如 +8613800000000"), null, 40, _uA(
                                "modelValue",
                                "onInput"
                            )),
                            _cE("input", _uM("modelValue" to countryCode.value, "onInput" to fun(`$event`: UniInputEvent){
                                countryCode.value = `$event`.detail.value
                            }
                            , "class" to "field", "maxlength" to "2", "placeholder" to "国家代码，如 CN"), null, 40, _uA(
                                "modelValue",
                                "onInput"
                            )),
                            _cE("view", _uM("class" to "field-row"), _uA(
                                _cE("input", _uM("modelValue" to province.value, "onInput" to fun(`$event`: UniInputEvent){
                                    province.value = `$event`.detail.value
                                }
                                , "class" to "field field--third", "maxlength" to "80", "placeholder" to "省份"), null, 40, _uA(
                                    "modelValue",
                                    "onInput"
                                )),
                                _cE("input", _uM("modelValue" to city.value, "onInput" to fun(`$event`: UniInputEvent){
                                    city.value = `$event`.detail.value
                                }
                                , "class" to "field field--third", "maxlength" to "80", "placeholder" to "城市"), null, 40, _uA(
                                    "modelValue",
                                    "onInput"
                                )),
                                _cE("input", _uM("modelValue" to district.value, "onInput" to fun(`$event`: UniInputEvent){
                                    district.value = `$event`.detail.value
                                }
                                , "class" to "field field--third", "maxlength" to "80", "placeholder" to "区县"), null, 40, _uA(
                                    "modelValue",
                                    "onInput"
                                ))
                            )),
                            _cE("textarea", _uM("modelValue" to detail.value, "onInput" to fun(`$event`: UniInputEvent){
                                detail.value = `$event`.detail.value
                            }
                            , "class" to "detail-field", "maxlength" to "255", "placeholder" to "街道、门牌号及场地说明"), null, 40, _uA(
                                "modelValue",
                                "onInput"
                            )),
                            _cE("button", _uM("class" to _nC(_uA("default-toggle", if (isDefault.value) {
                                "default-toggle--active"
                            } else {
                                ""
                            })), "onClick" to fun(){
                                toggleFormDefault()
                            }
                            ), _tD(if (isDefault.value) {
                                "已设为默认地址"
                            } else {
                                "同时设为默认地址"
                            }), 3),
                            _cE("button", _uM("class" to "save", "disabled" to saving.value, "onClick" to fun(){
                                submitForm()
                            }
                            ), _tD(if (saving.value) {
                                "保存中…"
                            } else {
                                "保存地址"
                            }), 9, _uA(
                                "disabled"
                            ))
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                ), 2)
            }
        }
        /**
         * Built once on first use from styles0, so the map literal below is evaluated only once
         * per process through this property.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Class style table: each class maps a selector key to style values. The empty key holds
         * the base values, and the ".theme-dark" keys hold the overrides used when the root view
         * carries the theme-dark class.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("page" to _uM("" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 0, "width" to "100%", "boxSizing" to "border-box", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "backgroundColor" to "#f7f8fa"), ".theme-dark" to _uM("backgroundColor" to "#12151b")), "heading" to _uM("" to _uM("paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#fff1eb"), ".theme-dark " to _uM("backgroundColor" to "#35251f")), "heading__title" to _uM("" to _uM("color" to "#20242b", "fontSize" to 19, "fontWeight" to 700), ".theme-dark " to _uM("color" to "#f1f3f6")), "heading__hint" to _uM("" to _uM("marginTop" to 5, "color" to "#727780", "fontSize" to 11), ".theme-dark " to _uM("color" to "#a6adb7")), "heading__action" to _pS(_uM("marginTop" to 0, "marginRight" to 0, "marginBottom" to 0, "marginLeft" to 0, "width" to 92, "height" to 38, "lineHeight" to "38px", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ff5728", "color" to "#ffffff", "fontSize" to 12, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "textAlign" to "center")), "state" to _uM("" to _uM("paddingTop" to 54, "paddingRight" to 12, "paddingBottom" to 54, "paddingLeft" to 12, "color" to "#727780", "fontSize" to 13, "textAlign" to "center"), ".theme-dark " to _uM("color" to "#a6adb7")), "state--error" to _uM("" to _uM("color" to "#c64024"), ".theme-dark " to _uM("color" to "#ff957d")), "address" to _uM("" to _uM("marginTop" to 12, "paddingTop" to 17, "paddingRight" to 17, "paddingBottom" to 17, "paddingLeft" to 17, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("backgroundColor" to "#1c2027")), "address__heading" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "address__name" to _uM("" to _uM("color" to "#20242b", "fontSize" to 14, "fontWeight" to 600), ".theme-dark " to _uM("color" to "#f1f3f6")), "address__default" to _uM("" to _uM("paddingTop" to 3, "paddingRight" to 8, "paddingBottom" to 3, "paddingLeft" to 8, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "backgroundColor" to "#fff1eb", "color" to "#db4319", "fontSize" to 10), ".theme-dark " to _uM("backgroundColor" to "#35251f", "color" to "#ff805c")), "address__line" to _uM("" to _uM("marginTop" to 8, "color" to "#626b75", "fontSize" to 12, "lineHeight" to "19px"), ".theme-dark " to _uM("color" to "#a6adb7")), "address__actions" to _pS(_uM("marginTop" to 12, "flexDirection" to "row", "justifyContent" to "flex-end")), "small-button" to _uM("" to _uM("marginTop" to 0, "marginRight" to 0, "marginBottom" to 0, "marginLeft" to 8, "paddingTop" to 0, "paddingRight" to 13, "paddingBottom" to 0, "paddingLeft" to 13, "height" to 32, "lineHeight" to "32px", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#f1f3f5", "color" to "#5b6570", "fontSize" to 10, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "textAlign" to "center"), ".theme-dark " to _uM("backgroundColor" to "#232831", "color" to "#b5bfcd")), "small-button--danger" to _uM("" to _uM("backgroundColor" to "#fff0ee", "color" to "#c64024"), ".theme-dark " to _uM("backgroundColor" to "#35251f", "color" to "#ff957d")), "form" to _uM("" to _uM("marginTop" to 16, "paddingTop" to 18, "paddingRight" to 18, "paddingBottom" to 18, "paddingLeft" to 18, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff"), ".theme-dark " to _uM("backgroundColor" to "#1c2027")), "form__heading" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "form__title" to _uM("" to _uM("color" to "#20242b", "fontSize" to 17, "fontWeight" to 700), ".theme-dark " to _uM("color" to "#f1f3f6")), "form__close" to _uM("" to _uM("color" to "#727780", "fontSize" to 12), ".theme-dark " to _uM("color" to "#a6adb7")), "field" to _uM("" to _uM("marginTop" to 12, "height" to 44, "paddingTop" to 0, "paddingRight" to 12, "paddingBottom" to 0, "paddingLeft" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e4e7ea", "borderRightColor" to "#e4e7ea", "borderBottomColor" to "#e4e7ea", "borderLeftColor" to "#e4e7ea", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "color" to "#20242b", "fontSize" to 12), ".theme-dark " to _uM("borderTopColor" to "#343b46", "borderRightColor" to "#343b46", "borderBottomColor" to "#343b46", "borderLeftColor" to "#343b46", "color" to "#f1f3f6")), "field-row" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between")), "field--third" to _pS(_uM("width" to "31%")), "detail-field" to _uM("" to _uM("marginTop" to 12, "width" to "100%", "height" to 90, "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "backgroundColor" to "#f7f8fa", "color" to "#20242b", "fontSize" to 12), ".theme-dark " to _uM("backgroundColor" to "#12151b", "color" to "#f1f3f6")), "default-toggle" to _uM("" to _uM("marginTop" to 13, "marginRight" to 0, "marginBottom" to 0, "marginLeft" to 0, "height" to 40, "lineHeight" to "40px", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#dfd3c9", "borderRightColor" to "#dfd3c9", "borderBottomColor" to "#dfd3c9", "borderLeftColor" to "#dfd3c9", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff", "color" to "#59606b", "fontSize" to 12, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "textAlign" to "center"), ".theme-dark " to _uM("borderTopColor" to "#53443a", "borderRightColor" to "#53443a", "borderBottomColor" to "#53443a", "borderLeftColor" to "#53443a", "backgroundColor" to "#1c2027", "color" to "#b5bfcd")), "default-toggle--active" to _uM("" to _uM("borderTopColor" to "#ff5728", "borderRightColor" to "#ff5728", "borderBottomColor" to "#ff5728", "borderLeftColor" to "#ff5728", "backgroundColor" to "#fff1eb", "color" to "#db4319"), ".theme-dark " to _uM("backgroundColor" to "#35251f", "color" to "#ff805c")), "save" to _pS(_uM("marginTop" to 14, "height" to 46, "lineHeight" to "46px", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ff5728", "color" to "#ffffff", "fontSize" to 14, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "textAlign" to "center")))
            }
    }
}
