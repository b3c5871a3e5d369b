/*
 * Shows a monthly intake report. The fragment keeps a Calendar as the selected month, and the back
 * and next buttons shift it by one month and call onClickMonthDataChart on the view model. Each
 * StateModel delivered through updateMonthChart reaches handleDataChart. It reads the month from
 * the calendar, queries DrinkDao for the average, completion and frequency texts, then launches
 * drawMonthChart. That function sums daily totals into four day-range buckets as percents of the
 * daily norm and passes them to drawChart, which styles the BarChart with matching range labels.
 * initViews wires the buttons and makes the first request before init decides whether the premium
 * blur overlay covers the report.
 */
package com.ab.drinkwaterapp.screens.reports

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.ad.AdManager
import com.ab.drinkwaterapp.data.db.DrinkDao
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.screens.BackNavigationHandler
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionFragment
import com.ab.drinkwaterapp.utils.Utils
import com.ab.drinkwaterapp.utils.isConnectToNetwork
import com.ab.drinkwaterapp.utils.logger.Log
import com.ab.drinkwaterapp.utils.showNoInternetConnection
import com.ab.drinkwaterapp.utils.view.RoundedBarChartRenderer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import dagger.hilt.android.AndroidEntryPoint
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import javax.inject.Inject

@AndroidEntryPoint
class ReportsMonthFragment : Hilt_ReportsMonthFragment<ReportViewModel>(R.layout.fragment_reports_month) {
    /**
     * Only isNeedShowAd is read, in init, to choose between showing and hiding the blur and
     * premium views.
     */
    @Inject
    lateinit var adManager: AdManager

    @Inject
    override lateinit var backNavigationHandler: BackNavigationHandler

    /**
     * Queried directly by the fragment for every sum shown here; its suspend calls run inside
     * lifecycleScope coroutines.
     */
    @Inject
    lateinit var drinkDao: DrinkDao

    override val screen: BackNavigationHandler.Screen = BackNavigationHandler.Screen.HistoryMonth

    override val viewModel: ReportViewModel by viewModels()

    /**
     * Holds the selected month. Only the back and next listeners change it; handleDataChart and
     * drawChart read its month, year and number of days.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Snapshots of the calendar, refreshed at the start of each handleDataChart run. curMonth is
     * 0-based as Calendar.MONTH returns it, so callers add 1 where a 1-based month is needed.
     */
    private var curYear = calendar.get(Calendar.YEAR)
    private var curMonth = calendar.get(Calendar.MONTH)

