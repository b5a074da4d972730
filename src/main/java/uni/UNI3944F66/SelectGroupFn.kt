/*
 * Holds a selectedGroup Ref and a list of filter keys, and hands both, with a numeric index, to
 * gen_selectGroup_fn on each call.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.Unit

class SelectGroupFn : (index: Number) -> Unit {
    val selectedGroup: Ref<String>
    val filterKeys: UTSArray<String>
    constructor(selectedGroup: Ref<String>, filterKeys: UTSArray<String>) {
        this.selectedGroup = selectedGroup
        this.filterKeys = filterKeys
    }
    override fun invoke(index: Number) {
        return GenPagesOrdersIndex.gen_selectGroup_fn(this.selectedGroup, this.filterKeys, index)
    }
}
