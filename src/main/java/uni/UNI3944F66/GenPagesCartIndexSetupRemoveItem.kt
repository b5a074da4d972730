/*
 * Packages item removal as a two-argument callable taking an item id and a number. Both are
 * forwarded after the captured saving flag and the applyCart and refresh references.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class GenPagesCartIndexSetupRemoveItem(private val saving: Ref<Boolean>, private val applyCart: KFunction<Unit>, private val refresh: KFunction<Unit>): Function2<String, Number, Unit> {
    override fun invoke(itemId: String, value: Number) {
        GenPagesCartIndex.`setup$lambda$53$gen_removeItem_fn`(this.saving, this.applyCart, this.refresh, itemId, value)
    }
}
