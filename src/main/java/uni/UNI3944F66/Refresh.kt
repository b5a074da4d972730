/*
 * Binds the eight objects gen_refresh_fn needs (the favorite, address and rental SKU count refs,
 * the loadSequence holder, the loading and errorMessage refs, the profile ref and the
 * validDisplayUserId function) so refresh runs as a zero-argument call.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

/**
 * loadSequence is a mutable ObjectRef holder shared by every invoke of this instance, so any value
 * stored in it during one refresh is visible to the next.
 */
internal class Refresh(private val favoriteCount: Ref<Number>, private val loadSequence: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val loading: Ref<Boolean>, private val errorMessage: Ref<String>, private val validDisplayUserId: KFunction<Boolean>, private val profile: Ref<CustomerProfile>, private val addressCount: Ref<Number>, private val rentalSkuCount: Ref<Number>): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_refresh_fn", "setup\$lambda\$18\$gen_refresh_fn(Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/internal/Ref\$ObjectRef;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;)V", 0), () -> Unit {
    override fun invoke() {
        // Arguments must stay in the order the descriptor string lists them: Ref, ObjectRef, Ref,
        // Ref, KFunction, Ref, Ref, Ref.
        return GenPagesProfileIndex.`setup$lambda$18$gen_refresh_fn`(favoriteCount, loadSequence, loading, errorMessage, validDisplayUserId, profile, addressCount, rentalSkuCount)
    }
}
