/*
 * Lets the user pick a weather type and a workout intensity on two three-page tab strips, and
 * keeps both strips in step with the shared lifestyle state. When the user selects a page, the
 * listener sends the matching enum to the view model, which saves it. Lifestyle updates emitted by
 * the view model come back through setLifestyleInfo, which turns them into tab positions. Each
 * strip and its label are shown only when that strip's remote flag is on. The action button moves
 * on to the next setup screen.
 */
package com.ab.drinkwaterapp.screens.weather_sports

import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.core.BaseActivity
import com.ab.drinkwaterapp.data.RemoteDataStore
import com.ab.drinkwaterapp.enums.WeatherType
import com.ab.drinkwaterapp.enums.WorkoutIntensity
import com.ab.drinkwaterapp.extensions.getColorFromXmlHex
import com.ab.drinkwaterapp.model.LifestyleModel
import com.ab.drinkwaterapp.screens.BackNavigationHandler
import com.ab.drinkwaterapp.utils.Utils
import com.ab.drinkwaterapp.utils.logger.Log
import com.ab.drinkwaterapp.utils.visibleOrGone
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_weather_sports.*
import april.yun.other.JTabStyleDelegate

@AndroidEntryPoint
class WeatherSportsFragment : Hilt_WeatherSportsFragment<WeatherSportsViewModel>(R.layout.fragment_weather_sports) {

    // Injections -----------------------------------------------------------------------------------------------------

    @Inject
    override lateinit var backNavigationHandler: BackNavigationHandler

    @Inject
    lateinit var remoteDataStore: RemoteDataStore

    override val viewModel: WeatherSportsViewModel by viewModels()
    override val screen: BackNavigationHandler.Screen = BackNavigationHandler.Screen.FirstSetup()

    /**
     * The last tab index pushed to each strip. The page mappers only return 0 to 2, so the
     * starting value of -1 makes the first lifestyle update set both strips.
     */
    private var currentWeatherPosition = -1
    private var currentWorkoutPosition = -1

    // Observers ------------------------------------------------------------------------------------------------------

    override fun initObservers() {
        super.initObservers()

        // Each lifestyle the view model emits is mapped back onto the tab strips.
        viewModel.updateLifestyleUiInfo.observeForUi {
            setLifestyleInfo(it)
        }

    }

    /**
     * Calls from:
     * - [initObservers]
     */
    internal fun setLifestyleInfo(model: LifestyleModel) {
        // A strip is moved only when its mapped page differs from the one last pushed. An update
        // that changes only the workout therefore leaves the weather strip alone: with weather
        // still HOT, the page is 2, which equals the cached 2, so nothing is set.
        if (currentWeatherPosition != getWeatherPage(model.weatherType)) {
            currentWeatherPosition = getWeatherPage(model.weatherType)
            tabsWeather.tabStyleDelegate.setCurrentPosition(currentWeatherPosition)
        }

        // The workout strip follows the same rule: it is moved only when the mapped page differs
        // from the cached one.
        if (currentWorkoutPosition != getWorkoutPage(model.workoutIntensity)) {
            currentWorkoutPosition = getWorkoutPage(model.workoutIntensity)
            tabsWorkout.tabStyleDelegate.setCurrentPosition(currentWorkoutPosition)
        }
    }

    // Views ----------------------------------------------------------------------------------------------------------

