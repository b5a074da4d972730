/*
 * Customer profile data that can make a reactive wrapper around itself through __v_create.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class CustomerProfile (
    @JsonNotNull
    open var publicId: String,
    @JsonNotNull
    open var displayUserId: String,
    @JsonNotNull
    open var displayName: String,
    open var avatarMediaPublicId: String? = null,
    @JsonNotNull
    open var version: Number
) : UTSReactiveObject() {
    /**
     * Each call passes this instance, with the given readonly, shallow and skip flags, to a new
     * CustomerProfileReactiveObject.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return CustomerProfileReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
