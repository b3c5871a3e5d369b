/*
 * Shows one week of water intake, Monday to Sunday, as a bar chart of each day's share of the
 * user's daily goal, along with three weekly averages. init moves the shared calendar to the
 * Monday of the current week and calls getDataChart. getDataChart reads seven days from the
 * calendar, queries DBManager for each day, fills the text views and passes the bar entries to
 * drawChart. Because getDataChart leaves the calendar on the following Monday, the back and next
 * buttons move it relative to that position, not to the shown week.
 */
package com.ab.drinkwaterapp.ui.main.reports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import butterknife.BindView
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.DBManager
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.base.BaseFragment
import com.ab.drinkwaterapp.utils.BusHelper
import com.ab.drinkwaterapp.utils.Utils
import com.ab.drinkwaterapp.utils.view.RoundedBarChartRenderer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class ReportsWeekFragment : BaseFragment() {

    @Inject
    lateinit var mDBManager: DBManager

    @Inject
    lateinit var mProfileManager: ProfileManager

    @BindView(R.id.btn_back)
    lateinit var btnBack: ImageButton

    @BindView(R.id.btn_next)
    lateinit var btnNext: ImageButton

    @BindView(R.id.selector_month_year)
    lateinit var selectorMonthYear: TextView

    @BindView(R.id.drink_frequency_value)
    lateinit var drinkFrequencyValue: TextView

    @BindView(R.id.intake_value)
    lateinit var intakeValue: TextView

    @BindView(R.id.completion_value)
    lateinit var completionValue: TextView

    @BindView(R.id.chart)
    lateinit var chart: BarChart

    private lateinit var realm: Realm
    var totalDrink: Int = 0
    var user = User()
    /**
     * This is the shared cursor for week navigation. getDataChart advances it and the button
     * handlers move it, so every read depends on where the last call left it.
     */
    val calendar = Calendar.getInstance()!!
    var curDay = calendar.get(Calendar.DAY_OF_MONTH)
    var curDayWeek = calendar.get(Calendar.DAY_OF_WEEK)
    var curYear = calendar.get(Calendar.YEAR)
    var curMonth = calendar.get(Calendar.MONTH)

    override fun injectDependencies(appComponent: AppComponent?) {
        appComponent!!.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)

        // Registration here is paired with the unregister in onDestroy, so the fragment stays on
        // the bus while its view is destroyed and recreated.
        BusHelper.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_reports_week, container, false)
        bindViews(this, rootView)

        realm = Realm.getDefaultInstance()
        return rootView
    }

    fun init() {
        // Throws if the profile has no user. The copy kept here supplies the daily goal for the
        // completion percentage in getDataChart.
        user = mProfileManager.user!!

        calendar.firstDayOfWeek = Calendar.MONDAY
        // With Monday as the first day of the week, setting DAY_OF_WEEK to Monday moves to the
        // Monday of the current week. A Sunday such as the 16th goes back to Monday the 10th, not
        // forward to the 17th.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        getDataChart()

        // getDataChart leaves the calendar one week ahead of the shown week
        btnBack.setOnClickListener {
            // Example: the shown week starts on Monday the 10th, so the calendar sits on the 17th.
            // Going back two weeks lands on the 3rd, which is the previous week.
            calendar.add(Calendar.WEEK_OF_YEAR, -2)
            getDataChart()
        }

        btnNext.setOnClickListener {
            // Adding zero weeks keeps the calendar on the Monday after the shown week, so the next
            // getDataChart call shows the following week.
            calendar.add(Calendar.WEEK_OF_YEAR, 0)
            getDataChart()
        }
    }

    fun getDataChart() {
        // Year and month are read from the Monday before the loop advances the calendar. Each day
        // is then queried with its own month and year, recorded as the loop advances.
        curYear = calendar.get(Calendar.YEAR)
        curMonth = calendar.get(Calendar.MONTH)

        // Holds the first shown day so the header can format its month.
        var d = Date()

        val arrayDays = Array(7, { i ->
            0
        })
        val arrayMonths = Array(7, { i -> 0 })
        val arrayYears = Array(7, { i -> 0 })

        // Each pass stores one day and then steps the calendar forward by a day, so month and year
        // stay right across boundaries. Starting on Monday 29 December gives days 29, 30, 31, 1,
        // 2, 3 and 4, and the year changes at the fourth entry.
        for (i in 0..6) {
            arrayDays[i] = calendar.get(Calendar.DAY_OF_MONTH)
            arrayMonths[i] = calendar.get(Calendar.MONTH)
            arrayYears[i] = calendar.get(Calendar.YEAR)
            if (i == 0) {
                d = calendar.time
            }

            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        val monthDate = SimpleDateFormat("MMM")
        val monthFirst = monthDate.format(d)
        val monthLast = monthDate.format(calendar.time)
        selectorMonthYear.text = "$monthFirst ${arrayDays[0]} - $monthLast ${arrayDays[6]}"

        var valuesArch = ArrayList<BarEntry>()
        var totalFrequency = 0f
        var totalVolume = 0f

        for ((itemPosition, item) in arrayDays.withIndex()) {

            // Calendar months are zero-based, so one is added before each query. The same per-day
            // volume feeds both the weekly total and that day's bar.
            totalFrequency += mDBManager.sumTotalFreqInMonth(item, arrayMonths[itemPosition] + 1, arrayYears[itemPosition])
            totalVolume += mDBManager.sumTotalDayInMonth(item, arrayMonths[itemPosition] + 1, arrayYears[itemPosition])

            // Bar height is the day's intake as a percentage of the daily goal, so 1500 against a
            // goal of 2000 gives 75.
            valuesArch.add(BarEntry(itemPosition.toFloat(), 100 * mDBManager.sumTotalDayInMonth(item, arrayMonths[itemPosition] + 1, arrayYears[itemPosition]) / mProfileManager.user!!.totalDrinkNorma))
        }
        // The average divides by 7 even when some days have no drinks. The replacement turns a
        // locale decimal comma into a dot: 20 drinks gives 2.857, shown as 2.9.
        drinkFrequencyValue.text = resources.getString(R.string.frequency_month, "%.1f".format(totalFrequency / 7).replace(",", "."))
        // Unit type 1 shows millilitres. Any other value converts the daily average with
        // Utils.mlTofl before it is truncated.
        intakeValue.text = if(mProfileManager.user!!.volumeUnitType == 1) resources.getString(R.string.value_ml, (totalVolume / 7).toInt().toString()) else resources.getString(R.string.value_fl, Utils.mlTofl(totalVolume / 7).toInt().toString())
        // Compares the week's total with seven daily goals. For example, 10500 ml against a goal
        // of 2000 gives 1050000 / 14000 = 75%, with any fraction dropped.
        completionValue.text = "${((totalVolume * 100)/(user.totalDrinkNorma * 7)).toInt()}%"

        drawChart(valuesArch)
    }

    private fun drawChart(data: ArrayList<BarEntry>) {
        val set = BarDataSet(data, "")
        val minusData = BarData(set)

        (chart as BarChart).renderer = RoundedBarChartRenderer(chart, chart.animator, chart.viewPortHandler).apply {
            setmRadius(6f)
        }

        set.setColors(ContextCompat.getColor(context!!, R.color.chart_bar))
        minusData.setValueTextColor(ContextCompat.getColor(context!!, R.color.yellowStar))
        minusData.setValueTextSize(12f)
        // Values above the bars are hidden, so the value colour and size set above have no visible
        // effect while this stays false.
        minusData.setDrawValues(false)

        val leftAxis = chart.axisLeft
        val rightAxis = chart.axisRight

        val xAxis = chart.xAxis

        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            textSize = 12f
            setDrawAxisLine(true)
            // Uncentred labels together with the fixed count of 7 keep one weekday name under each
            // bar index from 0 to 6.
            setCenterAxisLabels(false)
            setAvoidFirstLastClipping(false)
            typeface = ResourcesCompat.getFont(activity!!, R.font.sfbold)
            setDrawGridLines(false)
            axisLineColor = ContextCompat.getColor(context!!, R.color.textDarkGray)
            gridLineWidth = 2f
            gridColor = ContextCompat.getColor(context!!, R.color.textLight)
            textColor = ContextCompat.getColor(context!!, R.color.textDarkGray)
            // The labels run Monday to Sunday to match init, which starts each week on Monday.
            // Entry index i maps to the i-th name.
            valueFormatter = IndexAxisValueFormatter(arrayOf(resources.getString(R.string.mon), resources.getString(R.string.tue), resources.getString(R.string.wed), resources.getString(R.string.thu), resources.getString(R.string.fr), resources.getString(R.string.sat), resources.getString(R.string.sun)))
            setLabelCount(7, false)

        }

        leftAxis.apply {
            valueFormatter = LeftFormatter()
            typeface = ResourcesCompat.getFont(activity!!, R.font.sfbold)
            axisMinimum = 0f
            // The fixed scale from 0 to 120 leaves room above 100 percent. LeftFormatter turns
            // labels above 100 into the unit mark.
            axisMaximum = 120f
            textSize = 12f
            setDrawLabels(true)
            setDrawAxisLine(true)
            setDrawGridLines(false)
            textColor = ContextCompat.getColor(context!!, R.color.textDarkGray)
            gridLineWidth = 2f
            gridColor = ContextCompat.getColor(context!!, R.color.textLight)
            axisLineColor = ContextCompat.getColor(context!!, R.color.textDarkGray)
        }

        rightAxis.apply {
            setDrawAxisLine(false)
            setDrawGridLines(false)
            setDrawLabels(false)
        }

        chart.apply {
            // Touch and scaling are off, so the chart only displays data. The one-second Y
            // animation replays on every week change.
            animateY(1000)
            setScaleEnabled(false)
            setTouchEnabled(false)
            setDrawGridBackground(false)
            legend.isEnabled = false
            legend.formSize = 0f
            description.isEnabled = false
            this.data = minusData
            invalidate()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusHelper.unregister(this)
    }

    class LeftFormatter : ValueFormatter() {

        // labels above 100 show the unit instead of a value
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // The value is truncated before the comparison, so 100.5 still shows as 100. Only
            // values from 101 upward become the unit mark.
            val i = value.toInt()

            return if (i > 100)
                "(%)"
            else
                "$i"
        }

    }
}
