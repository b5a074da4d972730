/*
 * Aliases a no-argument function type whose result is a Kotlin Number.
 */
package uni.UNI3944F66

internal typealias CurrentQuoteVersionNumber = () -> Number
