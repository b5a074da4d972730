/*
 * Wraps an array of Address records under items; the array may be empty but not null.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class AddressList(
    @JsonNotNull
    open var items: UTSArray<Address>
) : UTSObject()
