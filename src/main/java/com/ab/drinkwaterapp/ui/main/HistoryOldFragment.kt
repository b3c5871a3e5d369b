/*
 * Shows the user's drinking history: a row of weekday stars for goals met this week, average and
 * frequency figures, and a bar chart that the radio group switches between a month view and a year
 * view. The mutable curMonth (0-based, as in Calendar) and curYear are the state shared by the
 * buttons, the toggle and init. Every chart draw gets curMonth + 1, so the chart methods work with
 * 1-based months. init runs once from onCreateView after the views are bound, and again whenever
 * an OnHistoryRefresh event is posted on the Otto bus, which the fragment joins in onCreate and
 * leaves in onDestroy.
 */
package com.ab.drinkwaterapp.ui.main

import android.graphics.DashPathEffect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.DBManager
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.ui.base.BaseFragment
import com.ab.drinkwaterapp.utils.BusHelper
import com.ab.drinkwaterapp.utils.Utils
import com.facebook.appevents.AppEventsLogger
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.otto.Subscribe
import java.util.Calendar
import javax.inject.Inject

/**
 * Acts as its own RadioGroup listener, so the toggle between month and year charts lands in
 * onCheckedChanged.
 */
class HistoryOldFragment : BaseFragment(), RadioGroup.OnCheckedChangeListener {

    /**
     * These lateinit views are set by bindViews in onCreateView; reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.selector_month_year)
    lateinit var selectorMonthYear: TextView
    @BindView(R.id.btn_back)
    lateinit var btnBack: ImageButton
    @BindView(R.id.btn_next)
    lateinit var btnNext: ImageButton
    @BindView(R.id.weekly_value)
    lateinit var weeklyValue: TextView
    @BindView(R.id.month_value)
    lateinit var monthValue: TextView
    @BindView(R.id.drink_frequency_value)
    lateinit var drinkFrequencyValue: TextView
    @BindView(R.id.avg_completion_value)
    lateinit var avgCompletionValue: TextView
    @BindView(R.id.habits_value)
    lateinit var habitsValue: TextView
    /**
     * The seven weekday labels get a star or empty-star drawable above their text from drawWeek.
     */
    @BindView(R.id.mon)
    lateinit var mon: TextView
    @BindView(R.id.sun)
    lateinit var sun: TextView
    @BindView(R.id.tue)
    lateinit var tue: TextView
    @BindView(R.id.wed)
    lateinit var wed: TextView
    @BindView(R.id.thu)
    lateinit var thu: TextView
    @BindView(R.id.fri)
    lateinit var fri: TextView
    @BindView(R.id.sat)
    lateinit var sat: TextView
    @BindView(R.id.toggleChart)
    lateinit var toggleChart: RadioGroup
    @BindView(R.id.month)
    lateinit var month: RadioButton
    @BindView(R.id.year)
    lateinit var year: RadioButton
    @BindView(R.id.chart)
    lateinit var chart: BarChart

    /**
     * Both managers are filled when injectDependencies runs appComponent.inject(this).
     */
    @Inject
    lateinit var mProfileManager: ProfileManager
    @Inject
    lateinit var mDBManager: DBManager

    /**
     * The calendar is read once when the fragment is built, so curDay and curDayWeek stay fixed
     * while curMonth and curYear change through the back and next buttons.
     */
    val calendar = Calendar.getInstance()
    var curDay = calendar.get(Calendar.DAY_OF_MONTH)
    var curDayWeek = calendar.get(Calendar.DAY_OF_WEEK)
    var curYear = calendar.get(Calendar.YEAR)
    var curMonth = calendar.get(Calendar.MONTH)

    override fun injectDependencies(appComponent: AppComponent?) {
        // The !! throws a NullPointerException if no component is passed in.
        appComponent!!.inject(this)
    }

    @Subscribe
    fun init(e: BusHelper.OnHistoryRefresh) {
        drawMonthChart(curMonth + 1, curYear)
        drawWeekStat()
        // A volumeUnitType of 1 shows millilitres; any other value converts with Utils.mlTofl and
        // shows fluid ounces. toInt truncates, so an average of 1850.7 shows as 1850.
        weeklyValue.text = if (mProfileManager.user!!.volumeUnitType == 1) {
            resources.getString(R.string.avg_value, resources.getString(R.string.value_ml, mDBManager.getAvgWeek(curMonth + 1, curYear).toInt().toString()))
        } else {
            resources.getString(R.string.avg_value, resources.getString(R.string.value_fl, Utils.mlTofl(mDBManager.getAvgWeek(curMonth + 1, curYear)).toInt().toString()))
        }
        monthValue.text =
                if (mProfileManager.user!!.volumeUnitType == 1) {
                    resources.getString(R.string.avg_value, resources.getString(R.string.value_ml, mDBManager.getAvgMonth(curMonth + 1, curYear).toInt().toString()))
                } else {
                    resources.getString(R.string.avg_value, resources.getString(R.string.value_fl, Utils.mlTofl(mDBManager.getAvgMonth(curMonth + 1, curYear)).toInt().toString()))
                }

        // The same count picks the plural form and fills its placeholder, so 1 and 5 can produce
        // different wordings.
        drinkFrequencyValue.text = resources.getQuantityString(R.plurals.times_day, mDBManager.drinkFrequencyFull, mDBManager.drinkFrequencyFull)
        // String.format uses the default locale, so an average of 87.456 shows as "87.46 %" or, in
        // some locales, "87,46 %".
        avgCompletionValue.text = "${String.format("%.2f", mDBManager.getAvgCompletion(mProfileManager.user!!.totalDrinkNorma))} %"
        selectorMonthYear.text = "${mDBManager.getMonthForInt(resources, curMonth)} $curYear"
    }

