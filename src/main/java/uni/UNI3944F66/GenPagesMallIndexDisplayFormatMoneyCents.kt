/*
 * Exposes the companion's money formatter as a value that takes cents as any Number.
 */
package uni.UNI3944F66

internal val displayFormatMoneyCents: (cents: Number) -> String = GenPagesMallIndex.Companion::setupLambda24GenDisplayFormatMoneyCentsFn
