/*
 * Holds the profile ref and exposes gen_profileDisplayName_fn as a zero-argument callable
 * returning a String; the ref object itself is passed on each invoke, so every call can see its
 * current contents.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

internal class ProfileDisplayName(private val profile: Ref<CustomerProfile>): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_profileDisplayName_fn", "setup\$lambda\$18\$gen_profileDisplayName_fn(Lio/dcloud/uniapp/vue/Ref;)Ljava/lang/String;", 0), () -> String {
    override fun invoke(): String {
        return GenPagesProfileIndex.`setup$lambda$18$gen_profileDisplayName_fn`(profile)
    }
}
