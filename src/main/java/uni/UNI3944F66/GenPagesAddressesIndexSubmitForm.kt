/*
 * No-argument callable that forwards the saving flag, the editing id and version Refs, and the
 * formIssue, createInput, clearForm and refresh references to the static submitForm function.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class GenPagesAddressesIndexSubmitForm(private val saving: Ref<Boolean>, private val formIssue: KFunction<String>, private val editingPublicId: Ref<String>, private val createInput: KFunction<CreateAddressInput>, private val editingVersion: Ref<Number>, private val clearForm: KFunction<Unit>, private val refresh: KFunction<Unit>): Function0<Unit> {
    override fun invoke(): Unit {
        // The four references are passed uncalled, so when each one runs is left to the target
        // function.
        return GenPagesAddressesIndex.`setup$lambda$30$gen_submitForm_fn`(saving, formIssue, editingPublicId, createInput, editingVersion, clearForm, refresh)
    }
}
