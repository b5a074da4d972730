/*
 * Wraps a CatalogWarehouse so that reads of publicId and name pass through _tRG, and writes go
 * first to __v_raw and then to _tRS, once __v_canSet allows them.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class CatalogWarehouseReactiveObject(__v_raw: CatalogWarehouse, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : CatalogWarehouse(__v_raw.publicId, __v_raw.name), IUTSReactive<CatalogWarehouse> {
    override var __v_raw: CatalogWarehouse
    override var __v_isReadonly = false
    override var __v_isShallow = false
    override var __v_skip = false
    /**
     * The clone wraps the same raw warehouse, so a change made through either wrapper reaches one
     * shared object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CatalogWarehouseReactiveObject {
        return CatalogWarehouseReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var publicId: String
        get() {
            return _tRG(__v_raw, "publicId", __v_raw.publicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("publicId")) {
                return
            }
            val oldValue = __v_raw.publicId
            __v_raw.publicId = value
            _tRS(__v_raw, "publicId", oldValue, value)
        }
    override var name: String
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("name")) {
                return
            }
            // Example: renaming from "North" to "South" stores "South" in __v_raw and calls _tRS
            // with "North" as the old value and "South" as the new one.
            val oldValue = __v_raw.name
            __v_raw.name = value
            _tRS(__v_raw, "name", oldValue, value)
        }
    /**
     * Assigns __v_raw, which has no initializer, and replaces the false flag defaults with the
     * constructor's values.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
