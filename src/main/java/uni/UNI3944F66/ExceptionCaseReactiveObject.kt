/*
 * Presents an ExceptionCase as a reactive view in which every property reads from and writes to
 * the wrapped __v_raw object. The values copied into the ExceptionCase constructor are never read
 * back through these overridden properties. Reads pass the raw value, with the readonly and
 * shallow flags, to _tRG and return its result. Writes are first checked by __v_canSet, then
 * stored on the raw object and reported to _tRS with the old and new value. The raw object is the
 * one piece of shared state, so every clone sees the same data.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSJSONObject

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
class ExceptionCaseReactiveObject(override var __v_raw: ExceptionCase, override var __v_isReadonly: Boolean, override var __v_isShallow: Boolean, override var __v_skip: Boolean) : ExceptionCase(__v_raw.publicId, __v_raw.type, __v_raw.status, __v_raw.title, __v_raw.description, __v_raw.affectedQuantity, __v_raw.proposedChargeCents, __v_raw.currency, __v_raw.proposalVersion, __v_raw.proposalTerms, __v_raw.proposalHash, __v_raw.resolutionNote, __v_raw.version), io.dcloud.uniapp.vue.IUTSReactive<ExceptionCase> {
    /**
     * Wraps the same __v_raw with new flags instead of copying it, so a readonly or shallow view
     * and a writable view share one object, and a write through either shows in both.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ExceptionCaseReactiveObject {
        return ExceptionCaseReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * Each accessor names its property in a hand-written string key, once in get and twice in set,
     * so renaming a property means changing all three strings to match.
     */
    override var publicId: String
        get() {
            return _tRG(__v_raw, "publicId", __v_raw.publicId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A rejected write is dropped silently: no exception is thrown, the raw object keeps
            // its value and _tRS is not called.
            if (!__v_canSet("publicId")) {
                return
            }
            // The old value is captured before the assignment so _tRS receives both values;
            // reading it afterwards would pass the new value twice.
            val oldValue = __v_raw.publicId
            __v_raw.publicId = value
            _tRS(__v_raw, "publicId", oldValue, value)
        }
    override var type: String
        get() {
            return _tRG(__v_raw, "type", __v_raw.type, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("type")) {
                return
            }
            val oldValue = __v_raw.type
            __v_raw.type = value
            _tRS(__v_raw, "type", oldValue, value)
        }
    override var status: String
        get() {
            return _tRG(__v_raw, "status", __v_raw.status, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("status")) {
                return
            }
            val oldValue = __v_raw.status
            __v_raw.status = value
            _tRS(__v_raw, "status", oldValue, value)
        }
    override var title: String
        get() {
            return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("title")) {
                return
            }
            val oldValue = __v_raw.title
            __v_raw.title = value
            _tRS(__v_raw, "title", oldValue, value)
        }
    override var description: String
        get() {
            return _tRG(__v_raw, "description", __v_raw.description, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("description")) {
                return
            }
            val oldValue = __v_raw.description
            __v_raw.description = value
            _tRS(__v_raw, "description", oldValue, value)
        }
    /**
     * Any Number is stored as given; this layer does no range or sign check, so zero or negative
     * quantities pass straight through to the raw object.
     */
    override var affectedQuantity: Number
        get() {
            return _tRG(__v_raw, "affectedQuantity", __v_raw.affectedQuantity, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("affectedQuantity")) {
                return
            }
            val oldValue = __v_raw.affectedQuantity
            __v_raw.affectedQuantity = value
            _tRS(__v_raw, "affectedQuantity", oldValue, value)
        }
    /**
     * Null is stored and sent to _tRS like any other value; nothing here checks that a charge and
     * a currency are set together.
     */
    override var proposedChargeCents: Number?
        get() {
            return _tRG(__v_raw, "proposedChargeCents", __v_raw.proposedChargeCents, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("proposedChargeCents")) {
                return
            }
            val oldValue = __v_raw.proposedChargeCents
            __v_raw.proposedChargeCents = value
            _tRS(__v_raw, "proposedChargeCents", oldValue, value)
        }
    override var currency: String?
        get() {
            return _tRG(__v_raw, "currency", __v_raw.currency, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("currency")) {
                return
            }
            val oldValue = __v_raw.currency
            __v_raw.currency = value
            _tRS(__v_raw, "currency", oldValue, value)
        }
    override var proposalVersion: Number
        get() {
            return _tRG(__v_raw, "proposalVersion", __v_raw.proposalVersion, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("proposalVersion")) {
                return
            }
            val oldValue = __v_raw.proposalVersion
            __v_raw.proposalVersion = value
            _tRS(__v_raw, "proposalVersion", oldValue, value)
        }
    /**
     * The getter returns whatever _tRG gives for the whole UTSJSONObject reference, and the setter
     * replaces that reference as a unit. Editing keys inside the object does not go through this
     * setter.
     */
    override var proposalTerms: UTSJSONObject?
        get() {
            return _tRG(__v_raw, "proposalTerms", __v_raw.proposalTerms, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("proposalTerms")) {
                return
            }
            val oldValue = __v_raw.proposalTerms
            __v_raw.proposalTerms = value
            _tRS(__v_raw, "proposalTerms", oldValue, value)
        }
    override var proposalHash: String?
        get() {
            return _tRG(__v_raw, "proposalHash", __v_raw.proposalHash, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("proposalHash")) {
                return
            }
            val oldValue = __v_raw.proposalHash
            __v_raw.proposalHash = value
            _tRS(__v_raw, "proposalHash", oldValue, value)
        }
    override var resolutionNote: String
        get() {
            return _tRG(__v_raw, "resolutionNote", __v_raw.resolutionNote, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("resolutionNote")) {
                return
            }
            val oldValue = __v_raw.resolutionNote
            __v_raw.resolutionNote = value
            _tRS(__v_raw, "resolutionNote", oldValue, value)
        }
    /**
     * The setter does not compare the new version with the old one, so any number, lower or equal,
     * is accepted if __v_canSet allows it.
     */
    override var version: Number
        get() {
            return _tRG(__v_raw, "version", __v_raw.version, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("version")) {
                return
            }
            val oldValue = __v_raw.version
            __v_raw.version = value
            _tRS(__v_raw, "version", oldValue, value)
        }
}
