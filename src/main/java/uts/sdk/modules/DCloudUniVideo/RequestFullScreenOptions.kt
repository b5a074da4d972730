/*
 * Options for a full-screen request; direction is optional and defaults to null.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uts.UTSObject

open class RequestFullScreenOptions(open var direction: Number? = null) : UTSObject()
