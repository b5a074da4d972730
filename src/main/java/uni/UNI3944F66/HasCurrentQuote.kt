package uni.UNI3944F66

/**
 * Has the same Boolean shape as HasAcceptedQuote, and since a typealias adds no new type, the two
 * can be swapped freely.
 */
internal typealias HasCurrentQuote = () -> Boolean
