/*
 * Gives the same no-argument String-returning shape as CurrentQuoteTermsText under another name,
 * so values of either alias are interchangeable.
 */
package uni.UNI3944F66

internal typealias CurrentQuoteValidUntil = () -> String
