/*
 * No-argument callable that passes a load-sequence box and the loading, errorMessage and addresses
 * Refs to the static refresh function.
 */
package uni.UNI3944F66

import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.Ref

/**
 * loadSequence is a plain mutable box rather than a reactive Ref, so every holder of the same box
 * sees its changes, but they trigger no view updates.
 */
internal class GenPagesAddressesIndexRefresh(private val loadSequence: Ref.ObjectRef<Number>, private val loading: io.dcloud.uniapp.vue.Ref<Boolean>, private val errorMessage: io.dcloud.uniapp.vue.Ref<String>, private val addresses: io.dcloud.uniapp.vue.Ref<UTSArray<Address>>): Function0<Unit> {
    override fun invoke(): Unit {
        return GenPagesAddressesIndex.`setup$lambda$30$gen_refresh_fn`(loadSequence, loading, errorMessage, addresses)
    }
}
