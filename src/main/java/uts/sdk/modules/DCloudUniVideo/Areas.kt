/*
 * Groups three Area values for the one-third, one-half and full extents.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

internal open class Areas(
    @JsonNotNull
    var oneThird: Area,
    @JsonNotNull
    var oneHalf: Area,
    @JsonNotNull
    var full: Area,
) : UTSObject()
