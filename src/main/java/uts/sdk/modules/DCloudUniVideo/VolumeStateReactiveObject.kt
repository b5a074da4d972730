/*
 * Wraps a VolumeState so that its five properties are read and written through the reactive
 * runtime. Each getter passes the raw value to _tRG together with the readonly and shallow flags.
 * Each setter first asks __v_canSet, then writes the raw object, then reports the old and new
 * values to _tRS. The state itself lives in __v_raw, and __v_clone builds another wrapper over
 * that same object with new flags.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class VolumeStateReactiveObject : VolumeState, IUTSReactive<VolumeState> { 

    /**
     * Backing object that every overridden property reads and writes; the inherited fields filled
     * by the constructor are shadowed by these overrides.
     */
    override var __v_raw : VolumeState
    override var __v_isReadonly : Boolean
    override var __v_isShallow : Boolean
    override var __v_skip : Boolean
    /**
     * The superclass receives a snapshot of the raw fields, taken at construction; later writes go
     * only to __v_raw.
     */
    constructor(
        __v_raw: VolumeState,
        __v_isReadonly: Boolean,
        __v_isShallow: Boolean,
        __v_skip: Boolean,) : super(__v_raw.minVolume,__v_raw.maxVolume,__v_raw.currentVolumeLevel,__v_raw.showToast,__v_raw.positionX) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The clone shares this wrapper's raw object, so a write through either wrapper changes the
     * same VolumeState.
     */
    override fun __v_clone(__v_isReadonly : Boolean, __v_isShallow : Boolean, __v_skip : Boolean) : VolumeStateReactiveObject {
        return VolumeStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    override var minVolume : Number
        get() {
            return _tRG(__v_raw, "minVolume", __v_raw.minVolume, __v_isReadonly, __v_isShallow)
        }
        set(value){
            // When __v_canSet refuses, the setter returns before the raw object changes and _tRS
            // is not called.
            if (!__v_canSet("minVolume")) {
                return
            }
            // The old value is captured before the write so that _tRS receives both the previous
            // and the new value.
            val oldValue = __v_raw.minVolume
            __v_raw.minVolume = value
            _tRS(__v_raw, "minVolume", oldValue, value)
        }
    override var maxVolume : Number
        get() {
            return _tRG(__v_raw, "maxVolume", __v_raw.maxVolume, __v_isReadonly, __v_isShallow)
        }
        set(value){
            if (!__v_canSet("maxVolume")) {
                return
            }
            val oldValue = __v_raw.maxVolume
            __v_raw.maxVolume = value
            _tRS(__v_raw, "maxVolume", oldValue, value)
        }
    override var currentVolumeLevel : Number
        get() {
            return _tRG(__v_raw, "currentVolumeLevel", __v_raw.currentVolumeLevel, __v_isReadonly, __v_isShallow)
        }
        set(value){
            if (!__v_canSet("currentVolumeLevel")) {
                return
            }
            val oldValue = __v_raw.currentVolumeLevel
            __v_raw.currentVolumeLevel = value
            _tRS(__v_raw, "currentVolumeLevel", oldValue, value)
        }
    override var showToast : Boolean
        get() {
            return _tRG(__v_raw, "showToast", __v_raw.showToast, __v_isReadonly, __v_isShallow)
        }
        set(value){
            if (!__v_canSet("showToast")) {
                return
            }
            val oldValue = __v_raw.showToast
            __v_raw.showToast = value
            _tRS(__v_raw, "showToast", oldValue, value)
        }
    /**
     * positionX is the only nullable property; null goes to _tRG and _tRS like any other value.
     */
    override var positionX : Number?
        get() {
            return _tRG(__v_raw, "positionX", __v_raw.positionX, __v_isReadonly, __v_isShallow)
        }
        set(value){
            if (!__v_canSet("positionX")) {
                return
            }
            val oldValue = __v_raw.positionX
            __v_raw.positionX = value
            _tRS(__v_raw, "positionX", oldValue, value)
        }
}
