/*
 * Wraps a Category so that every property read and write goes to the wrapped instance in __v_raw,
 * not to this object's own inherited state. Each getter passes the raw field value, the property
 * name and the readonly and shallow flags to _tRG, and returns what _tRG returns. Each setter
 * first checks __v_canSet, then saves the old value, writes the new value into the raw Category
 * and passes the key, old value and new value to _tRS. Copies made by __v_clone share the same raw
 * object, so a write through any of them changes that one Category.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class CategoryReactiveObject: Category, IUTSReactive<Category> {
    /**
     * The superclass is built from the raw object's values at construction time. Every overridden
     * property below reads and writes __v_raw instead, so these accessors never return those
     * inherited values.
     */
    constructor(__v_raw: Category, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.publicId, __v_raw.code, __v_raw.parentPublicId, __v_raw.name, __v_raw.description, __v_raw.iconMediaPublicId, __v_raw.coverMediaPublicId, __v_raw.sortOrder, __v_raw.status, __v_raw.version, __v_raw.children) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * This is the Category behind every accessor. Replacing it sends every later read and write to
     * the new instance.
     */
    override var __v_raw: Category
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The clone keeps the same raw Category and changes only the three flags, so a readonly
     * wrapper and a writable wrapper can exist over one object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CategoryReactiveObject {
        return CategoryReactiveObject(__v_raw!!, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var publicId: String
        get() {
            // The raw value is read here and passed in, so _tRG gets the current field, the name
            // "publicId" and both flags. The other getters follow the same shape with their own
            // names.
            return _tRG(__v_raw!!, "publicId", __v_raw!!.publicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet rejects the key, the setter returns silently: nothing is written,
            // _tRS is not called and the caller gets no error.
            if (!__v_canSet("publicId")) {
                return;
            }
            // This is read before the assignment. Reading it afterwards would pass the new value
            // to _tRS twice.
            var oldValue = __v_raw!!.publicId
            __v_raw!!.publicId = value
            // This call comes after the write, so the raw Category already holds the new value
            // when _tRS runs.
            _tRS(__v_raw!!, "publicId", oldValue, value)
        }
    override var code: String
        get() {
            return _tRG(__v_raw!!, "code", __v_raw!!.code, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("code")) {
                return;
            }
            var oldValue = __v_raw!!.code
            __v_raw!!.code = value
            _tRS(__v_raw!!, "code", oldValue, value)
        }
    override var parentPublicId: String?
        get() {
            return _tRG(__v_raw!!, "parentPublicId", __v_raw!!.parentPublicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("parentPublicId")) {
                return;
            }
            var oldValue = __v_raw!!.parentPublicId
            __v_raw!!.parentPublicId = value
            _tRS(__v_raw!!, "parentPublicId", oldValue, value)
        }
    override var name: String
        get() {
            return _tRG(__v_raw!!, "name", __v_raw!!.name, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("name")) {
                return;
            }
            var oldValue = __v_raw!!.name
            __v_raw!!.name = value
            _tRS(__v_raw!!, "name", oldValue, value)
        }
    override var description: String
        get() {
            return _tRG(__v_raw!!, "description", __v_raw!!.description, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("description")) {
                return;
            }
            var oldValue = __v_raw!!.description
            __v_raw!!.description = value
            _tRS(__v_raw!!, "description", oldValue, value)
        }
    override var iconMediaPublicId: String?
        get() {
            return _tRG(__v_raw!!, "iconMediaPublicId", __v_raw!!.iconMediaPublicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("iconMediaPublicId")) {
                return;
            }
            var oldValue = __v_raw!!.iconMediaPublicId
            __v_raw!!.iconMediaPublicId = value
            _tRS(__v_raw!!, "iconMediaPublicId", oldValue, value)
        }
    override var coverMediaPublicId: String?
        get() {
            return _tRG(__v_raw!!, "coverMediaPublicId", __v_raw!!.coverMediaPublicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("coverMediaPublicId")) {
                return;
            }
            var oldValue = __v_raw!!.coverMediaPublicId
            __v_raw!!.coverMediaPublicId = value
            _tRS(__v_raw!!, "coverMediaPublicId", oldValue, value)
        }
    override var sortOrder: Number
        get() {
            return _tRG(__v_raw!!, "sortOrder", __v_raw!!.sortOrder, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("sortOrder")) {
                return;
            }
            // For example, changing sortOrder from 3 to 5 stores 5 in the raw Category and calls
            // _tRS with "sortOrder", 3 and 5.
            var oldValue = __v_raw!!.sortOrder
            __v_raw!!.sortOrder = value
            _tRS(__v_raw!!, "sortOrder", oldValue, value)
        }
    override var status: String
        get() {
            return _tRG(__v_raw!!, "status", __v_raw!!.status, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("status")) {
                return;
            }
            var oldValue = __v_raw!!.status
            __v_raw!!.status = value
            _tRS(__v_raw!!, "status", oldValue, value)
        }
    override var version: Number
        get() {
            return _tRG(__v_raw!!, "version", __v_raw!!.version, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("version")) {
                return;
            }
            var oldValue = __v_raw!!.version
            __v_raw!!.version = value
            _tRS(__v_raw!!, "version", oldValue, value)
        }
    override var children: UTSArray<Category>
        get() {
            // The array goes through _tRG like any scalar field. The setter replaces the whole
            // UTSArray reference and does not edit its elements.
            return _tRG(__v_raw!!, "children", __v_raw!!.children, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("children")) {
                return;
            }
            var oldValue = __v_raw!!.children
            __v_raw!!.children = value
            _tRS(__v_raw!!, "children", oldValue, value)
        }
}
