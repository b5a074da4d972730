/*
 * Packages checkout key reset as a no-argument callable that passes the key and fingerprint refs
 * to GenPagesCartIndex.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

internal class GenPagesCartIndexSetupResetCheckoutKey(private val checkoutKey: Ref<String>, private val checkoutFingerprint: Ref<String>): Function0<Unit> {
    override fun invoke() {
        GenPagesCartIndex.`setup$lambda$53$gen_resetCheckoutKey_fn`(this.checkoutKey, this.checkoutFingerprint)
    }
}
