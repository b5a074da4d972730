package uni.UNI3944F66

import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

// Placeholder for the order-detail page, being written elsewhere (MERGE.md, "The three missing pages"): Index.kt
// registers it, so the build needs its name. It renders nothing. Delete this file when the page lands.
open class PendingPage<P> {
    var setup: (P) -> Any? = { null }
    val styles = Map<String, Map<String, Map<String, Any>>>()
    var inheritAttrs = true
    var inject = Map<String, Map<String, Any?>>()
    var props = Map<String, Map<String, Any?>>()
    var propsNeedCastKeys = UTSArray<String>()
    var emits = Map<String, Any?>()
    var components = Map<String, CreateVueComponent>()
}

open class GenPagesOrdersDetail(__ins: ComponentInternalInstance, __renderer: String?) : Page(__ins, __renderer) {
    companion object : PendingPage<GenPagesOrdersDetail>()
}