    private fun drawWeekStat() {
        // Today is drawn first, then the loop below covers earlier days. DAY_OF_WEEK runs from
        // Sunday = 1 to Saturday = 7, so on a Wednesday (4) i goes 1..3 and three earlier days are
        // drawn; on a Sunday (1) the range 1..0 is empty and only today is drawn.
        drawWeek(curDayWeek, curDay, curMonth + 1, curYear)
        // Marks the stars for the days going back from today
        for (i in 1..(curDayWeek - 1)) {
            // Each day is counted back from a fresh "now", so month and year boundaries are
            // handled by Calendar: on Tuesday the 1st, i = 1 gives the last day of the previous
            // month.
            val curCal = Calendar.getInstance()
            curCal.add(Calendar.DAY_OF_MONTH, -i)
            val day = curCal.get(Calendar.DAY_OF_MONTH)
            val year = curCal.get(Calendar.YEAR)
            val month = curCal.get(Calendar.MONTH) + 1
            val dayWeek = curCal.get(Calendar.DAY_OF_WEEK)

            drawWeek(dayWeek, day, month, year)
        }
    }

    private fun drawWeek(dayWeek: Int, day: Int, month: Int, year: Int) {
        // A day counts as met when its total equals or exceeds the norm. Weekday labels later than
        // today keep the drawable they already had.
        val value = mDBManager.sumTotalDayInMonth(day, month, year)
        val drawable = if (value >= mProfileManager.user!!.totalDrinkNorma) R.drawable.star else R.drawable.star_off
        when (dayWeek) {
            Calendar.SUNDAY -> sun.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0)
            Calendar.MONDAY -> mon.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0)
            Calendar.TUESDAY -> tue.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0)
            Calendar.WEDNESDAY -> wed.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0)
            Calendar.THURSDAY -> thu.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0)
            Calendar.FRIDAY -> fri.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0)
            Calendar.SATURDAY -> sat.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy keeps the bus subscription paired with
        // the fragment's lifetime.
        setHasOptionsMenu(false)
        BusHelper.register(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_history_old, container, false)
        // Bindings must exist before anything below touches a view, which is why the listeners and
        // init come after this call.
        bindViews(this, view)
        habitsValue.text = resources.getString(R.string.habits, 85)
        toggleChart.setOnCheckedChangeListener(this)

        // Both lists are loaded once per view creation; listMonth holds months of the year that
        // was current at that moment and is compared against the 0-based curMonth.
        val listYear = mDBManager.loadYears()
        val listMonth = mDBManager.loadMonth(curYear)

        val logger = AppEventsLogger.newLogger(context)
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        logger.logEvent("reports")
        mFirebaseAnalytics.logEvent("reports", null)

        // curMonth (kept within 0..11) or curYear is stepped on every tap, but the label and chart are redrawn
        // only when the new value appears in the loaded list.
        btnBack.setOnClickListener {
            if (month.isChecked) {
                if (curMonth > 0) curMonth -= 1
                if (listMonth.contains(curMonth)) {
                    // Because contains was true, the indexed lookup returns curMonth itself. At
                    // January (0), back leaves curMonth at 0 and redraws the same month.
                    selectorMonthYear.text = "${mDBManager.getMonthForInt(resources, listMonth[listMonth.indexOf(curMonth)])} $curYear"
                    drawMonthChart(curMonth + 1, curYear)
                }
            } else if (year.isChecked) {
                // The year change persists, so switching back to month mode later shows curMonth
                // of this new year.
                curYear -= 1
                if (listYear.contains(curYear)) {
                    selectorMonthYear.text = curYear.toString()
                    drawYearChart(curMonth + 1, curYear)
                }
            }
        }
        btnNext.setOnClickListener {
            if (month.isChecked) {
                if (curMonth < 11) curMonth += 1
                if (listMonth.contains(curMonth)) {
                    selectorMonthYear.text = "${mDBManager.getMonthForInt(resources, listMonth[listMonth.indexOf(curMonth)])} $curYear"
                    drawMonthChart(curMonth + 1, curYear)
                }
            } else if (year.isChecked) {
                curYear += 1
                if (listYear.contains(curYear)) {
                    selectorMonthYear.text = curYear.toString()
                    drawYearChart(curMonth + 1, curYear)
                }
            }
        }

        // Calling init directly fills the screen on first display without waiting for a bus event.
        init(BusHelper.OnHistoryRefresh())

        return view
    }

    /**
     * Unlike the buttons, switching mode redraws without checking the loaded month or year lists.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.month) {
            drawMonthChart(curMonth + 1, curYear)
            selectorMonthYear.text = "${mDBManager.getMonthForInt(resources, curMonth)} $curYear"
        } else if (checkedId == R.id.year) {
            drawYearChart(curMonth + 1, curYear)
            selectorMonthYear.text = curYear.toString()
        }
    }

    private fun drawMonthChart(month: Int, year: Int) {
        var arrayForChart = mDBManager.getDataForChart(mProfileManager.user!!.totalDrinkNorma, true, month, year)
        // The month name becomes the data set label, which the legend then shows; month is 1-based
        // here, hence month - 1.
        drawChart(arrayForChart, true, mDBManager.getMonthForInt(resources, month - 1))
    }

    private fun drawYearChart(months: Int, year: Int) {
        var arrayForChart = mDBManager.getDataForChart(mProfileManager.user!!.totalDrinkNorma, false, months, year)
        // The year chart's data set has no label, so the legend has no text.
        drawChart(arrayForChart, false, null)
    }

    /**
     * Builds a single-colour bar data set, labels bars through DataFormatter, fixes the axis
     * ranges for the chosen mode and disables touch and scaling. It then assigns the data and
     * calls invalidate so the chart redraws.
     */
    private fun drawChart(arrayForChart: ArrayList<BarEntry>, isMonth: Boolean, month: String?) {
        val barDataSet = BarDataSet(arrayForChart, month)
        val data = BarData(barDataSet)

        val colors = IntArray(1)
        colors[0] = ContextCompat.getColor(context!!, R.color.colorPrimaryBlue)
        barDataSet.setColors(*colors)

        data.setValueTextColor(ContextCompat.getColor(context!!, R.color.yellowStar))
        data.setValueTextSize(12f)
        data.setValueFormatter(DataFormatter())
        data.setDrawValues(true)

        var leftAxis = chart.axisLeft
        var rightAxis = chart.axisRight
        var xAxis = chart.xAxis
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 12f
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(true)
        xAxis.gridColor = ContextCompat.getColor(context!!, R.color.textLight)
        xAxis.textColor = ContextCompat.getColor(context!!, R.color.textDarkGray)
        // In month mode the x axis runs to 31 for days; in year mode it runs to 12 for months.
        xAxis.axisMaximum = if (isMonth) 31f else 12f

        leftAxis.valueFormatter = LeftFormatter()
        leftAxis.axisMinimum = 0f
        // The fixed top of 120 leaves headroom above 100, and LeftFormatter turns ticks above 100
        // into "(%)".
        leftAxis.axisMaximum = 120f
        leftAxis.textSize = 12f
        leftAxis.setDrawLabels(true)
        leftAxis.setDrawAxisLine(true)
        leftAxis.setDrawGridLines(true)
        leftAxis.textColor = ContextCompat.getColor(context!!, R.color.textDarkGray)
        // Grid lines are dashed 10 px on and 5 px off, with the pattern shifted by 5 px.
        leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(10f, 5f), 5f))
        leftAxis.gridColor = ContextCompat.getColor(context!!, R.color.textLight)

        rightAxis.setDrawAxisLine(true)
        rightAxis.setDrawGridLines(false)
        rightAxis.setDrawLabels(false)

        chart.animateY(1000)
        chart.setScaleEnabled(false)
        chart.setTouchEnabled(false)
        chart.setDrawGridBackground(false)
        val mLegend = chart.legend
        mLegend.isEnabled = true
        // A form size of 0 hides the colour box, so the legend shows only the data set label.
        mLegend.formSize = 0f
        val description = chart.description
        description.isEnabled = false
        chart.data = data
        chart.invalidate()
    }

    /**
     * Values are truncated, so 99.9 reads "99"; 100 still reads "100", while a tick at 120 reads
     * "(%)".
     */
    class LeftFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            var valueAxis: Int = value.toInt()
            return if (valueAxis > 100) "(%)" else valueAxis.toString()
        }
    }



    /**
     * Puts a star above every bar whose y value is 100 or more and leaves other bars unlabelled;
     * the !! throws if the chart passes a null entry.
     */
    class DataFormatter : ValueFormatter() {
        override fun getBarLabel(barEntry: BarEntry?): String {
            return if (barEntry!!.y >= 100) "★" else ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusHelper.unregister(this)
    }
}
