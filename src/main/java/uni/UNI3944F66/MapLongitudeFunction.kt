/*
 * Stateless singleton passing a Tracking to setupLambda42GenMapLongitudeFn and returning the
 * resulting Number.
 */
package uni.UNI3944F66

internal object MapLongitudeFunction : (Tracking) -> Number {
    override operator fun invoke(tracking: Tracking): Number {
        return GenPagesOrdersDetail.setupLambda42GenMapLongitudeFn(tracking)
    }
}
