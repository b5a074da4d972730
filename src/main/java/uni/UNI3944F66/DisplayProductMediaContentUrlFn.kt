/*
 * A stateless (String?) -> String singleton; a null url goes on to GenPagesSearchIndex unchanged.
 */
package uni.UNI3944F66

internal object DisplayProductMediaContentUrlFn : (String?) -> String {
        override operator fun invoke(url: String?): String =
                GenPagesSearchIndex.`setup$lambda$23$gen_displayProductMediaContentUrl_fn`(url)
}
