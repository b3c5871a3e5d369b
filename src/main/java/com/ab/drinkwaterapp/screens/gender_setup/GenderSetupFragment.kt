/*
 * Runs the first-launch setup screen where the user picks a gender, a body weight, and wake-up and
 * bed times. The view model pushes a StateModel through updateStateUiInfo, and setStateInfo copies
 * it into the gender tab strip, the two time labels and the weight tab. User input goes back only
 * as view model calls: tab changes, time picker results, and the weight dialog's unit and gram
 * value. The Next button uses remote config flags and network state to decide whether to go to the
 * weather/sports screen or the plan screen.
 */
package com.ab.drinkwaterapp.screens.gender_setup

import april.yun.other.JTabStyleDelegate
import com.ab.drinkwaterapp.consts.RemoteConfigKey
import kotlin.math.roundToLong
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import april.yun.JPagerSlidingTabStrip
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.core.BaseActivity
import com.ab.drinkwaterapp.core.BaseFragment
import com.ab.drinkwaterapp.data.RemoteDataStore
import com.ab.drinkwaterapp.data.SystemEventHandler
import com.ab.drinkwaterapp.enums.Gender
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.extensions.getColorFromXmlHex
import com.ab.drinkwaterapp.model.LifestyleModel
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.model.UserModel
import com.ab.drinkwaterapp.screens.BackNavigationHandler
import com.ab.drinkwaterapp.ui.NotificationsAndDialogs
import com.ab.drinkwaterapp.ui.adapters.WeightPickerAdapter
import com.ab.drinkwaterapp.utils.Utils
import com.ab.drinkwaterapp.utils.isConnectToNetwork
import com.ab.drinkwaterapp.utils.logger.Log
import com.ab.drinkwaterapp.utils.showNoInternetConnection
import com.super_rabbit.wheel_picker.OnValueChangeListener
import com.super_rabbit.wheel_picker.WheelPicker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GenderSetupFragment : Hilt_GenderSetupFragment<GenderSetupViewModel>(R.layout.fragment_setup_gender) {
    //region Injections

    @Inject
    override lateinit var backNavigationHandler: BackNavigationHandler

    @Inject
    lateinit var notificationsAndDialogs: NotificationsAndDialogs

    @Inject
    lateinit var remoteDataStore: RemoteDataStore
    @Inject
    lateinit var systemEventHandler: SystemEventHandler

    //endregion

    //region BaseFragment overrides

    override val viewModel: GenderSetupViewModel by viewModels()

    override val screen: BackNavigationHandler.Screen = BackNavigationHandler.Screen.FirstSetup()

    //endregion

    //region Fields

    private var currentGenderPosition = -1

    //endregion

    //region Private methods

    private fun formatTabStyleDelegate(styleDelegate: JTabStyleDelegate) {
        styleDelegate.setJTabStyle(0)
        styleDelegate.setTabTextColor(requireContext().getColorFromXmlHex(R.color.white))

        styleDelegate.setTextColor(
            *intArrayOf(
                requireContext().getColorFromXmlHex(R.color.white),
                requireContext().getColorFromXmlHex(R.color.textDarkGray)
            )
        )

        styleDelegate.setTextAllCaps(true)
        styleDelegate.setTabTextSize(Utils.convertDpToPixel(14f, requireContext()).toInt())
        styleDelegate.setFrameColor(requireContext().getColorFromXmlHex(R.color.greyTab))
        styleDelegate.setBackgroundColor(requireContext().getColorFromXmlHex(R.color.greyTab))
        styleDelegate.setShouldExpand(true)
        styleDelegate.setIndicatorColor(requireContext().getColorFromXmlHex(R.color.colorPrimaryBlue))
        styleDelegate.setIndicatorHeight(Utils.convertDpToPixel(40f, requireContext()).toInt())
        styleDelegate.setCornerRadio(Utils.convertDpToPixel(80f, requireContext()).toInt())
    }

    /**
     * Maps to the tab order set by bindTitles in initViews: page 0 is female and page 1 is male.
     * Any other Gender value is logged and falls back to page 0.
     */
    private fun getGenderPage(gender: Gender): Int {
        return when (gender) {
            is Gender.Male -> 1
            is Gender.Female -> 0
            else -> {
                Log.w("Unexpected gender = $gender")
                return 0
            }
        }
    }

    private fun goPlan1() {
        val direction = GenderSetupFragmentDirections.goGenerationPlan1()
        navigateScreen(
            direction
        )
    }

    private fun goWeatherSetup() {
        val direction = GenderSetupFragmentDirections.goWeatherSportsFragment()
        navigateScreen(
            direction
        )
    }

    /**
     * Either remote flag being true sends the user to the weather/sports setup screen. The plan
     * screen is reached only when both flags are false.
     */
    private fun handleNextBtn() {
        if (remoteDataStore.getBoolean("math_multiplier_addendum_weather_enabled") ||
            remoteDataStore.getBoolean("math_workout_enabled")
        ) {
            goWeatherSetup()
        } else {
            goPlan1()
        }
    }

    //endregion

    private fun setLifestyleInfo(model: LifestyleModel) {
        requireView().findViewById<AppCompatTextView>(R.id.wakeup).text = model.getWakeupTime()
        requireView().findViewById<AppCompatTextView>(R.id.bedtime).text = model.getBedtimeTime()
    }

    //region Render state methods

    fun setStateInfo(model: StateModel) {
        //Set gender
        setUserInfo(model.user)
        //Set wake up and bedtime
        setLifestyleInfo(model.lifestyle)

        //Set weight tab
        when (model.settings.weightUnitType) {
            MeasurementSystem.METRIC -> {
                requireView().findViewById<AppCompatTextView>(R.id.setup_gender_weight_tab).text =
                    "${model.user.weight.toKg().toInt()} ${resources.getString(R.string.kg)}"
            }
            MeasurementSystem.IMPERIAL -> {
                requireView().findViewById<AppCompatTextView>(R.id.setup_gender_weight_tab).text =
                    "${model.user.weight.toLbs().toInt()} ${resources.getString(R.string.lbs)}"
            }
        }
    }

    private fun setUserInfo(model: UserModel) {
        // Moves the tab only when the mapped page differs from the last one applied, so repeated
        // states with the same gender cause no tab change.
        if (currentGenderPosition != getGenderPage(model.gender)) {
            currentGenderPosition = getGenderPage(model.gender)
            requireView().findViewById<JPagerSlidingTabStrip>(R.id.setup_gender_gender_tab)
                .tabStyleDelegate.setCurrentPosition(currentGenderPosition)
        }
    }

    /**
     * Builds a new dialog on each call from the given state. The unit wheel starts at the saved
     * unit, and the weight wheel starts at the user's weight in that unit. The limits are 10–400
     * for kg and 22–880 for lbs.
     */
    fun showChangeWeightDialog(model: StateModel) {
        val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.DialogTheme2)
        val dialogView = layoutInflater.inflate(R.layout.dialog_change_weight, null)
        dialogBuilder.setView(dialogView)
        val btn = dialogView.findViewById<Button>(R.id.ok_btn)
        val cancel = dialogView.findViewById<ImageButton>(R.id.cancel)
        val weight = dialogView.findViewById<WheelPicker>(R.id.weight_picker)
        val unit = dialogView.findViewById<WheelPicker>(R.id.unit_picker)

        unit.setAdapter(WeightPickerAdapter())
        when (model.settings.weightUnitType) {
            MeasurementSystem.METRIC -> {
                // Min and max are set before scrolling so that the starting value falls inside the
                // wheel's range.
                unit.scrollToValue("kg")
                weight.setMin(10)
                weight.setMax(400)
                weight.scrollToValue(model.user.weight.toKg().toInt().toString())
            }
            MeasurementSystem.IMPERIAL -> {
                unit.scrollToValue("lbs")
                weight.setMin(22)
                weight.setMax(880)
                weight.scrollToValue(model.user.weight.toLbs().toInt().toString())
            }
            else -> {
                Log.w("Unexpected unit type = ${model.settings.weightUnitType}")
            }
        }

        // Switching units re-expresses the current reading in the new unit through Utils, after
        // first moving the range to that unit's limits. Any value other than "kg" is treated as
        // pounds.
        unit.setOnValueChangeListener(object : OnValueChangeListener {
            override fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String) {
                if (newVal == "kg") {
                    weight.setMin(10)
                    weight.setMax(400)
                    weight.scrollToValue(Utils.lbsToKg(weight.currentItem.toInt()).toString())
                    weight.invalidate()
                } else {
                    weight.setMin(22)
                    weight.setMax(880)
                    weight.scrollToValue(Utils.kgToLbs(weight.currentItem.toInt()).toString())
                    weight.invalidate()
                }
            }
        })

        val alertDialog = dialogBuilder.create()

        // Only this path saves anything; cancelling or dismissing leaves both the unit and the
        // weight unchanged.
        btn.setOnClickListener {

            if (unit.currentItem == "kg") {
                viewModel.onChangeWeightUnit(MeasurementSystem.METRIC)
                // Weight is rounded in grams, so 70 kg becomes 70000. The unit is saved before the
                // weight.
                viewModel.onChangeUserWeight(
                    (
                        weight.currentItem.toDouble() * 1000L
                    ).roundToLong()
                )
            } else {
                // For example, 154 lbs gives 154 × 0.453592 × 1000 = 69853.168, which rounds to
                // 69853.
                viewModel.onChangeWeightUnit(MeasurementSystem.IMPERIAL)
                // Pounds are converted to kilograms before scaling
                viewModel.onChangeUserWeight(
                    (
                        weight.currentItem.toDouble() * 0.453592 * 1000L
                    ).roundToLong()
                )
            }

            // The dialog is closed only after both view model calls have been made.
            alertDialog.dismiss()
        }

        cancel.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    //endregion

    //region BaseFragment overrides

    override fun initListeners() {
        super.initListeners()
        // The click only notifies the view model. The dialog is opened by showChangeWeightDialog
        // when handleChangeWeight delivers a state in initObservers.
        requireView().findViewById<AppCompatTextView>(R.id.setup_gender_weight_tab)
            .setOnClickListener {
                viewModel.onClickChangeWeight()
            }
        requireView().findViewById<JPagerSlidingTabStrip>(R.id.setup_gender_gender_tab)
            .setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) { /*Do Nothing*/
                }

                // Page 0 is female, and every other position counts as male, matching
                // getGenderPage and the title order in initViews.
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        viewModel.onSwitchGender(GenderSetupViewModel.UiGender.FEMALE)
                    } else {
                        viewModel.onSwitchGender(GenderSetupViewModel.UiGender.MALE)
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) { /*Do Nothing*/
                }
            })

        // The picker opens at LifestyleModel's default wake-up hour and minute and uses the
        // 24-hour format. The chosen values are passed to the view model unchanged.
        requireView().findViewById<AppCompatTextView>(R.id.wakeup).setOnClickListener {
            val hour: Int = LifestyleModel.DEFAULT_WAKEUP_HOUR
            val minute: Int = LifestyleModel.DEFAULT_WAKEUP_MINUTE

            TimePickerDialog(requireContext(), { _, hourOfDay, minute ->
                viewModel.onChangeWakeUpTime(hourOfDay, minute)
            }, hour, minute, true).show()
        }

        // Same flow as the wake-up picker, but it starts at the default bedtime and reports
        // through onChangeBedtime.
        requireView().findViewById<AppCompatTextView>(R.id.bedtime).setOnClickListener {
            val hour: Int = LifestyleModel.DEFAULT_BEDTIME_HOUR
            val minute: Int = LifestyleModel.DEFAULT_BEDTIME_MINUTE

            TimePickerDialog(requireContext(), { _, hourOfDay, minute ->
                viewModel.onChangeBedtime(hourOfDay, minute)
            }, hour, minute, true).show()
        }

        requireView().findViewById<AppCompatButton>(R.id.setup_gender_action_btn)
            .setOnClickListener {
                // When this remote flag is true, the network check is skipped. Otherwise the user
                // can go on only while connected, and without a connection they get the
                // no-internet notice and stay on this screen.
                if (remoteDataStore.getBoolean("use_app_without_internet_install")) {
                    handleNextBtn()
                } else {
                    if (requireContext().isConnectToNetwork()) {
                        handleNextBtn()
                    } else {
                        showNoInternetConnection(requireContext())
                    }
                }
            }
    }

    override fun initObservers() {
        super.initObservers()
        // The two streams split the work: full state renders the screen, while the weight stream
        // opens the edit dialog with the current state.
        observeForUi(viewModel.updateStateUiInfo, this::setStateInfo)
        observeForUi(viewModel.handleChangeWeight, this::showChangeWeightDialog)
    }

    override fun initViews() {
        super.initViews()

        //Hide status bar
        (activity as BaseActivity).hideStatusBar()

        val styleDelegate =
            requireView().findViewById<JPagerSlidingTabStrip>(R.id.setup_gender_gender_tab)
                .tabStyleDelegate
        formatTabStyleDelegate(styleDelegate)
        // The title order fixes the page indices that getGenderPage and onPageSelected rely on.
        requireView().findViewById<JPagerSlidingTabStrip>(R.id.setup_gender_gender_tab)
            .bindTitles(
                getString(R.string.female),
                getString(R.string.male)
            )

        // The terms dialog is requested here only when the remote placement value equals the
        // first-setup constant. Whether it actually appears is left to showTermsDialogIfNeed.
        if (remoteDataStore.getLong("show_terms_dialog_place") == RemoteConfigKey.TERMS_DIALOG_SHOW_ON_FIRST_SETUP_VALUE) {
            notificationsAndDialogs.showTermsDialogIfNeed(requireActivity())
        }
    }

    //endregion

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports the start of first-launch setup together with the activity each time the
        // fragment is created.
        systemEventHandler.onSystemEvent(
            SystemEventHandler.SystemEvent.OnStartFirstLaunchSetup,
            requireActivity()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //endregion
}
