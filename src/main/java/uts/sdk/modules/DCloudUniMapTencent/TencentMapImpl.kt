/*
 * Drives a Tencent MapView for the map element. getMap creates the view and its ControlManager,
 * and it has to run first, because view is lateinit and every other call reads it. Markers live in
 * a local list that is pushed whole to view.markers after each change. Polylines, centre and zoom
 * go straight to the view, while circles, polygons, ground overlays and display settings are only
 * stored. The set…Callback methods fill callbacks by event name. The camera setters read
 * regionchange from that map, and marker and ground operations answer through their own ICallBack
 * with a map built by result.
 */
package uts.sdk.modules.DCloudUniMapTencent

import android.app.Activity
import android.view.View
import com.tencent.tencentmap.mapsdk.maps.MapView
import io.dcloud.uts.UTSArray
import io.dcloud.uts.setTimeout
import kotlin.math.pow
import uts.sdk.modules.DCloudUniMapTencent.circle.Circle
import uts.sdk.modules.DCloudUniMapTencent.control.Control
import uts.sdk.modules.DCloudUniMapTencent.control.ControlManager
import uts.sdk.modules.DCloudUniMapTencent.ground.Bounds
import uts.sdk.modules.DCloudUniMapTencent.ground.Ground
import uts.sdk.modules.DCloudUniMapTencent.latlng.LatLng
import uts.sdk.modules.DCloudUniMapTencent.marker.MarkerModel
import uts.sdk.modules.DCloudUniMapTencent.polygon.Polygon
import uts.sdk.modules.DCloudUniMapTencent.polyline.Polyline

/**
 * The native map behind `<map>`: the Tencent SDK's MapView holds the camera, markers and polylines; circles,
 * polygons, ground overlays and display switches are kept here. Callbacks get a LinkedHashMap with "type" (and
 * "detail"), as TencentMap expects: `updated` once the view is loaded, `regionchange` when the page moves the camera,
 * `controltap` from a clickable control; the other taps need touches on the map, which nothing makes here.
 */
open class TencentMapImpl : IInternalMap {
    /**
     * Accessing it before getMap throws UninitializedPropertyAccessException.
     */
    private lateinit var view: MapView
    /**
     * Null until getMap, so setControl does nothing before the view exists.
     */
    private var controls: ControlManager? = null
    private val markers = UTSArray<MarkerModel>()
    /**
     * The zoom range that setScale enforces; these setters only store the value and never move the
     * camera.
     */
    private var minScale = 3
    private var maxScale = 20
    /**
     * Only stored and echoed in the regionchange detail; the view itself is never rotated or
     * tilted here.
     */
    private var rotate = 0f
    private var skew = 0f
    var circles = UTSArray<Circle>()
    var polygons = UTSArray<Polygon>()
    val grounds = LinkedHashMap<String, Ground>()
    /** theme, layerStyle and the on/off switches, as last set. */
    val settings = LinkedHashMap<String, Any>()
    /**
     * Keyed by event name; registering again under the same name replaces the earlier callback.
     */
    private val callbacks = HashMap<String, ICallBack>()

    fun getMap(activity: Activity): View {
        view = MapView(activity)
        controls = ControlManager(view)
        return view
    }

    fun onStart() = view.onStart()
    fun onResume() = view.onResume()
    fun onPause() = view.onPause()
    fun onStop() = view.onStop()
    /**
     * Removes the control views before the MapView is destroyed.
     */
    fun onDestroy() {
        controls?.destroy()
        view.onDestroy()
    }

    /**
     * errMsg is put in the map only when given, e.g. result("fail", "id not found") gives {type:
     * "fail", errMsg: "id not found"}.
     */
    private fun result(type: String, errMsg: String? = null) = linkedMapOf("type" to type).also { m -> errMsg?.let { m["errMsg"] = it } }

    /** A camera move made by the page: `regionchange` begin and end, caused by "update". */
    private fun cameraMoved() {
        // Looked up when the camera moves, so a listener registered later gets no replay of
        // earlier moves.
        val callback = callbacks["regionchange"] ?: return
        // Deferred with a zero timeout, so the events fire after the current call has returned,
        // begin first and end second.
        setTimeout({
            for (type in listOf("begin", "end")) {
                callback.callback(linkedMapOf("type" to type, "causedBy" to "update", "detail" to linkedMapOf("rotate" to rotate, "skew" to skew)))
            }
        }, 0)
    }

