package uni.UNI3944F66

import io.dcloud.uts.JSON
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.times

private val GCJ02_PI: Number = 3.141592653589793

private val GCJ02_EARTH_AXIS: Number = 6378245.0

private val GCJ02_ECCENTRICITY: Number = 0.00669342162296594323

// Latitude offset polynomial of the WGS-84 to GCJ-02 conversion.
fun transformLatitude(longitudeOffset: Number, latitudeOffset: Number): Number {
	var result = -100.0 + 2.0 * longitudeOffset + 3.0 * latitudeOffset + 0.2 * latitudeOffset * latitudeOffset + 0.1 * longitudeOffset * latitudeOffset + 0.2 * Math.sqrt(Math.abs(longitudeOffset))
	result += (20.0 * Math.sin(6.0 * longitudeOffset * GCJ02_PI) + 20.0 * Math.sin(2.0 * longitudeOffset * GCJ02_PI)) * 2.0 / 3.0
	result += (20.0 * Math.sin(latitudeOffset * GCJ02_PI) + 40.0 * Math.sin(latitudeOffset / 3.0 * GCJ02_PI)) * 2.0 / 3.0
	return result + (160.0 * Math.sin(latitudeOffset / 12.0 * GCJ02_PI) + 320.0 * Math.sin(latitudeOffset * GCJ02_PI / 30.0)) * 2.0 / 3.0
}

// Longitude offset polynomial of the WGS-84 to GCJ-02 conversion.
fun transformLongitude(longitudeOffset: Number, latitudeOffset: Number): Number {
	var result = 300.0 + longitudeOffset + 2.0 * latitudeOffset + 0.1 * longitudeOffset * longitudeOffset + 0.1 * longitudeOffset * latitudeOffset + 0.1 * Math.sqrt(Math.abs(longitudeOffset))
	result += (20.0 * Math.sin(6.0 * longitudeOffset * GCJ02_PI) + 20.0 * Math.sin(2.0 * longitudeOffset * GCJ02_PI)) * 2.0 / 3.0
	result += (20.0 * Math.sin(longitudeOffset * GCJ02_PI) + 40.0 * Math.sin(longitudeOffset / 3.0 * GCJ02_PI)) * 2.0 / 3.0
	return result + (150.0 * Math.sin(longitudeOffset / 12.0 * GCJ02_PI) + 300.0 * Math.sin(longitudeOffset / 30.0 * GCJ02_PI)) * 2.0 / 3.0
}

fun wgs84ToGcj02(latitude: Number, longitude: Number): MapPathPoint {
	// Points outside China are returned unchanged, because GCJ-02 only differs from WGS-84 inside
	// it.
	if (isOutsideChina(latitude, longitude)) {
		return MapPathPoint(latitude, longitude)
	}
	// Offsets are taken from 105°E, 35°N, the reference point both polynomials are built around.
	var latitudeDelta = transformLatitude(longitude - 105.0, latitude - 35.0)
	var longitudeDelta = transformLongitude(longitude - 105.0, latitude - 35.0)
	val latitudeRadians = latitude / 180.0 * GCJ02_PI
	var magic = Math.sin(latitudeRadians)
	magic = 1.0 - GCJ02_ECCENTRICITY * magic * magic
	val squareRootMagic = Math.sqrt(magic)
	// Scales the latitude offset to degrees by the meridian radius of curvature a(1-e²)/W³, where
	// W = sqrt(magic).
	latitudeDelta = latitudeDelta * 180.0 / (GCJ02_EARTH_AXIS * (1.0 - GCJ02_ECCENTRICITY) / (magic * squareRootMagic) * GCJ02_PI)
	// Scales the longitude offset to degrees by the parallel radius (a/W)·cos(latitude), so the
	// shift in degrees grows as latitude rises.
	longitudeDelta = longitudeDelta * 180.0 / (GCJ02_EARTH_AXIS / squareRootMagic * Math.cos(latitudeRadians) * GCJ02_PI)
	return MapPathPoint(latitude + latitudeDelta, longitude + longitudeDelta)
}

fun normalizeMapPoint(point: LocationPoint): MapPathPoint? {
	if (!isUsablePoint(point)) {
		return null
	}

	// GCJ02 points are already in the map's system and are copied without conversion.
	if (point.coordinateSystem == "GCJ02") {
		return MapPathPoint(point.latitude, point.longitude)
	}

	// Any coordinate system other than GCJ02 or WGS84 gives null, and toMapPath then empties the
	// whole path.
	if (point.coordinateSystem != "WGS84") {
		return null
	}

	return wgs84ToGcj02(point.latitude, point.longitude)
}

// Any point that cannot be placed on the map discards the whole path.
fun toMapPath(points: UTSArray<LocationPoint>): UTSArray<MapPathPoint> {
	val path: UTSArray<MapPathPoint> = UTSArray()
	for (index in points.indices) {
		val normalized = normalizeMapPoint(points[index])
		if (normalized == null) {
			return UTSArray()
		}
		path.push(normalized)
	}
	return path
}

