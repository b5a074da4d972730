/*
 * A singleton with no state that maps a value string through gen_specificationLabel_fn.
 */
package uni.UNI3944F66

internal object SpecificationLabel: ((value: String) -> String) {
    override operator fun invoke(value: String): String = GenPagesProductDetail.gen_specificationLabel_fn(value)
}
