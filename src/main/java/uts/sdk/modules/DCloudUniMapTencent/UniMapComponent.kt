/*
 * Renders a map as a native view and keeps a TencentMap in step with the component's props, then
 * turns the native view's events into typed events for the parent. The setup function is the
 * centre of the file. Its closures share one local `map`, which stays null until the native view's
 * init event creates the TencentMap. One watch effect per prop forwards later changes to that map.
 * setDefaultOptions is deferred with setTimeout and pushes every current value once the map
 * exists. Each native event handler reads fields from the event detail, adds the native view's
 * bounding rect where coordinates apply, and emits on the component instance. On unmount the map
 * is destroyed and cleared, so later effects do nothing.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uniapp.UniSDKEngine
import io.dcloud.uniapp.runtime.IUniNativeElement
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniNativeViewEvent
import io.dcloud.uniapp.runtime.UniNativeViewInitEvent
import io.dcloud.uniapp.ui.component.ViewComponent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.watchEffect
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout

/**
 * Every prop below is a delegate onto `$props`, so reads inside watchEffect register as reactive
 * dependencies. The defaults come from the companion's `props` table, not from these declarations.
 */
@Suppress("DEPRECATION_ERROR")
open class UniMapComponent(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    /**
     * Defaults to 0. It is used with longitude in every setCenter call, so a change to either one
     * re-centres the map on both.
     */
    open var latitude: Number by `$props`

    open var longitude: Number by `$props`

    /**
     * Defaults to 16. minScale and maxScale default to 3 and 20, and each of the three is sent to
     * the map by its own setter.
     */
    open var scale: Number by `$props`

    /**
     * Defaults to "normal". During initial setup, the value "satellite" also turns satellite mode
     * on. The theme watch effect only calls setTheme.
     */
    open var theme: String by `$props`

    open var minScale: Number by `$props`

    open var maxScale: Number by `$props`

    open var layerStyle: String by `$props`

    /**
     * Null is allowed. The watch effect turns null into an empty array, but setDefaultOptions
     * skips the call when it is null. polyline, circles, polygons and controls are handled the
     * same way.
     */
    open var markers: UTSArray<Marker>? by `$props`

    open var polyline: UTSArray<Polyline>? by `$props`

    open var circles: UTSArray<Circle>? by `$props`

    open var polygons: UTSArray<Polygon>? by `$props`

    open var controls: UTSArray<Control>? by `$props`

    /**
     * Unlike the overlay arrays, the watch effect passes this through even when it is null.
     * setDefaultOptions calls setIncludePoints only when it is non-null.
     */
    open var includePoints: UTSArray<LocationObject>? by `$props`

    /**
     * Besides calling enable3D, a true value forces buildings on during initial setup, whatever
     * enableBuilding is.
     */
    open var enable3D: Boolean by `$props`

    open var showCompass: Boolean by `$props`

    open var enableZoom: Boolean by `$props`

    open var enableScroll: Boolean by `$props`

    open var enableRotate: Boolean by `$props`

    open var rotate: Number by `$props`

    open var skew: Number by `$props`

    open var enableOverlooking: Boolean by `$props`

    open var enableSatellite: Boolean by `$props`

    open var enableTraffic: Boolean by `$props`

    open var enablePoi: Boolean by `$props`

    open var enableBuilding: Boolean by `$props`

    open var showLocation: Boolean by `$props`

    open var enableIndoorMap: Boolean by `$props`

    companion object {
        /**
         * Runs registerComponent the first time the companion object is initialised, so the
         * "uni-map-element" tag is registered before any instance renders it.
         */
        init {
            registerComponent()
        }

        @Suppress("USELESS_CAST", "UNCHECKED_CAST")
        var setup: (__props: UniMapComponent) -> Any? = fun(__props: UniMapComponent): Any? {
            val __ins = getCurrentInstance()!!
            val proxy = __ins.proxy!!
            val component = proxy as UniMapComponent
            val _cache = __ins.renderCache
            // Bound through "ref_key" to the outer uni-map-element. Every emitted event uses its
            // value as both target and currentTarget, so handlers must not run before the element
            // is mounted.
            val mapElem = ref<Any?>(null)
            // Bound to the inner native-view. Tap handlers read its bounding rect to turn
            // view-relative coordinates into client coordinates.
            val natvieElement = ref<Any?>(null)
            val props = __props
            // Shared by every watch effect, setDefaultOptions and the unmount hook. It is null
            // before onObjectInit and after unmount, and the `?.` calls make those periods no-ops.
            var map: TencentMap? = null
            // Props are read before the null check so each effect tracks them even while the map is not created yet
            watchEffect(fun() {
                props.latitude
                props.longitude
                // Passes true as the last argument. setDefaultOptions passes false for the same
                // call on the first push.
                map?.setCenter(props.latitude, props.longitude, true)
            }
            )
            watchEffect(fun() {
                props.scale
                map?.setScale(props.scale, true)
            }
            )
            watchEffect(fun() {
                props.theme
                map?.setTheme(props.theme)
            }
            )
            watchEffect(fun() {
                props.minScale
                map?.setMinScale(props.minScale)
            }
            )
            watchEffect(fun() {
                props.maxScale
                map?.setMaxScale(props.maxScale)
            }
            )
            watchEffect(fun() {
                props.layerStyle
                map?.setLayerStyle(props.layerStyle)
            }
            )
            watchEffect(fun() {
                // Reading the prop into a local still registers the dependency. A change to null
                // clears the map's markers by sending an empty array.
                val markers = props.markers
                map?.setMarkers(markers ?: UTSArray())
            }
            )
            watchEffect(fun() {
                val polyline = props.polyline
                map?.setPolyline(polyline ?: UTSArray())
            }
            )
            watchEffect(fun() {
                val circles = props.circles
                map?.setCircle(circles ?: UTSArray())
            }
            )
            watchEffect(fun() {
                val polygons = props.polygons
                map?.setPolygon(polygons ?: UTSArray())
            }
            )
            watchEffect(fun() {
                val controls = props.controls
                map?.setControl(controls ?: UTSArray())
            }
            )
            watchEffect(fun() {
                // Reads the prop twice, once to track it and once to pass it. A null value reaches
                // setIncludePoints unchanged.
                props.includePoints
                map?.setIncludePoints(props.includePoints, true)
            }
            )
            watchEffect(fun() {
                props.enable3D
                map?.enable3D(props.enable3D)
            }
            )
            watchEffect(fun() {
                props.showCompass
                map?.showCompass(props.showCompass)
            }
            )
            watchEffect(fun() {
                props.enableZoom
                map?.enableZoom(props.enableZoom)
            }
            )
            watchEffect(fun() {
                props.enableScroll
                map?.enableScroll(props.enableScroll)
            }
            )
            watchEffect(fun() {
                props.enableRotate
                map?.enableRotate(props.enableRotate)
            }
            )
            watchEffect(fun() {
                props.rotate
                map?.setRotate(props.rotate, true)
            }
            )
            watchEffect(fun() {
                props.skew
                map?.setSkew(props.skew, true)
            }
            )
            watchEffect(fun() {
                props.enableOverlooking
                map?.setEnableOverlooking(props.enableOverlooking)
            }
            )
            watchEffect(fun() {
                props.enableSatellite
                map?.setEnableSatellite(props.enableSatellite)
            }
            )
            watchEffect(fun() {
                props.enableTraffic
                map?.setEnableTraffic(props.enableTraffic)
            }
            )
            watchEffect(fun() {
                props.enablePoi
                map?.setEnablePoi(props.enablePoi)
            }
            )
            watchEffect(fun() {
                props.enableBuilding
                map?.setEnableBuilding(props.enableBuilding)
            }
            )
            watchEffect(fun() {
                props.showLocation
                map?.setShowLocation(props.showLocation)
            }
            )
            watchEffect(fun() {
                props.enableIndoorMap
                map?.setEnableIndoorMap(props.enableIndoorMap)
            }
            )
            // Needed because each watch effect first ran while `map` was null and will not run
            // again until its prop changes. Without this, initial prop values would never reach
            // the map. Values that can take a last argument here get false, where the effects pass
            // true.
            val setDefaultOptions = fun(){
                map?.setCenter(props.latitude, props.longitude, false)
                map?.setScale(props.scale, false)
                map?.setTheme(props.theme)
                map?.setMinScale(props.minScale)
                map?.setMaxScale(props.maxScale)
                map?.setLayerStyle(props.layerStyle)
                map?.enable3D(props.enable3D)
                map?.showCompass(props.showCompass)
                map?.enableZoom(props.enableZoom)
                map?.enableScroll(props.enableScroll)
                map?.enableRotate(props.enableRotate)
                map?.setRotate(props.rotate, false)
                map?.setSkew(props.skew, false)
                map?.setEnableOverlooking(props.enableOverlooking)
                val isSatellite: Boolean = when (props.theme) {
                    "satellite" -> true
                    else -> false
                }
                map?.setEnableSatellite(isSatellite || props.enableSatellite)
                map?.setEnableTraffic(props.enableTraffic)
                map?.setEnablePoi(props.enablePoi)
                // Buildings are on when either flag is set. For example, enable3D true and
                // enableBuilding false still gives true.
                map?.setEnableBuilding(if (props.enable3D || props.enableBuilding) {
                        true
                    } else {
                        false
                    })
                map?.setShowLocation(props.showLocation)
                map?.setEnableIndoorMap(props.enableIndoorMap)
                // Null arrays are skipped here rather than sent as empty, so the map keeps
                // whatever overlays it starts with.
                if (props.includePoints !== null) {
                    map?.setIncludePoints(props.includePoints, false)
                }
                val markers = props.markers
                if (markers !== null) {
                    map?.setMarkers(markers!!)
                }
                val polyline = props.polyline
                if (polyline !== null) {
                    map?.setPolyline(polyline!!)
                }
                val circle = props.circles
                if (circle !== null) {
                    map?.setCircle(circle!!)
                }
                val polygon = props.polygons
                if (polygon !== null) {
                    map?.setPolygon(polygon!!)
                }
                val control = props.controls
                if (control !== null) {
                    map?.setControl(control!!)
                }
            }
            // Relays the native "updated" event with an empty detail, keeping the native event's
            // type.
            val onMapLoadedCallback = fun(customEvent: UniNativeViewEvent){
                val event = UniMapUpdatedEvent(customEvent.type, UniMapUpdatedEventDetail())
                event.target = mapElem.value!! as UniElement
                event.currentTarget = mapElem.value!! as UniElement
                __ins.emit("updated", event)
            }
            // Casts the detail to UTSJSONObject and returns null for a missing key. If the detail
            // has any other type, the cast throws, and so does the handler that called it.
            val getDetailNumber = fun(detail: Any, key: String): Number? {
                return (detail as UTSJSONObject).getNumber(key)
            }
            
            val getDetailString = fun(detail: Any, key: String): String? {
                return (detail as UTSJSONObject).getString(key)
            }
            
            // Builds a tap event from view-relative coordinates. Example: rect x 20 and detail x
            // 50 give x 70. clientX equals x, and with dx 5, pageX is 75. The same event object is
            // emitted as both "click" and "tap", in that order.
            val onMapTapCallback = fun(customEvent: UniNativeViewEvent){
                val detail = customEvent.detail
                val mapTapEventDetail = UniMapTapEventDetail(getDetailNumber(detail, "latitude"), getDetailNumber(detail, "longitude"))
                // A missing coordinate counts as 0, so only the rect offset remains.
                val eventX = getDetailNumber(detail, "x") ?: 0
                val eventY = getDetailNumber(detail, "y") ?: 0
                // Measured again on every tap, so a moved or resized native view is picked up
                // without any caching.
                val domRect = (natvieElement.value!! as IUniNativeElement).getBoundingClientRect()
                val x = domRect.x + eventX
                val y = domRect.y + eventY
                val clientX = x
                val clientY = y
                val dx = getDetailNumber(detail, "dx") ?: 0
                val dy = getDetailNumber(detail, "dy") ?: 0
                val pageX = x + dx
                val pageY = y + dy
                // screenX and screenY are copied from the detail as they are, with no rect offset
                // added.
                val screenX = getDetailNumber(detail, "screenX") ?: 0
                val screenY = getDetailNumber(detail, "screenY") ?: 0
                val event = UniMapTapEvent(customEvent.type, x, y, clientX, clientY, pageX, pageY, screenX, screenY)
                event.detail = mapTapEventDetail
                event.target = mapElem.value!! as UniElement
                event.currentTarget = mapElem.value!! as UniElement
                __ins.emit("click", event)
                __ins.emit("tap", event)
            }
            
            val onMapRegionChange = fun(customEvent: UniNativeViewEvent){
                val detail = customEvent.detail
                // The detail's "type" wins when present. Otherwise the native event's own type is
                // used.
                val type = getDetailString(detail, "type") ?: customEvent.type
                val causedBy = detail["causedBy"]
                val event = UniMapRegionChangeEvent(type, UniMapRegionChangeEventDetail(getDetailNumber(detail, "skew"), getDetailNumber(detail, "rotate")))
                causedBy?.let {
                    event.causedBy = it as String
                }
                event.target = mapElem.value!! as UniElement
                event.currentTarget = mapElem.value!! as UniElement
                __ins.emit("regionchange", event)
            }
            
            // Uses the same coordinate arithmetic as the map tap, but the detail carries only
            // markerId, and the event is emitted once as "markertap".
            val onMapMarkerTap = fun(customEvent: UniNativeViewEvent){
                val detail = customEvent.detail
                val mapMarkerTapEventDetail = UniMapMarkerTapEventDetail(getDetailNumber(detail, "markerId"))
                val eventX = getDetailNumber(detail, "x") ?: 0
                val eventY = getDetailNumber(detail, "y") ?: 0
                val domRect = (natvieElement.value!! as IUniNativeElement).getBoundingClientRect()
                val x = domRect.x + eventX
                val y = domRect.y + eventY
                val clientX = x
                val clientY = y
                val dx = getDetailNumber(detail, "dx") ?: 0
                val dy = getDetailNumber(detail, "dy") ?: 0
                val pageX = x + dx
                val pageY = y + dy
                val screenX = getDetailNumber(detail, "screenX") ?: 0
                val screenY = getDetailNumber(detail, "screenY") ?: 0
                val event = UniMapMarkerTapEvent(customEvent.type, x, y, clientX, clientY, pageX, pageY, screenX, screenY)
                event.detail = mapMarkerTapEventDetail
                event.target = mapElem.value!! as UniElement
                event.currentTarget = mapElem.value!! as UniElement
                __ins.emit("markertap", event)
            }
            
            // Control taps carry only controlId and no coordinates, so the native view's rect is
            // not read.
            val onMapControlTap = fun(customEvent: UniNativeViewEvent){
                val detail = customEvent.detail
                val event = UniMapControlTapEvent(customEvent.type, UniMapControlTapEventDetail(getDetailNumber(detail, "controlId")))
                event.target = mapElem.value!! as UniElement
                event.currentTarget = mapElem.value!! as UniElement
                __ins.emit("controltap", event)
            }
            
            // Uses the same coordinate arithmetic as the map tap, with the tapped latitude and
            // longitude as detail. Emitted as "anchorpointtap".
            val onMapAnchorPointTap = fun(customEvent: UniNativeViewEvent){
                val detail = customEvent.detail
                val mapAnchorPointTapEventDetail = UniMapAnchorPointTapEventDetail(getDetailNumber(detail, "latitude"), getDetailNumber(detail, "longitude"))
                val eventX = getDetailNumber(detail, "x") ?: 0
                val eventY = getDetailNumber(detail, "y") ?: 0
                val domRect = (natvieElement.value!! as IUniNativeElement).getBoundingClientRect()
                val x = domRect.x + eventX
                val y = domRect.y + eventY
                val clientX = x
                val clientY = y
                val dx = getDetailNumber(detail, "dx") ?: 0
                val dy = getDetailNumber(detail, "dy") ?: 0
                val pageX = x + dx
                val pageY = y + dy
                val screenX = getDetailNumber(detail, "screenX") ?: 0
                val screenY = getDetailNumber(detail, "screenY") ?: 0
                val event = UniMapAnchorPointTapEvent(customEvent.type, x, y, clientX, clientY, pageX, pageY, screenX, screenY)
                event.detail = mapAnchorPointTapEventDetail
                event.target = mapElem.value!! as UniElement
                event.currentTarget = mapElem.value!! as UniElement
                __ins.emit("anchorpointtap", event)
            }
            
            // Uses the same coordinate arithmetic as the map tap. The detail also carries the POI
            // name, which may be null when the key is missing.
            val onMapPoiTap = fun(customEvent: UniNativeViewEvent){
                val detail = customEvent.detail
                val mapPoiTapEventDetail = UniMapPoiTapEventDetail(getDetailNumber(detail, "latitude"), getDetailNumber(detail, "longitude"), getDetailString(detail, "name"))
                val eventX = getDetailNumber(detail, "x") ?: 0
                val eventY = getDetailNumber(detail, "y") ?: 0
                val domRect = (natvieElement.value!! as IUniNativeElement).getBoundingClientRect()
                val x = domRect.x + eventX
                val y = domRect.y + eventY
                val clientX = x
                val clientY = y
                val dx = getDetailNumber(detail, "dx") ?: 0
                val dy = getDetailNumber(detail, "dy") ?: 0
                val pageX = x + dx
                val pageY = y + dy
                val screenX = getDetailNumber(detail, "screenX") ?: 0
                val screenY = getDetailNumber(detail, "screenY") ?: 0
                val event = UniMapPoiTapEvent(customEvent.type, x, y, clientX, clientY, pageX, pageY, screenX, screenY)
                event.detail = mapPoiTapEventDetail
                event.target = mapElem.value!! as UniElement
                event.currentTarget = mapElem.value!! as UniElement
                __ins.emit("poitap", event)
            }
            
            // Carries only markerId and no coordinates, emitted as "callouttap".
            val onCalloutTap = fun(customEvent: UniNativeViewEvent){
                val detail = customEvent.detail
                val event = UniMapCalloutTapEvent(customEvent.type, UniMapCalloutTapEventDetail(getDetailNumber(detail, "markerId")))
                event.target = mapElem.value!! as UniElement
                event.currentTarget = mapElem.value!! as UniElement
                __ins.emit("callouttap", event)
            }
            
            // Creates the TencentMap from the element in the init detail. A later init would
            // replace `map` without destroying the earlier one.
            val onObjectInit = fun(e: UniNativeViewInitEvent){
                map = TencentMap(e.detail.element)
                // The zero-delay timeout runs setDefaultOptions after this init callback returns,
                // not inside it.
                setTimeout(fun(){
                    setDefaultOptions()
                }
                , 0)
            }
            
            // Destroys the map and clears the reference. Any effect or queued timeout that runs
            // afterwards then finds null and does nothing.
            onUnmounted(fun(){
                map?.destroy()
                map = null
            }
            )
            // The outer element carries mapElem, and the native-view inside it carries
            // natvieElement plus one handler per native event. The native view is styled to fill
            // its parent at 100% width and height. Map taps arrive under the "on:tapNative" key,
            // while the other events use the "on" plus event name form.
            return fun(): Any? {
                return _cE("uni-map-element", _uM("ref_key" to "mapElem", "ref" to mapElem, "class" to "uni-root"), _uA(_cE("native-view", _uM("ref_key" to "natvieElement", "ref" to natvieElement, "onInit" to onObjectInit, "onUpdated" to onMapLoadedCallback, "on:tapNative" to onMapTapCallback, "onRegionchange" to onMapRegionChange, "onMarkertap" to onMapMarkerTap, "onControltap" to onMapControlTap, "onAnchorpointtap" to onMapAnchorPointTap, "onPoitap" to onMapPoiTap, "onCallouttap" to onCalloutTap, "style" to _nS(_uM("width" to "100%", "height" to "100%"))), null, 36)), 512)
            }
        }

        var name = "Map"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the nine event names that the handlers above emit. Keep this in step with every
         * emit call.
         */
        var emits: Map<String, Any?> = _uM("updated" to null, "click" to null, "tap" to null, "regionchange" to null, "markertap" to null, "controltap" to null, "anchorpointtap" to null, "poitap" to null, "callouttap" to null)
        /**
         * Gives the type, optional flag and default of each prop. The array props default to null,
         * which drives the null handling in the effects and in setDefaultOptions.
         */
        var props = _nP(_uM("latitude" to _uM("type" to "Number", "required" to false, "default" to 0), "longitude" to _uM("type" to "Number", "required" to false, "default" to 0), "scale" to _uM("type" to "Number", "required" to false, "default" to 16), "theme" to _uM("type" to "String", "required" to false, "default" to "normal"), "minScale" to _uM("type" to "Number", "required" to false, "default" to 3), "maxScale" to _uM("type" to "Number", "required" to false, "default" to 20), "layerStyle" to _uM("type" to "String", "required" to false, "default" to "1"), "markers" to _uM("type" to "Array", "required" to false, "default" to null), "polyline" to _uM("type" to "Array", "required" to false, "default" to null), "circles" to _uM("type" to "Array", "required" to false, "default" to null), "polygons" to _uM("type" to "Array", "required" to false, "default" to null), "controls" to _uM("type" to "Array", "required" to false, "default" to null), "includePoints" to _uM("type" to "Array", "required" to false, "default" to null), "enable3D" to _uM("type" to "Boolean", "required" to false, "default" to false), "showCompass" to _uM("type" to "Boolean", "required" to false, "default" to false), "enableZoom" to _uM("type" to "Boolean", "required" to false, "default" to true), "enableScroll" to _uM("type" to "Boolean", "required" to false, "default" to true), "enableRotate" to _uM("type" to "Boolean", "required" to false, "default" to true), "rotate" to _uM("type" to "Number", "required" to false, "default" to 0), "skew" to _uM("type" to "Number", "required" to false, "default" to 0), "enableOverlooking" to _uM("type" to "Boolean", "required" to false, "default" to false), "enableSatellite" to _uM("type" to "Boolean", "required" to false, "default" to false), "enableTraffic" to _uM("type" to "Boolean", "required" to false, "default" to false), "enablePoi" to _uM("type" to "Boolean", "required" to false, "default" to true), "enableBuilding" to _uM("type" to "Boolean", "required" to false, "default" to false), "showLocation" to _uM("type" to "Boolean", "required" to false, "default" to false), "enableIndoorMap" to _uM("type" to "Boolean", "required" to false, "default" to false)))
        /**
         * Lists the same names as `props`, in the same order. A new prop belongs in both tables
         * and needs its own delegate field above.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA("latitude", "longitude", "scale", "theme", "minScale", "maxScale", "layerStyle", "markers", "polyline", "circles", "polygons", "controls", "includePoints", "enable3D", "showCompass", "enableZoom", "enableScroll", "enableRotate", "rotate", "skew", "enableOverlooking", "enableSatellite", "enableTraffic", "enablePoi", "enableBuilding", "showLocation", "enableIndoorMap")
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Links the "uni-map-element" tag that the render function creates to ViewComponent and
         * UniMapElement.
         */
        fun registerComponent() {
            UniSDKEngine.registerUniComponent("uni-map-element", ViewComponent::class.java, UniMapElement::class.java)
        }
    }
}
