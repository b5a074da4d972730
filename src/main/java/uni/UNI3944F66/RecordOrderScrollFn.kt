/*
 * Adapts a UniScrollEvent handler into a gen_recordOrderScroll_fn call, supplying the captured
 * furthestScrollTop box so the delegate can update it.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.runtime.UniScrollEvent
import kotlin.Unit
import kotlin.jvm.internal.Ref

class RecordOrderScrollFn : (event: UniScrollEvent) -> Unit {
    val furthestScrollTop: Ref.ObjectRef<Number>
    constructor(furthestScrollTop: Ref.ObjectRef<Number>) {
        this.furthestScrollTop = furthestScrollTop
    }
    override fun invoke(event: UniScrollEvent) {
        return GenPagesOrdersIndex.gen_recordOrderScroll_fn(this.furthestScrollTop, event)
    }
}
