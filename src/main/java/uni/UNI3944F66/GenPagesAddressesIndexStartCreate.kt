/*
 * No-argument callable that forwards the clearForm reference and the formVisible, isDefault and
 * addresses Refs to the static startCreate function.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

/**
 * addresses is passed as a whole Ref, so the target sees the list as it stands when invoked.
 */
internal class GenPagesAddressesIndexStartCreate(private val clearForm: KFunction<Unit>, private val formVisible: Ref<Boolean>, private val isDefault: Ref<Boolean>, private val addresses: Ref<UTSArray<Address>>): Function0<Unit> {
    override fun invoke(): Unit {
        return GenPagesAddressesIndex.`setup$lambda$30$gen_startCreate_fn`(clearForm, formVisible, isDefault, addresses)
    }
}
