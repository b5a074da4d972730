/*
 * Wraps a ProductDetail so that each property read and write goes through the uni-app Vue reactive
 * helpers, while the data itself stays in the wrapped object. Each getter passes the raw object,
 * the property name, the raw value and the readonly and shallow flags to _tRG, and returns
 * whatever _tRG returns. Each setter first asks __v_canSet, then writes the raw field and passes
 * the old and new values to _tRS. Clones made by __v_clone share the same raw object, so a change
 * made through any of them is seen through all of them.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * The superclass constructor receives a copy of each field of __v_raw at construction time. The
 * accessors below are overridden to read and write __v_raw directly, so those copied values are
 * not what these accessors return or change.
 */
internal class ProductDetailReactiveObject(__v_raw: ProductDetail, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : ProductDetail(__v_raw.publicId, __v_raw.code, __v_raw.name, __v_raw.subtitle, __v_raw.descriptionText, __v_raw.searchKeywords, __v_raw.status, __v_raw.version, __v_raw.categories, __v_raw.media, __v_raw.skus, __v_raw.warehouse), IUTSReactive<ProductDetail> {
    /**
     * Every accessor delegates to this object. Replacing it redirects all later reads and writes,
     * and __v_clone hands its current value to the new wrapper.
     */
    override var __v_raw: ProductDetail
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Builds a wrapper over the same __v_raw with different flags, for example a readonly view of
     * an existing mutable wrapper. The clone reads and writes the same raw object, so the two stay
     * in step.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ProductDetailReactiveObject {
        return ProductDetailReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var publicId: String
        get() {
            // The raw value is read here and handed over with both flags. Callers see the result
            // of _tRG, not necessarily the raw field itself, and every getter below follows the
            // same pattern.
            return _tRG<String, String>(__v_raw, "publicId", __v_raw.publicId, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            // When __v_canSet refuses the property, the setter returns without error, the raw
            // field keeps its value and _tRS is not called.
            if (!__v_canSet("publicId")) {
                return;
            }
            // The old value must be captured before the write, because reading it afterwards would
            // hand the new value to _tRS twice.
            val oldValue = __v_raw.publicId;
            __v_raw.publicId = value;
            _tRS<String>(__v_raw, "publicId", oldValue, value);
        }
    override var code: String
        get() {
            return _tRG<String, String>(__v_raw, "code", __v_raw.code, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("code")) {
                return;
            }
            val oldValue = __v_raw.code;
            __v_raw.code = value;
            _tRS<String>(__v_raw, "code", oldValue, value);
        }
    override var name: String
        get() {
            return _tRG<String, String>(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("name")) {
                return;
            }
            // Example: with raw name "A", setting "B" captures "A", stores "B" on __v_raw, then
            // calls _tRS with "name", "A" and "B".
            val oldValue = __v_raw.name;
            __v_raw.name = value;
            _tRS<String>(__v_raw, "name", oldValue, value);
        }
    override var subtitle: String
        get() {
            return _tRG<String, String>(__v_raw, "subtitle", __v_raw.subtitle, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("subtitle")) {
                return;
            }
            val oldValue = __v_raw.subtitle;
            __v_raw.subtitle = value;
            _tRS<String>(__v_raw, "subtitle", oldValue, value);
        }
    override var descriptionText: String
        get() {
            return _tRG<String, String>(__v_raw, "descriptionText", __v_raw.descriptionText, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("descriptionText")) {
                return;
            }
            val oldValue = __v_raw.descriptionText;
            __v_raw.descriptionText = value;
            _tRS<String>(__v_raw, "descriptionText", oldValue, value);
        }
    override var searchKeywords: String
        get() {
            return _tRG<String, String>(__v_raw, "searchKeywords", __v_raw.searchKeywords, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("searchKeywords")) {
                return;
            }
            val oldValue = __v_raw.searchKeywords;
            __v_raw.searchKeywords = value;
            _tRS<String>(__v_raw, "searchKeywords", oldValue, value);
        }
    override var status: String
        get() {
            return _tRG<String, String>(__v_raw, "status", __v_raw.status, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("status")) {
                return;
            }
            val oldValue = __v_raw.status;
            __v_raw.status = value;
            _tRS<String>(__v_raw, "status", oldValue, value);
        }
    override var version: Number
        get() {
            return _tRG<Number, Number>(__v_raw, "version", __v_raw.version, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("version")) {
                return;
            }
            val oldValue = __v_raw.version;
            __v_raw.version = value;
            _tRS<Number>(__v_raw, "version", oldValue, value);
        }
    override var categories: UTSArray<ProductCategory>
        get() {
            // The whole UTSArray is handed to _tRG along with the shallow flag, so what callers
            // get for the collection is decided there.
            return _tRG<UTSArray<ProductCategory>, UTSArray<ProductCategory>>(__v_raw, "categories", __v_raw.categories, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("categories")) {
                return;
            }
            val oldValue = __v_raw.categories;
            // Only replacing the whole array passes through this setter and reaches _tRS. Adding
            // or removing elements of the array does not call this setter.
            __v_raw.categories = value;
            _tRS<UTSArray<ProductCategory>>(__v_raw, "categories", oldValue, value);
        }
    override var media: UTSArray<ProductMedia>
        get() {
            return _tRG<UTSArray<ProductMedia>, UTSArray<ProductMedia>>(__v_raw, "media", __v_raw.media, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("media")) {
                return;
            }
            val oldValue = __v_raw.media;
            __v_raw.media = value;
            _tRS<UTSArray<ProductMedia>>(__v_raw, "media", oldValue, value);
        }
    override var skus: UTSArray<ProductSku>
        get() {
            return _tRG<UTSArray<ProductSku>, UTSArray<ProductSku>>(__v_raw, "skus", __v_raw.skus, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("skus")) {
                return;
            }
            val oldValue = __v_raw.skus;
            __v_raw.skus = value;
            _tRS<UTSArray<ProductSku>>(__v_raw, "skus", oldValue, value);
        }
    override var warehouse: CatalogWarehouse
        get() {
            // The warehouse object is passed whole, like the arrays, so assigning a new
            // CatalogWarehouse goes through the setter but changing fields inside it does not.
            return _tRG<CatalogWarehouse, CatalogWarehouse>(__v_raw, "warehouse", __v_raw.warehouse, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("warehouse")) {
                return;
            }
            val oldValue = __v_raw.warehouse;
            __v_raw.warehouse = value;
            _tRS<CatalogWarehouse>(__v_raw, "warehouse", oldValue, value);
        }
    /**
     * The override properties have no initializers, so they are assigned here from the constructor
     * parameters. This runs only after the ProductDetail constructor has finished.
     */
    init {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
}
