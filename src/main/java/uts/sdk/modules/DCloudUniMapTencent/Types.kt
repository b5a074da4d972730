package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uts.IUniActivityCallback
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import uts.sdk.modules.DCloudUniMapTencent.ground.Bounds as GroundBounds
import uts.sdk.modules.DCloudUniMapTencent.ground.Ground
import uts.sdk.modules.DCloudUniMapTencent.latlng.LatLng
import uts.sdk.modules.DCloudUniMapTencent.marker.MarkerModel

/**
 * Both coordinates are required.
 */
open class LocationObject(@JsonNotNull var latitude: Number, @JsonNotNull var longitude: Number) : UTSObject()

/** A rectangle given by its south-west and north-east corners. */
open class Bounds(@JsonNotNull var southwest: LocationObject, @JsonNotNull var northeast: LocationObject) : UTSObject()

/** The icon's point that sits on the coordinate, as fractions of its size: (0.5, 1) is the bottom centre. */
open class MarkerAnchor(@JsonNotNull var x: Number, @JsonNotNull var y: Number) : UTSObject()

/** The bubble over a marker; display "ALWAYS" shows it without a tap. */
open class MarkerCallout(
  @JsonNotNull var content: String,
  var color: String? = null,
  var fontSize: Number? = null,
  var borderRadius: Number? = null,
  var borderWidth: Number? = null,
  var borderColor: String? = null,
  var bgColor: String? = null,
  var padding: Number? = null,
  var display: String? = null,
  var textAlign: String? = null,
) : UTSObject()

/** A marker as a page gives it; sizes in logical pixels. */
open class Marker(
  @JsonNotNull var id: Number,
  @JsonNotNull var latitude: Number,
  @JsonNotNull var longitude: Number,
  @JsonNotNull var iconPath: String,
  var title: String? = null,
  var rotate: Number? = null,
  var alpha: Number? = null,
  var width: Number? = null,
  var height: Number? = null,
  var ariaLabel: String? = null,
  var anchor: MarkerAnchor? = null,
  var callout: MarkerCallout? = null,
) : UTSObject()

/** A line through points, as a page gives it. */
open class Polyline(
  @JsonNotNull var points: UTSArray<LocationObject>,
  var color: String? = null,
  var width: Number? = null,
  var dottedLine: Boolean? = null,
  var arrowLine: Boolean? = null,
  var arrowIconPath: String? = null,
  var colorList: UTSArray<String>? = null,
) : UTSObject()

/**
 * Only points are required. Null style fields are left unset.
 */
open class Polygon(
  @JsonNotNull var points: UTSArray<LocationObject>,
  var strokeWidth: Number? = null,
  var strokeColor: String? = null,
  var fillColor: String? = null,
  var zIndex: Number? = null,
) : UTSObject()

/**
 * The corners of the visible area, as getRegion gives them.
 */
open class MapContextGetRegionResult(var southwest: LocationObject, var northeast: LocationObject) : UTSObject()
open class MapContextGetScaleResult(var scale: Number) : UTSObject()

/** A failed map call: errCode is one of MapUniErrors' codes. */
interface MapContextFail {
  val errSubject: String
  val errCode: Number
  val errMsg: String
}

/**
 * The subject is always UniMapErrorSubject. The message is looked up once, when the object is
 * built.
 */
open class MapContextFailImpl(override val errCode: Number) : MapContextFail {
  override val errSubject = UniMapErrorSubject
  /**
   * A code MapUniErrors does not know gives an empty message.
   */
  override val errMsg = MapUniErrors.get(errCode) ?: ""
}

/** What createMapContext gives a page: calls on the map element with the options' callbacks. */
interface MapContext {
  fun moveAlong(options: MapContextMoveAlongOptions)
  fun translateMarker(options: MapContextTranslateMarkerOptions)
  fun addGroundOverlay(options: MapContextAddGroundOverlayOptions)
  fun updateGroundOverlay(options: MapContextUpdateGroundOverlayOptions)
  fun removeGroundOverlay(options: MapContextRemoveGroundOverlayOptions)
  fun getCenterLocation(options: MapContextGetCenterLocationOptions)
  fun addMarkers(options: MapContextAddMarkersOptions)
  fun removeMarkers(options: MapContextRemoveMarkersOptions)
  fun getScale(options: MapContextGetScaleOptions)
  fun moveToLocation(options: MapContextMoveToLocationOptions)
  fun getRegion(options: MapContextGetRegionOptions)
  fun includePoints(options: MapContextIncludePointsOptions)
}

/** A native callback; maps report a LinkedHashMap with "type" (and "detail", "errMsg"…). */
interface ICallBack {
  fun callback(value: Any?)
}

/** The native map as the map element drives it. */
interface IInternalMap {
  /**
   * Replaces all markers. addMarkers instead replaces only those with the same id.
   */
  fun setMarkers(markers: UTSArray<MarkerModel>)
  fun addMarkers(markers: UTSArray<MarkerModel>)
  fun removeMarkers(ids: UTSArray<Int>)
  /**
   * The callback gets a LinkedHashMap whose "type" is "success" or "fail".
   */
  fun moveAlong(markerId: Int, path: UTSArray<LatLng>, duration: Double?, callback: ICallBack)
  fun translateMarker(markerId: Int, destination: LatLng, rotate: Double?, moveWithRotate: Boolean?, duration: Double?, callback: ICallBack)
  fun addGroundOverlay(ground: Ground, callback: ICallBack)
  fun updateGroundOverlay(ground: Ground, callback: ICallBack)
  fun removeGroundOverlay(id: String, callback: ICallBack)
  fun getCenterLocation(): LatLng
  fun getScale(): Number
  /**
   * A null location reports "fail" rather than moving.
   */
  fun moveToLocation(location: LatLng?, callback: ICallBack)
  fun getRegion(): GroundBounds
  /**
   * Animates unless told otherwise.
   */
  fun setIncludePoints(points: UTSArray<LatLng>, animate: Boolean = true)
}

/** Forwards the page activity's lifecycle to the map. */
open class UTSAcvitiyLifeCycleCallback(private val map: TencentMapImpl) : IUniActivityCallback {
  /**
   * Each call goes straight to the map, so getMap must have run before the first one.
   */
  open fun onResume() = map.onResume()
  open fun onPause() = map.onPause()
  open fun onStop() = map.onStop()
  /**
   * Also destroys the map's controls.
   */
  open fun onDestroy() = map.onDestroy()
}

/** block(this) when not null, else default. */
fun <T, R> T?.notNull(block: (T) -> R, default: R): R = if (this != null) block(this) else default

/**
 * The block's result is discarded, so this returns Unit either way.
 */
fun <T> T?.notNull(block: (T) -> Unit) = notNull(block, Unit)
