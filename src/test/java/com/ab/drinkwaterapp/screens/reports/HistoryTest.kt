/*
 * Robolectric tests of the reports screen's today, week and month pages. Drinks are saved through
 * DrinkDao for today and written straight into Realm for other days. Each is also recorded in the
 * drinks list, from which the test works out expected totals, percentages of the 2000 ml goal and
 * chart bars. openHistory saves a set-up metric state, launches MainActivity, switches to reports,
 * home and reports again, and returns the reports fragment's child fragments. Row actions go
 * through the overflow popup, and edits go through the edit dialog and its time picker.
 */
package com.ab.drinkwaterapp.screens.reports

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ab.drinkwaterapp.AppDriver
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.data.db.Database
import com.ab.drinkwaterapp.data.db.entity.DrinkEntity
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.github.mikephil.charting.charts.BarChart
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /** Saved drinks as (year, 1-based month, day) to ml. */
    private val drinks = mutableListOf<Pair<List<Int>, Long>>()

    /**
     * Day key as (year, month 1 to 12, day), the shape the drinks list uses.
     */
    private fun day(c: Calendar) = listOf(c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH])
    private fun total(day: List<Int>) = drinks.filter { it.first == day }.sumOf { it.second }
    /**
     * Works on a copy, so c itself is not moved.
     */
    private fun plusDays(c: Calendar, n: Int) = (c.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, n) }
    /**
     * Monday of the current week, with weeks counted from Monday, moved by weeks; -1 gives the
     * previous week's Monday.
     */
    private fun monday(weeks: Int = 0) = Calendar.getInstance().apply {
        firstDayOfWeek = Calendar.MONDAY
        set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        add(Calendar.WEEK_OF_YEAR, weeks)
    }

    /** Saves a drink now, as Home does. */
    private fun drinkNow(ml: Long) {
        // The test expects the DAO to date this drink today.
        Database().drinkDao().saveDrink(ml)
        drinks += day(Calendar.getInstance()) to ml
    }

    /** Stores a drink on another day as DrinkDao stores it. */
    private fun drinkOn(c: Calendar, ml: Long) {
        // Writes straight into Realm with a 1-based month and hour 9, so any day can be used.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it.insert(DrinkEntity(day = c[Calendar.DAY_OF_MONTH], month = c[Calendar.MONTH] + 1,
                year = c[Calendar.YEAR], hour = 9, capacity = ml, typeCup = ml)) }
        }
        drinks += day(c) to ml
    }

    private fun openHistory(): List<Fragment> {
        // Metric volume makes the pages show ml, as the text checks expect; the goal is 2000 ml
        // from setUpState.
        AppDriver.saveState(AppDriver.setUpState().let { it.changeSettings(it.settings.copy(volumeUnitType = MeasurementSystem.METRIC)) })
        val activity = AppDriver.launch()
        // Going to reports, home and reports again is expected to make the pages load; the 6 s
        // settle below lets their data arrive.
        for (item in listOf(R.id.navigation_reports, R.id.navigation_home, R.id.navigation_reports)) {
            activity.get().findViewById<View>(item).performClick()
            AppDriver.settle()
        }
        AppDriver.settle(6_000)
        return AppDriver.currentFragment(activity).childFragmentManager.fragments
    }

    /**
     * The one fragment of type T, as its view; single() throws when there is none or more than
     * one.
     */
    private inline fun <reified T : Fragment> List<Fragment>.page() = filterIsInstance<T>().single().requireView()
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Bar heights of the first data set; the !! throws while the chart has no data yet.
     */
    private fun View.bars() = findViewById<BarChart>(R.id.chart).data!!.dataSets[0].entries.map { it.y }
    private fun View.click(id: Int, millis: Long = 500) = findViewById<View>(id).performClick().also { AppDriver.settle(millis) }
    private fun View.rows() = findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount
    /**
     * Each day's total as a percentage of 2000 ml, Monday to Sunday; 500 ml gives 25.0.
     */
    private fun weekBars(monday: Calendar) = (0..6).map { total(day(plusDays(monday, it))) * 100f / 2_000 }

    private fun View.rowMenu(row: Int, item: Int) {
        // Opens the row's overflow popup through its more button.
        findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(row)!!.itemView.click(R.id.more)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The chosen item is handed straight to the popup's click listener.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        AppDriver.settle()
    }

    @Test
    fun reportsShowTodayWeekAndMonth() {
        drinkNow(200)
        drinkNow(300)
        drinkOn(monday(), 1_000)
        drinkOn(plusDays(monday(), 6), 400)
        // The first of the current month; 20 days later is the 21st, which falls in the third
        // bucket.
        val first = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        drinkOn(first, 700)
        drinkOn(plusDays(first, 20), 500)
        val pages = openHistory()

        val today = pages.page<ReportsTodayFragment>()
        val todayTotal = total(day(Calendar.getInstance()))
        assertEquals(drinks.count { it.first == day(Calendar.getInstance()) }, today.rows())
        assertEquals("$todayTotal ml", today.text(R.id.intake_value))
        // Integer percent: 500 ml of 2000 gives 25%.
        assertEquals("${todayTotal * 100 / 2_000}%", today.text(R.id.completion_value))
        assertEquals(weekBars(monday()), pages.page<ReportsWeekFragment>().bars())
        // Each month bar is the mean, over its days, of the integer daily percentage; 700 ml on
        // the 1st alone gives 35 / 7 = 5.0 for days 1 to 7.
        val buckets = listOf(1..7, 8..14, 15..21, 22..first.getActualMaximum(Calendar.DAY_OF_MONTH))
            .map { days -> days.sumOf { total(day(first).take(2) + it) * 100 / 2_000 }.toFloat() / days.count() }
        assertEquals(buckets, pages.page<ReportsMonthFragment>().bars())
    }

    @Test
    fun editingAndDeletingFromTodayChangesListAndTotal() {
        drinkNow(200)
        drinkNow(300)
        val today = openHistory().page<ReportsTodayFragment>()

        today.rowMenu(0, R.id.action_edit)
        val edit = ShadowDialog.getLatestDialog()
        edit.findViewById<RadioGroup>(R.id.capacity_group).check(R.id.rb_1)
        // In this dialog, intake_value opens the time picker.
        edit.findViewById<View>(R.id.intake_value).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(7, 5)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        edit.findViewById<View>(R.id.ok_btn).performClick()
        AppDriver.settle()
        // 350 ml means row 0, the 200 ml drink, became 50 ml through rb_1, beside the 300 ml
        // drink.
        assertEquals("350 ml", today.text(R.id.intake_value))
        val row = today.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("07:05", row.text(R.id.time))
        assertEquals("+ 50 ml", row.text(R.id.total))

        // Row 1 is now the 300 ml drink, so only the edited 50 ml drink remains.
        today.rowMenu(1, R.id.action_delete)
        assertEquals(1, today.rows())
        assertEquals("50 ml", today.text(R.id.intake_value))
    }

    @Test
    fun editingOnlyTheTimeOfADrinkWithNoTimeKeepsItsVolume() {
        val now = Calendar.getInstance()
        // A drink with no hour or minute; capacity 300 differs from typeCup 250, so the check can
        // tell which value the edit keeps.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it.insert(DrinkEntity(day = now[Calendar.DAY_OF_MONTH], month = now[Calendar.MONTH] + 1,
                year = now[Calendar.YEAR], hour = null, min = null, capacity = 300, typeCup = 250)) }
        }
        val today = openHistory().page<ReportsTodayFragment>()

        today.rowMenu(0, R.id.action_edit)
        val edit = ShadowDialog.getLatestDialog()
        // A drink without a time shows 08:00 in the edit dialog.
        assertEquals("08:00", edit.findViewById<TextView>(R.id.intake_value).text.toString())
        edit.findViewById<View>(R.id.intake_value).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(7, 5)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        edit.findViewById<View>(R.id.ok_btn).performClick()
        AppDriver.settle()
        // The volume stays at the 300 ml capacity after only the time changed.
        assertEquals("300 ml", today.text(R.id.intake_value))
        assertEquals("07:05", today.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.text(R.id.time))
    }

    @Test
    fun weekPageMovesBackAndForward() {
        // One drink on Wednesday of last week and one on Friday of this week, so each week page
        // has a single bar.
        drinkOn(plusDays(monday(-1), 2), 500)
        drinkOn(plusDays(monday(), 4), 1_000)
        val week = openHistory().page<ReportsWeekFragment>()
        assertEquals(weekBars(monday()), week.bars())

        // btn_back shows the previous week, and 3 s lets its data load.
        week.click(R.id.btn_back, 3_000)
        assertEquals(weekBars(monday(-1)), week.bars())
        // The label is Monday's month abbreviation and day, a dash, then the same for Sunday, in
        // the default locale.
        val format = SimpleDateFormat("MMM")
        val sunday = plusDays(monday(-1), 6)
        assertEquals("${format.format(monday(-1).time)} ${monday(-1)[Calendar.DAY_OF_MONTH]} - " +
            "${format.format(sunday.time)} ${sunday[Calendar.DAY_OF_MONTH]}", week.text(R.id.selector_month_year))

        // btn_next returns to the current week's bars.
        week.click(R.id.btn_next, 3_000)
        assertEquals(weekBars(monday()), week.bars())
    }
}
