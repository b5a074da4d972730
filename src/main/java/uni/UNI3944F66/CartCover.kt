/*
 * Pairs a product public id with a media public id, both required; __v_create wraps this instance
 * in a CartCoverReactiveObject that reads and writes through it.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class CartCover (

	@JsonNotNull
	open var productPublicId: String,

	@JsonNotNull
	open var mediaPublicId: String

): UTSReactiveObject() {
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return CartCoverReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
