/*
 * Packages the avatar URL lookup as a zero-argument callable returning a String, capturing the
 * profile and avatarFailed refs once and passing those same ref objects to the static function on
 * every invoke.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

internal class AvatarUrl(private val profile: Ref<CustomerProfile>, private val avatarFailed: Ref<Boolean>): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_avatarUrl_fn", "setup\$lambda\$18\$gen_avatarUrl_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;)Ljava/lang/String;", 0), () -> String {
    override fun invoke(): String {
        return GenPagesProfileIndex.`setup$lambda$18$gen_avatarUrl_fn`(profile, avatarFailed)
    }
}
