/*
 * Keeps at most one pending reminder alarm. runAlert and runAlertTomorrow pick a time; schedule
 * posts it and records it as nextAlertTime; cancelAlert removes it and records 0. Times depend on
 * the wake-up and bedtime and on the cancelled day, all read from stateHolder.
 */
package com.ab.drinkwaterapp.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.ab.drinkwaterapp.analytics.AnalyticsHandler
import com.ab.drinkwaterapp.data.StateHolder
import com.ab.drinkwaterapp.extensions.plusDay
import com.ab.drinkwaterapp.extensions.setTime
import com.ab.drinkwaterapp.model.LifestyleModel
import com.ab.drinkwaterapp.ui.alert.AlertDialogReceiver
import com.ab.drinkwaterapp.utils.logger.Log
import java.util.Calendar
import java.util.Date

/**
 * Schedules the drink reminders: one alarm at a time, delivered to AlertDialogReceiver and kept
 * inside the user's wake-up..bedtime window. The time of the next reminder is saved in the settings.
 */
class AlertNotificationHandler(
    private val context: Context,
    private val stateHolder: StateHolder,
    private val analytics: AnalyticsHandler
) {
    private val alarmManager get() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Uses the same request code and intent every time, so each access yields a matching
     * PendingIntent. A new schedule therefore replaces the earlier alarm, and cancel removes it.
     */
    private val alarmIntent
        get() = PendingIntent.getBroadcast(
            context, REQUEST_CODE, Intent(context, AlertDialogReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /**
     * Null until the state is ready. Until then, lifestyle falls back to a new default, the
     * cancelled day is ignored and nothing is saved.
     */
    private val state get() = stateHolder.takeIf { it.isStateReady() }?.state

    private val lifestyle get() = state?.lifestyle ?: LifestyleModel.createNewLifestyle()

    /**
     * Schedules the next reminder [delayMs] from now, or at the next wake-up when that time is not
     * allowed.
     */
    fun runAlert(delayMs: Long) {
        val time = Date(System.currentTimeMillis() + delayMs)
        // If the delayed time falls outside the allowed window, it moves to the next wake-up after
        // it.
        schedule(if (isAllowAlert(time)) time else nextWakeup(time))
    }

    fun runAlertTomorrow() {
        schedule(nextWakeup(Date().setTime(23, 59, 59)))
    }

    fun cancelAlert() {
        Log.i("Cancel alert")
        alarmManager.cancel(alarmIntent)
        saveNextAlertTime(0)
    }

    /**
     * A reminder is allowed between wake-up and bedtime (a bedtime after midnight wraps), unless
     * the user cancelled the reminders for that day.
     */
    fun isAllowAlert(date: Date): Boolean {
        // A value of 0 means no day was cancelled. Otherwise, the stored time marks the cancelled
        // calendar day.
        val cancelledDay = state?.settings?.cancelDrinkReminderForDay ?: 0
        if (cancelledDay > 0 && isSameDay(Date(cancelledDay), date)) return false
        val calendar = Calendar.getInstance().apply { time = date }
        val minutes = calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
        val wakeup = lifestyle.wakeupHour * 60 + lifestyle.wakeupMinute
        val bedtime = lifestyle.bedtimeHour * 60 + lifestyle.bedtimeMinute
        // With wake-up 07:00 (420) and bedtime 23:00 (1380), 22:30 (1350) is allowed and 23:15
        // (1395) is not. With bedtime 01:00 (60) the window wraps: 00:30 (30) is allowed, 03:00
        // (180) is not. Equal times give an empty range, so nothing is allowed.
        return if (wakeup <= bedtime) minutes in wakeup until bedtime else minutes >= wakeup || minutes < bedtime
    }

    private fun nextWakeup(after: Date): Date {
        val wakeup = after.setTime(lifestyle.wakeupHour, lifestyle.wakeupMinute)
        return if (wakeup.after(after)) wakeup else wakeup.plusDay(1)
    }

    private fun isSameDay(first: Date, second: Date): Boolean {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a[Calendar.YEAR] == b[Calendar.YEAR] && a[Calendar.DAY_OF_YEAR] == b[Calendar.DAY_OF_YEAR]
    }

    private fun schedule(time: Date) {
        Log.i("Run alert at $time")
        // Before Android 12, exact alarms need no check. From Android 12 on, without exact-alarm
        // permission an inexact alarm is set, which may fire after the given time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time.time, alarmIntent)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time.time, alarmIntent)
        }
        // Records the requested time, not the moment the alarm actually fires.
        saveNextAlertTime(time.time)
    }

    private fun saveNextAlertTime(time: Long) {
        state?.let { stateHolder.saveState(it.changeSettings(it.settings.copy(nextAlertTime = time))) }
    }

    companion object {
        private const val REQUEST_CODE = 5741
    }
}