    fun setCenter(latitude: Double, longitude: Double, animate: Boolean) {
        view.setCenter(latitude, longitude)
        cameraMoved()
    }

    fun setScale(zoom: Int, animate: Boolean) {
        // Clamps to the allowed range; maxOf keeps the upper bound no lower than the lower one so
        // coerceIn cannot throw. With 3..20, zoom 25 becomes 20; after setMaxScale(2) the range
        // becomes 3..3.
        view.zoom = zoom.coerceIn(minScale, maxOf(minScale, maxScale)).toFloat()
        cameraMoved()
    }

    fun setMinScale(zoom: Int) { minScale = zoom }
    fun setMaxScale(zoom: Int) { maxScale = zoom }
    override fun getScale(): Number = view.zoom
    override fun getCenterLocation() = LatLng(view.latitude, view.longitude)

    /** The part of the world the view shows at its size (web-mercator tiles of 256 pixels). */
    override fun getRegion(): Bounds {
        // Worked numbers: at zoom 3 this is 360 / (256 × 8) ≈ 0.176 degrees per pixel, so a view
        // 1080 pixels wide spans 540 × 0.176 ≈ 95 degrees each side of the centre.
        val degreesPerPixel = 360 / (256 * 2.0.pow(view.zoom.toDouble()))
        // view.height / 2 is integer division before the multiply, so an odd height loses half a
        // pixel.
        val halfLat = view.height / 2 * degreesPerPixel
        val halfLng = view.width / 2 * degreesPerPixel
        return Bounds(LatLng(view.latitude - halfLat, view.longitude - halfLng), LatLng(view.latitude + halfLat, view.longitude + halfLng))
    }

    fun setRotate(rotate: Float, animate: Boolean) {
        this.rotate = rotate
        cameraMoved()
    }

    fun setSkew(skew: Float, animate: Boolean) {
        this.skew = skew
        cameraMoved()
    }

    fun setTheme(theme: String) { settings["theme"] = theme }
    fun setLayerStyle(id: String) { settings["layerStyle"] = id }
    fun enable3D(enable: Boolean) { settings["enable3D"] = enable }
    fun showCompass(enable: Boolean) { settings["showCompass"] = enable }
    fun enableZoom(enable: Boolean) { settings["enableZoom"] = enable }
    fun enableScroll(enable: Boolean) { settings["enableScroll"] = enable }
    fun enableRotate(enable: Boolean) { settings["enableRotate"] = enable }
    fun setEnableOverlooking(enable: Boolean) { settings["enableOverlooking"] = enable }
    fun setEnableSatellite(enable: Boolean) { settings["enableSatellite"] = enable }
    fun setEnableTraffic(enable: Boolean) { settings["enableTraffic"] = enable }
    fun setEnablePoi(enable: Boolean) { settings["enablePoi"] = enable }
    fun setEnableBuilding(enable: Boolean) { settings["enableBuilding"] = enable }
    fun setEnableIndoorMap(enable: Boolean) { settings["enableIndoorMap"] = enable }
    fun setShowLocation(show: Boolean) { settings["showLocation"] = show }

    private fun showMarkers() {
        // Rebuilds the view's whole marker list from the model, passing only id, title and
        // position.
        view.markers = markers.map { MapView.Marker(it.id, it.title, it.latitude, it.longitude) }
    }

    override fun setMarkers(markers: UTSArray<MarkerModel>) {
        this.markers.clear()
        addMarkers(markers)
    }

    /** A marker with an id already shown replaces it. */
    override fun addMarkers(markers: UTSArray<MarkerModel>) {
        // Only old entries are checked, so two markers with the same id inside one incoming batch
        // both stay. Shown [1, 2] plus [2, 3] gives [1, 2 (new), 3].
        this.markers.removeAll { old -> markers.any { it.id == old.id } }
        this.markers.addAll(markers)
        showMarkers()
    }

    override fun removeMarkers(ids: UTSArray<Int>) {
        // Ids that are not shown are ignored without an error.
        markers.removeAll { it.id in ids }
        showMarkers()
    }

