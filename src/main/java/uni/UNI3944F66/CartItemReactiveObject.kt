/*
 * Gives a CartItem a reactive view by overriding all eight properties. Reads pass the raw item's
 * current value to _tRG with the readonly and shallow flags. Writes go to the raw item after a
 * __v_canSet check and are then reported to _tRS with the old and new value. __v_clone wraps the
 * same raw item with other flags, so those views share data.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class CartItemReactiveObject: CartItem, IUTSReactive<CartItem> {
	/**
	 * The wrapped CartItem; every accessor below reads from and writes to it, so a change made
	 * through one wrapper over an item shows in every other wrapper over it.
	 */
	override var __v_raw: CartItem
	override var __v_isReadonly: Boolean
	override var __v_isShallow: Boolean
	override var __v_skip: Boolean
	/**
	 * The raw item's values are copied into the superclass only because CartItem's constructor
	 * requires them. Later changes to the raw item do not reach these copies, and no accessor here
	 * reads them.
	 */
	constructor(__v_raw: CartItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.publicId, __v_raw.sku, __v_raw.quantity, __v_raw.estimatedRentUnitCents, __v_raw.estimatedDepositUnitCents, __v_raw.currency, __v_raw.availableQuantity, __v_raw.updatedAt) {
		this.__v_raw = __v_raw
		this.__v_isReadonly = __v_isReadonly
		this.__v_isShallow = __v_isShallow
		this.__v_skip = __v_skip
	}
	/**
	 * Passes target.__v_raw rather than this wrapper, so the clone wraps the same item and only
	 * the three flags differ.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CartItemReactiveObject {
		val target = this
		return CartItemReactiveObject(target.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var publicId: String
		get() {
			val _object = this
			// _tRG gets the raw object, the key, the current raw value and both flags, and its
			// result is what a reader of this property receives.
			return _tRG(_object.__v_raw, "publicId", _object.__v_raw.publicId, _object.__v_isReadonly, _object.__v_isShallow)
		}
		set(value) {
			val _object = this
			// If __v_canSet refuses this key, the assignment is silently dropped: the raw item
			// keeps its value and _tRS is not called.
			if (!_object.__v_canSet("publicId")) {
				return
			}
			// The old value must be read before the write so that _tRS can be given both values.
			val oldValue = _object.__v_raw.publicId
			_object.__v_raw.publicId = value
			_tRS(_object.__v_raw, "publicId", oldValue, value)
		}
	override var sku: SKUReference
		get() {
			val _object = this
			return _tRG(_object.__v_raw, "sku", _object.__v_raw.sku, _object.__v_isReadonly, _object.__v_isShallow)
		}
		set(value) {
			val _object = this
			if (!_object.__v_canSet("sku")) {
				return
			}
			val oldValue = _object.__v_raw.sku
			_object.__v_raw.sku = value
			_tRS(_object.__v_raw, "sku", oldValue, value)
		}
	override var quantity: Number
		get() {
			val _object = this
			return _tRG(_object.__v_raw, "quantity", _object.__v_raw.quantity, _object.__v_isReadonly, _object.__v_isShallow)
		}
		set(value) {
			val _object = this
			if (!_object.__v_canSet("quantity")) {
				return
			}
			// Example: setting quantity from 2 to 3 stores 3 on the raw item and then calls
			// _tRS(raw, "quantity", 2, 3).
			val oldValue = _object.__v_raw.quantity
			_object.__v_raw.quantity = value
			_tRS(_object.__v_raw, "quantity", oldValue, value)
		}
	override var estimatedRentUnitCents: Number
		get() {
			val _object = this
			return _tRG(_object.__v_raw, "estimatedRentUnitCents", _object.__v_raw.estimatedRentUnitCents, _object.__v_isReadonly, _object.__v_isShallow)
		}
		set(value) {
			val _object = this
			if (!_object.__v_canSet("estimatedRentUnitCents")) {
				return
			}
			val oldValue = _object.__v_raw.estimatedRentUnitCents
			_object.__v_raw.estimatedRentUnitCents = value
			_tRS(_object.__v_raw, "estimatedRentUnitCents", oldValue, value)
		}
	override var estimatedDepositUnitCents: Number
		get() {
			val _object = this
			return _tRG(_object.__v_raw, "estimatedDepositUnitCents", _object.__v_raw.estimatedDepositUnitCents, _object.__v_isReadonly, _object.__v_isShallow)
		}
		set(value) {
			val _object = this
			if (!_object.__v_canSet("estimatedDepositUnitCents")) {
				return
			}
			val oldValue = _object.__v_raw.estimatedDepositUnitCents
			_object.__v_raw.estimatedDepositUnitCents = value
			_tRS(_object.__v_raw, "estimatedDepositUnitCents", oldValue, value)
		}
	override var currency: String
		get() {
			val _object = this
			return _tRG(_object.__v_raw, "currency", _object.__v_raw.currency, _object.__v_isReadonly, _object.__v_isShallow)
		}
		set(value) {
			val _object = this
			if (!_object.__v_canSet("currency")) {
				return
			}
			val oldValue = _object.__v_raw.currency
			_object.__v_raw.currency = value
			_tRS(_object.__v_raw, "currency", oldValue, value)
		}
	override var availableQuantity: Number
		get() {
			val _object = this
			return _tRG(_object.__v_raw, "availableQuantity", _object.__v_raw.availableQuantity, _object.__v_isReadonly, _object.__v_isShallow)
		}
		set(value) {
			val _object = this
			if (!_object.__v_canSet("availableQuantity")) {
				return
			}
			val oldValue = _object.__v_raw.availableQuantity
			_object.__v_raw.availableQuantity = value
			_tRS(_object.__v_raw, "availableQuantity", oldValue, value)
		}
	override var updatedAt: String
		get() {
			val _object = this
			return _tRG(_object.__v_raw, "updatedAt", _object.__v_raw.updatedAt, _object.__v_isReadonly, _object.__v_isShallow)
		}
		set(value) {
			val _object = this
			if (!_object.__v_canSet("updatedAt")) {
				return
			}
			// The order is the same as in the other setters: read the old value, write the raw
			// item, then report. Swapping the last two steps would report a change before the raw
			// item holds it.
			val oldValue = _object.__v_raw.updatedAt
			_object.__v_raw.updatedAt = value
			_tRS(_object.__v_raw, "updatedAt", oldValue, value)
		}
}
