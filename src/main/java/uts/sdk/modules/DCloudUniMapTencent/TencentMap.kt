/*
 * Wraps a Tencent map as a native view for a uni-app page: it binds the map view to the element,
 * drives its lifecycle, converts script-side overlay and setting values into the model objects
 * that TencentMapImpl takes, and forwards map events back to the element. The constructor
 * registers internalMap with the parent UniMapElement and then calls start. start creates and
 * binds the view, resumes it, hooks activity lifecycle callbacks to the current page and registers
 * every event listener. destroy undoes this in reverse order. Sizes given in dp are multiplied by
 * the screen density before they reach the native models.
 */
package uts.sdk.modules.DCloudUniMapTencent

import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.runtime.UniNativeViewElement
import io.dcloud.uniapp.runtime.UniNativeViewEvent
import io.dcloud.uts.IUniActivityCallback
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.minus
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniMapTencent.circle.Circle as Circle1
import uts.sdk.modules.DCloudUniMapTencent.control.Control as Control1
import uts.sdk.modules.DCloudUniMapTencent.control.Position
import uts.sdk.modules.DCloudUniMapTencent.latlng.LatLng
import uts.sdk.modules.DCloudUniMapTencent.marker.CalloutModel
import uts.sdk.modules.DCloudUniMapTencent.marker.MarkerModel
import uts.sdk.modules.DCloudUniMapTencent.polygon.Polygon as Polygon1
import uts.sdk.modules.DCloudUniMapTencent.polyline.Polyline as Polyline1

/**
 * Each instance owns one TencentMapImpl for its whole life; setters only convert arguments and
 * delegate to it.
 */
open class TencentMap(element: UniNativeViewElement) {
    /**
     * Assigned in init before anything reads it; all event listeners dispatch on this element.
     */
    open lateinit var `$element`: UniNativeViewElement

    /**
     * Set by start and read by destroy, which unwraps it with !!, so destroy depends on start
     * having completed.
     */
    private var acvitiyLifeCycleCallback: UTSAcvitiyLifeCycleCallback? = null
    /**
     * Declared above the init block, so Kotlin initialises it first and init can pass it to the
     * parent element.
     */
    public open var internalMap: TencentMapImpl = TencentMapImpl()
    init {
        this.`$element` = element
        (this.`$element`.parentElement as UniMapElement).setMap(this.internalMap as IInternalMap)
        this.start()
    }

    fun getAcvitiyLifeCycleCallback(): UTSAcvitiyLifeCycleCallback? {
        return this.acvitiyLifeCycleCallback
    }

    fun setAcvitiyLifeCycleCallback(acvitiyLifeCycleCallback: UTSAcvitiyLifeCycleCallback?) {
        this.acvitiyLifeCycleCallback = acvitiyLifeCycleCallback
    }

    /**
     * Runs once from the constructor; its steps follow a fixed order: privacy flags, view
     * creation, binding, start/resume, lifecycle hook, event listeners.
     */
    public open  fun start(): Unit {
        // Both SDK privacy flags are set before the map view is created two lines below.
        TencentMapInitializer.setAgreePrivacy(true)
        TencentLocationManager.setUserAgreePrivacy(true)
        // Needs the element's Android activity; the !! throws if the element has none.
        var view = this.internalMap.getMap(`$element`.androidActivity!!);
        this.`$element`.bindAndroidView(view)
        this.internalMap.onStart()
        this.internalMap.onResume()
        // Keeps the lifecycle callback in a field so destroy can pass the same object to
        // offActivityCallback.
        setAcvitiyLifeCycleCallback(UTSAcvitiyLifeCycleCallback(this.internalMap))
        // The last entry of the page stack is taken as the page that owns this map, and its route
        // scopes the activity callback.
        var pages = getCurrentPages()
        var page = pages[pages.length - 1]
        UTSAndroid.onActivityCallback(
        getAcvitiyLifeCycleCallback()!! as IUniActivityCallback
        , page.route)
        this.setOnMapLoadedCallback()
        this.setOnMapClickCallback()
        this.setOnMapMarkerTap()
        this.setOnMapControlTap()
        this.setOnMapAnchorPointTap()
        this.setOnMapPoiTap()
        this.setOnMapCalloutTap()
        // Region change listener is registered after a short delay
        setTimeout(fun(){
            // Region changes that happen before this timer fires are not forwarded by this class.
            this.setOnMapRegionChange()
        }, 500)
    }

