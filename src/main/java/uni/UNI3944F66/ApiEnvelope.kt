/*
 * Pairs optional data of any type and an optional failure with a required request id string.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class ApiEnvelope<T>(
    open var data: T? = null,
    open var error: ApiFailure? = null,
    @JsonNotNull
    open var requestId: String
) : UTSObject()
