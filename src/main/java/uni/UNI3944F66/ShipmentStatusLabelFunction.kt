/*
 * Stateless singleton passing a shipment status String to setupLambda42GenShipmentStatusLabelFn
 * and returning its String.
 */
package uni.UNI3944F66

internal object ShipmentStatusLabelFunction : (String) -> String {
    override operator fun invoke(status: String): String {
        return GenPagesOrdersDetail.setupLambda42GenShipmentStatusLabelFn(status)
    }
}
