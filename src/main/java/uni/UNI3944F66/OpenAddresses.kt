/*
 * A stateless singleton with no arguments that forwards every invoke to gen_openAddresses_fn on
 * GenPagesProfileIndex, so one shared instance serves all callers.
 */
package uni.UNI3944F66

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

internal object OpenAddresses: FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_openAddresses_fn", "setup\$lambda\$18\$gen_openAddresses_fn()V", 0), () -> Unit {
    override fun invoke() {
        return GenPagesProfileIndex.`setup$lambda$18$gen_openAddresses_fn`()
    }
}
