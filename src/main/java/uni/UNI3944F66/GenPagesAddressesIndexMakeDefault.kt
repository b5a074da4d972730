/*
 * One-argument callable that forwards an Address, with the saving flag and the updateInput and
 * refresh references, to the static makeDefault function.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class GenPagesAddressesIndexMakeDefault(private val saving: Ref<Boolean>, private val updateInput: KFunction<UpdateAddressInput>, private val refresh: KFunction<Unit>): Function1<Address, Unit> {
    override fun invoke(address: Address): Unit {
        return GenPagesAddressesIndex.`setup$lambda$30$gen_makeDefault_fn`(saving, updateInput, refresh, address)
    }
}
