/*
 * Picker change handler for the start date that captures both rental date refs and a reset
 * callback, then forwards them with the event to gen_onStartDateChange_fn.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniPicker.UniPickerChangeEvent

internal class GenPagesCartIndexOnStartDateChange(
    private val rentalStartDate: Ref<String>,
    private val rentalEndDate: Ref<String>,
    private val resetCheckoutKey: KFunction<Unit>
) : (event: UniPickerChangeEvent) -> Unit {
    override fun invoke(event: UniPickerChangeEvent) {
        // The start ref goes first. Both are Ref<String>, so swapping them would still compile.
        gen_onStartDateChange_fn(rentalStartDate, rentalEndDate, resetCheckoutKey, event)
    }
}
