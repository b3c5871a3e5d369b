/*
 * Robolectric tests that drive the Home screen through AppDriver and check what a drink changes.
 * Each test starts with firstDrinkThroughTutorial, which saves a set-up state, launches
 * MainActivity, accepts the first dialog and taps the tutorial bubble, leaving one drink row for
 * today. The tests then press dialog buttons through click(), which settles after each click. They
 * check today's rows read from Database by the current calendar date, the saved state, the
 * progress text and the toolbar notification. The midnight test swaps the default TimeZone and
 * always restores it in finally.
 */
package com.ab.drinkwaterapp.screens.home

import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.ab.drinkwaterapp.AppDriver
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.data.db.Database
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.ui.MainActivity
import com.ab.drinkwaterapp.utils.ToolbarNotificationHandler
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun twoDrinksAddToTodayAndScheduleReminder() {
        val activity = firstDrinkThroughTutorial()
        // After the first drink another dialog is shown, and its OK button is pressed before the
        // next drink is taken.
        click(ShadowDialog.getLatestDialog(), R.id.ok_btn)
        // The clock is read before the tap and after the confirmation, so the reminder time can be
        // checked against this window.
        val before = System.currentTimeMillis()
        activity.get().findViewById<View>(R.id.home_progress_circle).performClick()
        AppDriver.settle()
        click(ShadowDialog.getLatestDialog(), R.id.ok_btn)
        val after = System.currentTimeMillis()

        // Both drinks were taken with a 200 cup, so today holds exactly two rows of 200.
        assertEquals(listOf(200L, 200L), todayRows().map { it.capacity })
        assertEquals(2L, AppDriver.state().statistics.drinkCount)
        // 400 of the default goal of 2_000 gives 20%.
        assertEquals("20%", activity.get().findViewById<TextView>(R.id.home_progress_text).text.toString())
        assertEquals("400", notificationText(R.id.current))
        // The next reminder lies one hour (60 * 60_000 ms) after a moment inside the drink's time
        // window.
        assertTrue(AppDriver.state().settings.nextAlertTime - 60 * 60_000 in before..after)
    }

    @Test
    fun reachingGoalShowsCongratulationsAndNoCancelsTodaysReminders() {
        // Waking from the start of this hour to 23:59: the reminder after the drink falls today, or after bedtime
        // at tomorrow's wake-up.
        val wakeupHour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        // With a goal of 200, the single 200 drink of the tutorial reaches the goal and opens the
        // congratulations dialog.
        firstDrinkThroughTutorial(goal = 200, wakeupHour = wakeupHour)
        val congratulations = congratulations().single()
        val before = System.currentTimeMillis()
        // Cancel on the congratulations dialog stores the moment of the click as the day whose
        // reminders are cancelled.
        click(congratulations, R.id.cancel)

        val cancelledDay = AppDriver.state().settings.cancelDrinkReminderForDay
        assertTrue(cancelledDay in before..System.currentTimeMillis())
        // Tomorrow's wake-up is built from the stored day: one day later, at wakeupHour:00:00.000.
        val tomorrowWakeup = Calendar.getInstance().apply {
            timeInMillis = cancelledDay
            add(Calendar.DAY_OF_YEAR, 1); set(Calendar.HOUR_OF_DAY, wakeupHour); set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }
        assertEquals(tomorrowWakeup.timeInMillis, AppDriver.state().settings.nextAlertTime)
    }

    @Test
    fun keepingRemindersAfterGoalDoesNotAskAgainOnTheNextDrink() {
        val activity = firstDrinkThroughTutorial(goal = 200)
        // OK on the congratulations dialog keeps the reminders.
        click(congratulations().single(), R.id.ok_btn)
        activity.get().findViewById<View>(R.id.drink_btn).performClick()
        AppDriver.settle()
        // This drink comes within 50 seconds of the first, so it asks first, and OK confirms it.
        click(ShadowDialog.getLatestDialog(), R.id.ok_btn)
        AppDriver.settle(2_000)

        assertEquals(2, todayRows().size)
        // Still only the one congratulations dialog from the first drink, so reaching the goal
        // again does not ask again.
        assertEquals(1, congratulations().size)
    }

    @Test
    fun secondTapWithin50SecondsAsksFirst() {
        val activity = firstDrinkThroughTutorial()
        click(ShadowDialog.getLatestDialog(), R.id.ok_btn)
        // The first drink was moments ago, so this tap opens the confirmation dialog instead of
        // adding a drink.
        activity.get().findViewById<View>(R.id.drink_btn).performClick()
        AppDriver.settle()
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("Add a drink?", ask.findViewById<TextView>(R.id.plan1).text.toString())
        // Cancel declines, so no second row is written.
        click(ask, R.id.cancel)
        assertEquals(1, todayRows().size)
    }

    @Test
    fun todaysDrinksStartAfreshAfterMidnight() {
        val zone = TimeZone.getDefault()
        try {
            // The app's clock first reads 23:50 and then, an hour ahead, 00:50 of the next day
            val day = 24 * 3_600_000L
            // The offset moves local time from the UTC time of day to 23:50, folded into about ±12
            // h; at 10:00 UTC, 85_800_000 - 36_000_000 = 49_800_000 is over half a day, so the
            // offset is -36_600_000 (-10:10) and local time is 23:50.
            val offset = Math.floorMod((23 * 60 + 50) * 60_000L - System.currentTimeMillis() % day, day).let { if (it > day / 2) it - day else it }
            TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "23:50"))
            val activity = firstDrinkThroughTutorial()
            // One 200 drink of the default goal of 2_000 gives 10%.
            assertEquals("10%", activity.get().findViewById<TextView>(R.id.home_progress_text).text.toString())

            // The same offset plus one hour moves local time past midnight to 00:50 of the next
            // day.
            TimeZone.setDefault(SimpleTimeZone(offset.toInt() + 3_600_000, "00:50"))
            // Advances the main looper's clock by 15 minutes, so tasks posted with delays in that
            // span run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
            AppDriver.settle()
            assertEquals("0%", activity.get().findViewById<TextView>(R.id.home_progress_text).text.toString())
        } finally {
            // Restores the zone, so later tests in the same JVM do not run in the shifted zone.
            TimeZone.setDefault(zone)
        }
    }

    /**
     * A set-up metric user, awake from [wakeupHour] to 23:59, opens Home for the first time, agrees to the terms and
     * drinks by tapping the highlighted button.
     */
    private fun firstDrinkThroughTutorial(goal: Long = 2_000, wakeupHour: Int = 0): ActivityController<MainActivity> {
        // The state is saved before launch, so the app starts with a metric unit, the given goal
        // and the given waking hours.
        AppDriver.saveState(AppDriver.setUpState().let {
            it.changeSettings(it.settings.copy(volumeUnitType = MeasurementSystem.METRIC))
                .changeDrink(it.drink.copy(dailyDrinkNorm = goal))
                .changeLifestyle(it.lifestyle.copy(wakeupHour = wakeupHour, wakeupMinute = 0, bedtimeHour = 23, bedtimeMinute = 59))
        })
        val activity = AppDriver.launch()
        AppDriver.settle(1_500)
        click(ShadowDialog.getLatestDialog(), R.id.ok_btn)
        val content = activity.get().findViewById<ViewGroup>(android.R.id.content)
        // The tutorial bubble is the last child added to the content view, and tapping its first
        // child takes the drink.
        val bubble = content.getChildAt(content.childCount - 1) as FrameLayout
        bubble.getChildAt(0).performClick()
        AppDriver.settle(2_000)
        // Taking the drink removes the bubble from the window.
        assertTrue(bubble.parent == null)
        assertEquals(1, todayRows().size)
        return activity
    }

    private fun congratulations() = ShadowDialog.getShownDialogs().filter {
        // Dialogs without a plan1 view give null here, which never equals the string, so they are
        // left out.
        it.findViewById<TextView>(R.id.plan1)?.text == it.context.getString(R.string.congratulations)
    }

    private fun click(dialog: Dialog, id: Int) {
        dialog.findViewById<View>(id).performClick()
        AppDriver.settle()
    }

    private fun todayRows() = Calendar.getInstance().let {
        // Calendar months count from 0, so 1 is added; runBlocking waits for the DAO call on the
        // test thread.
        runBlocking { Database().drinkDao().getDrinksByDay(it[Calendar.DAY_OF_MONTH], it[Calendar.MONTH] + 1, it[Calendar.YEAR]) }
    }

    private fun notificationText(id: Int): String {
        val manager = AppDriver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The toolbar notification's RemoteViews are applied into a new FrameLayout parent, so its
        // TextViews can be read.
        val views = shadowOf(manager).getNotification(ToolbarNotificationHandler.TOOLBAR_NOTIFICATION_ID).contentView
        return views.apply(AppDriver.app, FrameLayout(AppDriver.app)).findViewById<TextView>(id).text.toString()
    }
}
