/*
 * A stateless singleton callable with no arguments; every invoke delegates to
 * gen_refreshSoundSource_fn on GenPagesProfileIndex, so one shared instance serves all callers.
 */
package uni.UNI3944F66

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

internal object RefreshSoundSource: FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_refreshSoundSource_fn", "setup\$lambda\$18\$gen_refreshSoundSource_fn()V", 0), () -> Unit {
    override fun invoke() {
        return GenPagesProfileIndex.`setup$lambda$18$gen_refreshSoundSource_fn`()
    }
}