    /**
     * Pauses, stops and destroys the map, the reverse of start's start/resume, then removes the
     * activity callback.
     */
    public open  fun destroy(): Unit {
        this.internalMap.onPause()
        this.internalMap.onStop()
        this.internalMap.onDestroy()
        UTSAndroid.offActivityCallback(getAcvitiyLifeCycleCallback()!! as IUniActivityCallback)
        // Releases this instance through UTSAndroid as the final step, after the native map is
        // torn down.
        UTSAndroid.destroyInstance(this)
    }

    /**
     * Converts the coordinates to Double and passes animate through unchanged; animate defaults to
     * true.
     */
    public open  fun setCenter(latitude: Number, longitude: Number, animate: Boolean = true): Unit {
        this.internalMap.setCenter(latitude.toDouble() , longitude.toDouble(), animate)
    }

    /**
     * toInt truncates fractional zooms, so 15.7 becomes 15; the same applies to setMaxScale and
     * setScale.
     */
    public open fun setMinScale(zoom: Number): Unit {
        this.internalMap.setMinScale(zoom.toInt())
    }


    public open  fun setMaxScale(zoom: Number): Unit {
        this.internalMap.setMaxScale(zoom.toInt())
    }

    public open  fun setScale(zoom: Number, animate: Boolean = true): Unit {
        this.internalMap.setScale(zoom.toInt(), animate)
    }
    /**
     * Returns whatever number the internal map reports, with no conversion.
     */
    public open  fun getScale(): Number {
        return this.internalMap.getScale()
    }
    public open  fun setTheme(theme: String): Unit {
        this.internalMap.setTheme(theme)
    }

    public open  fun setLayerStyle(id: String): Unit {
        this.internalMap.setLayerStyle(id)
    }

    /**
     * Builds a new MarkerModel list from every input marker and hands the whole list over in one
     * call.
     */
    public open  fun setMarkers(markers: UTSArray<Marker>): Unit {
        var markerList = UTSArray<MarkerModel>()
        for( value in markers ){
            var markerModel = MarkerModel(
                value.id.toInt(),
                value.latitude.toDouble(),
                value.longitude.toDouble(),
                UTSAndroid.convert2AbsFullPath(value.iconPath)
            )
            markerModel.title = value.title
            // A missing rotate becomes 0.0 and a missing alpha becomes 1.0.
            markerModel.rotate = value.rotate?.toDouble() ?: 0.0
            markerModel.alpha = value.alpha?.toFloat() ?: 1.0F

            // Width and height are multiplied by density; for example, width 20 at density 3.0
            // gives 60.0, and a missing width or height leaves the model's own value.
            var density = UTSAndroid.appContext!!.resources.displayMetrics.density

            value.width?.let { width ->
                markerModel.width = width.toDouble() * density
            }

            value.height?.let { height ->
                markerModel.height = height.toDouble() * density
            }

            markerModel.ariaLabel = value.ariaLabel

            // Defaults to 0.5, 1; when the marker gives an anchor, both x and y replace the
            // defaults.
            var anchor: FloatArray = floatArrayOf(0.5F, 1F);
            value.anchor?.let { anchorTemp ->
                anchor[0] = anchorTemp.x.toFloat();
                anchor[1] = anchorTemp.y.toFloat();
            }
            markerModel.anchor = anchor

            // A callout model is created only when the marker has a callout; its size fields are
            // scaled by density like the marker's.
            value.callout?.let { callout ->
                var calloutModel = CalloutModel()
                calloutModel.content = callout.content
                // Colour strings go through convertToNativeColor with 0 as the second argument;
                // missing colours leave the model's value unset.
                callout.color?.let { color ->
                    calloutModel.color = UTSAndroid.convertToNativeColor(color, 0)
                }
                callout.fontSize?.let { fontSize -> calloutModel.fontSize = fontSize.toDouble() * density }
                callout.borderRadius?.let { borderRadius ->  calloutModel.borderRadius = borderRadius.toDouble() * density}
                callout.borderWidth?.let { borderWidth -> calloutModel.borderWidth = borderWidth.toDouble() * density }
                callout.borderColor?.let { borderColor -> calloutModel.borderColor = UTSAndroid.convertToNativeColor(borderColor, 0) }
                callout.bgColor?.let { bgColor -> calloutModel.bgColor = UTSAndroid.convertToNativeColor(bgColor, 0) }
                callout.padding?.let { padding -> calloutModel.padding = padding.toDouble() * density }
                // True only for the exact string "ALWAYS"; any other value, including null, gives
                // false.
                calloutModel.display = callout.display == "ALWAYS"
                calloutModel.textAlign = callout.textAlign
                markerModel.callout = calloutModel

            }

            markerList.push(markerModel)
        }
        // The full converted list is passed at once, even when the input array is empty.
        this.internalMap.setMarkers(markerList)
    }

