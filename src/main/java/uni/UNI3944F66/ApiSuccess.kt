package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * A checked 2xx envelope: data is present and the request id is kept for tracing.
 */
open class ApiSuccess<T>(
    @JsonNotNull
    open var data: T,
    @JsonNotNull
    open var requestId: String
) : UTSObject()
