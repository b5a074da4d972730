/*
 * A stateless singleton callable taking no arguments; each invoke simply delegates to
 * gen_openCart_fn on GenPagesProfileIndex and returns nothing.
 */
package uni.UNI3944F66

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

internal object OpenCart: FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_openCart_fn", "setup\$lambda\$18\$gen_openCart_fn()V", 0), () -> Unit {
    override fun invoke() {
        return GenPagesProfileIndex.`setup$lambda$18$gen_openCart_fn`()
    }
}
