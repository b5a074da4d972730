/*
 * Carries the rental dates, fulfillment method, delivery address snapshot and expected version for
 * configuring a cart. Every field is marked @JsonNotNull and none has a default, and the dates are
 * plain Strings.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class ConfigureCartInput (
    @JsonNotNull
    open var rentalStartDate: String,
    @JsonNotNull
    open var rentalEndDate: String,
    @JsonNotNull
    open var fulfillmentMethod: String,
    @JsonNotNull
    open var deliveryAddressSnapshot: UTSJSONObject,
    @JsonNotNull
    open var expectedVersion: Number
) : UTSObject()
