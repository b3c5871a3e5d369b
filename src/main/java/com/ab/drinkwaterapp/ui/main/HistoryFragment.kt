/*
 * Shows a reports screen with three swipeable pages (today, week, month) tied to a styled tab
 * strip. Dependencies are injected first, then onCreateView binds the views and calls init. init
 * styles the tabs and attaches a brand-new pager adapter. init also runs whenever a
 * BusHelper.OnHistoryRefresh event is posted, because the fragment stays registered on the bus
 * from onCreate to onDestroy. The nested adapter creates a new report fragment for each position
 * and draws an icon inside the last tab's title.
 */
package com.ab.drinkwaterapp.ui.main

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import april.yun.JPagerSlidingTabStrip

import butterknife.BindView

import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.DBManager
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.ui.base.BaseFragment
import com.ab.drinkwaterapp.ui.main.reports.ReportsMonthFragment
import com.ab.drinkwaterapp.ui.main.reports.ReportsTodayFragment
import com.ab.drinkwaterapp.ui.main.reports.ReportsWeekFragment
import com.ab.drinkwaterapp.utils.BusHelper
import com.ab.drinkwaterapp.utils.Utils
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.otto.Subscribe

import javax.inject.Inject

class HistoryFragment : BaseFragment() {
    override fun injectDependencies(appComponent: AppComponent?) {
        appComponent!!.inject(this)
    }

    @Inject
    lateinit var mProfileManager: ProfileManager

    @BindView(R.id.tabs)
    lateinit var tabs: JPagerSlidingTabStrip

    @BindView(R.id.pager)
    lateinit var pager: ViewPager

    @Inject
    lateinit var mDBManager: DBManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        // Lets init receive OnHistoryRefresh events; this is paired with unregister in onDestroy.
        BusHelper.register(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        var root = inflater.inflate(R.layout.fragment_history, container, false)
        bindViews(this, root)
        AppEventsLogger.newLogger(context).logEvent("reports")
        FirebaseAnalytics.getInstance(context!!).logEvent("reports", null)
        // Calls the subscriber directly, so first setup takes the same path as later refreshes;
        // bindViews must run first because init uses tabs and pager.
        init(BusHelper.OnHistoryRefresh())
        return root
    }

    @Subscribe
    fun init(event: BusHelper.OnHistoryRefresh) {
        tabs.getTabStyleDelegate().setJTabStyle(0)
                .setTabTextColor(Color.parseColor("#ffffff"))
                .setTextColor(intArrayOf(Color.parseColor("#ffffff"), Color.parseColor("#434866")))
                .setTextAllCaps(true)
                .setTabTextSize(Utils.convertDpToPixel(14f, context!!).toInt())
                .setFrameColor(Color.parseColor("#D9DADF"))
                .setBackgroundColor(Color.parseColor("#D9DADF"))
                .setShouldExpand(true)
                .setIndicatorColor(Color.parseColor("#1777e7"))
                .setIndicatorHeight(Utils.convertDpToPixel(40f, context!!).toInt())
                .setCornerRadio(Utils.convertDpToPixel(80f, context!!).toInt())
        val titles = arrayOf(resources.getString(R.string.today),
                resources.getString(R.string.week),
                resources.getString(R.string.month))
        // With three titles, every page is kept alive offscreen, so swiping between them never
        // recreates a report fragment.
        pager.setOffscreenPageLimit(titles.size)
        // A new adapter on each refresh makes the pager ask getItem for fresh report fragments
        // instead of reusing the old ones.
        pager.setAdapter(MyPagerAdapter(activity as Context, titles, childFragmentManager))
        tabs.bindViewPager(pager)
        tabs.coifigTabIcons(arrayOf(intArrayOf(0, 0, R.drawable.ic_full_access_settings)))
        // Opens on index 1, the week page, without a scroll animation.
        pager.setCurrentItem(1, false)

    }

    class MyPagerAdapter : FragmentStatePagerAdapter {
        var titles: Array<String>
        var context: Context
        override fun getCount(): Int {
            // Fixed at three, which matches the titles array and the cases handled in getItem.
            return 3
        }

        /**
         * Behavior flag 1 is FragmentStatePagerAdapter's resume-only-current-fragment mode, so
         * only the visible page reaches the resumed state.
         */
        constructor(context: Context, titles: Array<String>, fm: FragmentManager) : super(
                fm, 1
        ) {
            this.context = context
            this.titles = titles
        }

        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> {
                    return ReportsTodayFragment()
                }
                1 -> {
                    return ReportsWeekFragment()
                }
                2 -> {
                    return ReportsMonthFragment()
                }
                else -> {
                    // Not reached while getCount is 3; falls back to the today page.
                    return ReportsTodayFragment()
                }
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Only the month tab gets an icon drawn inside its title.
            if (position == 2) {
                var drawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_full_access_settings
                )
                // Shrinks the icon by 10dp in width and 12dp in height, converted to pixels, so it
                // fits the tab's text line.
                drawable!!.setBounds(
                        0,
                        0,
                        drawable.getIntrinsicWidth() - Utils.convertDpToPixel(
                                10f,
                                context!!
                        ).toInt(),
                        drawable.getIntrinsicHeight() - Utils.convertDpToPixel(
                                12f,
                                context!!
                        ).toInt()
                )
                // Five trailing spaces make room for the icon. For a title of length 5, the string
                // is 10 long and the span covers indices 7 and 8, leaving two spaces before the
                // icon and one after it.
                val s = SpannableString(titles[position] + "     ")
                // Alignment 2 is DynamicDrawableSpan.ALIGN_CENTER, which centres the icon
                // vertically on the text line.
                val span = ImageSpan(drawable, 2)
                s.setSpan(
                        span,
                        titles[position].length + 2,
                        titles[position].length + 4,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                return s
            } else {
                return titles[position]
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with register in onCreate, so the destroyed fragment stops receiving refresh
        // events.
        BusHelper.unregister(this)
    }
}
