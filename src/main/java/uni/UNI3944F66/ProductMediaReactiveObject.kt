/*
 * Wraps a ProductMedia so that reads and writes of its four properties go through the reactive
 * helpers, while the values live in the wrapped __v_raw object. Getters pass the raw object, the
 * property name, the current raw value and the readonly and shallow flags to _tRG. Setters check
 * __v_canSet, store the new value on __v_raw and report the old and new values to _tRS.
 * ProductMedia.__v_create builds this wrapper, and __v_clone rebuilds it over the same raw object
 * with new flags.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * Field values copied into the ProductMedia constructor are not used by the overridden accessors,
 * which go to __v_raw instead.
 */
internal class ProductMediaReactiveObject(__v_raw: ProductMedia, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : ProductMedia(__v_raw.publicId, __v_raw.role, __v_raw.altText, __v_raw.sortOrder), IUTSReactive<ProductMedia> {
    override var __v_raw: ProductMedia
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ProductMediaReactiveObject {
        return ProductMediaReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var publicId: String
        get() {
            return _tRG<String, String>(__v_raw, "publicId", __v_raw.publicId, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("publicId")) {
                return;
            }
            val oldValue = __v_raw.publicId;
            __v_raw.publicId = value;
            _tRS<String>(__v_raw, "publicId", oldValue, value);
        }
    override var role: String
        get() {
            return _tRG<String, String>(__v_raw, "role", __v_raw.role, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("role")) {
                return;
            }
            val oldValue = __v_raw.role;
            __v_raw.role = value;
            _tRS<String>(__v_raw, "role", oldValue, value);
        }
    override var altText: String
        get() {
            return _tRG<String, String>(__v_raw, "altText", __v_raw.altText, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("altText")) {
                return;
            }
            val oldValue = __v_raw.altText;
            __v_raw.altText = value;
            _tRS<String>(__v_raw, "altText", oldValue, value);
        }
    override var sortOrder: Number
        get() {
            return _tRG<Number, Number>(__v_raw, "sortOrder", __v_raw.sortOrder, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            // A rejected write is dropped silently: sortOrder on __v_raw keeps its value and _tRS
            // is not called.
            if (!__v_canSet("sortOrder")) {
                return;
            }
            // Example: with raw sortOrder 2, setting 5 captures 2 first, writes 5, then passes 2
            // and 5 to _tRS.
            val oldValue = __v_raw.sortOrder;
            __v_raw.sortOrder = value;
            _tRS<Number>(__v_raw, "sortOrder", oldValue, value);
        }
    init {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
}
