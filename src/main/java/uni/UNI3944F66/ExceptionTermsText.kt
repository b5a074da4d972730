package uni.UNI3944F66

/**
 * Matches ExceptionChargeText exactly, so either alias accepts the same ExceptionCase-to-String
 * functions.
 */
internal typealias ExceptionTermsText = (exception: ExceptionCase) -> String