    /**
     * Turns each polyline's points into LatLng values in the same order and copies its optional
     * style fields.
     */
    public open  fun setPolyline(polylines: UTSArray<Polyline>): Unit {
        var polylineList = UTSArray<Polyline1>();
        for (value in polylines) {
            var latLngs = UTSArray<LatLng>();
            // The inner loop variable shadows the outer value, so inside the loop value means a
            // point, not the polyline.
            for (value in value.points) {
                var latLng = LatLng(value.latitude.toDouble(), value.longitude.toDouble());
                latLngs.push(latLng);
            }
            var polyline = Polyline1(latLngs)

            value.color?.let { color ->
                polyline.color = UTSAndroid.convertToNativeColor(color, 0);
            }
            var density = UTSAndroid.appContext!!.resources.displayMetrics.density

            value.width?.let { width ->
                polyline.width = width.toDouble() * density
            }

            // A missing dottedLine or arrowLine becomes false.
            polyline.dottedLine = value.dottedLine ?: false

            polyline.arrowLine = value.arrowLine ?: false

            value.arrowIconPath?.let { arrowIconPath ->
                polyline.arrowIconPath = UTSAndroid.convert2AbsFullPath(arrowIconPath)
            }
            // Each colour string is converted in order, so converted colours keep the indices of
            // the input strings.
            value.colorList?.let { colorList ->
                var convertedColorList = UTSArray<Int>()
                for (colorStr in colorList) {
                    val convertedColor = UTSAndroid.convertToNativeColor(colorStr, 0)
                    convertedColorList.push(convertedColor)
                }
                polyline.colorList = convertedColorList
            }
            polylineList.push(polyline)
        }
        this.internalMap.setPolyline(polylineList)
    }

    /**
     * Centre and radius are required fields; colours and stroke width are applied only when
     * present, and the stroke width is scaled by density.
     */
    public open  fun setCircle(circles: UTSArray<Circle>): Unit {
        var circleList = UTSArray<Circle1>();
        for (value in circles) {
            var circle = Circle1(
                value.latitude.toDouble(),
                value.longitude.toDouble(),
                value.radius.toDouble()
            )
            value.color?.let { color ->
                circle.color = UTSAndroid.convertToNativeColor(color, 0)
            }
            value.fillColor?.let { fillColor ->
                circle.fillColor = UTSAndroid.convertToNativeColor(fillColor, 0)
            }
            var density = UTSAndroid.appContext!!.resources.displayMetrics.density
            value.strokeWidth?.let { strokeWidth ->
                circle.strokeWidth = strokeWidth.toDouble() * density
            }
            circleList.push(circle)
        }
        this.internalMap.setCircle(circleList)
    }

    /**
     * Builds one control per input entry; position values given in dp are scaled by density into a
     * new Position.
     */
    public open  fun setControl(controls: UTSArray<Control>): Unit {
        var controlList = UTSArray<Control1>()
        for (value in controls) {
            var position = Position()
            // position is read without a null check, so each control must have one; only its
            // individual fields are optional.
            value.position.let { positionTemp ->
                var density = UTSAndroid.appContext!!.resources.displayMetrics.density
                positionTemp.left?.let { left -> position.left = left.toDouble() * density }
                positionTemp.top?.let { top -> position.top = top.toDouble() * density }
                positionTemp.width?.let { width -> position.width = width.toDouble() * density }
                positionTemp.height?.let { height -> position.height = height.toDouble() * density }
            }
            var control = Control1(
                position,
                UTSAndroid.convert2AbsFullPath(value.iconPath)
            )
            // A null id stays null instead of defaulting to a number.
            control.id = value.id?.toInt()
            control.clickable = value.clickable
            controlList.push(control)
        }
        this.internalMap.setControl(controlList)
    }

