/*
 * No-argument callback that forwards its captured state, including the stopTracking and
 * loadShipmentList functions and the connection holder, unchanged to
 * setupLambda42GenStartTrackingFn on each call.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction

/**
 * trackingConnection and transportLoadSequence are kotlin.jvm.internal.Ref.ObjectRef holders, so a
 * value the forwarded call assigns to their element replaces it for every holder of the same
 * ObjectRef.
 */
internal class StartTrackingFunction(private val stopTracking: KFunction<Unit>, private val shipmentFactsReady: Ref<Boolean>, private val orderPublicId: Ref<String>, private val trackingConnection: ObjectRef<TrackingConnection>, private val transportLoadSequence: ObjectRef<Number>, private val shipmentTrackings: Ref<UTSArray<Tracking>>, private val shipmentCursors: Ref<UTSArray<ShipmentCursor>>, private val loadShipmentIncrement: KFunction<Unit>, private val loadShipmentList: KFunction<Unit>, private val trackingMode: Ref<String>) : () -> Unit {
    override operator fun invoke() {
        return GenPagesOrdersDetail.setupLambda42GenStartTrackingFn(stopTracking, shipmentFactsReady, orderPublicId, trackingConnection, transportLoadSequence, shipmentTrackings, shipmentCursors, loadShipmentIncrement, loadShipmentList, trackingMode)
    }
}
