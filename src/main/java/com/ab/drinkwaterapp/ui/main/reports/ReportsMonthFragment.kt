/*
 * Shows a monthly water-intake report for the month held in the `calendar` field: average intake,
 * completion percentage, drink frequency and a four-bucket bar chart. `onViewCreated` calls
 * `drawData`, which wires the back and next buttons to move that calendar by one month and then
 * calls `getDataChart`. `getDataChart` reads the selected month's figures from `DBManager`, fills
 * the text views and passes chart entries to `drawChart`. A bus subscription (`init`) and
 * `setMenuVisibility` blur the report and show a premium panel unless the "is_pro" preference is
 * true. Bus registration in `onCreate` is paired with unregistration in `onDestroy`.
 */
package com.ab.drinkwaterapp.ui.main.reports

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.preference.PreferenceManager
import butterknife.BindView
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.DBManager
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.activity.SubscriptionActivity
import com.ab.drinkwaterapp.ui.base.BaseFragment
import com.ab.drinkwaterapp.utils.BusHelper
import com.ab.drinkwaterapp.utils.Utils
import com.ab.drinkwaterapp.utils.view.RoundedBarChartRenderer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.squareup.otto.Subscribe
import io.realm.Realm
import jp.wasabeef.blurry.Blurry
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

class ReportsMonthFragment : BaseFragment() {
    @Inject
    lateinit var mDBManager: DBManager
    @Inject
    lateinit var mProfileManager: ProfileManager

    @BindView(R.id.chart)
    lateinit var chart: BarChart

    @BindView(R.id.selector_month_year)
    lateinit var selectorMonthYear: TextView
    @BindView(R.id.btn_back)
    lateinit var btnBack: ImageButton
    @BindView(R.id.btn_next)
    lateinit var btnNext: ImageButton

    @BindView(R.id.intake_value)
    lateinit var intakeValue: TextView
    @BindView(R.id.completion_value)
    lateinit var completionValue: TextView
    @BindView(R.id.drink_frequency_value)
    lateinit var drinkFrequencyValue: TextView

    @BindView(R.id.premium_view)
    lateinit var premiumView: FrameLayout
    @BindView(R.id.main_view)
    lateinit var mainView: ConstraintLayout
    @BindView(R.id.ok_btn)
    lateinit var okBtn: Button
    private lateinit var realm: Realm


    override fun injectDependencies(appComponent: AppComponent?) {
        appComponent!!.inject(this)
    }

    /**
     * Replaced with the profile user in `drawData`; its daily norm is the denominator of the
     * completion figure.
     */
    var user: User = User()

    /**
     * Holds the month on screen: the back and next buttons shift it, `getDataChart` reads year and
     * month from it, and `drawChart` reads its last day for the final label.
     */
    val calendar: Calendar = Calendar.getInstance()

    var totalDrink: Int = 0

