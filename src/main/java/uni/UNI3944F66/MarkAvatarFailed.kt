/*
 * Exposes the avatar-failure handler as a zero-argument callable that holds the avatarFailed ref
 * and forwards it to gen_markAvatarFailed_fn on each invoke, returning nothing.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

internal class MarkAvatarFailed(private val avatarFailed: Ref<Boolean>): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_markAvatarFailed_fn", "setup\$lambda\$18\$gen_markAvatarFailed_fn(Lio/dcloud/uniapp/vue/Ref;)V", 0), () -> Unit {
    override fun invoke() {
        return GenPagesProfileIndex.`setup$lambda$18$gen_markAvatarFailed_fn`(avatarFailed)
    }
}