    /**
     * Converts each polygon's points in order, scales stroke width by density and converts the
     * stroke and fill colours.
     */
    public open  fun setPolygon(polygons: UTSArray<Polygon>): Unit {
        var polygonList = UTSArray<Polygon1>();
        for (value in polygons) {
            var latLngs = UTSArray<LatLng>();
            for (value in value.points) {
                var latLng = LatLng(value.latitude.toDouble(), value.longitude.toDouble());
                latLngs.push(latLng);
            }
            var polygon = Polygon1(latLngs)
            var density = UTSAndroid.appContext!!.resources.displayMetrics.density
            value.strokeWidth?.let { strokeWidth -> polygon.strokeWidth = strokeWidth.toDouble() * density }
            value.strokeColor?.let { strokeColor -> polygon.strokeColor = UTSAndroid.convertToNativeColor(strokeColor, 0) }

            value.fillColor?.let { fillColor -> polygon.fillColor = UTSAndroid.convertToNativeColor(fillColor, 0) }

            // A missing zIndex is passed as null.
            polygon.zIndex = value.zIndex?.toDouble()

            polygonList.push(polygon)
        }
        this.internalMap.setPolygon(polygonList)

    }
    /**
     * A null points array leads to an empty LatLng list being passed, not to the call being
     * skipped.
     */
    public open  fun setIncludePoints(points: UTSArray<LocationObject>?, animate: Boolean = true): Unit {
        var latLngs = UTSArray<LatLng>();

        points?.let{ points ->
            for (value in points) {
                latLngs.push(LatLng(value.latitude.toDouble(), value.longitude.toDouble()));
            }
        }

        this.internalMap.setIncludePoints(latLngs, animate)
    }

    public open  fun enable3D(enable: Boolean): Unit {
        this.internalMap.enable3D(enable)
    }

    public open  fun showCompass(enable: Boolean): Unit {
        this.internalMap.showCompass(enable)
    }

    public open  fun enableZoom(enable: Boolean): Unit {
        this.internalMap.enableZoom(enable)
    }

    public open  fun enableScroll(enable: Boolean): Unit {
        this.internalMap.enableScroll(enable)
    }

    public open  fun enableRotate(enable: Boolean): Unit {
        this.internalMap.enableRotate(enable)
    }

    /**
     * Rotate and skew are converted to Float before being passed on, with animate defaulting to
     * true.
     */
    public open  fun setRotate(rotate: Number, animate: Boolean = true): Unit {
        this.internalMap.setRotate(rotate.toFloat(), animate)
    }

    public open  fun setSkew(skew: Number, animate: Boolean = true): Unit {
        this.internalMap.setSkew(skew.toFloat(), animate)
    }

    public open  fun setEnableOverlooking(enable: Boolean): Unit {
        this.internalMap.setEnableOverlooking(enable)
    }

    public open  fun setEnableSatellite(enable: Boolean): Unit {
        this.internalMap.setEnableSatellite(enable)
    }

    public open  fun setEnableTraffic(enable: Boolean): Unit {
        this.internalMap.setEnableTraffic(enable)
    }

    public open  fun setEnablePoi(enable: Boolean): Unit {
        this.internalMap.setEnablePoi(enable)
    }

    public open  fun setEnableBuilding(enable: Boolean): Unit {
        this.internalMap.setEnableBuilding(enable)
    }

    /**
     * The location layer changes only after fine location permission is known to be granted.
     */
    public open  fun setShowLocation(show: Boolean): Unit {
        requestLocationPermission(fun() {
            this.internalMap.setShowLocation(show)
        });
    }

    /**
     * Calls callback at once if ACCESS_FINE_LOCATION is already granted; otherwise it requests it
     * and calls callback only when every requested permission is granted.
     */
    public open  fun requestLocationPermission(callback: Function0<Unit>): Unit {
        val context = UTSAndroid.getUniActivity()!!
        if(UTSAndroid.checkSystemPermissionGranted(context, _uA(
                "android.permission.ACCESS_FINE_LOCATION"
            ))){
            callback.invoke()
        }else{
            UTSAndroid.requestSystemPermission(context, _uA(
                "android.permission.ACCESS_FINE_LOCATION"
            ), fun(allRight, grantedList){
                // On denial, including the do-not-ask-again case, the empty second handler runs
                // and callback is never called.
                if (allRight) {
                    callback.invoke()
                }
            }, fun(doNotAskAgain, deniedList){

            })
        }
    }
    
    public open fun setEnableIndoorMap(enable: Boolean) {
        this.internalMap.setEnableIndoorMap(enable)
    }

    /**
     * Forwards the map-loaded callback as an "updated" event whose type comes from the param map's
     * "type" entry and whose detail is empty.
     */
    public open fun setOnMapLoadedCallback(): Unit {
        var obj = this.`$element`
        this.internalMap.setOnMapLoadedCallback(object:ICallBack {
          override fun callback(param: Any?) {
                var res = param as LinkedHashMap<String, Any>
                // The callback param must be a LinkedHashMap with a String "type", or the casts
                // throw.
                obj.dispatchEvent("updated", UniNativeViewEvent(res["type"] as String, _uO()))
          }

      })
    }

