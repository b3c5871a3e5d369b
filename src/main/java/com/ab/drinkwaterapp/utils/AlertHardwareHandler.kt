/*
 * playSoundAndVibrate chains the sound with vibrate(), which callers can also use on its own.
 */
package com.ab.drinkwaterapp.utils

import android.content.Context
import android.media.RingtoneManager
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Plays the reminder's notification sound and vibrates the device.
 */
class AlertHardwareHandler(private val context: Context) {

    fun playSoundAndVibrate() {
        // If no ringtone resolves for the default notification URI, the sound is skipped, but the
        // vibration still runs.
        RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))?.play()
        vibrate()
    }

    fun vibrate() {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)
            ?.vibrate(VibrationEffect.createOneShot(VIBRATION_MS, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    companion object {
        private const val VIBRATION_MS = 500L
    }
}
