/*
 * Gives a CartCover a reactive view in which every property read and write goes to the raw
 * instance it was built from. Reads pass that raw value to _tRG with the readonly and shallow
 * flags, and writes are reported to _tRS. The values handed to the superclass constructor are not
 * read by the overridden accessors, so __v_raw is the only live state. __v_clone builds another
 * wrapper over the same raw object with new flags, so both views share its data.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class CartCoverReactiveObject: CartCover, IUTSReactive<CartCover> {
	override var __v_raw: CartCover
	override var __v_isReadonly: Boolean
	override var __v_isShallow: Boolean
	override var __v_skip: Boolean
	constructor(__v_raw: CartCover, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.productPublicId, __v_raw.mediaPublicId) {
		this.__v_raw = __v_raw
		this.__v_isReadonly = __v_isReadonly
		this.__v_isShallow = __v_isShallow
		this.__v_skip = __v_skip
	}
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CartCoverReactiveObject {
		val target = this
		return CartCoverReactiveObject(target.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var productPublicId: String
		get() {
			val _object = this
			return _tRG(_object.__v_raw, "productPublicId", _object.__v_raw.productPublicId, _object.__v_isReadonly, _object.__v_isShallow)
		}
		set(value) {
			val _object = this
			// When __v_canSet refuses this key, the assignment is dropped silently, the raw value
			// stays as it was and no change is reported.
			if (!_object.__v_canSet("productPublicId")) {
				return
			}
			val oldValue = _object.__v_raw.productPublicId
			_object.__v_raw.productPublicId = value
			_tRS(_object.__v_raw, "productPublicId", oldValue, value)
		}
	override var mediaPublicId: String
		get() {
			val _object = this
			return _tRG(_object.__v_raw, "mediaPublicId", _object.__v_raw.mediaPublicId, _object.__v_isReadonly, _object.__v_isShallow)
		}
		set(value) {
			val _object = this
			if (!_object.__v_canSet("mediaPublicId")) {
				return
			}
			val oldValue = _object.__v_raw.mediaPublicId
			_object.__v_raw.mediaPublicId = value
			_tRS(_object.__v_raw, "mediaPublicId", oldValue, value)
		}
}
