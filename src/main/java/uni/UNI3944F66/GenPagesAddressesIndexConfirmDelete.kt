/*
 * One-argument callable that forwards the Address to delete, after the saving flag, the editing id
 * and the fullAddress, clearForm and refresh references.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class GenPagesAddressesIndexConfirmDelete(private val saving: Ref<Boolean>, private val fullAddress: KFunction<String>, private val editingPublicId: Ref<String>, private val clearForm: KFunction<Unit>, private val refresh: KFunction<Unit>): Function1<Address, Unit> {
    override fun invoke(address: Address): Unit {
        // The three references are passed without being called.
        return GenPagesAddressesIndex.`setup$lambda$30$gen_confirmDelete_fn`(saving, fullAddress, editingPublicId, clearForm, refresh, address)
    }
}
