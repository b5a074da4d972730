/*
 * Represents a tap on a map marker as a pointer event, with an optional detail payload and a JSON
 * form that includes its flags and coordinates.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uts.UTSJSONObject

open class UniMapMarkerTapEvent(type: String, x: Number, y: Number, clientX: Number, clientY: Number, pageX: Number, pageY: Number, screenX: Number, screenY: Number) : UniPointerEvent(type, x, y, clientX, clientY, pageX, pageY, screenX, screenY) {

	var detail: UniMapMarkerTapEventDetail? = null

	override open fun toJSON(): UTSJSONObject {
		// Starts from the parent's JSON, then writes bubbles, cancelable and all four coordinate
		// pairs, replacing any keys of the same name the parent set.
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
