/*
 * One-argument callable: each status String is passed with the stored order ref to
 * GenPagesOrdersDetail, which gives the Boolean result.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

internal class GenPagesOrdersDetailSetupCurrentOrderStatusIs(private val order: Ref<Order>): Function1<String, Boolean> {
    override fun invoke(status: String): Boolean {
        return GenPagesOrdersDetail.setupLambda42GenCurrentOrderStatusIsFn(order, status);
    }
}
