/*
 * Represents a plain tap on the map as a pointer event with an optional detail.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uts.UTSJSONObject

open class UniMapTapEvent(type: String, x: Number, y: Number, clientX: Number, clientY: Number, pageX: Number, pageY: Number, screenX: Number, screenY: Number) : UniPointerEvent(type, x, y, clientX, clientY, pageX, pageY, screenX, screenY) {

	var detail: UniMapTapEventDetail? = null

	override fun toJSON(): UTSJSONObject {
		// Builds on the parent's JSON, then sets bubbles, cancelable and the x/y, client, page and
		// screen coordinates, so these values win over the parent's.
		val obj = super.toJSON();
		obj["bubbles"] = this.bubbles;
		obj["cancelable"] = this.cancelable;
		obj["x"] = this.x;
		obj["y"] = this.y;
		obj["clientX"] = this.clientX
		obj["clientY"] = this.clientY
		obj["pageX"] = this.pageX;
		obj["pageY"] = this.pageY;
		obj["screenX"] = this.screenX;
		obj["screenY"] = this.screenY;
		return obj
	}
}
