/*
 * Zero-argument callable that stores the order and acting refs and two function references, and
 * passes all four unchanged to GenPagesOrdersDetail on every call.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class GenPagesOrdersDetailSetupAcceptAllExceptions(private val order: Ref<Order>, private val allExceptionsAwaiting: KFunction<Boolean>, private val acting: Ref<Boolean>, private val refresh: KFunction<Unit>): Function0<Unit> {
    override fun invoke(): Unit {
        return GenPagesOrdersDetail.setupLambda42GenAcceptAllExceptionsFn(order, allExceptionsAwaiting, acting, refresh);
    }
}
