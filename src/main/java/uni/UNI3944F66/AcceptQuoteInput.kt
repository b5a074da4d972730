/*
 * Carries two required inputs for one call: a terms hash string and an expected version number.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class AcceptQuoteInput(
    @JsonNotNull
    open var termsHash: String,
    @JsonNotNull
    open var expectedVersion: Number,
) : UTSObject()
