/*
 * Payload of a marker tap event; markerId starts as null.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uts.UTSObject

open class UniMapMarkerTapEventDetail(open var markerId: Number? = null) : UTSObject()
