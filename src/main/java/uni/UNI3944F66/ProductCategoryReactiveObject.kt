/*
 * Reactive wrapper for ProductCategory in which each of the four properties reads through _tRG and
 * writes through __v_canSet, the raw object and _tRS, so the data lives only in __v_raw. The
 * values handed to the ProductCategory constructor are copies that the overriding accessors never
 * read. Because __v_clone reuses the same raw object, all wrappers made from one category see each
 * other's writes.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("invisible_reference", "invisible_member")
class ProductCategoryReactiveObject(
    __v_raw: ProductCategory,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) :
    ProductCategory(
        __v_raw.publicId,
        __v_raw.code,
        __v_raw.name,
        __v_raw.isPrimary,
    )
 , IUTSReactive<ProductCategory> {
    /**
     * Shared with every clone; ProductCategory.__v_create passes the plain instance itself here.
     */
    override var __v_raw: ProductCategory = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip

    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ProductCategoryReactiveObject {
        return ProductCategoryReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    override var publicId: String
        set(value) {
            if (!__v_canSet("publicId")) {
                return
            }
            val __v_oldValue = __v_raw.publicId
            __v_raw.publicId = value
            _tRS(__v_raw, "publicId", __v_oldValue, value)
        }
        get() {
            return _tRG(__v_raw, "publicId", __v_raw.publicId, __v_isReadonly, __v_isShallow)
        }
    override var code: String
        set(value) {
            if (!__v_canSet("code")) {
                return
            }
            val __v_oldValue = __v_raw.code
            __v_raw.code = value
            _tRS(__v_raw, "code", __v_oldValue, value)
        }
        get() {
            return _tRG(__v_raw, "code", __v_raw.code, __v_isReadonly, __v_isShallow)
        }
    override var name: String
        set(value) {
            if (!__v_canSet("name")) {
                return
            }
            val __v_oldValue = __v_raw.name
            __v_raw.name = value
            _tRS(__v_raw, "name", __v_oldValue, value)
        }
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        }
    override var isPrimary: Boolean
        set(value) {
            // A rejected write returns without touching __v_raw or calling _tRS; otherwise the old
            // flag is captured first, so switching false to true reports old false and new true.
            if (!__v_canSet("isPrimary")) {
                return
            }
            val __v_oldValue = __v_raw.isPrimary
            __v_raw.isPrimary = value
            _tRS(__v_raw, "isPrimary", __v_oldValue, value)
        }
        get() {
            return _tRG(__v_raw, "isPrimary", __v_raw.isPrimary, __v_isReadonly, __v_isShallow)
        }
}
