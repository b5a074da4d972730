/*
 * Payload of a region change event; skew and rotate both start as null.
 */
package uts.sdk.modules.DCloudUniMapTencent

import io.dcloud.uts.UTSObject

open class UniMapRegionChangeEventDetail(open var skew: Number? = null, open var rotate: Number? = null) : UTSObject()
