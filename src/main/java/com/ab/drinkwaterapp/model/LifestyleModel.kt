/*
 * Holds daily wake-up and bed times with weather and workout settings, formats those times as
 * 24-hour text and supplies a default profile; as a Model subtype it is serialized through the
 * shared Gson instance.
 */
package com.ab.drinkwaterapp.model

import com.ab.drinkwaterapp.enums.WeatherType
import com.ab.drinkwaterapp.enums.WorkoutIntensity
import java.text.SimpleDateFormat
import java.util.Calendar

data class LifestyleModel(
    val wakeupHour: Int,
    val wakeupMinute: Int,
    val bedtimeHour: Int,
    val bedtimeMinute: Int,
    val weatherType: WeatherType,
    val workoutIntensity: WorkoutIntensity
) : Model() {

    /**
     * Sets the hour and minute on a calendar for the current date and formats them as two-digit
     * 24-hour text, so 8 and 5 give "08:05"; Calendar is lenient by default, so an hour of 25
     * rolls over and prints "01:00".
     */
    private fun getTimeStr(hour: Int, minute: Int): String {
        val calendar = Calendar.getInstance()

        calendar.set(Calendar.HOUR_OF_DAY, hour)

        calendar.set(Calendar.MINUTE, minute)


        val format = SimpleDateFormat("HH:mm")

        return format.format(calendar.time)
    }

    fun getWakeupTime(): String = getTimeStr(wakeupHour, wakeupMinute)

    fun getBedtimeTime(): String  = getTimeStr(bedtimeHour, bedtimeMinute)

    companion object {
        const val DEFAULT_BEDTIME_HOUR = 22
        const val DEFAULT_BEDTIME_MINUTE = 0

        const val DEFAULT_WAKEUP_HOUR = 8
        const val DEFAULT_WAKEUP_MINUTE = 0

        // Defaults to waking at 08:00 and sleeping at 22:00, with NORMAL weather and LIGHT
        // workout.
        fun createNewLifestyle(): LifestyleModel =
            LifestyleModel(
                wakeupHour = DEFAULT_WAKEUP_HOUR,
                wakeupMinute = DEFAULT_WAKEUP_MINUTE,
                bedtimeHour = DEFAULT_BEDTIME_HOUR,
                bedtimeMinute = DEFAULT_BEDTIME_MINUTE,
                weatherType = WeatherType.NORMAL,
                workoutIntensity = WorkoutIntensity.LIGHT
            )
    }

}