    /**
     * Forwards map taps as "tapNative" events, wrapping the "detail" map in a UTSJSONObject.
     */
    public open  fun setOnMapClickCallback(): Unit {
        var wechatComponent = this.`$element`
        this.internalMap.setOnMapClickCallback(object:ICallBack {
          override fun callback(param: Any?) {
                var res = param as LinkedHashMap<String, Any>
                // The "detail" entry must itself be a LinkedHashMap for this cast.
                var detail = res["detail"] as LinkedHashMap<String, Any>
                wechatComponent.dispatchEvent("tapNative", UniNativeViewEvent(res["type"] as String, UTSJSONObject(detail)))
          }

      })
    }

    /**
     * Registered from start's delayed timer, not directly.
     */
    public open  fun setOnMapRegionChange(): Unit {
        var wechatComponent = this.`$element`
        this.internalMap.setOnMapRegionChange(object : ICallBack {
          override fun callback(param: Any?) {
            var res: LinkedHashMap<String, Any> = param as LinkedHashMap<String, Any>
            // Copies "type" and "causedBy" into the detail object, so the listener gets them
            // alongside the region fields.
            var detail: UTSJSONObject = UTSJSONObject(res["detail"])
            detail["type"] = res["type"]
            detail["causedBy"] = res["causedBy"]
            wechatComponent.dispatchEvent("regionchange", UniNativeViewEvent(res["type"] as String, detail))
          }
        })
    }

      /**
       * Marker taps become "markertap" events; the handlers below follow the same shape, with type
       * from "type" and detail wrapped from "detail".
       */
      public open  fun setOnMapMarkerTap(): Unit {
        var wechatComponent = this.`$element`
        this.internalMap.setOnMarkerClick(object : ICallBack {
          override fun callback(param: Any?) {
            var res: LinkedHashMap<String, Any> = param as LinkedHashMap<String, Any>
            wechatComponent.dispatchEvent("markertap", UniNativeViewEvent(res["type"] as String, UTSJSONObject(res["detail"])))
          }
        })
    }

    /**
     * Control taps arrive through setControlTap and are dispatched as "controltap".
     */
    public open  fun setOnMapControlTap(): Unit {
        var wechatComponent = this.`$element`
        this.internalMap.setControlTap(object : ICallBack {
            override fun callback(param: Any?) {
                var res: LinkedHashMap<String, Any> =
                    param as LinkedHashMap<String, Any>
                wechatComponent.dispatchEvent(
                    "controltap",
                    UniNativeViewEvent(res["type"] as String, UTSJSONObject(res["detail"]))
                )
            }
        })
    }

    /**
     * Taps on the my-location point, received via setMyLocationClick, are dispatched as
     * "anchorpointtap".
     */
    public open  fun setOnMapAnchorPointTap(): Unit {
        var wechatComponent = this.`$element`
        this.internalMap.setMyLocationClick(object : ICallBack {
            override fun callback(param: Any?) {
                var res: LinkedHashMap<String, Any> =
                    param as LinkedHashMap<String, Any>
                wechatComponent.dispatchEvent(
                    "anchorpointtap",
                    UniNativeViewEvent(res["type"] as String, UTSJSONObject(res["detail"]))
                )
            }
        })
    }

    /**
     * POI taps are dispatched as "poitap".
     */
    public open  fun setOnMapPoiTap(): Unit {
        var wechatComponent = this.`$element`
        this.internalMap.setPoiTapClick(object : ICallBack {
            override fun callback(param: Any?) {
                var res: LinkedHashMap<String, Any> =
                    param as LinkedHashMap<String, Any>
                wechatComponent.dispatchEvent(
                    "poitap",
                    UniNativeViewEvent(res["type"] as String, UTSJSONObject(res["detail"]))
                )
            }
        })
    }

    /**
     * Callout taps are dispatched as "callouttap".
     */
    public open  fun setOnMapCalloutTap(): Unit {
        var wechatComponent = this.`$element`
        this.internalMap.setOnCalloutClick(object : ICallBack {
            override fun callback(param: Any?) {
                var res: LinkedHashMap<String, Any> =
                    param as LinkedHashMap<String, Any>
                wechatComponent.dispatchEvent(
                    "callouttap",
                    UniNativeViewEvent(res["type"] as String, UTSJSONObject(res["detail"]))
                )
            }
        })
    }
}
