/*
 * Describes one cart line, all fields required: a public id, a SKUReference, quantity, estimated
 * rent and deposit unit amounts with a currency, available quantity and an updatedAt string.
 * __v_create returns a CartItemReactiveObject over this instance.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class CartItem (

	@JsonNotNull
	open var publicId: String,

	@JsonNotNull
	open var sku: SKUReference,

	@JsonNotNull
	open var quantity: Number,

	@JsonNotNull
	open var estimatedRentUnitCents: Number,

	@JsonNotNull
	open var estimatedDepositUnitCents: Number,

	@JsonNotNull
	open var currency: String,

	@JsonNotNull
	open var availableQuantity: Number,

	@JsonNotNull
	open var updatedAt: String

): UTSReactiveObject() {
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return CartItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
