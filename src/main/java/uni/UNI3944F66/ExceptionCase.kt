/*
 * Reactive record of an exception case and its proposal. The fields proposedChargeCents, currency,
 * proposalTerms and proposalHash may be null and default to null, while every other field is
 * marked @JsonNotNull.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject

open class ExceptionCase (
    open @JsonNotNull
    var publicId: String,
    open @JsonNotNull
    var type: String,
    open @JsonNotNull
    var status: String,
    open @JsonNotNull
    var title: String,
    open @JsonNotNull
    var description: String,
    open @JsonNotNull
    var affectedQuantity: Number,
    open var proposedChargeCents: Number? = null,
    open var currency: String? = null,
    open @JsonNotNull
    var proposalVersion: Number,
    open var proposalTerms: UTSJSONObject? = null,
    open var proposalHash: String? = null,
    open @JsonNotNull
    var resolutionNote: String,
    open @JsonNotNull
    var version: Number
): UTSReactiveObject() {
    /**
     * Receives the readonly, shallow and skip flags and passes them, together with this instance
     * as the raw object, to ExceptionCaseReactiveObject.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ExceptionCaseReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
