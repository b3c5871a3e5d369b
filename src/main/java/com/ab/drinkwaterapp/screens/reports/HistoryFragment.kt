/*
 * Shows a three-page reports screen, with a tab strip above a ViewPager whose pages are the today,
 * week and month report fragments. When initViews runs, init styles the tab strip. Then
 * preparePager builds the adapter, attaches it to the pager, binds the tabs to the pager and opens
 * the middle page. Each view creation logs a "reports" analytics event, and each resume asks the
 * host MainActivity to show its home views.
 */
package com.ab.drinkwaterapp.screens.reports

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import april.yun.JPagerSlidingTabStrip
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.analytics.AnalyticsHandler
import com.ab.drinkwaterapp.analytics.AnalyticsLogSource
import com.ab.drinkwaterapp.core.BlankViewModel
import com.ab.drinkwaterapp.screens.BackNavigationHandler
import com.ab.drinkwaterapp.ui.MainActivity
import com.ab.drinkwaterapp.utils.Utils
import javax.inject.Inject

class HistoryFragment : Hilt_HistoryFragment<BlankViewModel>(R.layout.fragment_history) {

    @Inject
    lateinit var analytics: AnalyticsHandler

    @Inject
    override lateinit var backNavigationHandler: BackNavigationHandler

    private var historyPagerAdapter: HistoryPagerAdapter? = null

    override val viewModel: BlankViewModel by viewModels()
    override val screen: BackNavigationHandler.Screen = BackNavigationHandler.Screen.Home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment adds no items of its own to the options menu.
        setHasOptionsMenu(false)
    }

    override fun initViews() {
        super.initViews()
        init()
    }

    private fun init() {
        // Returns quietly if the layout has no tab strip, but view!! still throws if this runs
        // while the fragment has no view.
        if (view!!.findViewById<JPagerSlidingTabStrip>(R.id.tabs) == null) {
            return
        }
        val tabStyleDelegate =
            view!!.findViewById<JPagerSlidingTabStrip>(R.id.tabs).tabStyleDelegate

        if (tabStyleDelegate != null) {
            tabStyleDelegate.setJTabStyle(0)
            tabStyleDelegate.setTabTextColor(Color.parseColor("#ffffff"))
            tabStyleDelegate.setTextColor(Color.parseColor("#ffffff"), Color.parseColor("#434866"))
            tabStyleDelegate.setTextAllCaps(true)
            // Sizes are given in dp and converted by Utils.convertDpToPixel, whose float result
            // toInt() truncates to whole pixels.
            tabStyleDelegate.setTabTextSize(Utils.convertDpToPixel(14f, requireContext()).toInt())
            tabStyleDelegate.setFrameColor(Color.parseColor("#D9DADF"))
            tabStyleDelegate.setBackgroundColor(Color.parseColor("#D9DADF"))
            tabStyleDelegate.setShouldExpand(true)
            tabStyleDelegate.setIndicatorColor(Color.parseColor("#1777e7"))
            tabStyleDelegate.setIndicatorHeight(Utils.convertDpToPixel(40f, requireContext()).toInt())
            tabStyleDelegate.setCornerRadio(Utils.convertDpToPixel(80f, requireContext()).toInt())
        }
        preparePager()
    }

    private fun initAdapter() {
        // Title order must match the fragment keys below (0 today, 1 week, 2 month), because
        // getPageTitle and getItem both look up by the same position.
        var titles = arrayOf<String>()
        titles += resources.getString(R.string.today)
        titles += resources.getString(R.string.week)
        titles += resources.getString(R.string.month)


        val fragments = mutableMapOf<Int, Fragment>()
        fragments[0] = ReportsTodayFragment()
        fragments[1] = ReportsWeekFragment()
        fragments[2] = ReportsMonthFragment()
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        historyPagerAdapter = HistoryPagerAdapter(requireActivity(), titles, fragments, childFragmentManager)
    }

    private fun preparePager() {
        initAdapter()
        if (historyPagerAdapter != null) {
            // A limit of 3 covers more than the two other pages, so no page is torn down while
            // swiping among the three.
            view!!.findViewById<ViewPager>(R.id.pager).offscreenPageLimit = 3
            view!!.findViewById<ViewPager>(R.id.pager).adapter =
                historyPagerAdapter
            view!!.findViewById<JPagerSlidingTabStrip>(R.id.tabs)
                .bindViewPager(view!!.findViewById<ViewPager>(R.id.pager))

            // Passes one row of three zero entries, one for each tab.
            view!!.findViewById<JPagerSlidingTabStrip>(R.id.tabs).coifigTabIcons(
                arrayOf(intArrayOf(0, 0, 0)))

            // Opens on position 1, the week report, without a scroll animation.
            view!!.findViewById<ViewPager>(R.id.pager)
                .setCurrentItem(1, false)
        } else {
            initAdapter()
            preparePager()
        }
    }


    /**
     * The cast throws if the host activity is not a MainActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).showAllHomeViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back after the view was destroyed logs the event
        // again.
        analytics.log("reports", AnalyticsLogSource.Firebase())
    }

    /**
     * FragmentPagerAdapter calls getItem only for positions its FragmentManager has no fragment
     * for, so each prebuilt instance in fragments is handed over at most once. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
     */
    class HistoryPagerAdapter(
        var context: Context,
        var titles: Array<String>,
        val fragments: Map<Int, Fragment>,
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            // Fixed at 3, so titles and fragments must both cover positions 0 to 2. Otherwise
            // getPageTitle throws out of bounds, or getItem throws on the !! for a missing key.
            return 3
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]!!
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
