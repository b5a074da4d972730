package uni.UNI3944F66

/**
 * Aliases a function that takes a Number named value and returns a String.
 */
internal typealias FormatCoordinate = (value: Number) -> String
