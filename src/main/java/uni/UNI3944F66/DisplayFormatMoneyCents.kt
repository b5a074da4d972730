/*
 * Aliases a function that takes a Number parameter named cents and returns a String.
 */
package uni.UNI3944F66

internal typealias DisplayFormatMoneyCents = (cents: Number) -> String
