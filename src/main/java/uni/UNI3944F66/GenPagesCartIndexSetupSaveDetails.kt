/*
 * Packages the details save step as a no-argument callable. It returns Unit, so callers cannot
 * await the UTSPromise that persistDetails returns.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

internal class GenPagesCartIndexSetupSaveDetails(private val saving: Ref<Boolean>, private val detailsIssue: KFunction<String?>, private val moneyTotalsOverflow: KFunction<Boolean?>, private val persistDetails: KFunction<UTSPromise<Cart>>): Function0<Unit> {
    override fun invoke() {
        GenPagesCartIndex.`setup$lambda$53$gen_saveDetails_fn`(this.saving, this.detailsIssue, this.moneyTotalsOverflow, this.persistDetails)
    }
}
