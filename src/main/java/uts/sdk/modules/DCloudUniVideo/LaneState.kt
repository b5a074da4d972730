/*
 * Record of a lane's last start and width, both marked JsonNotNull.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

internal open class LaneState(@JsonNotNull open var lastStart: Number, @JsonNotNull open var lastWidth: Number) : UTSObject()
