/*
 * A stateless function object that forwards any Number cents value to
 * gen_displayFormatMoneyCents_fn.
 */
package uni.UNI3944F66

internal val displayFormatMoneyCentsAction = object : (Number) -> String {
	override operator fun invoke(centsValue: Number): String {
		return gen_displayFormatMoneyCents_fn(centsValue);
	}
};
