/*
 * Function object that holds the failedCoverIds ref and passes it, with each cart item id, on.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class GenPagesCartIndexMarkCoverFailed(
    private val failedCoverIds: Ref<UTSArray<String>>
) : (cartItemPublicId: String) -> Unit {
    /**
     * The same Ref instance goes to every call.
     */
    override fun invoke(cartItemPublicId: String) {
        gen_markCoverFailed_fn(failedCoverIds, cartItemPublicId)
    }
}
