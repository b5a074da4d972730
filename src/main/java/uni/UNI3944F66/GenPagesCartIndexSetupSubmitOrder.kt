/*
 * Packages order submission as a no-argument callable that hands nine captured values to
 * GenPagesCartIndex. These are the cart, the saving flag, the contact refs, the checkout key and
 * fingerprint, and three function references.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

/**
 * As with saving details, it returns Unit, so callers cannot await the promise from
 * persistDetails.
 */
internal class GenPagesCartIndexSetupSubmitOrder(private val cart: Ref<Cart>, private val saving: Ref<Boolean>, private val moneyTotalsOverflow: KFunction<Boolean?>, private val contactName: Ref<String>, private val contactPhone: Ref<String>, private val detailsIssue: KFunction<String?>, private val persistDetails: KFunction<UTSPromise<Cart>>, private val checkoutKey: Ref<String>, private val checkoutFingerprint: Ref<String>): Function0<Unit> {
    override fun invoke() {
        GenPagesCartIndex.`setup$lambda$53$gen_submitOrder_fn`(this.cart, this.saving, this.moneyTotalsOverflow, this.contactName, this.contactPhone, this.detailsIssue, this.persistDetails, this.checkoutKey, this.checkoutFingerprint)
    }
}
