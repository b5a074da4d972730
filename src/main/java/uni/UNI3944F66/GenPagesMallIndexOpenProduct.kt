/*
 * Exposes the companion's product opener as a value that needs a non-null id.
 */
package uni.UNI3944F66

internal val openProduct: (id: String) -> Unit = GenPagesMallIndex.Companion::setupLambda24GenOpenProductFn
