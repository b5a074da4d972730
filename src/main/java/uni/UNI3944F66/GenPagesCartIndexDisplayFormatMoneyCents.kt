/*
 * Singleton function value passing a Number to gen_displayFormatMoneyCents_fn and returning its
 * String.
 */
package uni.UNI3944F66

internal object GenPagesCartIndexDisplayFormatMoneyCents : (value: Number) -> String {
    override fun invoke(value: Number): String = gen_displayFormatMoneyCents_fn(value)
}
