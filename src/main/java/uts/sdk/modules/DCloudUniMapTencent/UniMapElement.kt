/*
 * Bridges map-context calls from script options onto an IInternalMap that must first be supplied
 * through setMap; every operation dereferences it with !!, so calling one before setMap throws.
 * Each method turns option values (Number coordinates and ids, sizes, image paths, colors) into
 * the native types LatLng, Bounds, Ground, MarkerModel and CalloutModel, then calls the map.
 * Asynchronous operations pass an ICallBack whose value is read as a string map, and its "type"
 * entry decides between success and fail; synchronous ones report as soon as the map call returns.
 * In each path the same result object goes to success or fail first and then to complete.
 */
package uts.sdk.modules.DCloudUniMapTencent

import android.view.View
import io.dcloud.uniapp.dom.node.PageNode
import io.dcloud.uniapp.framework.UniBuiltInComponent
import io.dcloud.uniapp.interfaces.INodeData
import io.dcloud.uniapp.runtime.UniNativeViewElement
import io.dcloud.uniapp.runtime.UniViewElementImpl
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniMapTencent.ground.Bounds
import uts.sdk.modules.DCloudUniMapTencent.ground.Ground
import uts.sdk.modules.DCloudUniMapTencent.latlng.LatLng
import uts.sdk.modules.DCloudUniMapTencent.marker.CalloutModel
import uts.sdk.modules.DCloudUniMapTencent.marker.MarkerModel

/**
 * Serves as the MAP element in the page tree, but the native view it hands out belongs to its
 * first child, not to itself.
 */
