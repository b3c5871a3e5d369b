/*
 * Shows a weekly water-intake report made of a bar chart and several text statistics. initViews
 * moves a shared Calendar to a Monday and asks the view model to build the week's data. The back
 * and next buttons shift that same Calendar and request a rebuild. initObservers sends the view
 * model's two results to drawChart and updateWeekStatistics, so the view is redrawn only when a
 * result arrives.
 */
package com.ab.drinkwaterapp.screens.reports

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.screens.BackNavigationHandler
import com.ab.drinkwaterapp.utils.view.RoundedBarChartRenderer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class ReportsWeekFragment : Hilt_ReportsWeekFragment<ReportViewModel>(R.layout.fragment_reports_week) {

    @Inject
    override lateinit var backNavigationHandler: BackNavigationHandler

    override val screen = BackNavigationHandler.Screen.HistoryWeek
    /**
     * viewModels() scopes the view model to this fragment, so it lasts across configuration
     * changes but ends when the fragment is removed.
     */
    override val viewModel: ReportViewModel by viewModels()
    /**
     * Kept as a field because the button listeners change it in place, so each click starts from
     * the date the previous click left.
     */
    val calendar = Calendar.getInstance() // create an instance of Calendar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(false)
    }

    override fun initViews() {
        super.initViews()

        calendar.apply { // set Monday as the start day of the week
            // firstDayOfWeek is set before DAY_OF_WEEK so that the move to Monday is resolved
            // within a Monday-first week.
            firstDayOfWeek = Calendar.MONDAY
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        }

        // This first build has no return value; its results reach the screen through the observers
        // registered in initObservers.
        viewModel.buildWeekDataChartAndStatistics(calendar)

        // Both listeners pass the same changed calendar back to the view model, which builds the
        // chart and the statistics again.
        requireView().findViewById<AppCompatImageButton>(R.id.btn_back)
            .setOnClickListener {
                calendar.add(Calendar.WEEK_OF_YEAR, -2)
                viewModel.buildWeekDataChartAndStatistics(calendar)
            }
        requireView().findViewById<AppCompatImageButton>(R.id.btn_next)
            .setOnClickListener {
                calendar.add(Calendar.WEEK_OF_YEAR, 0)
                viewModel.buildWeekDataChartAndStatistics(calendar)
            }
    }

    override fun initObservers() {
        super.initObservers()

        // Each stream is bound to its own renderer, so chart and text can update independently.
        viewModel.updateWeekStatistics.observeForUi(::updateWeekStatistics)
        viewModel.updateWeekChart.observeForUi(::drawChart)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun drawChart(model: ReportViewModel.WeekDataChart) {
        // The label stays empty because the legend is disabled further down.
        val set = BarDataSet(model.chartData, "")
        val data: BarData = BarData(set)
        // A new renderer is built and attached on every draw, using the chart's own animator and
        // viewport handler, with a radius of 6f.
        val renderer = RoundedBarChartRenderer(
            requireView().findViewById<BarChart>(R.id.chart),
            requireView().findViewById<BarChart>(R.id.chart).animator,
            requireView().findViewById<BarChart>(R.id.chart).viewPortHandler,
        )
        renderer.setmRadius(6f)

        requireView().findViewById<BarChart>(R.id.chart).renderer = renderer
        set.setColors(*intArrayOf(ContextCompat.getColor(requireContext(), R.color.chart_bar)))

        data.setValueTextColor(ContextCompat.getColor(requireContext(), R.color.yellowStar))
        data.setValueTextSize(12f)

        // The text colour and size set above have no visible effect while value drawing is off.
        data.setDrawValues(false)

        val yAxisLeft: YAxis = requireView().findViewById<BarChart>(R.id.chart).axisLeft
        val yAxisRight: AxisBase = requireView().findViewById<BarChart>(R.id.chart).axisRight
        val xAxis: XAxis = requireView().findViewById<BarChart>(R.id.chart).xAxis

        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            textSize = 12f
            setDrawAxisLine(true)
            setCenterAxisLabels(false)
            setAvoidFirstLastClipping(false)
            typeface =
                ResourcesCompat.getFont(requireActivity(), R.font.sfbold)
            setDrawGridLines(false)
            axisLineColor = (ContextCompat.getColor(requireContext(), R.color.textDarkGray))
            gridLineWidth = 2f
            gridColor = ContextCompat.getColor(requireContext(), R.color.textLight)
            textColor = ContextCompat.getColor(requireContext(), R.color.textDarkGray)
            // Maps each x index to a day label, so entries at x 0 to 6 read Mon through Sun in
            // Monday-first order.
            valueFormatter = IndexAxisValueFormatter(
                arrayOf(
                    resources.getString(R.string.mon),
                    resources.getString(R.string.tue),
                    resources.getString(R.string.wed),
                    resources.getString(R.string.thu),
                    resources.getString(R.string.fr),
                    resources.getString(R.string.sat),
                    resources.getString(R.string.sun),
                )
            )
            // Asks for seven labels, one per day; passing false lets the library space them rather
            // than forcing exact positions.
            setLabelCount(7, false)
        }

        yAxisLeft.apply {
            // With the axis fixed at 0 to 120, LeftFormatter shows numbers up to 100 and replaces
            // any higher tick, such as 120, with "(%)".
            valueFormatter = LeftFormatter()
            typeface =
                ResourcesCompat.getFont(requireActivity(), R.font.sfbold)
            axisMinimum = 0f // start at zero
            axisMaximum = 120f // the axis maximum is 120
            textSize = 12f
            setDrawLabels(true)
            setDrawAxisLine(true)
            setDrawGridLines(false)
            textColor = ContextCompat.getColor(requireContext(), R.color.textDarkGray)

            setGridLineWidth(2f)
            gridColor = ContextCompat.getColor(requireContext(), R.color.textLight)
            axisLineColor = ContextCompat.getColor(requireContext(), R.color.textDarkGray)
        }
        yAxisRight.apply {
            setDrawAxisLine(false)
            setDrawGridLines(false)
            setDrawLabels(false)
        }

        requireView().findViewById<BarChart>(R.id.chart).apply {
            animateY(1000)
            setScaleEnabled(false)
            // Touch and scaling are turned off, so the chart is display-only.
            setTouchEnabled(false)
            setDrawGridBackground(false)
            legend.isEnabled = false
            legend.formSize = 0f
            description.isEnabled = false
            // The data is assigned after the renderer and axes are configured, and invalidate()
            // redraws the chart with all of them.
            this.data = data
            invalidate()
        }
    }

    /**
     * Silences lint's format-argument check on the frequency_month string.
     */
    @SuppressLint("StringFormatInvalid")
    private fun updateWeekStatistics(data: ReportViewModel.WeekStatisticsVsState) {

        requireView().findViewById<AppCompatTextView>(R.id.selector_month_year).text =
            data.chart.monthYear
        requireView().findViewById<AppCompatTextView>(R.id.drink_frequency_value).text =
            requireActivity()
                .resources
                .getString(
                    R.string.frequency_month,
                    String.format("%.1f", data.chart.drinkFrequency)
                        .replace(",", ".")
                )

        // Chooses the ml or fl string from the user's measurement system; the same intake value is
        // passed unchanged in both cases.
        requireView().findViewById<AppCompatTextView>(R.id.intake_value).text =
            (if (data.state.settings.volumeUnitType == MeasurementSystem.METRIC)
                resources.getString(R.string.value_ml, data.chart.intake)
            else resources.getString(R.string.value_fl, data.chart.intake))

        requireView().findViewById<AppCompatTextView>(R.id.completion_value).text =
            data.chart.percent
    }

    /**
     * Labels for the left axis: a value of 100 gives "100", while 120 gives "(%)".
     */
    class LeftFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // toInt truncates toward zero, so a tick at 99.7 is shown as "99".
            val intValue = value.toInt()
            return if (intValue > 100) {
                "(%)"
            } else {
                "$intValue"
            }
        }
    }
}
