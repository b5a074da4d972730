/*
 * Wraps a sequence-taking call as a plain function object, forwarding each invocation's number
 * with the captured error, order-id, tracking, cursor and readiness refs to
 * setupLambda42GenLoadShipmentListFn.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction

/**
 * Fields hold Ref and ObjectRef objects, not snapshots, so anything the forwarded call writes
 * through them reaches every holder of the same references.
 */
internal class LoadShipmentListFunction(private val transportError: Ref<String>, private val orderPublicId: Ref<String>, private val transportLoadSequence: ObjectRef<Number>, private val shipmentTrackings: Ref<UTSArray<Tracking>>, private val shipmentCursors: Ref<UTSArray<ShipmentCursor>>, private val shipmentFactsReady: Ref<Boolean>, private val loadShipmentIncrement: KFunction<Unit>) : (Number) -> Unit {
    override operator fun invoke(sequence: Number) {
        return GenPagesOrdersDetail.setupLambda42GenLoadShipmentListFn(transportError, orderPublicId, transportLoadSequence, shipmentTrackings, shipmentCursors, shipmentFactsReady, loadShipmentIncrement, sequence)
    }
}
