/*
 * Forwards each tab string, together with the captured active-tab ref, to gen_selectTab_fn.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref

internal class SelectTab(private val activeTab: Ref<String>): ((tab: String) -> Unit) {
    override operator fun invoke(tab: String): Unit = GenPagesProductDetail.gen_selectTab_fn(activeTab, tab)
}
