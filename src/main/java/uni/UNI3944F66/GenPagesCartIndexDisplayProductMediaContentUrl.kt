/*
 * Singleton function value passing a nullable publicId unchanged to
 * gen_displayProductMediaContentUrl_fn.
 */
package uni.UNI3944F66

internal object GenPagesCartIndexDisplayProductMediaContentUrl : (publicId: String?) -> String {
    override fun invoke(publicId: String?): String = gen_displayProductMediaContentUrl_fn(publicId)
}
