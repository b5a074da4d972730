/*
 * Stateless singleton forwarding istatus to setupLambda42GenStatusLabelFn and returning the
 * resulting String.
 */
package uni.UNI3944F66

internal object StatusLabelFunction : (String) -> String {
    override operator fun invoke(istatus: String): String {
        return GenPagesOrdersDetail.setupLambda42GenStatusLabelFn(istatus)
    }
}
