/*
 * Wraps one SKUReference so that each field access runs through reactive hooks while the data
 * stays in the wrapped raw instance. Each getter passes the raw object, the field name, the raw
 * value and the readonly and shallow flags to _tRG and returns its result. Each setter first
 * checks __v_canSet, then stores into the raw object and passes the field name with the old and
 * new values to _tRS. Wrappers made by __v_clone share one raw instance, so a write through any of
 * them shows in all.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSJSONObject

/**
 * The superclass constructor gets the raw field values only to fill its parameters; each property
 * is overridden below to read and write __v_raw, so those inherited values are not read here.
 */
class SKUReferenceReactiveObject(
    override var `__v_raw`: SKUReference,
    override var `__v_isReadonly`: Boolean,
    override var `__v_isShallow`: Boolean,
    override var `__v_skip`: Boolean
) : SKUReference(publicId = `__v_raw`.publicId, code = `__v_raw`.code, name = `__v_raw`.name, productPublicId = `__v_raw`.productPublicId, productName = `__v_raw`.productName, specification = `__v_raw`.specification, unitLabel = `__v_raw`.unitLabel), IUTSReactive<SKUReference> {
    /**
     * Keeps the same raw object and changes only the flags; for example, a readonly clone of a
     * writable wrapper still sees later writes made through the original.
     */
    override fun `__v_clone`(`__v_isReadonly`: Boolean, `__v_isShallow`: Boolean, `__v_skip`: Boolean): SKUReferenceReactiveObject {
        return SKUReferenceReactiveObject(this.`__v_raw`, `__v_isReadonly`, `__v_isShallow`, `__v_skip`);
    }
    override var publicId: String
        get() {
            // The string key must match the property it reads, because it is passed to _tRG
            // together with that property's value.
            return ((`_tRG`<SKUReference, String>(`__v_raw`, "publicId", `__v_raw`.publicId, `__v_isReadonly`, `__v_isShallow`)));
        }
        set(value) {
            // If the check fails, the write is dropped without an exception: the raw value stays
            // unchanged and _tRS is not called.
            if (!`__v_canSet`("publicId")) {
                return;
            }
            // The old value is saved before the raw write so that _tRS gets both values; for
            // example, changing publicId from "A1" to "B2" passes "A1" and then "B2".
            val __v_old = `__v_raw`.publicId;
            `__v_raw`.publicId = value;
            `_tRS`<SKUReference, String>(`__v_raw`, "publicId", __v_old, value);
        }
    override var code: String
        get() {
            return ((`_tRG`<SKUReference, String>(`__v_raw`, "code", `__v_raw`.code, `__v_isReadonly`, `__v_isShallow`)));
        }
        set(value) {
            if (!`__v_canSet`("code")) {
                return;
            }
            val __v_old = `__v_raw`.code;
            `__v_raw`.code = value;
            `_tRS`<SKUReference, String>(`__v_raw`, "code", __v_old, value);
        }
    override var name: String
        get() {
            return ((`_tRG`<SKUReference, String>(`__v_raw`, "name", `__v_raw`.name, `__v_isReadonly`, `__v_isShallow`)));
        }
        set(value) {
            if (!`__v_canSet`("name")) {
                return;
            }
            val __v_old = `__v_raw`.name;
            `__v_raw`.name = value;
            `_tRS`<SKUReference, String>(`__v_raw`, "name", __v_old, value);
        }
    override var productPublicId: String
        get() {
            return ((`_tRG`<SKUReference, String>(`__v_raw`, "productPublicId", `__v_raw`.productPublicId, `__v_isReadonly`, `__v_isShallow`)));
        }
        set(value) {
            if (!`__v_canSet`("productPublicId")) {
                return;
            }
            val __v_old = `__v_raw`.productPublicId;
            `__v_raw`.productPublicId = value;
            `_tRS`<SKUReference, String>(`__v_raw`, "productPublicId", __v_old, value);
        }
    override var productName: String
        get() {
            return ((`_tRG`<SKUReference, String>(`__v_raw`, "productName", `__v_raw`.productName, `__v_isReadonly`, `__v_isShallow`)));
        }
        set(value) {
            if (!`__v_canSet`("productName")) {
                return;
            }
            val __v_old = `__v_raw`.productName;
            `__v_raw`.productName = value;
            `_tRS`<SKUReference, String>(`__v_raw`, "productName", __v_old, value);
        }
    override var specification: UTSJSONObject
        get() {
            return ((`_tRG`<SKUReference, UTSJSONObject>(`__v_raw`, "specification", `__v_raw`.specification, `__v_isReadonly`, `__v_isShallow`)));
        }
        set(value) {
            if (!`__v_canSet`("specification")) {
                return;
            }
            val __v_old = `__v_raw`.specification;
            `__v_raw`.specification = value;
            `_tRS`<SKUReference, UTSJSONObject>(`__v_raw`, "specification", __v_old, value);
        }
    override var unitLabel: String
        get() {
            return ((`_tRG`<SKUReference, String>(`__v_raw`, "unitLabel", `__v_raw`.unitLabel, `__v_isReadonly`, `__v_isShallow`)));
        }
        set(value) {
            if (!`__v_canSet`("unitLabel")) {
                return;
            }
            val __v_old = `__v_raw`.unitLabel;
            `__v_raw`.unitLabel = value;
            `_tRS`<SKUReference, String>(`__v_raw`, "unitLabel", __v_old, value);
        }
}
