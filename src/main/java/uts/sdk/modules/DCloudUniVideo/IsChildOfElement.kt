/*
 * Stateless callable passing both nullable elements, child first, to isChildOfElement and
 * returning its answer.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.UniElement

// 检查元素是否是另一个元素的子元素
object IsChildOfElement : (UniElement?, UniElement?) -> Boolean {
	override operator fun invoke(childElement: UniElement?, parentElement: UniElement?): Boolean {
		return isChildOfElement(childElement, parentElement)
	}
}
