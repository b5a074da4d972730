// Stand-in for the uni-app x SDK engine: the table of native element classes that built-in components register for their tags.
package io.dcloud.uniapp

import io.dcloud.uniapp.vue.elementClasses

object UniSDKEngine {
    /** The renderer creates an [element] for every [tag] node; [component] is the native view class (nothing here). */
    fun registerUniComponent(tag: String, component: Class<*>, element: Class<*>) {
        elementClasses[tag] = element
    }
}