    @SuppressLint("UseRequireInsteadOfGet")
    private fun drawChart(data: List<BarEntry>) {
        val dataSet = BarDataSet(data, "")
        val barData = BarData(dataSet)

        dataSet.setColors(ContextCompat.getColor(requireContext(), R.color.chart_bar)) //Bar color

        /* ----------------------------------------------------------------------------------------
            Customise Bar Chart View
        ---------------------------------------------------------------------------------------- */
        /*Rounded Bars*/
        val roundedBarChartRenderer = RoundedBarChartRenderer(
            requireView().findViewById(R.id.chart),
            requireView().findViewById<BarChart>(R.id.chart).animator,
            requireView().findViewById<BarChart>(R.id.chart).viewPortHandler,
        )
        roundedBarChartRenderer.setmRadius(6F)

        requireView().findViewById<BarChart>(R.id.chart).renderer =
            roundedBarChartRenderer // Set rounded renderer
        barData.setValueTextColor(ContextCompat.getColor(requireContext(), R.color.yellowStar))
        barData.setValueTextSize(12f)
        // The value text colour and size above stay hidden because value labels are switched off
        // here.
        barData.setDrawValues(false) // Don't show value labels
        barData.barWidth = 0.5f // Set bar width
        val yLeft = requireView().findViewById<BarChart>(R.id.chart).axisLeft
        val yRight: AxisBase = requireView().findViewById<BarChart>(R.id.chart).axisRight
        val xAxis = requireView().findViewById<BarChart>(R.id.chart).xAxis

        //=================
        // xAxis settings
        //=================
        xAxis.setCenterAxisLabels(false)
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.granularity = 1f // minimum axis-step (interval) is 1
        // With bar width 0.5, the first bar centred at x 0 spans -0.25 to 0.25, so starting the
        // axis at -0.5 keeps it clear of the left edge.
        xAxis.axisMinimum = -0.5f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 10f
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.axisLineColor = ContextCompat.getColor(requireContext(), R.color.textDarkGray)
        xAxis.gridLineWidth = 2f
        xAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.textLight)
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.textDarkGray)

        // Month numbers are 1-based and not zero-padded, so March gives "01.3-08.3".
        val daterangeOneLabel = "01." + (curMonth + 1) + "-08." + (curMonth + 1)
        val daterangeTwoLabel = "09." + (curMonth + 1) + "-15." + (curMonth + 1)
        val daterangeThreeLabel = "16." + (curMonth + 1) + "-22." + (curMonth + 1)
        // Taken from the selected month's calendar, so a non-leap February ends the last label
        // with "28.2".
        val lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val daterangeFourLabel = "23." + (curMonth + 1) + "-" + lastDayOfMonth + "." + (curMonth + 1)

        // IndexAxisValueFormatter maps x index 0 to 3 onto these four labels, matching the x
        // values of the bucket entries.
        xAxis.valueFormatter =
            IndexAxisValueFormatter(arrayOf(daterangeOneLabel, daterangeTwoLabel, daterangeThreeLabel, daterangeFourLabel))
        xAxis.setLabelCount(4, false)
        xAxis.typeface = ResourcesCompat.getFont(requireActivity(), R.font.sfbold)

        //===================================================
        // yLeft settings (display drinking percent count)
        //===================================================
        yLeft.setValueFormatter(LeftFormatter())
        yLeft.axisMinimum = 0f
        // A fixed top of 120 leaves room above the 100 percent line for buckets whose average
        // exceeds the norm.
        yLeft.axisMaximum = 120F
        yLeft.textSize = 12f
        yLeft.setDrawLabels(true) // Show y-axis labels
        yLeft.setDrawAxisLine(true) // Show y-axis line
        yLeft.setDrawGridLines(false) // Don't display gridlines along y-axis
        yLeft.typeface = ResourcesCompat.getFont(requireActivity(), R.font.sfbold)
        yLeft.textColor = ContextCompat.getColor(requireContext(), R.color.textDarkGray)
        yLeft.gridLineWidth = 2f
        yLeft.gridColor = ContextCompat.getColor(requireContext(), R.color.textLight)
        yLeft.axisLineColor = ContextCompat.getColor(requireContext(), R.color.textDarkGray)

        //==================================================
        // yRight settings (not visible, so hide it all)
        //==================================================
        yRight.setDrawAxisLine(false) // Hide y-axis
        yRight.setDrawGridLines(false) // ---"---
        yRight.setDrawLabels(false) // ---"---

        //===========================
        // common chart settings
        //===========================
        requireView().findViewById<BarChart>(R.id.chart).animateY(1000)
        requireView().findViewById<BarChart>(R.id.chart).setScaleEnabled(false) // Disable zoom
        requireView().findViewById<BarChart>(R.id.chart).setTouchEnabled(false) // Disable touch
        requireView().findViewById<BarChart>(R.id.chart).setDrawGridBackground(false) // Disable grid background
        requireView().findViewById<BarChart>(R.id.chart).legend.isEnabled = false
        requireView().findViewById<BarChart>(R.id.chart).legend.setFormSize(0f)
        requireView().findViewById<BarChart>(R.id.chart).description.isEnabled = false

        requireView().findViewById<BarChart>(R.id.chart).data = barData // Set data to chart
        requireView().findViewById<BarChart>(R.id.chart).invalidate() // Update chart
    }

    /**
     * Wires the month buttons and the premium button, then makes the first chart request for the
     * current month.
     */
    private fun drawData()  {
        requireView().findViewById<AppCompatImageButton>(R.id.btn_back).setOnClickListener {
            // Calendar.add rolls the year, so stepping back from January gives December of the
            // year before. The calendar changes before the request so handleDataChart reads the
            // new month.
            calendar.add(Calendar.MONTH, -1)
            viewModel.onClickMonthDataChart()
        }

        requireView().findViewById<AppCompatImageButton>(R.id.btn_next).setOnClickListener {
            calendar.add(Calendar.MONTH, 1)
            viewModel.onClickMonthDataChart()
        }

        requireView().findViewById<AppCompatButton>(R.id.okBtn).setOnClickListener {
            val context = requireContext()
            // Navigation to the subscription screen happens only with a network connection;
            // otherwise a message is shown and nothing else happens.
            if(context.isConnectToNetwork()){
                navigateScreen(HistoryFragmentDirections.goSubscriptionFragment(SubscriptionFragment.OpenSource.HISTORY))
            } else {
                Log.i("No internet connection")
                showNoInternetConnection(context)
            }
        }

        viewModel.onClickMonthDataChart()
    }

    /**
     * The DAO calls suspend, so the sums run in the view's lifecycleScope and drawChart is called when they
     * finish. month is 1-based here.
     */
    private fun drawMonthChart(model: StateModel, month: Int, year: Int) = viewLifecycleOwner.lifecycleScope.launch {
        // toInt drops any fraction of the norm, and a norm below 1 becomes 0, which makes the
        // bucket function return no entries.
        val norma = model.drink.dailyDrinkNorm.toInt()
        val data = getDataForChartWeeksMonth(norma, month, year)
        drawChart(data) // Set data to chart
    }

    /**
     * Expects a 1-based month and divides by every day of the month, not only days with drinks.
     * For example, 62000 in a 31-day month gives 2000.
     */
    private suspend fun getAvgDrinkPerMonth(month: Int, year: Int): Float {
        val totalDrinkByMonth = drinkDao.getTotalDrinkByMonth(month, year).toFloat()
        val monthDays = getMonthDaysAmount(month, year)

        return totalDrinkByMonth / monthDays
    }

    /**
     * Buckets are days 1-7, 8-14, 15-21 and 22 to month end at x 0 to 3. Each value is the mean of
     * that bucket's daily percents of the norm.
     */
    private suspend fun getDataForChartWeeksMonth(norma: Int, month: Int, year: Int): List<BarEntry> {
        if (norma == 0) {
            Log.w("Can't process graphics for daily norm = $norma")
            return emptyList()
        }

        val entries = mutableListOf<BarEntry>()

        var percent: Float
        percent = 0F
        for (i in 1..7) {
            val totalDrinkPerDay = drinkDao.getTotalDrinkByDay(i, month, year)
            // Each day is turned into a percent of the norm before summing. With norma 2500, a day
            // of 1800 gives 72, and the sum is averaged over the bucket's days, so a full week at
            // the norm gives 100.
            percent += ((totalDrinkPerDay * 100) / norma).toFloat() // norma 2500 => 100,   totalDrinkPerWeek => X
        }
        // The first three buckets always cover seven days, so each divides by a fixed 7.
        entries.add(BarEntry(0f, percent / 7))

        percent = 0F
        for (i in 8..14) {
            val totalDrinkPerDay = drinkDao.getTotalDrinkByDay(i, month, year)
            percent += ((totalDrinkPerDay * 100) / norma).toFloat() // norma 2500 => 100,   totalDrinkPerWeek => X
        }
        entries.add(BarEntry(1f, percent / 7))

        percent = 0F
        for (i in 15..21) {
            val totalDrinkPerDay = drinkDao.getTotalDrinkByDay(i, month, year)
            percent += ((totalDrinkPerDay * 100) / norma).toFloat() // norma 2500 => 100,   totalDrinkPerWeek => X
        }
        entries.add(BarEntry(2f, percent / 7))

        percent = 0F
        val monthAmount = getMonthDaysAmount(month, year)
        if (22 <= monthAmount) {
            // We have to add days with index started 22 up to the actual day of month
            for (i in 22..monthAmount) {
                val totalDrinkPerDay = drinkDao.getTotalDrinkByDay(i, month, year)
                percent += ((totalDrinkPerDay * 100) / norma).toFloat() // norma 2500 => 100,   totalDrinkPerWeek => X
            }
        }
        // The divisor is the number of days in the last bucket. A 30-day month gives days 22 to
        // 30, nine days, and a 28-day February gives 7.
        entries.add(BarEntry(3f, percent / (monthAmount - 21)))

        return entries
    }

    /**
     * Labels are truncated to whole numbers, and any label above 100, such as 120 at the axis top,
     * reads "(%)" so the top slot names the unit.
     */
    class LeftFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            return if (value.toInt() > 100) {
                "(%)"
            } else {
                value.toInt().toString()
            }
        }
    }

    /**
     * Takes a 0-based month and adds 1 for the DAO. Drink counts of the days with drinks are
     * summed and divided by all days of the month. For example, 4, 5 and 3 drinks in a 30-day
     * month give 0.4; no drink days give 0.
     */
    private suspend fun getDrinkFrequencyPerMonth(m: Int, y: Int): Float {
        val getAllDrinkDaysByMonth = drinkDao.getAllDrinkDaysByMonth(m + 1, y)
        var drinkFrequency = 0F
        for (item in getAllDrinkDaysByMonth) {
            drinkFrequency += drinkDao.getDrinkTimesPerDay(item, m + 1, y)
                .toFloat()
        }
        drinkFrequency /= getMonthDaysAmount(m + 1, y)
        return drinkFrequency
    }

    // month is 1-based here, while GregorianCalendar expects a 0-based month
    private fun getMonthDaysAmount(month: Int, year: Int): Int {
        // For example, month 2 of a leap year builds a calendar on February 1 and returns 29.
        return GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs in the view's lifecycleScope, so its DAO calls stop when the view is destroyed. It runs
     * once per updateMonthChart emission.
     */
    fun handleDataChart(model: StateModel): Job = viewLifecycleOwner.lifecycleScope.launch {
        // month year
        curYear = calendar.get(Calendar.YEAR)
        curMonth = calendar.get(Calendar.MONTH)

        requireView().findViewById<AppCompatTextView>(R.id.intake_value).text =
            if (model.settings.volumeUnitType != MeasurementSystem.METRIC)
                // Non-metric settings convert the millilitre average with Utils.mlTofl; either way
                // the shown number is truncated to an integer.
                resources.getString(R.string.value_fl, Utils.mlTofl(getAvgDrinkPerMonth(curMonth + 1, curYear)).toInt().toString())
            else
                resources.getString(
                    R.string.value_ml,
                    getAvgDrinkPerMonth(curMonth + 1, curYear).toInt().toString()
                )

        val totalDrinkByMonth = drinkDao.getTotalDrinkByMonth(curMonth + 1, curYear).toFloat()

        // Compares the month total with the norm times the month length. With a norm of 2000, 30
        // days and 45000 drunk, this gives 4500000 / 60000 = 75 percent.
        val completionValue = (totalDrinkByMonth * 100) / (model.drink.dailyDrinkNorm * calendar.getActualMaximum(Calendar.DAY_OF_MONTH))

        requireView().findViewById<AppCompatTextView>(R.id.completion_value).text = "${completionValue.toInt()}%"
        requireView().findViewById<AppCompatTextView>(R.id.drink_frequency_value).text = requireActivity().getResources()
            .getString(
                R.string.frequency_month,
                "%.1f".format(getDrinkFrequencyPerMonth(curMonth, curYear)).replace(",", ".")
            )

        // curYear is appended separately. "LLLL" gives the standalone full month name.
        requireView().findViewById<AppCompatTextView>(R.id.selector_month_year).text =
            SimpleDateFormat("LLLL").format(calendar.time) + " " + curYear

        //--------------------------------------------------------------------------------------------------------------
        // create chart
        //--------------------------------------------------------------------------------------------------------------
        drawMonthChart(
            model = model,
            month = curMonth+1,
            year = curYear
        )
    }

    private fun init(){
        // When ads are needed, the report is blurred and the premium view is shown over it;
        // otherwise both views are hidden.
        if(adManager.isNeedShowAd){
            requireView().findViewById<BlurView>(R.id.blurView).visibility = View.VISIBLE
            val decorView = requireActivity().window.decorView
            // Used as the blur's frame clear drawable, so transparent areas of the blurred layout
            // are painted with the window background.
            val windowBackground = decorView.background

            requireView().findViewById<BlurView>(R.id.blurView).let {
                // Set up the blur
                it.setupWith(requireView().findViewById<ConstraintLayout>(R.id.mainBlurView))
                    .setFrameClearDrawable(windowBackground)
                    .setBlurAlgorithm(RenderScriptBlur(requireContext()))
                    .setBlurRadius(1f)
                    .setBlurAutoUpdate(true)
                    .setHasFixedTransformationMatrix(true)

                requireView().findViewById<FrameLayout>(R.id.premiumView).visibility = View.VISIBLE
            }
        }else{
            requireView().findViewById<BlurView>(R.id.blurView).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.premiumView).visibility = View.GONE
        }
    }

    override fun initViews() {
        super.initViews()

        // Buttons and the first request are set up before the overlay decision; init does not
        // depend on the chart.
        drawData()
        init()
    }

    override fun initObservers() {
        super.initObservers()

        // Each StateModel emitted by updateMonthChart is passed to handleDataChart, which
        // recomputes every text and the chart for the calendar's current month.
        observeForUi(
            viewModel.updateMonthChart,
            observer = ::handleDataChart
        )
    }
}
