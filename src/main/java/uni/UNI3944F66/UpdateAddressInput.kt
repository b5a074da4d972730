/*
 * Input for editing a saved address: the text fields and expectedVersion have no default and must
 * be given, while the coordinates and their system may stay null.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class UpdateAddressInput (
    @JsonNotNull
    var recipientName: String,
    @JsonNotNull
    var phoneE164: String,
    @JsonNotNull
    var countryCode: String,
    @JsonNotNull
    var province: String,
    @JsonNotNull
    var city: String,
    @JsonNotNull
    var district: String,
    @JsonNotNull
    var detail: String,
    var longitude: Number? = null,
    var latitude: Number? = null,
    var coordinateSystem: String? = null,
    @JsonNotNull
    var isDefault: Boolean = false,
    @JsonNotNull
    var expectedVersion: Number,
) : UTSObject()
