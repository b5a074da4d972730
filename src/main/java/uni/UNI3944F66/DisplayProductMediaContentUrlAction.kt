/*
 * A stateless function object that passes a nullable URL unchanged to
 * gen_displayProductMediaContentUrl_fn.
 */
package uni.UNI3944F66

internal val displayProductMediaContentUrlAction = object : (String?) -> String {
	override operator fun invoke(contentUrl: String?): String {
		return gen_displayProductMediaContentUrl_fn(contentUrl);
	}
};
