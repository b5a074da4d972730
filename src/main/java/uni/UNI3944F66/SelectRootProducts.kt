package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

// Function reference that forwards the captured page state to the category page's selectRootProducts handler.
internal class SelectRootProductsClass(
    private val selectedRootId: Ref<String>,
    private val selectedCategoryId: Ref<String>,
    private val refreshProducts: KFunction<Unit>,
    private val categories: Ref<UTSArray<Category>>,
    private val selectedCategoryName: Ref<String>
) : () -> Unit {

    /**
     * Each call passes the Ref objects themselves, so the handler reads and writes their current
     * values at call time rather than values captured at construction.
     */
    override fun invoke() {
        GenPagesCategoryIndex.selectRootProductsFn(selectedRootId, selectedCategoryId, refreshProducts, categories, selectedCategoryName)
    }
}
