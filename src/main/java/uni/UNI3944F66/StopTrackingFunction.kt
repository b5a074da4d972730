/*
 * No-argument callback handing the load-sequence holder, shipment-facts flag and
 * tracking-connection holder to setupLambda42GenStopTrackingFn, sharing those same objects with
 * whatever code constructed it.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.Ref.ObjectRef

internal class StopTrackingFunction(private val transportLoadSequence: ObjectRef<Number>, private val shipmentFactsReady: Ref<Boolean>, private val trackingConnection: ObjectRef<TrackingConnection>) : () -> Unit {
    override operator fun invoke() {
        return GenPagesOrdersDetail.setupLambda42GenStopTrackingFn(transportLoadSequence, shipmentFactsReady, trackingConnection)
    }
}
