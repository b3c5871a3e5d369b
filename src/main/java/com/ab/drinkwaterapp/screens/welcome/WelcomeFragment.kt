/*
 * Shows a seven-page welcome carousel with a page indicator and buttons that lead to gender or
 * language setup. initViews attaches WelcomePagerAdapter to the ViewPager and binds the indicator
 * to it. initListeners wires the buttons and a page-change listener. A single coroutine job
 * advances the pager every four seconds: it starts on resume and on each page selection, and it is
 * cancelled on pause and before navigating away. currentPage is shared: the adapter writes the
 * last position it built, and the swipe job reads it and advances it.
 */
package com.ab.drinkwaterapp.screens.welcome

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.core.BaseActivity
import com.ab.drinkwaterapp.core.BlankViewModel
import com.ab.drinkwaterapp.screens.BackNavigationHandler
import com.ab.drinkwaterapp.ui.MainActivity
import com.ab.drinkwaterapp.utils.logger.Log
import com.ab.drinkwaterapp.utils.visible
import com.bumptech.glide.Glide
import com.rd.PageIndicatorView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment<BlankViewModel>(R.layout.fragment_welcome) {

    companion object {
        /**
         * Milliseconds the swipe job waits after each start before it moves the pager.
         */
        private const val PAGER_AUTO_SWIPE_INTERVAL = 4000L
    }

    /**
     * Holds at most one running swipe task, because every starter cancels the previous one first,
     * so timers never stack.
     */
    private var autoScrollJob: Job? = null
    var currentPage: Int = 0

    @Inject
    override lateinit var backNavigationHandler: BackNavigationHandler

    override val screen: BackNavigationHandler.Screen = BackNavigationHandler.Screen.FirstSetup()

    override val viewModel: BlankViewModel by viewModels()

    override fun initViews() {
        super.initViews()

        (requireActivity() as BaseActivity).hideStatusBar()
        (requireActivity() as MainActivity).hideBottomAbBanner()


        val adapter = WelcomePagerAdapter()
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        // Fixed at seven to match the adapter's seven titles, so changing the page count means
        // changing both.
        requireView().findViewById<PageIndicatorView>(R.id.pageIndicatorView).count = 7
        requireView().findViewById<PageIndicatorView>(R.id.pageIndicatorView).selection = 0
        // Binding lets the indicator follow manual swipes as well as auto-swipe selections.
        requireView().findViewById<PageIndicatorView>(R.id.pageIndicatorView)
            .setViewPager(requireView().findViewById(R.id.viewPager))
    }

    override fun initListeners() {
        super.initListeners()
        requireView().findViewById<AppCompatButton>(R.id.setupGenderActionBtn)
            .setOnClickListener { goGenderSetup() }
        requireView().findViewById<AppCompatTextView>(R.id.changeLang)
            .setOnClickListener { goLanguageSetup() }

        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            override fun onPageSelected(position: Int) {
                // Any selection, manual or automatic, restarts the four-second countdown, so the
                // carousel keeps cycling and a user's swipe is not followed at once by an
                // automatic jump.
                startAutoSwipePagerTask()
            }

        })
    }

    private fun goLanguageSetup() {
        // Stopping the timer first keeps it from moving the pager of a screen that is being left.
        autoScrollJob?.cancel()
        navigateScreen(WelcomeFragmentDirections.goLanguageFragment())
    }

    private fun goGenderSetup() {
        autoScrollJob?.cancel()
        navigateScreen(WelcomeFragmentDirections.goSetupGenderFragment())
    }

    override fun onResume() {
        super.onResume()
        startAutoSwipePagerTask()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the timer runs only while the screen is in the foreground.
        autoScrollJob?.cancel()
    }

    private fun startAutoSwipePagerTask() {
        autoScrollJob?.cancel()

        // The wait runs off the main thread, and view changes switch to Main because views may
        // only be touched there. lifecycleScope ends the job with the fragment's lifecycle.
        autoScrollJob = lifecycleScope.launch(Dispatchers.Default) {
            delay(PAGER_AUTO_SWIPE_INTERVAL)
            // If the view is gone, requireView throws, and runCatching turns that into a warning
            // log instead of a crash.
            runCatching {
                withContext(Dispatchers.Main) {
                    requireView().findViewById<PageIndicatorView>(R.id.pageIndicatorView)
                        .setSelected(currentPage)
                    requireView().findViewById<ViewPager>(R.id.viewPager)
                        .setCurrentItem(currentPage, true)
                }
                // Advances the index for the next tick, so after page 2 is shown it becomes 3. It
                // resets to 0 only once it equals 7.
                currentPage = if (currentPage == 7) 0 else currentPage + 1
            }.onFailure {
                Log.w("Failed to process auto swipe pager on ${this@WelcomeFragment::class.simpleName}")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class WelcomePagerAdapter : PagerAdapter() {

        private val titles = arrayOf(
            resources.getString(R.string.welcome_title1),
            resources.getString(R.string.welcome_title2),
            resources.getString(R.string.welcome_title3),
            resources.getString(R.string.welcome_title4),
            resources.getString(R.string.welcome_title5),
            resources.getString(R.string.welcome_title6),
            resources.getString(R.string.welcome_title7)
        )

        /**
         * Entry i is the image for page i, so the order here decides which drawable each title is
         * shown with.
         */
        private val stepsImg = intArrayOf(
            R.drawable.step1,
            R.drawable.step3,
            R.drawable.step4,
            R.drawable.step5,
            R.drawable.step6,
            R.drawable.step7,
            R.drawable.step2
        )

        /**
         * Inflates one page, fills its title and image from the arrays at the same index, and
         * returns the view itself as the page key, which isViewFromObject relies on.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                .run { this as LayoutInflater }
                .inflate(R.layout.welcome_page, container, false)
            val title = view.findViewById<TextView>(R.id.subscribe_subtitle)
            val subtitle = view.findViewById<TextView>(R.id.subtitle)
            val image = view.findViewById<ImageView>(R.id.subscribe_title_img)

            title.text = titles[position]

            // Only the first and last pages get a subtitle, and the others keep whatever
            // visibility the welcome_page layout gives it.
            when (position) {
                0 -> {
                    subtitle.text = resources.getString(R.string.start1)
                    subtitle.visible()
                }

                6 -> {
                    subtitle.text = resources.getString(R.string.start7)
                    subtitle.visible()
                }
            }

            // Records the most recently built page. ViewPager also builds neighbouring pages ahead
            // of time, so this can differ from the page on screen.
            currentPage = position

            Glide.with(this@WelcomeFragment)
                .load(stepsImg[position])
                .fitCenter()
                .into(image)
            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // The identity check works because instantiateItem returns the inflated view as its
            // key.
            return view === obj
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes the view added in instantiateItem, since obj is that same view.
            container.removeView(obj as View)
        }
    }
}
