/*
 * Holds a start position and a count as a JSON-mapped object.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

internal open class Area(
    @JsonNotNull
    var start: Number,
    @JsonNotNull
    var count: Number,
) : UTSObject()
