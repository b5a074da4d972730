// Stand-in for the uni-app x runtime's radio-group: it keeps its radios, leaves the tapped one the only one checked and reports `change` with its value.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class UniRadioGroupComponent(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    private val radios = ArrayList<VueComponent>()

    override fun `$render`(): Any? = _cE("view", _uM("class" to "uni-radio-group"), _uA(renderSlot(this.`$slots`, "default")))

    /** A radio calls this as it mounts ("add") and before it unmounts ("remove"). */
    fun _radioGroupUpdateHandler(radio: VueComponent, type: String) {
        if (type == "add") radios.add(radio) else radios.remove(radio)
    }

    /** A radio that the user checked: the others are unchecked and the group reports its value. */
    fun _changeHandler(radio: VueComponent) {
        radios.forEach { if (it !== radio) it.`$data`["radioChecked"] = false }
        this.`$emit`("change", initUniCustomEvent(this.`$el`!!, UniRadioGroupChangeEvent(radio.`$data`["radioValue"] as String)))
    }

    companion object {
        var name = "RadioGroup"
        var inheritAttrs = true
        var props: Map<String, Any?> = _uM()
        var emits: Map<String, Any?> = _uM()
        var styles: Map<String, Any?> = _uM()
    }
}

class UniRadioGroupChangeEventDetail(var value: String)
open class UniRadioGroupChangeEvent(value: String) : UniCustomEvent<UniRadioGroupChangeEventDetail>("change", UniRadioGroupChangeEventDetail(value))
