/*
 * Holds the cart id, expected version and contact snapshot for a checkout request, and all three
 * are marked @JsonNotNull.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class CheckoutInput (
    @JsonNotNull
    open var cartPublicId: String,
    @JsonNotNull
    open var expectedVersion: Number,
    @JsonNotNull
    open var contactSnapshot: UTSJSONObject
) : UTSObject()
