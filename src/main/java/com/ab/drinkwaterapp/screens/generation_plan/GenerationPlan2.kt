/*
 * Shows a setup screen where the user picks a daily drink norm on a seek bar, switches between
 * metric and imperial units, and sees how many default cups reach that norm. Input from the radio
 * group, seek bar and buttons goes only to the view model. The view model's updateStateUiInfo
 * stream comes back through setStateInfo and calculateValues, which redraw the texts, the unit
 * radio and the seek bar. View model events or the cup button lead to the home, subscription or
 * cup-switching screens. The seek bar holds the stored norm unconverted, and imperial mode
 * converts only the displayed numbers.
 */
package com.ab.drinkwaterapp.screens.generation_plan

import android.os.Build
import android.os.Bundle
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.analytics.AnalyticsHandler
import com.ab.drinkwaterapp.analytics.AnalyticsLogSource
import com.ab.drinkwaterapp.consts.ConstantsCommon
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.screens.BackNavigationHandler
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionFragment
import com.ab.drinkwaterapp.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.ceil

@AndroidEntryPoint
class GenerationPlan2 : Hilt_GenerationPlan2<GenerationPlanViewModel>(R.layout.fragment_generation_plan2) {
    @Inject
    override lateinit var backNavigationHandler: BackNavigationHandler
    override val viewModel: GenerationPlanViewModel by viewModels()

    @Inject
    lateinit var analytics: AnalyticsHandler

    override val screen: BackNavigationHandler.Screen = BackNavigationHandler.Screen.FirstSetup()

    private fun calculateValues(model: StateModel) {
        var calcValue: String
        // For example, a norm of 2000 with a default capacity of 300 gives 2000 / 300 = 6.67,
        // which rounds up to 7 cups.
        val dailyDrinkNorm = model.drink.dailyDrinkNorm
        // Number of default cups needed to reach the daily norm
        val cupsCount = ceil(dailyDrinkNorm.toDouble() / model.drink.defaultDrinkCapacity).toInt()

        // Metric shows the stored values as they are. Any other unit system converts both the norm
        // and the cup size with Utils.mlTofl. cupsCount is the same in both branches because it is
        // worked out from the stored values before the branch.
        if (model.settings.volumeUnitType == MeasurementSystem.METRIC) {
            requireView().findViewById<AppCompatTextView>(R.id.plan2_norm_value).text =
                dailyDrinkNorm.toString()
            requireView().findViewById<AppCompatTextView>(R.id.plan_units).text =
                resources.getString(R.string.ml)

            // The capacity always gets two decimals, so 250 shows as "250.00" followed by the unit
            // string. String.format uses the device's default locale, so the decimal separator can
            // differ.
            calcValue = String.format("%.2f", model.drink.defaultDrinkCapacity.toFloat())
            calcValue = "$calcValue ${resources.getString(R.string.ml)}"
            val detailText = requireView().findViewById<AppCompatTextView>(R.id.planDetail)
            detailText.text = getString(
                R.string.times,
                cupsCount.toString(),
                calcValue
            )
        } else {
            val normInFl = Utils.mlTofl(model.drink.dailyDrinkNorm)
            requireView().findViewById<AppCompatTextView>(R.id.plan2_norm_value).text =
                normInFl.toString()
            requireView().findViewById<AppCompatTextView>(R.id.plan_units).text =
                resources.getString(R.string.fl)
            calcValue = String.format("%.2f", Utils.mlTofl(model.drink.defaultDrinkCapacity).toFloat())
            calcValue = "$calcValue ${resources.getString(R.string.fl)}"
            val detailText = requireView().findViewById<AppCompatTextView>(R.id.planDetail)
            detailText.text = getString(
                R.string.times,
                cupsCount.toString(),
                calcValue
            )
        }

        // Setting progress triggers onProgressChanged, which reports the norm back to the view
        // model. Comparing first skips the write when the bar already shows the stored norm.
        if (requireView().findViewById<AppCompatSeekBar>(R.id.seekbar_install).progress != model.drink.dailyDrinkNorm.toInt())
            requireView().findViewById<AppCompatSeekBar>(R.id.seekbar_install).progress =
                model.drink.dailyDrinkNorm.toInt()
    }

