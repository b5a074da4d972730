/*
 * Forwards an ExceptionCase and a sequence number, together with the captured order,
 * exception-reason and acting refs and the refresh function, to setupLambda42GenSubmitDisputeFn
 * each time it runs.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

internal class SubmitDisputeFunction(private val order: Ref<Order>, private val exceptionReasons: Ref<UTSArray<String>>, private val acting: Ref<Boolean>, private val refresh: KFunction<Unit>) : (ExceptionCase, Number) -> Unit {
    override operator fun invoke(exceptionCase: ExceptionCase, sequence: Number) {
        return GenPagesOrdersDetail.setupLambda42GenSubmitDisputeFn(order, exceptionReasons, acting, refresh, exceptionCase, sequence)
    }
}
