/*
 * Picker change handler for the end date that captures both rental date refs and a reset callback,
 * then forwards them with the event to gen_onEndDateChange_fn.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniPicker.UniPickerChangeEvent

internal class GenPagesCartIndexOnEndDateChange(
    private val rentalEndDate: Ref<String>,
    private val rentalStartDate: Ref<String>,
    private val resetCheckoutKey: KFunction<Unit>
) : (event: UniPickerChangeEvent) -> Unit {
    override fun invoke(event: UniPickerChangeEvent) {
        // The end ref comes first here, which is the reverse of the start handler's order.
        gen_onEndDateChange_fn(rentalEndDate, rentalStartDate, resetCheckoutKey, event)
    }
}
