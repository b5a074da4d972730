/*
 * Collects the fields for a new address. The contact and location text fields are required, while
 * longitude, latitude and coordinateSystem are optional and default to null. isDefault defaults to
 * false but is still marked @JsonNotNull.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class CreateAddressInput (
    @JsonNotNull
    open var recipientName: String,
    @JsonNotNull
    open var phoneE164: String,
    @JsonNotNull
    open var countryCode: String,
    @JsonNotNull
    open var province: String,
    @JsonNotNull
    open var city: String,
    @JsonNotNull
    open var district: String,
    @JsonNotNull
    open var detail: String,
    open var longitude: Number? = null,
    open var latitude: Number? = null,
    open var coordinateSystem: String? = null,
    @JsonNotNull
    open var isDefault: Boolean = false
) : UTSObject()
