/*
 * Exposes the companion's catalog media URL resolver as a value that accepts a null input.
 */
package uni.UNI3944F66

internal val displayCatalogMediaContentUrl: (storedURLs: String?) -> String = GenPagesMallIndex.Companion::setupLambda24GenDisplayCatalogMediaContentUrlFn