fun toMapMarkers(points: UTSArray<LocationPoint>): UTSArray<MapMarker> {
	val path = toMapPath(points)
	val markers: UTSArray<MapMarker> = UTSArray()
	if (numberEquals(path.length, 0)) {
		return markers
	}

	val first = path[0]
	val latest = path[path.length - 1]
	// A start marker is added only when the path has at least two points, so a single point is not
	// drawn twice. Marker id 1 is the start and id 2 is the latest point.
	if (path.length > 1) {
		markers.push(MapMarker(1, first.latitude, first.longitude, TRACKING_MARKER_PATH, 21, 30, "轨迹起点", MapAnchor(0.5, 1)))
	}
	// The latest marker is always added when the path is not empty, even for a single point.
	markers.push(MapMarker(2, latest.latitude, latest.longitude, TRACKING_MARKER_PATH, 27, 40, "当前位置", MapAnchor(0.5, 1)))
	return markers
}

fun toMapPolyline(points: UTSArray<LocationPoint>): UTSArray<MapPolyline> {
	val path = toMapPath(points)
	val lines: UTSArray<MapPolyline> = UTSArray()
	// A polyline needs two or more points, so a shorter path gives an empty list.
	if (path.length > 1) {
		lines.push(MapPolyline(path, "#8B5D3D", 5))
	}
	return lines
}

fun mapCenter(points: UTSArray<LocationPoint>): MapPathPoint {
	val path = toMapPath(points)
	if (numberEquals(path.length, 0)) {
		// An empty or discarded path centres the map on 0, 0.
		return MapPathPoint(0, 0)
	}

	// The map centres on the newest point, not on the middle of the path.
	return path[path.length - 1]
}

fun decodeShipmentList(response: JsonHttpResponse): ShipmentList {
	// A counter that fails validation throws inside the then callback, so the caller's promise
	// rejects.
	val data = unwrapEnvelope(response, JSON.parse<ApiEnvelope<ShipmentList>>(response.body)).data
	for (index in data.items.indices) {
		assertShipmentCounters(data.items[index])
	}
	return data
}

fun decodeTracking(response: JsonHttpResponse): Tracking {
	val data = unwrapEnvelope(response, JSON.parse<ApiEnvelope<Tracking>>(response.body)).data
	assertTrackingCounters(data)
	return data
}

internal fun assertLocationPointCounters(value: LocationPoint) {
	assertPositiveWireCounter(value.revision, "tracking.points.revision")
}

internal fun assertShipmentCounters(value: Shipment) {
	assertPositiveUint32Counter(value.sequenceNumber, "shipment.sequenceNumber")
	// A tracking revision may be zero, but the sequence number must be positive.
	assertNonNegativeWireCounter(value.trackingRevision, "shipment.trackingRevision")
	val latestLocation = value.latestLocation
	if (latestLocation != null) {
		assertLocationPointCounters(latestLocation)
	}
	val latestDistanceRemainingM = value.latestDistanceRemainingM
	if (latestDistanceRemainingM != null) {
		assertNonNegativeUint32Counter(latestDistanceRemainingM, "shipment.latestDistanceRemainingM")
	}
	val latestEtaSeconds = value.latestEtaSeconds
	if (latestEtaSeconds != null) {
		assertNonNegativeUint32Counter(latestEtaSeconds, "shipment.latestEtaSeconds")
	}
}

internal fun assertTrackingCounters(value: Tracking) {
	assertShipmentCounters(value.shipment)
	assertNonNegativeWireCounter(value.afterRevision, "tracking.afterRevision")
	for (index in value.points.indices) {
		assertLocationPointCounters(value.points[index])
	}
}

fun decodeWebSocketTicket(response: JsonHttpResponse): WebSocketTicket {
	return unwrapEnvelope(response, JSON.parse<ApiEnvelope<WebSocketTicket>>(response.body)).data
}

fun listOrderShipments(orderPublicId: String): UTSPromise<ShipmentList> {
	// The public id is percent-encoded so a slash or other reserved character in it cannot change
	// the request path.
	return getJson("/api/v1/customer/orders/${encodeURIComponent(orderPublicId)}/shipments").then(fun(response: JsonHttpResponse): ShipmentList {
		return decodeShipmentList(response)
	}
	)
}

fun issueOrderTrackingTicket(orderPublicId: String): UTSPromise<WebSocketTicket> {
	return requestJson("/api/v1/customer/orders/${encodeURIComponent(orderPublicId)}/tracking/ws-ticket", "POST", null).then(fun(response: JsonHttpResponse): WebSocketTicket {
		return decodeWebSocketTicket(response)
	}
	)
}

fun getShipmentTracking(shipmentPublicId: String, afterRevision: Number = 0): UTSPromise<Tracking> {
	// Validated before any request is made, so a bad revision throws at the call instead of
	// rejecting the promise.
	assertNonNegativeWireCounter(afterRevision, "getShipmentTracking.afterRevision")
	// The first page starts from afterRevision with no accumulated points.
	return loadTrackingPage(
		shipmentPublicId,
		afterRevision,
		afterRevision,
		UTSArray(),
		0
	)
}
