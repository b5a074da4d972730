/*
 * Wraps a GenPagesOrdersDetail helper as a function object that turns a UTSJSONObject into a
 * String.
 */
package uni.UNI3944F66

import io.dcloud.uts.UTSJSONObject

internal object TermsTextRef : Function1<UTSJSONObject, String> {
    override fun invoke(p1: UTSJSONObject): String {
        return GenPagesOrdersDetail.`setup$lambda$42$gen_termsText_fn`(p1)
    }

}
