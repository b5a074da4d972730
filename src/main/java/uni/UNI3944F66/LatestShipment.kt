package uni.UNI3944F66

/**
 * Aliases a function from a String trackingNumber to a Shipment, or null when it has none.
 */
internal typealias LatestShipment = (trackingNumber: String) -> Shipment?
