/*
 * Finds a map element by id and wraps it in a MapContextImpl, normalizes error codes, and converts
 * bridge coordinates. Without a component, the lookup searches the topmost page. With a component,
 * it searches the parent of that component's root element.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus

import uts.sdk.modules.DCloudUniMapTencent.latlng.LatLng

val UniMapErrorSubject = "uni-map"
val MapUniErrors = Map<Number, String>(
	_uA(
		_uA(500001, "failed to obtain the latitude and longitude of the current map center"),
		_uA(500002, "current location not found"),
		_uA(500003, "marker not found"),
		_uA(500004, "create groundOverlay fail"),
		_uA(500005, "id not found"),
		_uA(500006, "network image loading failed"),
		_uA(500012, "system error"),
	)
)

/**
 * 获取 map 上下文
 *
 * @param {String} id map 组件的 id
 * @param {Object} [context] 自定义组件实例，为空时在当前页面中查找
 * @returns {MapContext}
 */
val createMapContext: (String, VueComponent?) -> MapContext? = { id: String, context: VueComponent? ->
	val mapNode = (if (context == null) {
		// With no context, only the last page on the stack is searched, and an empty stack yields
		// null.
		val pages = getCurrentPages()
		if (pages.length > 0) {
			pages[pages.length - 1].querySelector("#${id}") as UniMapElement?
		} else {
			null
		}
	} else {
		// Only the subtree under the parent of the component's element is queried, so a null
		// element or parent yields null.
		val page = context.`$el`?.parentElement
		if (page != null) {
			page.querySelector("#${id}") as UniMapElement?
		} else {
			null
		}
	})
	if (mapNode == null) {
		null
	} else {
		MapContextImpl(mapNode)
	}
}

/**
 * A code is kept only if it is a key in MapUniErrors. For example, 500003 stays 500003, while 123
 * becomes 500012.
 */
fun getErrcode(errCode: Number): Number {
	var res = MapUniErrors.get(errCode)
	return if (res == null) {
		500012
	} else {
		errCode
	}
}

fun convertLatlng(bridgeLatlng: LocationObject): LatLng {
	return LatLng(bridgeLatlng.latitude.toDouble(), bridgeLatlng.longitude.toDouble())
}
