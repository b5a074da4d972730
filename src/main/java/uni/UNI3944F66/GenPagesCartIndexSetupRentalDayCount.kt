/*
 * Packages the rental day count as a no-argument callable. It returns the nullable number that
 * GenPagesCartIndex computes from dateOrdinal and the two date refs.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class GenPagesCartIndexSetupRentalDayCount(private val dateOrdinal: KFunction<Number?>, private val rentalStartDate: Ref<String>, private val rentalEndDate: Ref<String>): Function0<Number?> {
    override fun invoke(): Number? {
        return GenPagesCartIndex.`setup$lambda$53$gen_rentalDayCount_fn`(this.dateOrdinal, this.rentalStartDate, this.rentalEndDate)
    }
}
