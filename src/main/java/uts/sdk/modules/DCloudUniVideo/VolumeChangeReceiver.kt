package uts.sdk.modules.DCloudUniVideo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager as AndroidAudioManager

/** Hears the system volume broadcast and reports the music stream's level as a 0 to 1 fraction. */
internal class VolumeChangeReceiver(private val audioManager: AndroidAudioManager, private val onChange: (volume: Number) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val max = audioManager.getStreamMaxVolume(AndroidAudioManager.STREAM_MUSIC).toFloat()
        // A zero maximum would make the division give NaN or infinity, so nothing is reported
        // then. Example: level 5 of 15 reports 0.333.
        if (max > 0) onChange(audioManager.getStreamVolume(AndroidAudioManager.STREAM_MUSIC) / max)
    }
}
