/*
 * Holds a warehouse's public id and name; __v_create wraps this instance in a
 * CatalogWarehouseReactiveObject carrying the requested flags.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class CatalogWarehouse(@JsonNotNull
open var publicId: String, @JsonNotNull
open var name: String) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return CatalogWarehouseReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
