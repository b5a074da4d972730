package uni.UNI3944F66

/**
 * Aliases a no-argument Boolean function type, identical in shape to HasCurrentQuote.
 */
internal typealias HasOrderActions = () -> Boolean
