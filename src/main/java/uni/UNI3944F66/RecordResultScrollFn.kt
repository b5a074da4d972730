/*
 * Passes each UniScrollEvent with the furthestScrollTop ObjectRef to GenPagesSearchIndex, so any
 * other wrapper given the same ObjectRef sees what is stored there.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.runtime.UniScrollEvent

internal class RecordResultScrollFn(
        private val furthestScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number>
) : (UniScrollEvent) -> Unit {
        override operator fun invoke(event: UniScrollEvent) {
                GenPagesSearchIndex.`setup$lambda$23$gen_recordResultScroll_fn`(furthestScrollTop, event)
        }
}
