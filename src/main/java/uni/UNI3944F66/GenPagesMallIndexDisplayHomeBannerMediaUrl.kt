/*
 * Exposes the companion's home banner media URL resolver as a value that accepts a null input.
 */
package uni.UNI3944F66

internal val displayHomeBannerMediaUrl: (storedURLs: String?) -> String = GenPagesMallIndex.Companion::setupLambda24GenDisplayHomeBannerMediaUrlFn
