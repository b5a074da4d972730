/*
 * A singleton predicate that takes a userId string and returns the Boolean from
 * gen_validDisplayUserId_fn; its type fits the KFunction<Boolean> parameter that Refresh accepts.
 */
package uni.UNI3944F66

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

internal object ValidDisplayUserId: FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_validDisplayUserId_fn", "setup\$lambda\$18\$gen_validDisplayUserId_fn(Ljava/lang/String;)Z", 0), (String) -> Boolean {
    override fun invoke(userId: String): Boolean {
        return GenPagesProfileIndex.`setup$lambda$18$gen_validDisplayUserId_fn`(userId)
    }
}
