/*
 * Aliases a no-argument function type that returns a non-null Quote.
 */
package uni.UNI3944F66

internal typealias CurrentQuoteValue = () -> Quote
