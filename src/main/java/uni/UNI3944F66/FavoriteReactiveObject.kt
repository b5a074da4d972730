/*
 * Gives a reactive view over a Favorite in which product and cover read and write the wrapped
 * __v_raw, not the copies passed to the Favorite constructor. Reads go through _tRG with the
 * readonly and shallow flags. Writes are gated by __v_canSet, then stored and reported to _tRS
 * with old and new values. __v_clone keeps the same raw object, so all views share its state.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
class FavoriteReactiveObject(override var __v_raw: Favorite, override var __v_isReadonly: Boolean, override var __v_isShallow: Boolean, override var __v_skip: Boolean) : Favorite(__v_raw.product, __v_raw.cover), io.dcloud.uniapp.vue.IUTSReactive<Favorite> {
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): FavoriteReactiveObject {
        return FavoriteReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var product: ProductDetail
        get() {
            return _tRG(__v_raw, "product", __v_raw.product, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("product")) {
                return
            }
            val oldValue = __v_raw.product
            __v_raw.product = value
            _tRS(__v_raw, "product", oldValue, value)
        }
    override var cover: String
        get() {
            return _tRG(__v_raw, "cover", __v_raw.cover, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("cover")) {
                return
            }
            val oldValue = __v_raw.cover
            __v_raw.cover = value
            _tRS(__v_raw, "cover", oldValue, value)
        }
}
