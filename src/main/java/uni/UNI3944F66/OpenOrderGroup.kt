/*
 * A singleton one-argument callable: invoke takes a group string and passes it unchanged to
 * gen_openOrderGroup_fn, and the arity 1 given to FunctionReferenceImpl matches that parameter.
 */
package uni.UNI3944F66

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

internal object OpenOrderGroup: FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_openOrderGroup_fn", "setup\$lambda\$18\$gen_openOrderGroup_fn(Ljava/lang/String;)V", 0), (String) -> Unit {
    override fun invoke(group: String) {
        return GenPagesProfileIndex.`setup$lambda$18$gen_openOrderGroup_fn`(group)
    }
}
