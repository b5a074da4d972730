/*
 * Names a no-argument function type whose call yields a non-null String.
 */
package uni.UNI3944F66

internal typealias CurrentQuoteTermsText = () -> String
