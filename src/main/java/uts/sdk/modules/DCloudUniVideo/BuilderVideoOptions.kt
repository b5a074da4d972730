package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class BuilderVideoOptions(
    // Video source path
    @JsonNotNull
    var src: String,
    // Preview image path
    var previewUri: String? = null,
): UTSObject()
