/*
 * Passes each map-context call on to a UniMapElement that is held only through a weak reference,
 * so this context does not keep the element alive. Each method looks up the element at call time.
 * If the element has already been collected, the method returns without doing anything, and no
 * success, fail or complete callback in the options is invoked here.
 */
package uts.sdk.modules.DCloudUniMapTencent

import java.lang.ref.WeakReference

class MapContextImpl : MapContext {
    // 使用弱引用存储 UniMapElement 实例
    private var mapElement: WeakReference<UniMapElement>

    constructor(mapElement: UniMapElement) {
        // Only this constructor assigns the private field, so the context stays bound to the
        // element it was created with.
        this.mapElement = WeakReference(mapElement)
    }

    override fun moveAlong(options: MapContextMoveAlongOptions) {
        // get() yields null once the element has been garbage collected, and the safe call then
        // silently drops the request; every method below follows this same pattern.
        mapElement.get()?.moveAlong(options)
    }

    override fun translateMarker(options: MapContextTranslateMarkerOptions) {
        mapElement.get()?.translateMarker(options)
    }

    override fun addGroundOverlay(options: MapContextAddGroundOverlayOptions) {
        mapElement.get()?.addGroundOverlay(options)
    }

    override fun updateGroundOverlay(options: MapContextUpdateGroundOverlayOptions) {
        mapElement.get()?.updateGroundOverlay(options)
    }

    override fun removeGroundOverlay(options: MapContextRemoveGroundOverlayOptions) {
        mapElement.get()?.removeGroundOverlay(options)
    }

    override fun getCenterLocation(options: MapContextGetCenterLocationOptions) {
        mapElement.get()?.getCenterLocation(options)
    }

    override fun addMarkers(options: MapContextAddMarkersOptions) {
        mapElement.get()?.addMarkers(options)
    }

    override fun removeMarkers(options: MapContextRemoveMarkersOptions) {
        mapElement.get()?.removeMarkers(options)
    }

    override fun getScale(options: MapContextGetScaleOptions) {
        mapElement.get()?.getScale(options)
    }

    override fun moveToLocation(options: MapContextMoveToLocationOptions) {
        mapElement.get()?.moveToLocation(options)
    }

    override fun getRegion(options: MapContextGetRegionOptions) {
        mapElement.get()?.getRegion(options)
    }

    override fun includePoints(options: MapContextIncludePointsOptions) {
        mapElement.get()?.includePoints(options)
    }
}
