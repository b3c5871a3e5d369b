/*
 * Robolectric tests that drive MainActivity's profile tab through AppDriver and then check the
 * saved state, the views, or the AlarmManager shadow. Each test seeds and launches with
 * openSettings, then works the screen with tap, dialog and confirm. tap and confirm call
 * AppDriver.settle after every click, so asserts come after the click's effects have run. dialog()
 * returns whichever dialog was shown last, so it must be read after the tap that opens it. The
 * tests cover weight and gender recomputing the goal, reminder toggling and interval, the fl oz
 * volume unit, and a language change that restarts the activity.
 */
package com.ab.drinkwaterapp.screens.settings

import android.app.AlarmManager
import android.app.Dialog
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ab.drinkwaterapp.AppDriver
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.enums.Gender
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.ui.MainActivity
import com.ab.drinkwaterapp.ui.alert.AlertDialogReceiver
import com.ab.drinkwaterapp.utils.LocaleManager
import com.super_rabbit.wheel_picker.WheelPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /** A set-up metric user (female, 60 kg, weather normal, light workout) on the profile tab. */
    private fun openSettings(change: (StateModel) -> StateModel = { it }): ActivityController<MainActivity> {
        // The caller's change receives the state after both units are set to metric, so it can
        // still override them; its result is what gets saved before launch.
        AppDriver.saveState(change(AppDriver.setUpState().let {
            it.changeSettings(it.settings.copy(weightUnitType = MeasurementSystem.METRIC, volumeUnitType = MeasurementSystem.METRIC))
        }))
        // The profile tab is tapped before returning, so every test starts on the settings
        // destination.
        return AppDriver.launch().also { tap(it, R.id.navigation_profile) }
    }

    private fun tap(activity: ActivityController<MainActivity>, id: Int) {
        activity.get().findViewById<View>(id).performClick()
        AppDriver.settle()
    }

    /**
     * Robolectric keeps the most recently shown dialog, so two calls with no new dialog in between
     * give the same instance.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Only ok_btn inside the given dialog is clicked; the settings must be saved by that click
     * alone.
     */
    private fun confirm(dialog: Dialog) {
        dialog.findViewById<View>(R.id.ok_btn).performClick()
        AppDriver.settle()
    }

    @Test
    fun weightAndGenderAreSavedAndRecomputeTheGoal() {
        val activity = openSettings()
        assertEquals(R.id.settingsFragment, AppDriver.destination(activity))
        tap(activity, R.id.weight_view)
        // The picker value "80" must be saved as 80 kg, i.e. 80_000 grams.
        dialog().findViewById<WheelPicker>(R.id.weight_picker).scrollToValue("80")
        confirm(dialog())
        assertEquals(80_000L, AppDriver.state().user.weight.grams)
        // female 31 + light workout 2 per kg, plus the light workout's 250 ml
        assertEquals(80 * (31 + 2) + 250L, AppDriver.state().drink.dailyDrinkNorm)

        tap(activity, R.id.gender_view)
        dialog().findViewById<RadioButton>(R.id.rb_male).isChecked = true
        confirm(dialog())
        assertEquals(Gender.Male, AppDriver.state().user.gender)
        // Only the per-kg factor changes for male, from 31 to 35: 80 × (35 + 2) + 250 = 3210 ml,
        // against 80 × 33 + 250 = 2890 ml before.
        assertEquals(80 * (35 + 2) + 250L, AppDriver.state().drink.dailyDrinkNorm)
        assertEquals("3210 ml", activity.get().findViewById<TextView>(R.id.intake_goal_value).text.toString())
    }

    @Test
    fun remindersOffOnAndIntervalScheduleTheAlarm() {
        // Wake-up becomes hour − 1 and bedtime hour + 3, wrapped into 0..23; at 23:xx that gives
        // 22 and 2, a window that crosses midnight.
        val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        // a waking window around now, so each reminder falls at now + its interval
        val activity = openSettings { it.changeLifestyle(it.lifestyle.copy(wakeupHour = (hour + 23) % 24, bedtimeHour = (hour + 3) % 24)) }
        // The first tap turns reminders off, so they start enabled in the seeded state, and
        // turning them off must leave no alarm scheduled.
        tap(activity, R.id.notification_enable)
        assertFalse(AppDriver.state().settings.isNotificationEnable)
        assertTrue(alarms.scheduledAlarms.isEmpty())

        // Turning reminders back on must schedule one alarm an hour out, the interval in force
        // before the 30-minute choice below.
        assertAlarmIn(60) { tap(activity, R.id.notification_enable) }
        assertTrue(AppDriver.state().settings.isNotificationEnable)

        assertAlarmIn(30) {
            tap(activity, R.id.notification_schedule)
            dialog().findViewById<RadioButton>(R.id.min30).isChecked = true
            confirm(dialog())
        }
        assertEquals(30L, AppDriver.state().settings.alertTimeIntervalMin)
    }

    /**
     * The shadow is looked up again on every read, so it always reflects the application's current
     * AlarmManager.
     */
    private val alarms get() = shadowOf(AppDriver.app.getSystemService(AlarmManager::class.java))

    /**
     * Takes the time before running the action, so the alarm must be set relative to when the
     * action ran. For example, with minutes = 30 and from = T, the trigger must fall between T +
     * 1,800,000 ms and the end of the action plus the same amount.
     */
    private fun assertAlarmIn(minutes: Long, action: () -> Unit) {
        val from = System.currentTimeMillis()
        action()
        val alarm = alarms.peekNextScheduledAlarm()!!
        // Exactly one alarm may be pending, so a new interval must replace the earlier alarm
        // rather than add a second one.
        assertEquals(1, alarms.scheduledAlarms.size)
        assertTrue(alarm.triggerAtTime - minutes * 60_000 in from..System.currentTimeMillis())
        assertEquals(AlertDialogReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)
    }

    @Test
    fun flOzChosenInSettingsIsShownOnHome() {
        val activity = openSettings()
        tap(activity, R.id.unit_view)
        dialog().findViewById<RadioButton>(R.id.rb_fl).isChecked = true
        confirm(dialog())
        assertEquals(MeasurementSystem.IMPERIAL, AppDriver.state().settings.volumeUnitType)
        tap(activity, R.id.navigation_home)
        assertEquals(R.id.homeFragment, AppDriver.destination(activity))
        // the 200 ml cup: 200 × 0.033814 = 6.76 fl oz, shown whole
        assertEquals("7 fl oz", activity.get().findViewById<TextView>(R.id.capacity_value).text.toString())
    }

    @Test
    fun pickedLanguageIsSavedAndMainActivityRestartsOnHome() {
        val activity = openSettings()
        tap(activity, R.id.set_lang)
        assertEquals(R.id.languageFragment, AppDriver.destination(activity))
        val list = activity.get().findViewById<RecyclerView>(R.id.recycler_view)
        // The row at adapter position 3 must be the one that yields the fr locale.
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !!
        // then fails the test.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        AppDriver.settle()
        assertEquals("fr", LocaleManager.getCurrentLocale(AppDriver.app).language)
        // Picking a language finishes this activity and starts a new MainActivity that carries
        // IS_LANGUAGE_CHANGE = true.
        assertTrue(activity.get().isFinishing)
        val restart = shadowOf(activity.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertTrue(restart.getBooleanExtra(LocaleManager.IS_LANGUAGE_CHANGE, false))
        // Home at once, before the splash has run, and still Home after it
        val restarted = AppDriver.launch(restart, splashMillis = 0)
        assertEquals(R.id.homeFragment, AppDriver.destination(restarted))
        AppDriver.settle(1_500)
        assertEquals(R.id.homeFragment, AppDriver.destination(restarted))
        // Leaving the app and coming back keeps the tab the user went to
        tap(restarted, R.id.navigation_profile)
        // The same activity instance goes through stop and restart without being recreated, so the
        // tab must survive this lifecycle round trip.
        restarted.pause().stop().restart().resume()
        AppDriver.settle()
        assertEquals(R.id.settingsFragment, AppDriver.destination(restarted))
    }
}
