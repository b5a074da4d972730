/*
 * A stateless (Number) -> String singleton that passes each value straight to GenPagesSearchIndex.
 */
package uni.UNI3944F66

internal object SearchDisplayFormatMoneyCentsFn : (Number) -> String {
        override operator fun invoke(cents: Number): String =
                GenPagesSearchIndex.`setup$lambda$23$gen_displayFormatMoneyCents_fn`(cents)
}