    override fun initViews() {
        super.initViews()

        (activity as BaseActivity).hideStatusBar()

        tabsWeather.apply {
            // The shared styling is applied before the titles are bound. The title order (cold,
            // normal, hot) must match the page indices used by the listener and by getWeatherPage.
            formatTabStyleDelegate(tabStyleDelegate)

            bindTitles(
                getString(R.string.weather_type_cold),
                getString(R.string.weather_type_normal),
                getString(R.string.weather_type_hot)
            )

            // One remote flag controls both the strip and its label, so they are shown or hidden
            // together.
            val weatherTryOn = remoteDataStore.getBoolean("math_multiplier_addendum_weather_enabled")
            this.visibleOrGone(weatherTryOn)
            tabsWeatherLabel.visibleOrGone(weatherTryOn)
        }

        // This strip is set up the same way as the weather strip, with titles ordered zero, light,
        // hard to match getWorkoutPage.
        tabsWorkout.apply {
            formatTabStyleDelegate(tabStyleDelegate)

            bindTitles(
                getString(R.string.workout_intensity_zero),
                getString(R.string.workout_intensity_light),
                getString(R.string.workout_intensity_hard)
            )

            // The workout strip and its label share this flag, independently of the weather flag.
            val workoutTryOn = remoteDataStore.getBoolean("math_workout_enabled")
            this.visibleOrGone(workoutTryOn)
            tabsWorkoutLabel.visibleOrGone(workoutTryOn)
        }

        // Only page selection matters here. Index 0 maps to COLD, 1 to NORMAL, and any other index
        // to HOT, which is the inverse of getWeatherPage.
        tabsWeather.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        viewModel.onChangeWeather(WeatherType.COLD)
                    }
                    1 -> {
                        viewModel.onChangeWeather(WeatherType.NORMAL)
                    }
                    else -> {
                        viewModel.onChangeWeather(WeatherType.HOT)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Index 0 maps to ZERO, 1 to LIGHT, and any other index to HARD, which is the inverse of
        // getWorkoutPage.
        tabsWorkout.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        viewModel.onChangeWorkout(WorkoutIntensity.ZERO)
                    }
                    1 -> {
                        viewModel.onChangeWorkout(WorkoutIntensity.LIGHT)
                    }
                    else -> {
                        viewModel.onChangeWorkout(WorkoutIntensity.HARD)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // The choices are already saved as each page is selected, so this button only navigates.
        setup_gender_action_btn.setOnClickListener {
            goGenerationPlan1()
        }

    }

    /**
     * Applies the common tab look used by both tab strips.
     */
    fun formatTabStyleDelegate(tabStyleDelegate: JTabStyleDelegate) {
        // Dimensions are given in dp and converted to pixels for the current display: 14dp text, a
        // 40dp indicator and an 80dp corner radius. The frame and background use the same grey,
        // and the indicator uses the primary blue.
        tabStyleDelegate.apply {
            setJTabStyle(0)
            setTabTextColor(requireContext().getColorFromXmlHex(R.color.white))
            setTextColor(
                requireContext().getColorFromXmlHex(R.color.white),
                requireContext().getColorFromXmlHex(R.color.textDarkGray)
            )

            setTextAllCaps(true)
            setTabTextSize(Utils.convertDpToPixel(14f, requireContext()).toInt())
            setFrameColor(requireContext().getColorFromXmlHex(R.color.greyTab))

            setBackgroundColor(requireContext().getColorFromXmlHex(R.color.greyTab))
            setShouldExpand(true)
            setIndicatorColor(requireContext().getColorFromXmlHex(R.color.colorPrimaryBlue))
            setIndicatorHeight(Utils.convertDpToPixel(40f, requireContext()).toInt())
            setCornerRadio(Utils.convertDpToPixel(80f, requireContext()).toInt())
        }
    }

    // Navigation launchers -------------------------------------------------------------------------------------------

    /**
     * Calls from:
     * - [initViews]
     */
    private fun goGenerationPlan1() {
        // This uses the single action defined in WeatherSportsFragmentDirections.
        navigateScreen(WeatherSportsFragmentDirections.goGenerationPlan1())
    }

    // Position calculators -------------------------------------------------------------------------------------------

    private fun getWeatherPage(weatherType: WeatherType): Int {
        // Maps COLD to 0, NORMAL to 1 and HOT to 2. Any other value is logged and falls back to
        // page 0.
        return when (weatherType) {
            WeatherType.COLD -> 0
            WeatherType.NORMAL -> 1
            WeatherType.HOT -> 2
            else -> {
                Log.w("Unexpected weather = $weatherType")
                0
            }
        }
    }

    /**
     * Maps ZERO to 0, LIGHT to 1 and HARD to 2. Any other value is logged and falls back to page
     * 0.
     */
    private fun getWorkoutPage(workoutIntensity: WorkoutIntensity): Int {
        return when (workoutIntensity) {
            WorkoutIntensity.ZERO -> 0
            WorkoutIntensity.LIGHT -> 1
            WorkoutIntensity.HARD -> 2
            else -> {
                Log.w("Unexpected Workout = $workoutIntensity")
                0
            }
        }
    }

}
