/*
 * Packages the cart refresh step as a no-argument callable that hands its captured state to
 * GenPagesCartIndex.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction

/**
 * cartLoadSequence is a shared ObjectRef box, so a value written through it reaches every holder
 * of that same box.
 */
internal class GenPagesCartIndexSetupRefresh(private val cartLoadSequence: ObjectRef<Number>, private val loading: Ref<Boolean>, private val errorMessage: Ref<String>, private val applyCart: KFunction<Unit>, private val cart: Ref<Cart>): Function0<Unit> {
    override fun invoke() {
        GenPagesCartIndex.`setup$lambda$53$gen_refresh_fn`(this.cartLoadSequence, this.loading, this.errorMessage, this.applyCart, this.cart)
    }
}