class UniMapElement(data: INodeData, pageNode: PageNode) : UniViewElementImpl(data, pageNode),
	UniBuiltInComponent {
	override var tagName: String = "MAP"
	override var nodeName: String = "MAP"

	/**
	 * Stays null until setMap runs; the methods below use !! on it, so the map must be set before
	 * any of them is called.
	 */
	private var internalMap: IInternalMap? = null
	fun setMap(map: IInternalMap) {
		this.internalMap = map
	}

	override fun <T : View> getAndroidView(): T {
		// Requires the first child to exist and to be a UniNativeViewElement; otherwise the !! or
		// the cast throws. The cast to T is unchecked, so a wrong T only fails where the caller
		// uses the view.
		return this.getFirstChild<UniNativeViewElement>()!!.getAndroidView<View>() as T
	}

	fun moveAlong(options: MapContextMoveAlongOptions) {
		var path = options.path.map { dis ->
			convertLatlng(dis)
		}
		// markerId is truncated by toInt, so 3.7 addresses marker 3; a missing duration goes to
		// the map as null.
		this.internalMap!!.moveAlong(options.markerId.toInt(), path, options.duration?.toDouble(), object : ICallBack {
			override fun callback(value: Any?) {
				// The callback value must be a LinkedHashMap; any other type makes this cast throw
				// inside the callback. Only a "type" of exactly "success" counts as success.
				val dataMap = value as LinkedHashMap<String, String>
				if (dataMap["type"] == "success") {
					options.success?.invoke(_uO("errMsg" to "moveAlong:ok"))
					options.complete?.invoke(_uO("errMsg" to "moveAlong:ok"))
				} else {
					// Every failure maps to 500003 here, whatever detail the map reports.
					val error = MapContextFailImpl(getErrcode(500003))
					options.fail?.invoke(error)
					options.complete?.invoke(error)
				}
			}
		})
	}


	fun translateMarker(options: MapContextTranslateMarkerOptions) {
		val moveToLocation = LatLng(
			options.destination.latitude.toDouble(),
			options.destination.longitude.toDouble()
		)
		// rotate and duration stay null when absent, while moveWithRotate is passed through
		// unchanged.
		this.internalMap!!.translateMarker(options.markerId.toInt(), moveToLocation, options.rotate?.toDouble(), options.moveWithRotate,options.duration?.toDouble(), object : ICallBack {
			override fun callback(value: Any?) {
				val dataMap = value as LinkedHashMap<String, String>
				if (dataMap["type"] == "success") {
					options.success?.invoke(_uO("errMsg" to "translateMarker:ok"))
					options.complete?.invoke(_uO("errMsg" to "translateMarker:ok"))
				} else {
					val error = MapContextFailImpl(getErrcode(500003))
					options.fail?.invoke(error)
					options.complete?.invoke(error)
				}
			}
		})
	}

	fun addGroundOverlay(options: MapContextAddGroundOverlayOptions) {
		val northeast = options.bounds.northeast
		val southwest = options.bounds.southwest

		// Bounds takes the southwest corner first and the northeast corner second.
		val latlng1 = convertLatlng(southwest)
		val latlng2 = convertLatlng(northeast)

		val bounds = Bounds(latlng1, latlng2)
		val ground = Ground(
			options.id,
			UTSAndroid.convert2AbsFullPath(options.src),
			bounds
		)
		this.internalMap!!.addGroundOverlay(ground, object : ICallBack {
			override fun callback(value: Any?) {
				val dataMap = value as LinkedHashMap<String, String>
				if (dataMap["type"] == "success") {
					options.success?.invoke(_uO("errMsg" to "addGroundOverlay:ok"))
					options.complete?.invoke(_uO("errMsg" to "addGroundOverlay:ok"))
				} else {
					// Failures default to 500012; only the exact message "network image loading
					// failed" gives 500006.
					var errCode: Number = 500012
					if(dataMap.get("errMsg") == "network image loading failed"){
						errCode = 500006
					}
					val error = MapContextFailImpl(getErrcode(errCode))
					options.fail?.invoke(error)
					options.complete?.invoke(error)
				}
			}
		})
	}

	fun updateGroundOverlay(options: MapContextUpdateGroundOverlayOptions) {
		val northeast = options.bounds.northeast
		val southwest = options.bounds.southwest

		val latlng1 = convertLatlng(southwest)
		val latlng2 = convertLatlng(northeast)

		val bounds = Bounds(latlng1, latlng2)
		val ground = Ground(
			options.id,
			UTSAndroid.convert2AbsFullPath(options.src),
			bounds
		)
		// Builds the Ground exactly as addGroundOverlay does, so the overlay with this id gets the
		// new image and bounds. Its error mapping is also the same.
		this.internalMap!!.updateGroundOverlay(ground, object : ICallBack {
			override fun callback(value: Any?) {
				val dataMap = value as LinkedHashMap<String, String>
				if (dataMap["type"] == "success") {
					options.success?.invoke(_uO("errMsg" to "updateGroundOverlay:ok"))
					options.complete?.invoke(_uO("errMsg" to "updateGroundOverlay:ok"))
				} else {
					var errCode: Number = 500012
					if(dataMap.get("errMsg") == "network image loading failed"){
						errCode = 500006
					}
					val error = MapContextFailImpl(getErrcode(errCode))
					options.fail?.invoke(error)
					options.complete?.invoke(error)
				}
			}
		})
	}

	fun removeGroundOverlay(options: MapContextRemoveGroundOverlayOptions) {
		this.internalMap!!.removeGroundOverlay(options.id, object : ICallBack {
			override fun callback(value: Any?) {
				val dataMap = value as LinkedHashMap<String, String>
				if (dataMap["type"] == "success") {
					options.success?.invoke(_uO("errMsg" to "removeGroundOverlay:ok"))
					options.complete?.invoke(_uO("errMsg" to "removeGroundOverlay:ok"))
				} else {
					var errCode: Number = 500012
					// Only the exact message "id not found" gives 500005; any other failure stays
					// 500012.
					if(dataMap.get("errMsg") == "id not found"){
						errCode = 500005
					}
					val error = MapContextFailImpl(getErrcode(errCode))
					options.fail?.invoke(error)
					options.complete?.invoke(error)
				}
			}
		})
	}

	fun getCenterLocation(options: MapContextGetCenterLocationOptions) {
		val latlng = this.internalMap?.getCenterLocation()!!
		// A coordinate that is exactly 0.0 is read as no location, so a real center such as (0.0,
		// 116.4) is reported as failure 500001.
		if(latlng.latitude == 0.0 || latlng.longitude == 0.0){
			val error = MapContextFailImpl(getErrcode(500001))
			options.fail?.invoke(error)
			options.complete?.invoke(error)
		} else {
			val locationObject = LocationObject(latlng.latitude, latlng.longitude)
			options.success?.invoke(locationObject)
			options.complete?.invoke(locationObject)
		}
	}

	fun addMarkers(options: MapContextAddMarkersOptions) {
		val markers = UTSArray<MarkerModel>()
		options.markers.forEach { option ->
			val marker = MarkerModel(
				option.id.toInt(),
				option.latitude.toDouble(),
				option.longitude.toDouble(),
				UTSAndroid.convert2AbsFullPath(option.iconPath)
			)
			marker.title = option.title
			// The second argument to notNull is the fallback, so a missing rotate becomes 0.0 and
			// a missing alpha becomes 1.0f.
			marker.rotate = option.rotate.notNull({ it.toDouble() }, 0.0)
			marker.alpha = option.alpha.notNull({ it.toFloat() }, 1.0f)
			// Widths and heights are multiplied by the screen density; for example, width 20 at
			// density 3.0 becomes 60.0.
			val density = UTSAndroid.getAppContext()!!.resources.displayMetrics.density
			option.width.notNull({
				marker.width = it.toDouble() * density
			})
			option.height.notNull({
				marker.height = it.toDouble() * density
			})
			marker.ariaLabel = option.ariaLabel

			// Defaults to x 0.5 and y 1.0; a given anchor overwrites both entries.
			var anchorArray = floatArrayOf(0.5f, 1.0f)
			option.anchor.notNull({ anchorValue ->
				anchorArray[0] = anchorValue.x.toFloat()
				anchorArray[1] = anchorValue.y.toFloat()
			})
			marker.anchor = anchorArray

			option.callout.notNull({ optionCallout ->
				var callout = CalloutModel()
				callout.content = optionCallout.content
				optionCallout.color.notNull({
					callout.color = UTSAndroid.convertToNativeColor(it, 0)
				})
				optionCallout.fontSize.notNull({
					// Callout font size, border radius, border width and padding are
					// density-scaled like the marker size; a fontSize of 14 at density 2.0 becomes
					// 28.0.
					callout.fontSize = it.toDouble() * density
				})
				optionCallout.borderRadius.notNull({
					callout.borderRadius = it.toDouble() * density
				})
				optionCallout.borderWidth.notNull({
					callout.borderWidth = it.toDouble() * density
				})
				optionCallout.borderColor.notNull({
					callout.borderColor = UTSAndroid.convertToNativeColor(it, 0)
				})
				optionCallout.bgColor.notNull({
					callout.bgColor = UTSAndroid.convertToNativeColor(it, 0)
				})
				optionCallout.padding.notNull({
					callout.padding = it.toDouble() * density
				})
				// The match is case-sensitive: only "ALWAYS" sets display, so "always" or a
				// missing value leaves it false.
				callout.display = optionCallout.display == "ALWAYS"
				callout.textAlign = optionCallout.textAlign
				marker.callout = callout
			})
			
			markers.push(marker)
		}
		// With clear set, setMarkers receives the new list; otherwise addMarkers adds it to the
		// markers already on the map.
		if(options.clear){ 
			this.internalMap!!.setMarkers(markers)
		} else {
			this.internalMap!!.addMarkers(markers)
		}

		// Success is reported as soon as the map call returns, with no callback from the map.
		options.success?.invoke(_uO("errMsg" to "addMarkers:ok"))
		options.complete?.invoke(_uO("errMsg" to "addMarkers:ok"))

	}

	fun removeMarkers(options: MapContextRemoveMarkersOptions) {
		// Ids are truncated by toInt before removal.
		val markerIds = options.markerIds.map { id ->
			id.toInt()
		}

		this.internalMap!!.removeMarkers(markerIds)

		options.success?.invoke(_uO("errMsg" to "removeMarkers:ok"))
		options.complete?.invoke(_uO("errMsg" to "removeMarkers:ok"))
	}

	fun getScale(options: MapContextGetScaleOptions) {
		// Uses ?. and then !!, so a missing map throws here just as it does with a plain !!.
		val scale = this.internalMap?.getScale()!!
		val scaleResult = MapContextGetScaleResult(scale)
		options.success?.invoke(scaleResult)
		options.complete?.invoke(scaleResult)
	}

	fun moveToLocation(options: MapContextMoveToLocationOptions) {
		var moveToLocation : LatLng? = null
		// If only one of latitude or longitude is given, the call fails with error 500002; with
		// both absent a null target is passed to the map.
		if(options.latitude != null || options.longitude != null){
			if(options.latitude == null || options.longitude == null){
				val error = MapContextFailImpl(getErrcode(500002))
				options.fail?.invoke(error)
				options.complete?.invoke(error)
				return
			}
			// Reached only when both values are present, so the !! operators cannot fail here.
			moveToLocation = LatLng(options.latitude!!.toDouble(), options.longitude!!.toDouble())
		}
		this.internalMap!!.moveToLocation(moveToLocation, object : ICallBack {
			override fun callback(value: Any?) {
				val dataMap = value as LinkedHashMap<String, String>
				if (dataMap["type"] == "success") {
					options.success?.invoke(_uO("errMsg" to "moveToLocation:ok"))
					options.complete?.invoke(_uO("errMsg" to "moveToLocation:ok"))
				} else {
					// A failure reported by the map also uses 500002, the same code as the
					// missing-coordinate case.
					val error = MapContextFailImpl(getErrcode(500002))
					options.fail?.invoke(error)
					options.complete?.invoke(error)
				}
			}
		})
	}

	fun getRegion(options: MapContextGetRegionOptions) {
		val region = this.internalMap?.getRegion()!!
		// The native region is copied into two LocationObjects, so the result holds plain
		// coordinate values.
		val southwest = LocationObject(region.southwest.latitude, region.southwest.longitude)
		val northeast = LocationObject(region.northeast.latitude, region.northeast.longitude)
		val regionSuccess = MapContextGetRegionResult(southwest, northeast)
		options.success?.invoke(regionSuccess)
		options.complete?.invoke(regionSuccess)
	}

	fun includePoints(options: MapContextIncludePointsOptions) {
		// Builds each LatLng directly from latitude and longitude instead of through
		// convertLatlng.
		val points = options.points.map { point ->
			LatLng(point.latitude.toDouble(), point.longitude.toDouble())
		}
		// Success is reported right after setIncludePoints returns; an empty list is passed on as
		// it is.
		this.internalMap!!.setIncludePoints(points)
		options.success?.invoke(_uO("errMsg" to "includePoints:ok"))
		options.complete?.invoke(_uO("errMsg" to "includePoints:ok"))
	}
}
