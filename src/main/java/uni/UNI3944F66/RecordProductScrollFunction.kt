/*
 * Wraps one ObjectRef box so scroll events can be fed to the page's scroll-recording step as a
 * one-argument callback. The box is held by reference, so anything the static method stores in it
 * stays visible to other holders of the same box.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.runtime.UniScrollEvent

// Bound reference to the page's local gen_recordProductScroll_fn.
internal class RecordProductScrollFunction(
    private val furthestProductScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>
) : (UniScrollEvent) -> Unit {
    override fun invoke(event: UniScrollEvent) {
        GenPagesCategoryIndex.`setup$lambda$30$gen_recordProductScroll_fn`(
            this.furthestProductScrollTop,
            event
        )
    }
}
