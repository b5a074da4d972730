/*
 * Reports media-stream volume as a fraction of its maximum and can notify a callback whenever the
 * system broadcasts a volume change. The constructor takes one reading. onVolumeChange registers a
 * receiver that keeps currentVolume up to date, and offVolumeChange must be called to unregister
 * it.
 */
package uts.sdk.modules.DCloudUniVideo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager as AndroidAudioManager
import io.dcloud.uts.UTSAndroid

internal open class AudioManager {
    private var volumeChangeReceiver: BroadcastReceiver? = null
    /**
     * Fraction of the maximum media volume; for example, level 5 of 15 gives about 0.333. It stays
     * 0 when no audio service is available.
     */
    var currentVolume: Number = 0
    var maxVolume: Number = 1
    var minVolume: Number = 0
    constructor() {
        val audioManager = UTSAndroid.getAppContext()?.getSystemService(Context.AUDIO_SERVICE) as AndroidAudioManager?
        if (audioManager != null) {
            val current = audioManager.getStreamVolume(AndroidAudioManager.STREAM_MUSIC).toFloat()
            val maxVol = audioManager.getStreamMaxVolume(AndroidAudioManager.STREAM_MUSIC).toFloat()
            currentVolume = current / maxVol
        }
    }
    fun onVolumeChange(volumeChange: (volume: Number) -> Unit) {
        val context = UTSAndroid.getAppContext() ?: return
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AndroidAudioManager? ?: return
        volumeChangeReceiver = VolumeChangeReceiver(audioManager) { volume ->
            currentVolume = volume
            volumeChange(volume)
        }
        context.registerReceiver(volumeChangeReceiver!!, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))
    }
    /**
     * Clearing the field after unregistering makes any further calls do nothing.
     */
    fun offVolumeChange() {
        val context = UTSAndroid.getAppContext() ?: return
        if (volumeChangeReceiver != null) {
            context.unregisterReceiver(volumeChangeReceiver!!)
            volumeChangeReceiver = null
        }
    }
}
