package com.ab.drinkwaterapp.utils

import android.content.Context
import android.media.AudioManager

/**
 * Reads the device state that decides how a reminder may sound.
 */
class HardwareUtils(private val context: Context) {

    /**
     * A reminder plays its sound only when the ringer is in normal mode (not silent or vibrate).
     */
    val isAllowedPlayAlertSound: Boolean
        get() = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode == AudioManager.RINGER_MODE_NORMAL
}