    /**
     * Set to true just before opening the cup-switching screen.
     */
    var listenToResume = false

    private fun goMainScreen() {
        // Logs the same event to both analytics sources before navigating home.
        analytics.log(
            "alert_on",
            AnalyticsLogSource.GameAnalytics,
            AnalyticsLogSource.Firebase()
        )
        navigateScreen(GenerationPlan2Directions.goHomeFragment())
    }

    private fun goSubscribe() {
        navigateScreen(
            GenerationPlan2Directions.goSubscribeFragment(SubscriptionFragment.OpenSource.INSTALL_FLOW)
        )
    }

    private fun goSwitchCup() {
        navigateScreen(GenerationPlan2Directions.goSwitchCupFragment())
    }

    private fun setStateInfo(model: StateModel) {
        calculateValues(model)
        // Checking a radio button can trigger the listener registered in initListeners, which
        // sends the unit back to onChangeMetrics. A unit system that is neither METRIC nor
        // IMPERIAL leaves the group as it was.
        if (model.settings.volumeUnitType == MeasurementSystem.METRIC) {
            requireView().findViewById<RadioGroup>(R.id.volume_group_install)
                .check(R.id.rb_ml_install)
        } else if (model.settings.volumeUnitType == MeasurementSystem.IMPERIAL) {
            requireView().findViewById<RadioGroup>(R.id.volume_group_install)
                .check(R.id.rb_fl_install)
        }
    }


    override fun initListeners() {
        super.initListeners()

        requireView().findViewById<RadioGroup>(R.id.volume_group_install)
            .setOnCheckedChangeListener { _, _ ->
                val checkedId =
                    requireView().findViewById<RadioGroup>(R.id.volume_group_install).checkedRadioButtonId

                // Any checked id other than rb_ml_install maps to IMPERIAL, including -1 when no
                // button is checked.
                val metrics =
                    if (checkedId == R.id.rb_ml_install)
                        MeasurementSystem.METRIC else MeasurementSystem.IMPERIAL
                viewModel.onChangeMetrics(metrics)
            }

        requireView().findViewById<AppCompatTextView>(R.id.recommended_install)
            .setOnClickListener { viewModel.onDefaultNormClick() }
        requireView().findViewById<AppCompatButton>(R.id.ok_btn).setOnClickListener {
            viewModel.onApplyNorm()
        }

        requireView().findViewById<AppCompatSeekBar>(R.id.seekbar_install)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                    var progressId = progress
                    // Below API 26 the bar's minimum is never set, so lower values can be reached.
                    // They are snapped back, and the minimum is reported instead. Snapping
                    // re-enters this callback with the minimum, so onDrinkNormChange can run twice
                    // for one drag.
                    if (progressId < ConstantsCommon.MIN_DRINK_NORM) {
                        requireView().findViewById<AppCompatSeekBar>(R.id.seekbar_install).progress =
                            ConstantsCommon.MIN_DRINK_NORM
                        progressId = ConstantsCommon.MIN_DRINK_NORM
                    }
                    viewModel.onDrinkNormChange(progressId.toLong())
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {
                }

                override fun onStopTrackingTouch(p0: SeekBar?) {
                }

            })

        requireView().findViewById<AppCompatImageButton>(R.id.change_capacity_btn_install)
            .setOnClickListener {
                // Flag is set before navigating away to the cup-switching screen.
                listenToResume = true
                goSwitchCup()
            }
    }

    override fun initObservers() {
        super.initObservers()
        // Each state emission redraws the whole screen through setStateInfo. The other two events
        // only navigate.
        observeForUi(viewModel.updateStateUiInfo, this::setStateInfo)
        observeForUi(viewModel.onGoHome) { goMainScreen() }
        observeForUi(viewModel.onGoSubscribe) { goSubscribe() }
    }

    override fun initViews() {
        super.initViews()

        // SeekBar.min exists only from API 26. Older devices rely on the clamping in
        // onProgressChanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireView().findViewById<AppCompatSeekBar>(R.id.seekbar_install).min = ConstantsCommon.MIN_DRINK_NORM
        }

        requireView().findViewById<AppCompatSeekBar>(R.id.seekbar_install).max = ConstantsCommon.MAX_DRINK_NORM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }
}
