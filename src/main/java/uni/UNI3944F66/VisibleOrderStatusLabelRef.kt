/*
 * Binds an order Ref and a label function into a no-argument String function evaluated by
 * GenPagesOrdersDetail.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

/**
 * Both stored values are forwarded unchanged, together, on every invoke.
 */
internal class VisibleOrderStatusLabelRef(private val order: Ref<Order>, private val statusLabel: KFunction<String>) : Function0<String> {
    override fun invoke(): String {
        return GenPagesOrdersDetail.`setup$lambda$42$gen_visibleOrderStatusLabel_fn`(order, statusLabel)
    }

}
