/*
 * Exposes the companion's banner sound toggle as a no-argument function value.
 */
package uni.UNI3944F66

internal val toggleBannerSound: () -> Unit = GenPagesMallIndex.Companion::setupLambda24GenToggleBannerSoundFn
