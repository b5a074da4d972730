/*
 * Aliases a function that accepts a nullable Number named seconds and must return a non-null
 * String, even when given null.
 */
package uni.UNI3944F66

internal typealias EtaText = (seconds: Number?) -> String
