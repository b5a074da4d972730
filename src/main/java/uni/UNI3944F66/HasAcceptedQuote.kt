package uni.UNI3944F66

/**
 * Aliases a no-argument function type that returns a Boolean.
 */
internal typealias HasAcceptedQuote = () -> Boolean
