/*
 * Binds both refs to toggleFormDefault so callers can trigger it with no arguments.
 */
package uni.app

import io.dcloud.uniapp.vue.Ref

internal class GenPagesAddressesIndexToggleFormDefault(private val isDefault: Ref<Boolean>, private val editingWasDefault: Ref<Boolean>): () -> Unit {
    override fun invoke() {
        GenPagesAddressesIndex.toggleFormDefault(isDefault, editingWasDefault)
    }
}
