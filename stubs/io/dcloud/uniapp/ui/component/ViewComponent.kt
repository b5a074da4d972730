// Stand-in for the uni-app x native view component class that built-in elements are registered with (no views here).
package io.dcloud.uniapp.ui.component

open class ViewComponent<T>
