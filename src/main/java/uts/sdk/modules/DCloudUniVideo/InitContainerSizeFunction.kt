/*
 * Links the container element ref to the width and height holders.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.Ref

internal class InitContainerSizeFunction (
    private val container: Ref<UniElement?>,
    private val containerWidth: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    private val containerHeight: kotlin.jvm.internal.Ref.ObjectRef<Number>,
) : () -> Unit {
    /**
     * Each call passes all three to the component; since the holders are ObjectRefs, any size
     * stored in them is seen by other callbacks sharing them.
     */
    override operator fun invoke() = UniDanmakuComponent.`gen_initContainerSize_fn`(container, containerWidth, containerHeight)
}