    var curDay: Int = calendar[Calendar.DAY_OF_MONTH]
    var curDayWeek: Int = calendar.get(Calendar.DAY_OF_WEEK)
    var curYear: Int = calendar[Calendar.YEAR]
    /**
     * Zero-based month from `Calendar`; the DB queries and labels receive `curMonth + 1`.
     */
    var curMonth = calendar.get(Calendar.MONTH)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        BusHelper.register(this)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_reports_month, container, false)
        bindViews(this, view)
        // Opened per view with `getDefaultInstance`.
        realm = Realm.getDefaultInstance()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Draws the figures first, then applies the blur or premium state once for the current
        // preference value.
        drawData()
        init(BusHelper.OnAdsRefresh())

        okBtn.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Starts the subscription screen through the activity on behalf of this
                        // fragment, with request code 0.
                        activity!!.startActivityFromFragment(
                                this@ReportsMonthFragment,
                                Intent(activity!!, SubscriptionActivity::class.java),
                                0
                        )
                    }
                })
    }

    @Subscribe
    fun init(e: BusHelper.OnAdsRefresh) {
        // Bus events can arrive when no view exists, and the bound views would then be stale or
        // unset.
        if (view == null) return
        if (context != null && !PreferenceManager.getDefaultSharedPreferences(context!!).getBoolean("is_pro", false)) {
            // Removes any earlier blur before adding a new one, so repeated refreshes do not stack
            // overlays.
            Blurry.delete(mainView)
            // Downsamples by 2, blurs with radius 4, tints with the given colour, and renders off
            // the main thread with no fade-in.
            Blurry.with(context!!)
                    .radius(4)
                    .sampling(2)
                    .color(ContextCompat.getColor(context!!, R.color.switch_cup_color))
                    .async()
                    .animate(0)
                    .onto(mainView)
            premiumView.visibility = View.VISIBLE
        } else {
            premiumView.visibility = View.GONE

            Blurry.delete(mainView)
        }
    }

    fun drawData() {
        // Throws if `ProfileManager` has no user, so a profile must exist before this fragment
        // draws.
        user = mProfileManager.getUser()!!

        btnBack.setOnClickListener {
            // `add` carries into the year, so January minus one month becomes December of the
            // previous year.
            calendar.add(Calendar.MONTH, -1)
            getDataChart()
        }

        btnNext.setOnClickListener {
            calendar.add(Calendar.MONTH, 1)
            getDataChart()
        }
        getDataChart()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Re-checks the pro state each time the fragment is made menu-visible, so a purchase shows
        // up without recreating the view.
        if (menuVisible) init(BusHelper.OnAdsRefresh())

    }


    fun getDataChart() {
        curYear = calendar[Calendar.YEAR]
        curMonth = calendar.get(Calendar.MONTH)


        // Unit type 1 shows millilitres; any other value converts with `Utils.mlTofl`. Both values
        // are truncated by `toInt`.
        if (mProfileManager.getUser()!!.volumeUnitType == 1) {
            intakeValue.text =
                    resources.getString(R.string.value_ml, mDBManager.getAvgMonth(curMonth + 1, curYear).toInt().toString())
        } else
            intakeValue.text =
                    resources.getString(R.string.value_fl, Utils.mlTofl(mDBManager.getAvgMonth(curMonth + 1, curYear)).toInt().toString())


        // Month total as a share of the daily norm times the selected month's day count. For
        // example, a norm of 2000, 30 days and a total of 30000 give 30000*100/60000 = 50. This
        // uses the `calendar` field, because the local one is declared further down.
        val completion = mDBManager.sumTotalMonthInYear(
                curMonth + 1,
                curYear
        ) * 100 / (user.getTotalDrinkNorma() * calendar.getActualMaximum(
                Calendar.DAY_OF_MONTH
        ))

        completionValue.text = "${completion.toInt()}%"
        // "%.1f" follows the default locale, so a decimal comma is replaced with a dot.
        drinkFrequencyValue.text = resources.getString(
                R.string.frequency_month,
                String.format(
                        "%.1f",
                        mDBManager.getDrinkFrequencyMonth(curMonth, curYear)
                ).replace(",", ".")
        )
        // Shadows the field for the rest of this method. It only supplies the month name; the year
        // text comes from `curYear`.
        val calendar = Calendar.getInstance()
        // First day of the month so that setting a shorter month does not roll over
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, curMonth)
        // "LLLL" is the full stand-alone month name in the default locale.
        selectorMonthYear.setText(
                StringBuilder()
                        .append(SimpleDateFormat("LLLL").format(calendar.time))
                        .append(" ")
                        .append(curYear)
                        .toString()
        )

        // Passes the month 1-based, matching the other DB queries above.
        drawMonthChart(curMonth + 1, curYear)
    }

    private fun drawMonthChart(month: Int, year: Int) {
        // Buckets the month into bar entries, using the user's daily norm.
        val dataChart: ArrayList<BarEntry> =
                mDBManager.getDataForChartWeeksMonth(mProfileManager.getUser()!!.getTotalDrinkNorma(), month, year)
        drawChart(dataChart)
    }

    /**
     * Builds a new data set and renderer on every call, replacing what the chart showed before.
     */
    private fun drawChart(yVals: ArrayList<BarEntry>) {
        val set1 = BarDataSet(yVals, "")
        val dataSets = ArrayList<BarDataSet>()
        dataSets.add(set1)
        val data = BarData(dataSets)

        set1.setColors(intArrayOf(ContextCompat.getColor(context!!, R.color.chart_bar)))
        val renderer =
                RoundedBarChartRenderer(chart as BarDataProvider?, chart.getAnimator(), chart.getViewPortHandler())
        // Bars get rounded corners of radius 6.
        renderer.setmRadius(6f)
        chart.setRenderer(renderer)

        data.setValueTextColor(ContextCompat.getColor(context!!, R.color.yellowStar))
        data.setValueTextSize(12f)
        data.setDrawValues(false)
        // Each bar takes half of one x unit, leaving a gap between neighbouring indices.
        data.setBarWidth(0.5f)

        val leftAxis: YAxis = chart.getAxisLeft()
        val rightAxis: YAxis = chart.getAxisRight()

        val xAxis: XAxis = chart.getXAxis()

        xAxis.setCenterAxisLabels(false)
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.granularity = 1f
        // The x axis starts half a step before the first week bucket at 0. Labels sit under the bars.
        xAxis.axisMinimum = -0.5f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 10f
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.axisLineColor = ContextCompat.getColor(context!!, R.color.textDarkGray)
        xAxis.gridLineWidth = 2f
        xAxis.setGridColor(ContextCompat.getColor(context!!, R.color.textLight))
        xAxis.textColor = ContextCompat.getColor(context!!, R.color.textDarkGray)
        val month = curMonth + 1
        // Maps x indices 0 to 3 to these labels; other indices get no label. The month is not
        // zero-padded, and the last range ends on the selected month's last day. For example,
        // February 2023 gives "01.2-08.2" and "23.2-28.2".
        xAxis.valueFormatter = IndexAxisValueFormatter(
                arrayOf(
                        "01.$month-08.$month",
                        "09.$month-15.$month",
                        "16.$month-22.$month",
                        "23.$month-" + calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + "." + month
                )
        )
        // Asks for four labels without forcing them, so the chart may show fewer.
        xAxis.setLabelCount(4, false)

        xAxis.typeface = ResourcesCompat.getFont(activity!!, R.font.sfbold)
        leftAxis.setValueFormatter(LeftFormatter())
        leftAxis.axisMinimum = 0F
        // The left axis is fixed at 0 to 120 whatever the data, so a bar above 120 is cut off.
        leftAxis.axisMaximum = 120f
        leftAxis.textSize = 12f
        leftAxis.setDrawLabels(true)
        leftAxis.setDrawAxisLine(true)
        leftAxis.setDrawGridLines(false)
        leftAxis.typeface = ResourcesCompat.getFont(activity!!, R.font.sfbold)
        leftAxis.textColor = ContextCompat.getColor(context!!, R.color.textDarkGray)
        leftAxis.gridLineWidth = 2f
        leftAxis.setGridColor(ContextCompat.getColor(context!!, R.color.textLight))
        leftAxis.axisLineColor = ContextCompat.getColor(context!!, R.color.textDarkGray)

        rightAxis.setDrawAxisLine(false)
        rightAxis.setDrawGridLines(false)
        rightAxis.setDrawLabels(false)


        // Replays the rise animation each time the month changes.
        chart.animateY(1000)

        chart.setScaleEnabled(false)
        // With touch off, the chart is display-only, with no highlighting or dragging.
        chart.setTouchEnabled(false)
        chart.setDrawGridBackground(false)
        chart.getLegend().setEnabled(false)
        chart.getLegend().setFormSize(0f)
        chart.getDescription().setEnabled(false)
        // Setting the data and then calling `invalidate` triggers the redraw with the new renderer
        // and axis settings.
        chart.setData(data)
        chart.invalidate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in `onCreate`, so the fragment stops receiving
        // `OnAdsRefresh` after it is destroyed.
        BusHelper.unregister(this)

    }

    // Labels above 100 show the unit instead of a value
    class LeftFormatter : ValueFormatter() {
        /**
         * Truncates the value, so 110 becomes "(%)" while 100 and 100.7 both show "100".
         */
        override fun getAxisLabel(value: Float, axis: AxisBase): String {
            return if (value.toInt() > 100) {
                "(%)"
            } else {
                value.toInt().toString()
            }
        }
    }


}
