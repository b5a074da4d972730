/*
 * Reports one address by publicId together with a deleted flag, which is false when not passed.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class AddressDeleted(
    @JsonNotNull
    open var publicId: String,
    @JsonNotNull
    open var deleted: Boolean = false
) : UTSObject()
