/*
 * Robolectric tests of the reminder flow: saveWindow seeds a wake-up to bedtime window placed
 * relative to now, and AlertDialogReceiver.onReceive is called directly. The tests then read the
 * popup the receiver started and the next alarm from the Robolectric shadows. Popups are built
 * with Robolectric from the receiver's intent, and their buttons are clicked through the latest
 * dialog. Together the tests cover a drink setting the first reminder, alarms inside and outside
 * the window, snooze, drink, the settings button, and the no-ad popup's snooze panel.
 */
package com.ab.drinkwaterapp.ui.alert

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import com.ab.drinkwaterapp.AppDriver
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.data.db.Database
import com.ab.drinkwaterapp.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val app get() = AppDriver.app
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /** A set-up user whose wake-up..bed-time window is [fromHours]..[toHours] around now. */
    private fun saveWindow(fromHours: Int, toHours: Int) {
        // Calendar.add rolls over the date, so the hour and minute read back stay right across
        // midnight.
        fun at(h: Int) = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, h) }
        // Minutes are kept too, so the edges sit exactly the given hours from now. At 10:25,
        // saveWindow(-1, 2) gives 09:25..12:25, and saveWindow(2, -1) gives 12:25..09:25, which
        // does not contain now.
        val (wake, bed) = at(fromHours) to at(toHours)
        AppDriver.saveState(AppDriver.setUpState().let {
            it.changeLifestyle(it.lifestyle.copy(
                wakeupHour = wake[Calendar.HOUR_OF_DAY], wakeupMinute = wake[Calendar.MINUTE],
                bedtimeHour = bed[Calendar.HOUR_OF_DAY], bedtimeMinute = bed[Calendar.MINUTE]))
        })
    }

    private fun assertAlarmIn(minutes: Long) {
        // Robolectric's getNextScheduledAlarm removes the alarm it returns, so each check consumes
        // one alarm.
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(AlertDialogReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        // The trigger may differ from now + minutes by up to 60,000 ms, one minute either way; the
        // values are compared as doubles to use the delta form.
        assertEquals((System.currentTimeMillis() + minutes * 60_000).toDouble(), alarm.triggerAtMs.toDouble(), 60_000.0)
    }

    /** Fires the reminder alarm and returns the popup it starts. */
    private fun fireReceiver(): Intent {
        AlertDialogReceiver().onReceive(app, Intent(app, AlertDialogReceiver::class.java))
        // nextStartedActivity gives null when nothing was started, which the outside-window test
        // relies on.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun drinkOnHomeSetsFirstReminder() {
        saveWindow(-1, 2)
        val activity = AppDriver.launch()
        // Any dialog shown at launch is dismissed first; the ?. covers the case where none was
        // shown.
        ShadowDialog.getLatestDialog()?.dismiss()
        activity.get().findViewById<View>(R.id.drink_btn).performClick()
        // long enough for the delayed well-done dialog to show here, not in the next test
        AppDriver.settle(2_000)
        assertAlarmIn(30)
    }

    @Test
    fun alarmInsideWindowShowsPopupAndSetsNext() {
        saveWindow(-1, 2)
        // While the screen is interactive, the receiver opens AlertDialogBigWithAd and sets the
        // next alarm 60 minutes out; once the screen is not interactive, it opens
        // AlertDialogSmall.
        assertEquals(AlertDialogBigWithAd::class.java.name, fireReceiver().component!!.className)
        assertAlarmIn(60)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIsInteractive(false)
        assertEquals(AlertDialogSmall::class.java.name, fireReceiver().component!!.className)
    }

    @Test
    fun alarmOutsideWindowShowsNothing() {
        // Now lies outside the window, so no popup may start, and the next alarm falls 120 minutes
        // out, exactly at the wake-up time set two hours ahead.
        saveWindow(2, -1)
        AlertDialogReceiver().onReceive(app, Intent(app, AlertDialogReceiver::class.java))
        assertNull(shadowOf(app).nextStartedActivity)
        assertAlarmIn(120)
    }

    @Test
    fun popupSnoozeReschedulesAndDrinkRecordsOneDrinkOnHome() {
        saveWindow(-1, 2)
        val intent = fireReceiver()
        val snoozed = Robolectric.buildActivity(AlertDialogBigWithAd::class.java, intent).setup()
        AppDriver.settle(6_000)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.later_btn).performClick()
        assertTrue(snoozed.get().isFinishing)
        // Snoozing finishes the popup and replaces the alarm with one 15 minutes out.
        assertAlarmIn(15)

        // The receiver's intent is reused with its target switched to AlertDialogSmall.
        val popup = Robolectric.buildActivity(AlertDialogSmall::class.java, intent.setClass(app, AlertDialogSmall::class.java)).setup()
        AppDriver.settle()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.ok_btn).performClick()
        val started = shadowOf(popup.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        val main = AppDriver.launch(started)
        AppDriver.settle(2_000)
        assertEquals(R.id.homeFragment, AppDriver.destination(main))
        val today = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so 1 is added before querying the drink DAO.
        val (day, month, year) = listOf(today[Calendar.DAY_OF_MONTH], today[Calendar.MONTH] + 1, today[Calendar.YEAR])
        val drinks = Database().drinkDao()
        // One ok tap must add exactly one drink of 200 ml for today, reflected in both the list
        // and the day's total.
        assertEquals(listOf(200L), runBlocking { drinks.getDrinksByDay(day, month, year) }.map { it.capacity })
        assertEquals(200L, runBlocking { drinks.getTotalDrinkByDay(day, month, year) })
        assertEquals(1L, AppDriver.state().statistics.drinkCount)
        // After the drink is handled, the launch intent's add_drink extra must read 0; -1 here
        // would mean the extra is missing.
        assertEquals(0, main.get().intent.getIntExtra("add_drink", -1))
    }

    @Test
    fun popupSettingsOpensSettingsTab() {
        AppDriver.saveState()
        // The popup is built with no intent, so the settings button must work without the
        // receiver's extras.
        val popup = Robolectric.buildActivity(AlertDialogSmall::class.java).setup()
        AppDriver.settle()
        ShadowDialog.getLatestDialog().findViewById<ImageButton>(R.id.btn_settings).performClick()
        val main = AppDriver.launch(shadowOf(popup.get()).nextStartedActivity)
        assertEquals(R.id.settingsFragment, AppDriver.destination(main))
    }

    @Test
    fun freeUserSnoozeInNoAdPopupShowsAdPanel() {
        saveWindow(-1, 2)
        val intent = fireReceiver().setClass(app, AlertDialogBigWithNoAd::class.java)
        val popup = Robolectric.buildActivity(AlertDialogBigWithNoAd::class.java, intent).setup()
        AppDriver.settle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Button>(R.id.later_btn).performClick()
        // Unlike AlertDialogBigWithAd, snoozing here keeps the popup open and shows the
        // drink_later_title panel.
        assertFalse(popup.get().isFinishing)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.drink_later_title).visibility)
    }
}
