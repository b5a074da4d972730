/*
 * Packages cover refresh as a one-argument callable. The cart items given at call time are passed
 * after the three captured values when forwarding to GenPagesCartIndex.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.Ref.ObjectRef

internal class GenPagesCartIndexSetupRefreshCovers(private val coverLoadSequence: ObjectRef<Number>, private val failedCoverIds: Ref<UTSArray<String>>, private val covers: Ref<UTSArray<CartCover>>): Function1<UTSArray<CartItem>, Unit> {
    override fun invoke(items: UTSArray<CartItem>) {
        GenPagesCartIndex.`setup$lambda$53$gen_refreshCovers_fn`(this.coverLoadSequence, this.failedCoverIds, this.covers, items)
    }
}
