/*
 * Pairs a ProductDetail with a cover string. __v_create returns a FavoriteReactiveObject wrapping
 * this very instance with the flags it is given.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
open class Favorite constructor(@JsonNotNull
open var product: ProductDetail, @JsonNotNull
open var cover: String) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return FavoriteReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
