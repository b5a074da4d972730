/*
 * Exposes the companion's product media URL resolver as a value that accepts a null input.
 */
package uni.UNI3944F66

internal val displayProductMediaContentUrl: (storedURLs: String?) -> String = GenPagesMallIndex.Companion::setupLambda24GenDisplayProductMediaContentUrlFn
