/*
 * A single stateless function object that passes a nullable URL to
 * gen_displayCatalogMediaContentUrl_fn.
 */
package uni.UNI3944F66

internal val displayCatalogMediaContentUrlAction = object : (String?) -> String {
	override operator fun invoke(contentUrl: String?): String {
		return gen_displayCatalogMediaContentUrl_fn(contentUrl);
	}
};