    /** Nothing animates here: the marker is at its destination at once. */
    override fun translateMarker(markerId: Int, destination: LatLng, rotate: Double?, moveWithRotate: Boolean?, duration: Double?, callback: ICallBack) {
        // An unknown id answers fail and returns before anything changes.
        val marker = markers.find { it.id == markerId } ?: return callback.callback(result("fail", "marker not found"))
        marker.latitude = destination.latitude
        marker.longitude = destination.longitude
        rotate?.let { marker.rotate = it }
        showMarkers()
        callback.callback(result("success"))
    }

    override fun moveAlong(markerId: Int, path: UTSArray<LatLng>, duration: Double?, callback: ICallBack) {
        // Only the last point of the path is used; the marker jumps there through translateMarker,
        // which sends the result.
        val end = path.lastOrNull() ?: return callback.callback(result("fail", "path is empty"))
        translateMarker(markerId, end, null, null, duration, callback)
    }

    fun setPolyline(polylines: UTSArray<Polyline>) {
        // Each line becomes a list of [latitude, longitude] pairs.
        view.polylines = polylines.map { line -> line.points.map { doubleArrayOf(it.latitude, it.longitude) } }
    }

    fun setCircle(circles: UTSArray<Circle>) { this.circles = circles }
    fun setPolygon(polygons: UTSArray<Polygon>) { this.polygons = polygons }

    fun setControl(controls: UTSArray<Control>) {
        this.controls?.setControl(controls, object : ICallBack {
            // callbacks is read when the control is tapped, so setControlTap can run before or
            // after setControl.
            override fun callback(value: Any?) { callbacks["controltap"]?.callback(value) }
        })
    }

    /** Centres the map on the middle of the points; the zoom stays. */
    override fun setIncludePoints(points: UTSArray<LatLng>, animate: Boolean) {
        if (points.isEmpty()) return
        // Centres on the middle of the points' bounding box: latitudes 30 and 32 with longitudes
        // 120 and 124 give (31, 122).
        setCenter((points.minOf { it.latitude } + points.maxOf { it.latitude }) / 2, (points.minOf { it.longitude } + points.maxOf { it.longitude }) / 2, animate)
    }

    /** Without a location there is nowhere to move to ("current location not found"). */
    override fun moveToLocation(location: LatLng?, callback: ICallBack) {
        if (location == null) return callback.callback(result("fail", "current location not found"))
        // Always asks for animation and reports success straight after setCenter.
        setCenter(location.latitude, location.longitude, true)
        callback.callback(result("success"))
    }

    override fun addGroundOverlay(ground: Ground, callback: ICallBack) {
        // An existing id is overwritten, and the result is still success.
        grounds[ground.id] = ground
        callback.callback(result("success"))
    }

    override fun updateGroundOverlay(ground: Ground, callback: ICallBack) {
        if (!grounds.containsKey(ground.id)) return callback.callback(result("fail", "id not found"))
        // Once the id is known to exist, it reuses addGroundOverlay, which stores the overlay and
        // reports success.
        addGroundOverlay(ground, callback)
    }

    override fun removeGroundOverlay(id: String, callback: ICallBack) {
        callback.callback(if (grounds.remove(id) != null) result("success") else result("fail", "id not found"))
    }

    /**
     * The SDK's load callback is reported as type "updated".
     */
    fun setOnMapLoadedCallback(callback: ICallBack) = view.setOnMapLoadedCallback { callback.callback(result("updated")) }
    fun setOnMapClickCallback(callback: ICallBack) { callbacks["tap"] = callback }
    fun setOnMapRegionChange(callback: ICallBack) { callbacks["regionchange"] = callback }
    fun setOnMarkerClick(callback: ICallBack) { callbacks["markertap"] = callback }
    fun setControlTap(callback: ICallBack) { callbacks["controltap"] = callback }
    fun setMyLocationClick(callback: ICallBack) { callbacks["anchorpointtap"] = callback }
    fun setPoiTapClick(callback: ICallBack) { callbacks["poitap"] = callback }
    fun setOnCalloutClick(callback: ICallBack) { callbacks["callouttap"] = callback }
}
