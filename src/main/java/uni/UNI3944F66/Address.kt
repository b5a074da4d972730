/*
 * Holds one address as reactive data: recipient, phone, region fields and detail are required
 * strings, while the coordinates and coordinate system are optional. isDefault falls back to
 * false, but version and both timestamps must be supplied.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class Address(
    @JsonNotNull
    open var publicId: String,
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
    open var isDefault: Boolean = false,
    @JsonNotNull
    open var version: Number,
    @JsonNotNull
    open var createdAt: String,
    @JsonNotNull
    open var updatedAt: String
) : UTSReactiveObject() {
    /**
     * Returns a wrapper around this same instance, not a copy, with the three flags it was called
     * with, so writes made through the wrapper land in these fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return AddressReactiveObject(this, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip) as UTSReactiveObject
    }
}
