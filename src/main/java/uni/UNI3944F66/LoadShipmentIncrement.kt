package uni.UNI3944F66

/**
 * Aliases a function that takes a Shipment and a Number named generation and returns Unit.
 */
internal typealias LoadShipmentIncrement = (shipment: Shipment, generation: Number) -> Unit
