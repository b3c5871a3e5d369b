/*
 * Shows and edits the user's hydration settings: daily goal, units, weight, gender and female
 * state, weather, workout intensity, wake and bed times, and reminder interval. It also offers
 * links for feedback, sharing, rating, legal pages and social profiles. Row clicks call the
 * SettingsViewModel onClick methods, and the edit dialogs open only from the observers registered
 * in initObservers, each receiving a StateModel that preselects its controls. Confirming a dialog
 * passes the chosen values back through the ViewModel's onChange methods. setStateInfo redraws the
 * value labels from each StateModel that updateStateUiInfo delivers, and some rows are shown or
 * hidden by boolean flags read from remoteDataStore.
 */
package com.ab.drinkwaterapp.screens.settings

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.ad.AdManager
import com.ab.drinkwaterapp.analytics.AnalyticsHandler
import com.ab.drinkwaterapp.analytics.AnalyticsLogSource
import com.ab.drinkwaterapp.consts.ConstantsCommon
import com.ab.drinkwaterapp.core.BaseFragment
import com.ab.drinkwaterapp.enums.FemaleState
import com.ab.drinkwaterapp.enums.Gender
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.enums.WeatherType
import com.ab.drinkwaterapp.enums.WorkoutIntensity
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.screens.BackNavigationHandler
import com.ab.drinkwaterapp.screens.home.HomeFragmentDirections
import com.ab.drinkwaterapp.ui.MainActivity
import com.ab.drinkwaterapp.ui.NotificationsAndDialogs
import com.ab.drinkwaterapp.ui.adapters.WeightPickerAdapter
import com.ab.drinkwaterapp.utils.LocaleManager
import com.ab.drinkwaterapp.utils.Utils
import com.ab.drinkwaterapp.utils.isConnectToNetwork
import com.ab.drinkwaterapp.utils.logger.Log
import com.ab.drinkwaterapp.utils.showNoInternetConnection
import com.ab.drinkwaterapp.utils.view.SwitchButton
import com.ab.drinkwaterapp.utils.visible
import com.ab.drinkwaterapp.utils.visibleOrGone
import com.super_rabbit.wheel_picker.OnValueChangeListener
import com.super_rabbit.wheel_picker.WheelPicker

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Settings screen built on the generated Hilt base class with SettingsViewModel. The lifecycle
 * hooks initViews, initObservers and initListeners fill static labels, subscribe to ViewModel
 * events and attach click handlers. The internal methods below build one AlertDialog or
 * TimePickerDialog per setting, each wired to an observer.
 */
