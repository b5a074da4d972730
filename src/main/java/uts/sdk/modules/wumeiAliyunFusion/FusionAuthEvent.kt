/*
 * Carries one report from the fusion auth native layer as five strings: kind, value, node name,
 * error code and error message.
 */
package uts.sdk.modules.wumeiAliyunFusion

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("KO_TYPE_KOTLIN_ERROR", "KOTLIN_WARNING")
open class FusionAuthEvent(
    @JsonNotNull
    open var kind: String,
    @JsonNotNull
    open var value: String,
    @JsonNotNull
    open var nodeName: String,
    @JsonNotNull
    open var errorCode: String,
    @JsonNotNull
    open var errorMessage: String
) : UTSObject()
