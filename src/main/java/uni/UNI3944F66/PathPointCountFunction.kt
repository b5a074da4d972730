/*
 * Stateless singleton handing a Tracking to setupLambda42GenPathPointCountFn and returning the
 * Number it gives.
 */
package uni.UNI3944F66

internal object PathPointCountFunction : (Tracking) -> Number {
    override operator fun invoke(tracking: Tracking): Number {
        return GenPagesOrdersDetail.setupLambda42GenPathPointCountFn(tracking)
    }
}