@AndroidEntryPoint
class SettingsFragment :
    Hilt_SettingsFragment<SettingsViewModel>(R.layout.fragment_settings) {

    /**
     * Decides whether the premium row is shown: it is visible only while isNeedShowAd is true.
     */
    @Inject
    lateinit var adManager: AdManager

    /**
     * Receives the screen-shown, share, rate-us and unit-change events, all sent to the Firebase
     * log source.
     */
    @Inject
    lateinit var analytics: AnalyticsHandler

    /**
     * Supplied by Hilt field injection, which for fragments happens on attach, so it is available
     * before any of the init hooks run.
     */
    @Inject
    override lateinit var backNavigationHandler: BackNavigationHandler

    /**
     * Used only by the share row to open the share dialog on the hosting activity.
     */
    @Inject
    lateinit var notificationsAndDialogs: NotificationsAndDialogs

    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes but not
     * removal of the fragment.
     */
    override val viewModel: SettingsViewModel by viewModels()

    /**
     * Reports Screen.Home as this fragment's screen to the back-navigation handling.
     */
    override val screen: BackNavigationHandler.Screen
        get() = BackNavigationHandler.Screen.Home

    /**
     * Fills labels that do not depend on StateModel: the current language, premium row visibility,
     * the feature-flagged weather and workout rows, and the version text.
     */
    override fun initViews() {
        super.initViews()

        requireView().findViewById<AppCompatTextView>(R.id.language_value).text =
            LocaleManager.getCurrentLocale(requireActivity()).displayName

        // The premium row is shown only while ads are still shown; once isNeedShowAd is false the
        // row is removed from layout with GONE.
        requireView().findViewById<RelativeLayout>(R.id.premium).visibility =
            if (adManager.isNeedShowAd) View.VISIBLE else View.GONE

        // Both rows below depend on remote boolean flags; when a flag is false the row is gone and
        // its dialog can't be reached from the screen.
        requireView().findViewById<RelativeLayout>(R.id.weather_view)
            .visibleOrGone(viewModel.remoteDataStore.getBoolean("math_multiplier_addendum_weather_enabled"))

        requireView().findViewById<RelativeLayout>(R.id.workout_view)
            .visibleOrGone(viewModel.remoteDataStore.getBoolean("math_workout_enabled"))


        // The version label is formatted from the package's versionName and a fixed number. If the
        // package lookup fails, the exception is only printed and the label keeps whatever text
        // the layout gives it.
        try {
            val pInfo: PackageInfo =
                requireContext().packageManager.getPackageInfo(requireActivity().packageName, 0)
            requireView().findViewById<AppCompatTextView>(R.id.version).text =
                requireActivity().resources.getString(R.string.version, pInfo.versionName, 1100176)

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * Options menus are turned off for this fragment so it adds no items to the activity's app
     * bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(false)
    }

    /**
     * The cast requires the fragment to be hosted in MainActivity; any other host makes onResume
     * throw ClassCastException. The home views are restored each time the screen returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()

        (activity as MainActivity).showAllHomeViews()
    }

    /**
     * Routes every ViewModel event stream to a fragment method taking a StateModel.
     * updateStateUiInfo refreshes the labels and each other stream opens one dialog, so a new
     * setting needs both an event here and a click handler in initListeners.
     */
    override fun initObservers() {
        super.initObservers()

        with(viewModel) {
            observeForUi(updateStateUiInfo, observer = this@SettingsFragment::setStateInfo)
            observeForUi(
                onShowChangeWakeUpTime,
                observer = this@SettingsFragment::onShowChangeWakeUpTime
            )
            observeForUi(
                onShowChangeBedtime,
                observer = this@SettingsFragment::onShowChangeBedtime
            )
            observeForUi(
                onShowChangeDailyDrinkNorm,
                observer = this@SettingsFragment::showChangeDailyDrinkGoalDialog
            )
            observeForUi(
                onShowChangeUnit,
                observer = this@SettingsFragment::showChangeUnitDialog
            )
            observeForUi(
                onShowNotificationInterval,
                observer = this@SettingsFragment::showNotificationIntervalDialog
            )

            observeForUi(
                onShowChangeGender,
                observer = this@SettingsFragment::showChangeGenderDialog
            )

            observeForUi(
                onShowChangeFemaleState,
                observer = this@SettingsFragment::showChangeFemaleStateDialog
            )

            observeForUi(
                onShowChangeWeatherType,
                observer = this@SettingsFragment::showChangeWeatherTypeDialog
            )
            observeForUi(
                onShowChangeWorkoutIntensity,
                observer = this@SettingsFragment::showChangeWorkoutIntensityDialog
            )
            observeForUi(
                onShowChangeWeight,
                observer = this@SettingsFragment::showChangeWeightDialog
            )

        }
    }

    /**
     * Attaches click handlers to every row. Settings rows only notify the ViewModel, while links,
     * email, share and rate actions start activities directly from the fragment.
     */
    override fun initListeners() {
        super.initListeners()

        // Subscription navigation needs the network; without it only the no-connection message is
        // shown and the screen stays put.
        requireView().findViewById<RelativeLayout>(R.id.premium)
            .setOnClickListener {
                val context = requireContext()
                if (context.isConnectToNetwork()) {
                    navigateScreen(HomeFragmentDirections.goSubscriptionFragment())
                } else {
                    showNoInternetConnection(context)
                }
            }

        requireView().findViewById<RelativeLayout>(R.id.notification_schedule)
            .setOnClickListener {
                viewModel.onClickChangeNotificationInterval()
            }

        requireView().findViewById<RelativeLayout>(R.id.unit_view)
            .setOnClickListener {
                viewModel.onClickChangeUnit()
            }

        requireView().findViewById<RelativeLayout>(R.id.goal_view)
            .setOnClickListener {
                viewModel.onClickChangeDailyDrinkNorm()
            }

        requireView().findViewById<RelativeLayout>(R.id.weight_view)
            .setOnClickListener {

                viewModel.onClickChangeWeight()
            }

        requireView().findViewById<RelativeLayout>(R.id.gender_view)
            .setOnClickListener {
                viewModel.onClickChangeGender()
            }
        requireView().findViewById<RelativeLayout>(R.id.female_state_view)
            .setOnClickListener {
                viewModel.onClickChangeFemaleState()
            }

        requireView().findViewById<RelativeLayout>(R.id.weather_view)
            .setOnClickListener {
                viewModel.onClickChangeWeatherType()
            }

        requireView().findViewById<RelativeLayout>(R.id.workout_view)
            .setOnClickListener {
                viewModel.onClickChangeWorkoutIntensity()
            }

        requireView().findViewById<RelativeLayout>(R.id.set_lang)
            .setOnClickListener {
                goLanguageScreen()
            }

        // Feedback builds a mailto intent with the recipient and subject from string resources and
        // sends it through a chooser. Both strings are read before launch so the resources are
        // fetched while the click is handled.
        requireView().findViewById<AppCompatTextView>(R.id.feedback)
            .setOnClickListener {
                val recipients = requireActivity().resources.getString(R.string.email_for_feedback)
                val subject = requireActivity().resources.getString(R.string.subject_email_bug)
                launch {
                    val emailIntent = Intent(
                        Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", recipients, null)
                    )
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    sendEmail(emailIntent, R.string.subject_email_bug)
                }
            }

        // Same mailto pattern as feedback, but sent right away and with the translation-suggestion
        // string used as both subject and chooser title.
        requireView().findViewById<AppCompatTextView>(R.id.suggest_translation)
            .setOnClickListener {
                val emailIntent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.fromParts(
                        "mailto",
                        requireActivity().resources.getString(R.string.email_for_feedback),
                        null
                    )
                )
                emailIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    requireActivity().resources.getString(R.string.suggest_translation)
                )
                sendEmail(emailIntent, R.string.suggest_translation)
            }

        requireView().findViewById<RelativeLayout>(R.id.wake_view)
            .setOnClickListener {
                viewModel.onClickChangeWakeUpTime()
            }

        requireView().findViewById<RelativeLayout>(R.id.bedtime_view)
            .setOnClickListener {
                viewModel.onClickChangeBedtime()
            }

        // Every switch change is forwarded with its new checked state; setStateInfo also calls
        // setChecked on this switch when the state model arrives.
        requireView().findViewById<SwitchButton>(R.id.notification_enable)
            .setOnCheckedChangeListener { _, isChecked ->
                viewModel.onChangeNotificationEnable(isChecked)
            }

        requireView().findViewById<AppCompatTextView>(R.id.share)
            .setOnClickListener {
                analytics.log("settings_share_showed", AnalyticsLogSource.Firebase())
                notificationsAndDialogs.showShareDialog(requireActivity())
            }

        // Tries the store app's market URI first. startActivity throws ActivityNotFoundException
        // when no app handles that scheme, and the catch then opens the same listing as a web
        // page.
        requireView().findViewById<AppCompatTextView>(R.id.rate_us)
            .setOnClickListener {
                analytics.log("settings_rate_us_showed", AnalyticsLogSource.Firebase())
                val appPackageName = requireContext().packageName
                try {
                    showLink("market://details?id=$appPackageName")
                } catch (anfe: android.content.ActivityNotFoundException) {
                    showLink("https://play.google.com/store/apps/details?id=$appPackageName")
                }
            }

        // Both the terms and policy links come from string resources and open in whatever app
        // handles ACTION_VIEW for the URL.
        requireView().findViewById<AppCompatTextView>(R.id.term)
            .setOnClickListener {
                val url = resources.getString(R.string.term_link)
                showLink(url)
            }

        requireView().findViewById<AppCompatTextView>(R.id.policy)
            .setOnClickListener {
                val url = resources.getString(R.string.policy_link)
                showLink(url)
            }

        // The profile link comes from remoteDataStore. The package set on the first intent
        // restricts it to one app; if that app is missing, startActivity throws and the
        // unrestricted intent opens the same URI in any handler.
        requireView().findViewById<AppCompatTextView>(R.id.insta)
            .setOnClickListener {
                val uri = Uri.parse(viewModel.remoteDataStore.getString("force_link_insta"))
                val likeIng = Intent(Intent.ACTION_VIEW, uri)

                likeIng.setPackage("com.instagram.android")

                try {
                    startActivity(likeIng)
                } catch (e: android.content.ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }

        // The remaining social links are read from remoteDataStore on each click, so a changed
        // remote value takes effect without recreating the screen.
        requireView().findViewById<AppCompatTextView>(R.id.fb)
            .setOnClickListener {
                showLink(viewModel.remoteDataStore.getString("force_link_fb"))
            }

        requireView().findViewById<AppCompatTextView>(R.id.twitter)
            .setOnClickListener {
                showLink(viewModel.remoteDataStore.getString("force_link_twitter"))
            }

    }


    /**
     * Logs the screen-shown event each time the view is created, including when returning from the
     * back stack.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.log("settings_showed", AnalyticsLogSource.Firebase())
    }

    private fun goSubscriptionScreen() {
        navigateScreen(
            SettingsFragmentDirections.goSubscriptionFragment()
        )
    }

    private fun goLanguageScreen() {
        navigateScreen(
            SettingsFragmentDirections.goLanguageFragment()
        )
    }

    /**
     * Redraws every settings label from one StateModel. Values are stored in metric units
     * (millilitres, and a weight with toKg and toLbs) and converted only for display according to
     * the unit types. Enum branches that the code doesn't list fall through to a default label or
     * to a warning log.
     */
    internal fun setStateInfo(model: StateModel) {
        // The daily norm is kept in millilitres. With a non-metric volume unit it is passed
        // through Utils.mlTofl and shown with the fl suffix.
        requireView().findViewById<AppCompatTextView>(R.id.intake_goal_value).text =
            if (model.settings.volumeUnitType == MeasurementSystem.METRIC) {
                "${model.drink.dailyDrinkNorm} " + resources.getString(R.string.ml)
            } else {
                "${Utils.mlTofl(model.drink.dailyDrinkNorm)} " + resources.getString(R.string.fl)
            }

        // Builds a label such as "kg, ml" from the localized unit strings. The weight part carries
        // its own trailing comma and space, so when the weight type is neither METRIC nor IMPERIAL
        // the label is only the volume unit. When both types are unknown it stays empty.
        var unitText = ""

        unitText = if (model.settings.weightUnitType == MeasurementSystem.METRIC) {
            "$unitText${resources.getString(R.string.kg)}, "
        } else if (model.settings.weightUnitType == MeasurementSystem.IMPERIAL) {
            "$unitText${resources.getString(R.string.lbs)}, "
        } else {
            unitText
        }

        unitText = if (model.settings.volumeUnitType == MeasurementSystem.METRIC) {
            "$unitText${resources.getString(R.string.ml)}"
        } else if (model.settings.volumeUnitType == MeasurementSystem.IMPERIAL) {
            "$unitText${resources.getString(R.string.fl)}"
        } else {
            unitText
        }

        requireView().findViewById<AppCompatTextView>(R.id.unit_value).text = unitText

        // The weight is truncated with toInt, not rounded, so a stored 70.9 kg shows as 70.
        requireView().findViewById<AppCompatTextView>(R.id.setup_gender_weight_tab).text =
            if (model.settings.weightUnitType == MeasurementSystem.METRIC) {
                "${model.user.weight.toKg().toInt()} " + resources.getString(R.string.kg)
            } else {
                "${model.user.weight.toLbs().toInt()} " + resources.getString(R.string.lbs)
            }


        requireView().findViewById<AppCompatTextView>(R.id.wake_value).text =
            model.lifestyle.getWakeupTime()

        requireView().findViewById<AppCompatTextView>(R.id.bedtime_value).text =
            model.lifestyle.getBedtimeTime()

        // For a female user the female-state row is shown only if the remote flag allows it, and
        // its label follows the health state. For a male user the row is always hidden. Any other
        // gender leaves both labels unchanged and logs a warning.
        when (val gender = model.user.gender) {
            is Gender.Female -> {
                requireView().findViewById<AppCompatTextView>(R.id.gender_value).text =
                    resources.getString(R.string.female)
                val femaleStateView = requireView().findViewById<RelativeLayout>(R.id.female_state_view)

                femaleStateView.visibleOrGone(
                    viewModel.remoteDataStore.getBoolean("math_multiplier_addendum_female_state_enabled")
                )

                when (gender.healthState) {
                    FemaleState.NORMAL -> {
                        requireView().findViewById<AppCompatTextView>(R.id.female_state_value).text =
                            resources.getString(R.string.female_state_normal)
                    }
                    FemaleState.PREGNANT -> {
                        requireView().findViewById<AppCompatTextView>(R.id.female_state_value).text =
                            resources.getString(R.string.female_state_pregnant)
                    }
                    FemaleState.BREASTFEEDING -> {
                        requireView().findViewById<AppCompatTextView>(R.id.female_state_value).text =
                            resources.getString(R.string.female_state_breastfeeding)
                    }
                    else -> {
                        Log.w("Unexpected female health state = ${gender.healthState}")
                    }
                }
            }
            is Gender.Male -> {
                requireView().findViewById<AppCompatTextView>(R.id.gender_value).text =
                    resources.getString(R.string.male)
                val femaleStateView = requireView().findViewById<RelativeLayout>(R.id.female_state_view)

                femaleStateView.visibleOrGone(false)
            }
            else -> {
                Log.w("Unexpected gender = ${model.user.gender}")
            }
        }

        // Only NORMAL and COLD have their own labels; any other weather type is shown as hot.
        when (model.lifestyle.weatherType) {
            WeatherType.NORMAL -> {
                requireView().findViewById<AppCompatTextView>(R.id.weather_value).text =
                    resources.getString(R.string.weather_type_normal)
            }
            WeatherType.COLD -> {
                requireView().findViewById<AppCompatTextView>(R.id.weather_value).text =
                    resources.getString(R.string.weather_type_cold)
            }
            else -> {
                requireView().findViewById<AppCompatTextView>(R.id.weather_value).text =
                    resources.getString(R.string.weather_type_hot)
            }
        }

        // Only LIGHT and ZERO have their own labels; any other intensity is shown as hard.
        when (model.lifestyle.workoutIntensity) {
            WorkoutIntensity.LIGHT -> {
                requireView().findViewById<AppCompatTextView>(R.id.workout_value).text =
                    resources.getString(R.string.workout_intensity_light)
            }
            WorkoutIntensity.ZERO -> {
                requireView().findViewById<AppCompatTextView>(R.id.workout_value).text =
                    resources.getString(R.string.workout_intensity_zero)
            }
            else -> {
                requireView().findViewById<AppCompatTextView>(R.id.workout_value).text =
                    resources.getString(R.string.workout_intensity_hard)
            }
        }

        requireView().findViewById<SwitchButton>(R.id.notification_enable)
            .setChecked(model.settings.isNotificationEnable)

        // The five preset intervals use fixed strings. Any other value, such as a custom 120, is
        // formatted into the generic min string as "120".
        when (model.settings.alertTimeIntervalMin) {
            15L -> requireView().findViewById<AppCompatTextView>(R.id.notif_value).text =
                resources.getString(R.string.min15)
            30L -> requireView().findViewById<AppCompatTextView>(R.id.notif_value).text =
                resources.getString(R.string.min30)
            45L -> requireView().findViewById<AppCompatTextView>(R.id.notif_value).text =
                resources.getString(R.string.min45)
            60L -> requireView().findViewById<AppCompatTextView>(R.id.notif_value).text =
                resources.getString(R.string.min60)
            90L -> requireView().findViewById<AppCompatTextView>(R.id.notif_value).text =
                resources.getString(R.string.min90)
            else -> requireView().findViewById<AppCompatTextView>(R.id.notif_value).text =
                resources.getString(
                    R.string.min,
                    model.settings.alertTimeIntervalMin.toString()
                )
        }
    }

    /**
     * Opens a 24-hour time picker at the stored wake-up time. Only a confirmed pick calls
     * onChangeWakeUpTime, with the hour and minute as picked.
     */
    internal fun onShowChangeWakeUpTime(model: StateModel) {
        TimePickerDialog(
            activity,
            { _, hours, min ->
                viewModel.onChangeWakeUpTime(hours, min)
            },
            model.lifestyle.wakeupHour,
            model.lifestyle.wakeupMinute,
            true
        ).show()
    }

    /**
     * Same as the wake-up picker but for bedtime, starting at the stored bedtime hour and minute
     * and reporting through onChangeBedtime.
     */
    internal fun onShowChangeBedtime(model: StateModel) {
        TimePickerDialog(
            activity,
            { _, hours, min ->
                viewModel.onChangeBedtime(hours, min)
            },
            model.lifestyle.bedtimeHour,
            model.lifestyle.bedtimeMinute,
            true
        ).show()
    }

    /**
     * Lets the user pick a daily goal on a SeekBar whose progress is always in millilitres,
     * whatever unit is shown. The text beside it is converted to fl for imperial users. The
     * refresh button replaces the value with one from generateDailyDrinkNorm, and OK sends the
     * current progress to the ViewModel.
     */
    internal fun showChangeDailyDrinkGoalDialog(model: StateModel) {
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.DialogTheme2)

        val view: View = layoutInflater.inflate(R.layout.dialog_change_goal_layout, null)

        alertDialog.setView(view)

        val confirmAction = view.findViewById<Button>(R.id.ok_btn)

        val seekBar = view.findViewById<SeekBar>(R.id.seekbar)
        val intakeAmount = view.findViewById<TextView>(R.id.plan2_norm_value)
        val unit = view.findViewById<TextView>(R.id.plan_units)
        val refreshButton = view.findViewById<TextView>(R.id.refresh)

        // SeekBar.min exists only from API 26, so on older devices the lower end of the bar stays
        // at the default 0 and only the maximum is limited.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBar.min = ConstantsCommon.MIN_DRINK_NORM
        }

        seekBar.max = ConstantsCommon.MAX_DRINK_NORM

        if (model.settings.volumeUnitType == MeasurementSystem.METRIC) {
            intakeAmount.text = model.drink.dailyDrinkNorm.toString()
            unit.text = resources.getString(R.string.ml)
        } else {
            intakeAmount.text = "${Utils.mlTofl(model.drink.dailyDrinkNorm)}"
            unit.text = resources.getString(R.string.fl)
        }
        // Set after max so the stored norm is not clipped by the default maximum. Values outside
        // the bar's range are clamped by SeekBar itself.
        seekBar.progress = model.drink.dailyDrinkNorm.toInt()

        seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                // Reads seekBar.progress, which equals the progress argument, and repeats the same
                // unit test as the initial fill. Changing the display rules means changing them in
                // all three places.
                override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Mirror the selected amount in the unit the user has chosen
                    if (model.settings.volumeUnitType == MeasurementSystem.METRIC) {
                        intakeAmount.text = seekBar.progress.toString()
                        unit.text = resources.getString(R.string.ml)
                    } else {
                        intakeAmount.text = "${Utils.mlTofl(seekBar.progress)}"
                        unit.text = resources.getString(R.string.fl)
                    }
                }

                override fun onStartTrackingTouch(bar: SeekBar?) {
                }

                override fun onStopTrackingTouch(bar: SeekBar?) {
                }
            }
        )


        // Setting progress also fires onProgressChanged when the value changes, which writes the
        // same text again. A generated value above MAX_DRINK_NORM shows in full here but the bar
        // and the saved value are clamped.
        refreshButton.setOnClickListener {
            val value = viewModel.generateDailyDrinkNorm().toInt()

            if (model.settings.volumeUnitType == MeasurementSystem.METRIC) {
                intakeAmount.text = value.toString()
                unit.text = resources.getString(R.string.ml)
            } else {
                intakeAmount.text = "${Utils.mlTofl(value)}"
                unit.text = resources.getString(R.string.fl)
            }
            seekBar.progress = value
        }

        val alert = alertDialog.create()

        // Only OK saves. The dialog has no cancel button, so any other way of closing it discards
        // the bar position.
        confirmAction.setOnClickListener {
            viewModel.onChangeDailyDrinkNorm(seekBar.progress.toLong())
            alert.dismiss()
        }

        alert.show()
    }

    /**
     * Two radio groups preselect the current weight and volume systems, and OK maps them back to
     * MeasurementSystem values before calling onChangeUnitMetrics.
     */
    internal fun showChangeUnitDialog(model: StateModel) {
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.DialogTheme2)

        val view: View = layoutInflater.inflate(R.layout.dialog_change_unit_layout, null)

        alertDialog.setView(view)

        val confirmAction = view.findViewById<Button>(R.id.ok_btn)
        val cancel = view.findViewById<Button>(R.id.cancel)
        val weightGroup = view.findViewById<RadioGroup>(R.id.weight_group)
        val volumeGroup = view.findViewById<RadioGroup>(R.id.volume_group)

        // A unit type that is neither METRIC nor IMPERIAL leaves its group with nothing checked.
        if (model.settings.weightUnitType == MeasurementSystem.METRIC) {
            weightGroup.check(R.id.rb_kg)
        } else if (model.settings.weightUnitType == MeasurementSystem.IMPERIAL) {
            weightGroup.check(R.id.rb_lbs)
        }

        if (model.settings.volumeUnitType == MeasurementSystem.METRIC) {
            volumeGroup.check(R.id.rb_ml)
        } else if (model.settings.volumeUnitType == MeasurementSystem.IMPERIAL) {
            volumeGroup.check(R.id.rb_fl)
        }

        val alert = alertDialog.create()

        confirmAction.setOnClickListener {
            analytics.log("unit_change", AnalyticsLogSource.Firebase())
            // Only the kg and ml buttons map to METRIC. Any other id, including -1 for an
            // unchecked group, becomes IMPERIAL.
            val weight = if (weightGroup.checkedRadioButtonId == R.id.rb_kg) {
                MeasurementSystem.METRIC
            } else {
                MeasurementSystem.IMPERIAL
            }

            val volume = if (volumeGroup.checkedRadioButtonId == R.id.rb_ml) {
                MeasurementSystem.METRIC
            } else {
                MeasurementSystem.IMPERIAL
            }

            viewModel.onChangeUnitMetrics(weight, volume)
            alert.dismiss()
        }

        cancel.setOnClickListener {
            alert.dismiss()
        }

        alert.show()
    }

    /**
     * Reminder-interval dialog with five preset radio buttons and a hidden-by-gesture text field
     * for a custom number of minutes. The custom field, when visible and not blank, wins over the
     * radio choice.
     */
    internal fun showNotificationIntervalDialog(model: StateModel) {
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.DialogTheme2)

        val view: View = layoutInflater.inflate(R.layout.dialog_change_notification, null)

        alertDialog.setView(view)

        val confirmAction = view.findViewById<Button>(R.id.ok_btn)
        val cancel = view.findViewById<Button>(R.id.cancel)
        val intervalGroup = view.findViewById<RadioGroup>(R.id.rb_group)
        val plan1 = view.findViewById<TextView>(R.id.plan1)
        val editValue = view.findViewById<EditText>(R.id.edt_min)


        // A stored custom interval checks no radio button and is only copied into the text field.
        when (model.settings.alertTimeIntervalMin) {
            15L -> intervalGroup.check(R.id.min15)
            30L -> intervalGroup.check(R.id.min30)
            45L -> intervalGroup.check(R.id.min45)
            60L -> intervalGroup.check(R.id.min60)
            90L -> intervalGroup.check(R.id.min90)
            else -> editValue.setText(model.settings.alertTimeIntervalMin.toString())
        }

        val alert = alertDialog.create()

        // A long press reveals the field for a custom interval in minutes
        plan1.setOnLongClickListener {
            editValue.visible()
            true
        }

        confirmAction.setOnClickListener {
            // With no radio checked, which is the case for a stored custom interval the user did
            // not change, this logs a warning and falls back to 15 minutes unless the custom field
            // supplies a value.
            val interval = when (intervalGroup.checkedRadioButtonId) {
                R.id.min15 -> 15L
                R.id.min30 -> 30L
                R.id.min45 -> 45L
                R.id.min60 -> 60L
                R.id.min90 -> 90L
                else -> {
                    Log.w("Unexpected  notification interval selected = ${intervalGroup.checkedRadioButtonId}")
                    15L
                }
            }

            // Example: with the field visible and holding "20", 20 is saved even if the 45 button
            // is checked. With the field hidden or blank, the checked preset is saved.
            viewModel.onChangeNotificationInterval(
                if (editValue.isVisible && !editValue.text.isNullOrBlank()) {
                    editValue.text.toString().toLong()
                } else {
                    interval
                }
            )
            alert.dismiss()
        }

        cancel.setOnClickListener {
            alert.dismiss()
        }

        alert.show()
    }

    /**
     * Preselects the radio for the stored weather type, treating any type other than COLD or
     * NORMAL as hot. OK reports the checked choice through onChangeWeatherType.
     */
    internal fun showChangeWeatherTypeDialog(model: StateModel) {
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.DialogTheme2)

        val view: View = layoutInflater.inflate(R.layout.dialog_change_weather_type, null)

        alertDialog.setView(view)

        val confirmAction = view.findViewById<Button>(R.id.ok_btn)
        val cancel = view.findViewById<Button>(R.id.cancel)
        val coldRb = view.findViewById<RadioButton>(R.id.rb_weather_type_cold)
        val normalRb = view.findViewById<RadioButton>(R.id.rb_weather_type_normal)
        val hotRb = view.findViewById<RadioButton>(R.id.rb_weather_type_hot)

        when (model.lifestyle.weatherType) {
            WeatherType.COLD -> {
                coldRb.isChecked = true
            }
            WeatherType.NORMAL -> {
                normalRb.isChecked = true
            }
            else -> {
                hotRb.isChecked = true
            }
        }

        val alert = alertDialog.create()

        confirmAction.setOnClickListener {
            // Checked in order cold, normal, then hot as the default, so a state with nothing
            // checked saves HOT.
            val weatherType = when {
                coldRb.isChecked -> WeatherType.COLD
                normalRb.isChecked -> WeatherType.NORMAL
                else -> WeatherType.HOT
            }

            viewModel.onChangeWeatherType(weatherType)
            alert.dismiss()
        }

        cancel.setOnClickListener {
            alert.dismiss()
        }

        alert.show()
    }

    /**
     * Mirrors the weather dialog for workout intensity. Any intensity other than ZERO or LIGHT
     * preselects hard, and confirming with nothing checked also yields HARD.
     */
    internal fun showChangeWorkoutIntensityDialog(model: StateModel) {
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.DialogTheme2)

        val view: View = layoutInflater.inflate(R.layout.dialog_change_workout_intensity, null)

        alertDialog.setView(view)

        val confirmAction = view.findViewById<Button>(R.id.ok_btn)
        val cancel = view.findViewById<Button>(R.id.cancel)
        val zeroRb = view.findViewById<RadioButton>(R.id.rb_workout_intensity_zero)
        val lightRb = view.findViewById<RadioButton>(R.id.rb_workout_intensity_light)
        val hardRb = view.findViewById<RadioButton>(R.id.rb_workout_intensity_hard)

        when (model.lifestyle.workoutIntensity) {
            WorkoutIntensity.ZERO -> {
                zeroRb.isChecked = true
            }
            WorkoutIntensity.LIGHT -> {
                lightRb.isChecked = true
            }
            else -> {
                hardRb.isChecked = true
            }
        }

        val alert = alertDialog.create()

        confirmAction.setOnClickListener {
            val workoutIntensity = when {
                zeroRb.isChecked -> WorkoutIntensity.ZERO
                lightRb.isChecked -> WorkoutIntensity.LIGHT
                else -> WorkoutIntensity.HARD
            }

            viewModel.onChangeWorkoutIntensity(workoutIntensity)
            alert.dismiss()
        }

        cancel.setOnClickListener {
            alert.dismiss()
        }

        alert.show()
    }

    /**
     * Opens the female-state dialog only when the current gender is Female, since healthState
     * exists only on that type. For any other gender it logs an error and shows nothing.
     */
    internal fun showChangeFemaleStateDialog(model: StateModel) {
        val gender = model.user.gender
        if (gender is Gender.Female) {
            val alertDialog = AlertDialog.Builder(requireContext(), R.style.DialogTheme2)

            val view: View = layoutInflater.inflate(R.layout.dialog_change_female_state, null)

            alertDialog.setView(view)

            val confirmAction =
                view.findViewById<Button>(R.id.ok_btn)
            val cancel = view.findViewById<Button>(R.id.cancel)
            val normalRb =
                view.findViewById<RadioButton>(R.id.rb_female_state_normal)
            val pregnantRb =
                view.findViewById<RadioButton>(R.id.rb_female_state_pregnant)
            val breastfeedingRb =
                view.findViewById<RadioButton>(R.id.rb_female_state_breastfeeding)

            // Any state other than NORMAL or PREGNANT preselects breastfeeding, and the confirm
            // mapping below likewise defaults to BREASTFEEDING.
            when (gender.healthState) {
                FemaleState.NORMAL -> {
                    normalRb.isChecked = true
                }
                FemaleState.PREGNANT -> {
                    pregnantRb.isChecked = true
                }
                else -> {
                    breastfeedingRb.isChecked = true
                }
            }

            val alert = alertDialog.create()

            confirmAction.setOnClickListener {
                val femaleState = when {
                    normalRb.isChecked -> FemaleState.NORMAL
                    pregnantRb.isChecked -> FemaleState.PREGNANT
                    else -> FemaleState.BREASTFEEDING
                }

                viewModel.onChangeFemaleState(femaleState)
                alert.dismiss()
            }

            cancel.setOnClickListener {
                alert.dismiss()
            }

            alert.show()
        } else {
            Log.e("Try to change female state in NOT female gender. $model")
        }
    }

    /**
     * Preselects female for a Female gender and male for anything else. OK builds a new Gender
     * from the checked button.
     */
    internal fun showChangeGenderDialog(model: StateModel) {
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.DialogTheme2)

        val view: View = layoutInflater.inflate(R.layout.dialog_change_gender, null)

        alertDialog.setView(view)

        val confirmAction = view.findViewById<Button>(R.id.ok_btn)
        val cancel = view.findViewById<Button>(R.id.cancel)
        val femaleRb = view.findViewById<RadioButton>(R.id.rb_female)
        val maleRb = view.findViewById<RadioButton>(R.id.rb_male)

        when (model.user.gender) {
            is Gender.Female -> {
                femaleRb.isChecked = true
            }
            else -> {
                maleRb.isChecked = true
            }
        }

        val alert = alertDialog.create()

        confirmAction.setOnClickListener {
            // Choosing female always creates Female(NORMAL), so confirming this dialog for a user
            // who is already female resets any pregnant or breastfeeding state to normal.
            val gender = if (maleRb.isChecked) {
                Gender.Male
            } else {
                Gender.Female(FemaleState.NORMAL)
            }
            viewModel.onChangeGender(gender)
            alert.dismiss()
        }

        cancel.setOnClickListener {
            alert.dismiss()
        }

        alert.show()
    }


    /**
     * Weight dialog with one wheel for the number and one for the unit. The ranges are 10 to 400
     * kg or 22 to 880 lbs, the pound bounds being 2.2 times the kilogram ones. OK converts the
     * pick to grams and sends it with the unit type to onChangeWeight.
     */
    internal fun showChangeWeightDialog(model: StateModel) {
        val alertDialog = AlertDialog.Builder(requireActivity(), R.style.DialogTheme2)

        val view: View = layoutInflater.inflate(R.layout.dialog_change_weight, null)

        alertDialog.setView(view)

        val confirmAction = view.findViewById<Button>(R.id.ok_btn)
        val cancel = view.findViewById<ImageButton>(R.id.cancel)
        val weightPicker = view.findViewById<WheelPicker>(R.id.weight_picker)
        val unitPicker = view.findViewById<WheelPicker>(R.id.unit_picker)

        unitPicker.adapter = WeightPickerAdapter()


        // The wheels start at the stored weight, truncated to a whole number in the current unit.
        // A unit type that is neither METRIC nor IMPERIAL leaves both wheels at their defaults.
        if (model.settings.weightUnitType == MeasurementSystem.METRIC) {
            unitPicker.scrollToValue("kg")
            weightPicker.setMin(10)
            weightPicker.setMax(400)
            weightPicker.scrollToValue("${model.user.weight.toKg().toInt()}")
        } else if (model.settings.weightUnitType == MeasurementSystem.IMPERIAL) {
            unitPicker.scrollToValue("lbs")
            weightPicker.setMin(22)
            weightPicker.setMax(880)
            weightPicker.scrollToValue("${model.user.weight.toLbs().toInt()}")
        }

        // Only the bounds change here; the number on the weight wheel is not rescaled, so
        // switching from kg to lbs keeps the same number under the new unit.
        unitPicker.setOnValueChangeListener(object : OnValueChangeListener {
            override fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String) {
                // Switch the weight range to the newly selected unit
                if (newVal == "kg") {
                    weightPicker.setMin(10)
                    weightPicker.setMax(400)
                } else {
                    weightPicker.setMin(22)
                    weightPicker.setMax(880)
                }
            }
        })

        val alert = alertDialog.create()

        // Any unit item other than "kg" is treated as imperial.
        confirmAction.setOnClickListener {
            val weightType = if (unitPicker.currentItem == "kg") {
                MeasurementSystem.METRIC
            } else {
                MeasurementSystem.IMPERIAL
            }

            // The weight is stored in grams
            val weightGrams = if (weightType == MeasurementSystem.METRIC) {
                weightPicker.currentItem.toLong() * 1_000L
            } else {
                Utils.lbsToKg(weightPicker.currentItem.toInt()) * 1_000L
            }

            viewModel.onChangeWeight(weightType, weightGrams)

            alert.dismiss()
        }

        cancel.setOnClickListener {
            alert.dismiss()
        }

        alert.show()
    }

    /**
     * Wraps the intent in a system chooser titled with the given string, so the user picks the
     * mail app each time.
     */
    internal fun sendEmail(emailIntent: Intent, @StringRes title: Int) {
        requireActivity().startActivity(
            Intent.createChooser(
                emailIntent,
                requireActivity().resources.getString(title)
            )
        )
    }

    /**
     * Opens any URI string with ACTION_VIEW through the fragment's context. startActivity throws
     * ActivityNotFoundException when nothing handles it, which the rate-us handler relies on for
     * its fallback.
     */
    private fun showLink(link: String) {
        requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }


}
