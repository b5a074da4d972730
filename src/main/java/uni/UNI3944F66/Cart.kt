/*
 * Models a cart tied to one warehouse, with a status, optional rental start and end dates, a
 * required rental timezone, an optional fulfillment method and delivery address snapshot, a
 * version number and a list of CartItem entries. __v_create wraps this instance, with the three
 * flags it receives, in a CartReactiveObject.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

open class Cart (

	@JsonNotNull
	open var publicId: String,

	@JsonNotNull
	open var warehousePublicId: String,

	@JsonNotNull
	open var warehouseName: String,

	@JsonNotNull
	open var status: String,

	open var rentalStartDate: String? = null,

	open var rentalEndDate: String? = null,

	@JsonNotNull
	open var rentalTimezone: String,

	open var fulfillmentMethod: String? = null,

	open var deliveryAddressSnapshot: UTSJSONObject? = null,

	@JsonNotNull
	open var version: Number,

	@JsonNotNull
	open var items: UTSArray<CartItem>

): UTSReactiveObject() {
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return CartReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
