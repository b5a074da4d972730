/*
 * Carries one event record as five required strings: a kind, a value, a node name, an error code
 * and an error message.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class AliyunFusionEvent(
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
