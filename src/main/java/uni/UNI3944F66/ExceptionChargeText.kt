/*
 * Aliases a function that takes an ExceptionCase and returns a String.
 */
package uni.UNI3944F66

internal typealias ExceptionChargeText = (exception: ExceptionCase) -> String
