/*
 * Declares the payloads and events that the Tencent map reports to a page: one detail class for
 * each kind of event, and events that carry such a detail. Anchor-point taps extend a pointer
 * event and get their detail assigned after they are built. Callout, control, updated and
 * region-change events take their detail in the constructor.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uts.UTSObject

/**
 * Both fields default to null, so a detail can be built with only some of its values.
 */
open class UniMapTapEventDetail(open var latitude: Number? = null, open var longitude: Number? = null) : UTSObject()
open class UniMapPoiTapEventDetail(open var latitude: Number? = null, open var longitude: Number? = null, open var name: String? = null) : UTSObject()
open class UniMapAnchorPointTapEventDetail(open var latitude: Number? = null, open var longitude: Number? = null) : UTSObject()
open class UniMapCalloutTapEventDetail(open var markerId: Number? = null) : UTSObject()
open class UniMapControlTapEventDetail(open var controlId: Number? = null) : UTSObject()
open class UniMapUpdatedEventDetail : UTSObject()

open class UniMapAnchorPointTapEvent(type: String, x: Number, y: Number, clientX: Number, clientY: Number, pageX: Number, pageY: Number, screenX: Number, screenY: Number) :
  UniPointerEvent(type, x, y, clientX, clientY, pageX, pageY, screenX, screenY) {
  /**
   * Stays null until set after construction; the pointer coordinates come from the constructor
   * instead.
   */
  var detail: UniMapAnchorPointTapEventDetail? = null
}

open class UniMapCalloutTapEvent(type: String, val detail: UniMapCalloutTapEventDetail) : UniEvent(type)
open class UniMapControlTapEvent(type: String, val detail: UniMapControlTapEventDetail) : UniEvent(type)
open class UniMapUpdatedEvent(type: String, val detail: UniMapUpdatedEventDetail) : UniEvent(type)

/** type is "begin" or "end"; causedBy says what moved the map ("gesture", "update"…). */
open class UniMapRegionChangeEvent(type: String, val detail: UniMapRegionChangeEventDetail) : UniEvent(type) {
  /**
   * Starts as an empty string and keeps that value until whoever fires the event assigns it.
   */
  var causedBy: String = ""
}
