/*
 * Shows the user's stored profile settings as labelled values and lets each value be edited
 * through a click handler, a time picker or a small dialog. onCreateView binds the views, creates
 * the two analytics loggers, wires every listener and calls init(). init() copies the current
 * ProfileManager user into the labels. Every editor follows the same path: read
 * mProfileManager.user, change fields on that object, assign it back to mProfileManager.user, and
 * call init() to redraw. Most editors then post OnHomeRefresh and OnHistoryRefresh so other
 * screens can reload. Every editor assumes the manager already holds a non-null user.
 */
package com.ab.drinkwaterapp.ui.main

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.preference.PreferenceManager

import butterknife.BindView

import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.ui.activity.LanguageActivity
import com.ab.drinkwaterapp.ui.activity.SubscriptionActivity
import com.ab.drinkwaterapp.ui.adapters.WeightPickerAdapter
import com.ab.drinkwaterapp.ui.base.BaseFragment
import com.ab.drinkwaterapp.utils.BusHelper
import com.ab.drinkwaterapp.utils.Utils
import com.ab.drinkwaterapp.utils.view.SwitchButton
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.super_rabbit.wheel_picker.OnValueChangeListener
import com.super_rabbit.wheel_picker.WheelAdapter
import com.super_rabbit.wheel_picker.WheelPicker
import com.zeugmasolutions.localehelper.LocaleHelper

import javax.inject.Inject

/**
 * Settings screen. The bound views below are only usable after bindViews runs in onCreateView, so
 * no listener or init() call can happen before that point.
 */
class SettingsFragment : BaseFragment() {
    @BindView(R.id.rate_us)lateinit var rateUs: TextView
    @BindView(R.id.term)lateinit var term: TextView
    @BindView(R.id.policy)lateinit var policy: TextView
    @BindView(R.id.version)lateinit var version: TextView
    @BindView(R.id.feedback)lateinit var feedback: TextView
    @BindView(R.id.intake_goal_value)lateinit var intakeGoalValue: TextView
    @BindView(R.id.set_lang)lateinit var setLang: View
    @BindView(R.id.unit_value)lateinit var unitValue: TextView
    @BindView(R.id.unit_view)lateinit var unitView: View
    @BindView(R.id.goal_view)lateinit var goalView: View
    @BindView(R.id.share)lateinit var share: TextView
    @BindView(R.id.suggest_translation) lateinit var suggestTranslation: TextView
    @BindView(R.id.weight_value)lateinit var weightValue: TextView
    @BindView(R.id.wake_value)lateinit var wakeValue: TextView
    @BindView(R.id.bedtime_value)lateinit var bedtimeValue: TextView
    @BindView(R.id.wake_view)lateinit var wakeView: View
    @BindView(R.id.bedtime_view)lateinit var bedtimeView: View
    @BindView(R.id.weight_view)lateinit var weightVew: View
    @BindView(R.id.gender_view)lateinit var genderView: View
    @BindView(R.id.gender_value)lateinit var genderValue: TextView
    @BindView(R.id.notification_enable)lateinit var notificationEnable: SwitchButton
    @BindView(R.id.notification_schedule)lateinit var notificationSchedule: View
    @BindView(R.id.notif_value)lateinit var notifValue: TextView
    @BindView(R.id.language_value)lateinit var languageValue: TextView
    @BindView(R.id.premium)lateinit var premium: View
    @BindView(R.id.insta)lateinit var insta: View
    @BindView(R.id.fb)lateinit var fb: View
    @BindView(R.id.twitter)lateinit var twitter: View

    /**
     * Filled by injectDependencies. The rest of the class reads its user with !!, so a missing
     * profile throws on first use.
     */
    @Inject
    lateinit var mProfileManager: ProfileManager
    /**
     * Created in onCreateView, together with firebaseAnalytics. Event names are sent to both
     * loggers with the same string.
     */
    lateinit var logger: AppEventsLogger
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * The !! makes a null component throw here, so the fragment cannot run without injection.
     */
    override fun injectDependencies(appComponent: AppComponent?) {
        appComponent!!.inject(this)
    }

    /**
     * Passing false means this fragment adds no items to the host's options menu.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    /**
     * Inflates the settings layout and wires one click handler per row. init() runs before the
     * handlers are clicked, so every label starts filled from the stored profile.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // Must come first: every field used below is a lateinit view filled here.
        bindViews(this, view)
        // Both loggers are recreated each time the view is built. The "settings" event is logged
        // once per view creation, not once per fragment.
        logger = AppEventsLogger.newLogger(context)
        firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        notificationSchedule.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showScheduleDialog()
            }
        })
        // Fills all value labels from the profile; the editors below call it again after each
        // change.
        init()
        logger.logEvent("settings")
        firebaseAnalytics.logEvent("settings", null)

        unitView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showChangeUnitDialog()
            }
        })

        goalView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showChangeGoalDialog()
            }
        })

        weightVew.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showChangeWeightDialog()
            }
        })

        genderView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showChangeGenderDialog()
            }
        })

        // Shows the display name of the locale LocaleHelper reports for the activity. Changing it
        // happens in LanguageActivity, which this row only opens.
        languageValue.text = LocaleHelper.getLocale(activity!!).displayName
        setLang.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                activity!!.startActivity(Intent(activity!!, LanguageActivity::class.java))
            }
        })
        // The premium row stays visible unless the default shared preferences hold "is_pro" =
        // true. A missing key counts as false.
        premium.visibility = if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_pro", false)) View.GONE else View.VISIBLE
        premium.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Starts the subscription screen on behalf of this fragment with request code 0.
                activity!!.startActivityFromFragment(this@SettingsFragment, Intent(activity!!, SubscriptionActivity::class.java), 0)
            }
        })

        feedback.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // ACTION_SENDTO with a mailto Uri limits the targets to mail apps. The address
                // comes from a string resource, and the chooser title and subject come from other
                // resources.
                val uri = Uri.fromParts("mailto", activity!!.resources.getString(R.string.email_for_feedback), null)
                val emailIntent = Intent(Intent.ACTION_SENDTO, uri)
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity!!.resources.getString(R.string.subject_email_bug))
                activity!!.startActivity(Intent.createChooser(emailIntent, activity!!.resources.getString(R.string.send_feedback)))
            }
        })

        suggestTranslation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val uri = Uri.fromParts("mailto", activity!!.resources.getString(R.string.email_for_feedback), null)
                val emailIntent = Intent(Intent.ACTION_SENDTO, uri)
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity!!.resources.getString(R.string.suggest_translation))
                activity!!.startActivity(Intent.createChooser(emailIntent, activity!!.resources.getString(R.string.suggest_translation)))
            }
        })

        wakeView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens a 24-hour time picker at the stored wake time, or at 8:00 when the hour or
                // minute string is null or empty. The stored strings are parsed with toInt, so
                // they must be plain digits.
                val dialog =
                    TimePickerDialog(activity as Context?,
                        TimePickerDialog.OnTimeSetListener { timePicker, h_wake, m_wake ->
                            val h: String = String.format("%02d", h_wake)
                            // Both parts are zero-padded to two digits, e.g. 7 and 5 become "07"
                            // and "05", so init() shows "07:05".
                            val m = String.format("%02d", m_wake)
                            val user = mProfileManager.user!!
                            user.wakeupHour = h
                            user.wakeupMin = m
                            // Reassigning the same user object is what hands the change back to
                            // the manager; init() then redraws the labels.
                            mProfileManager.user = user
                            init()
                        },
                        if (mProfileManager.user!!.wakeupHour.isNullOrEmpty()) 8
                        else mProfileManager.user!!.wakeupHour!!.toInt(),
                        if (mProfileManager.user!!.wakeupMin.isNullOrEmpty()) 0
                        else mProfileManager.user!!.wakeupMin!!.toInt(), true)
                dialog.show()
            }
        })

        bedtimeView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Same flow as the wake-up picker, writing the bedtime fields instead. The default
                // is 23:00 when either stored part is null or empty.
                val dialog =
                    TimePickerDialog(activity as Context?,
                        TimePickerDialog.OnTimeSetListener { timePicker, h_wake, m_wake ->
                            val h: String = String.format("%02d", h_wake)
                            val m: String = String.format("%02d", m_wake)
                            val user = mProfileManager.user!!
                            user.bedtimeHour = h
                            user.bedtimeMin = m
                            mProfileManager.user = user
                            init()
                        },
                        if (mProfileManager.user!!.bedtimeHour.isNullOrEmpty()) 23
                        else mProfileManager.user!!.bedtimeHour!!.toInt(),
                        if (mProfileManager.user!!.bedtimeMin.isNullOrEmpty()) 0
                        else mProfileManager.user!!.bedtimeMin!!.toInt(), true)
                dialog.show()
            }
        })

        // Writes the switch state straight to the profile on every toggle. It does not call init()
        // and posts no refresh events.
        notificationEnable.setOnCheckedChangeListener(object: SwitchButton.OnCheckedChangeListener{
            override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
                val user = mProfileManager.user!!
                user.notificationEnable = isChecked
                mProfileManager.user = user
            }
        })

        share.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                logger.logEvent("settings_share")
                firebaseAnalytics.logEvent("settings_share", null)
                // Logs the share event to both loggers before showing the share dialog.
                NotificationsAndDialogs.showShareDialog(context!!, layoutInflater)
            }
        })

        rateUs.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                logger.logEvent("settings_rate_us")
                firebaseAnalytics.logEvent("settings_rate_us", null)
                // First tries the store's market: scheme. If no installed app handles it,
                // ActivityNotFoundException is caught and the same package id is opened as a web
                // page in a browser.
                val appPackageName = context!!.packageName
                try {
                    context!!.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    context!!.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }
        })

        term.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // Opens the terms link from a string resource with any app that can view it. No
                // fallback exists if nothing handles the Uri.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(resources.getString(R.string.term_link))
                startActivity(intent)
            }
        })

        policy.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(resources.getString(R.string.policy_link))
                startActivity(intent)
            }
        })

        insta.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val uri = Uri.parse(resources.getString(R.string.social_insta))
                val likeIng = Intent(Intent.ACTION_VIEW, uri)
                // Restricting the intent to one package targets that app only. If it is not
                // installed, the catch below reopens the same Uri without a package restriction.
                likeIng.setPackage("com.instagram.android")
                try {
                    startActivity(likeIng)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(resources.getString(R.string.social_insta))
                        )
                    )
                }
            }
        })

        fb.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // Facebook and Twitter links open with any handler for the Uri and have no
                // fallback.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.social_fb))))
            }
        })

        twitter.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.social_tw))))
            }
        })

        return view
    }

    /**
     * Redraws every value label from the stored user. Volumes are stored in ml and weight in kg,
     * and both are converted only for display. Unit type 1 means kg or ml, and 2 means lbs or fl.
     */
    fun init() {
        val user = mProfileManager.user!!
        // Any volume unit type other than 1 is shown converted to fl through Utils.mlTofl.
        intakeGoalValue.text = if (user.volumeUnitType == 1) user.totalDrinkNorma.toString() + " " + resources.getString(R.string.ml)
        else Utils.mlTofl(user.totalDrinkNorma).toString() + " " + resources.getString(R.string.fl)
        // Builds text like "kg, ml". A unit type that is neither 1 nor 2 adds nothing, so the
        // label can be partial or empty.
        var units = ""
        if (user.weightUnitType == 1)
            units += resources.getString(R.string.kg) + ", "
        else if (user.weightUnitType == 2)
            units += resources.getString(R.string.lbs) + ", "

        if (user.volumeUnitType == 1)
            units += resources.getString(R.string.ml)
        else if (user.volumeUnitType == 2)
            units += resources.getString(R.string.fl)
        unitValue.text = units

        // Any weight unit type other than 1 is shown as lbs through Utils.kgToLbs.
        weightValue.text = if (user.weightUnitType == 1) user.weight.toString() + " " + resources.getString(R.string.kg)
        else Utils.kgToLbs(user.weight).toString() + " " + resources.getString(R.string.lbs)

        // Joins the stored two-digit strings as they are, e.g. "07" and "05" give "07:05". A null
        // part is shown as the text "null".
        wakeValue.text = user.wakeupHour + ":" + user.wakeupMin

        bedtimeValue.text = user.bedtimeHour + ":" + user.bedtimeMin

        // Gender 0 shows female; every other value shows male.
        genderValue.text = if (user.gender == 0) resources.getString(R.string.female) else resources.getString(R.string.male)

        notificationEnable.setChecked(user.notificationEnable)

        // The five preset intervals in minutes use their own strings. Any other value goes into
        // the generic minutes string, e.g. 20 is formatted into R.string.min with "20".
        when(user.notificationType) {
            15 -> notifValue.text = resources.getString(R.string.min15)
            30 -> notifValue.text = resources.getString(R.string.min30)
            45 -> notifValue.text = resources.getString(R.string.min45)
            60 -> notifValue.text = resources.getString(R.string.min60)
            90 -> notifValue.text = resources.getString(R.string.min90)
            else -> notifValue.text = resources.getString(R.string.min, user.notificationType.toString())
        }

        // Reads the app's versionName for the version label. The second format argument is a fixed
        // number passed as it stands.
        try {
            val pInfo = context!!.packageManager.getPackageInfo(activity!!.packageName, 0)
            version.text = resources.getString(R.string.version, pInfo.versionName, 187)
        } catch (e: PackageManager.NameNotFoundException) {
            // On lookup failure the stack trace is printed and the version label keeps its
            // previous text.
            e.printStackTrace()
        }
    }

    /**
     * Builds the goal dialog around a seek bar in the user's volume unit. The bar's position is
     * the only value saved on OK; the text labels just mirror it.
     */
    private fun showChangeGoalDialog() {
        val dialogBuilder = AlertDialog.Builder(context!!, R.style.DialogTheme2)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_change_goal_layout, null)
        dialogBuilder.setView(dialogView)
        val okBtn = dialogView.findViewById<Button>(R.id.ok_btn)
        val seekbar = dialogView.findViewById<SeekBar>(R.id.seekbar)
        val progress1 = dialogView.findViewById<TextView>(R.id.plan2)
        val planUnit = dialogView.findViewById<TextView>(R.id.plan_units)
        val refresh = dialogView.findViewById<TextView>(R.id.refresh)
        // Sets up the labels and bar range for the current unit and yields the starting position:
        // the stored ml goal, or that goal converted to fl. Ranges are 800 to 4500 ml or 27 to 152
        // fl.
        var progress: Double = if (mProfileManager.user!!.volumeUnitType == 1) {
            progress1.text = mProfileManager.user!!.totalDrinkNorma.toString()
            planUnit.text = resources.getString(R.string.ml)
            // SeekBar.min exists only from API 26. On older devices the bar starts at 0, so lower
            // goals can be picked there.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                seekbar.min= 800
            }
            seekbar.max= 4500
            mProfileManager.user!!.totalDrinkNorma.toDouble()
        } else {
            progress1.text = Utils.mlTofl(mProfileManager.user!!.totalDrinkNorma).toString()
            planUnit.text = resources.getString(R.string.fl)
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                seekbar.min= 27
            }
            seekbar.max= 152
            Utils.mlTofl(mProfileManager.user!!.totalDrinkNorma)
        }
        // toInt truncates, so a converted fl value such as 67.6 starts the bar at 67.
        seekbar.progress = progress.toInt()
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Both branches print the raw bar value i; only the unit label differs.
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                if (mProfileManager.user!!.volumeUnitType == 1) {
                    progress1.text = i.toString()
                    planUnit.text = resources.getString(R.string.ml)
                } else {
                    progress1.text = i.toString()
                    planUnit.text = resources.getString(R.string.fl)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Recommended goal from weight and gender, in ml
        refresh.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Worked example: female (0) at 60 kg gives 60 * 31 = 1860 ml, and male (1) at 70
                // kg gives 70 * 35 = 2450 ml. Any other gender value falls back to 2000 ml.
                val goalMl: Int = if (mProfileManager.user!!.gender == 0) {
                    mProfileManager.user!!.weight * 31
                } else if (mProfileManager.user!!.gender == 1) {
                    mProfileManager.user!!.weight * 35
                } else {
                    2000
                }
                // In fl mode the ml result is converted before the bar is moved. The new goal is
                // not saved until OK is pressed.
                if (mProfileManager.user!!.volumeUnitType == 1) {
                    progress = goalMl.toDouble()
                    progress1.text = progress.toString()
                    planUnit.text = resources.getString(R.string.ml)
                } else {
                    progress = Utils.mlTofl(goalMl.toDouble())
                    progress1.text = Utils.mlTofl(goalMl.toDouble()).toString()
                    planUnit.text = resources.getString(R.string.fl)
                }
                // The bar clamps the position to its min and max, so a result outside the range is
                // saved as the nearest end.
                seekbar.progress = progress.toInt()
            }
        })
        // The dialog is created before the OK listener so the listener can dismiss it.
        val b = dialogBuilder.create()
        okBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val user = mProfileManager.user!!
                // In ml mode the bar value is stored as it is. In fl mode it is converted back to
                // ml and truncated, so the stored goal is always in ml.
                if (user.volumeUnitType == 1)
                    user.totalDrinkNorma = seekbar.progress
                else
                    user.totalDrinkNorma = Utils.flToMl(seekbar.progress).toInt()
                mProfileManager.user = user
                init()
                // Tells other screens that the goal changed so they can reload their totals.
                BusHelper.post(BusHelper.OnHomeRefresh())
                BusHelper.post(BusHelper.OnHistoryRefresh())
                b.dismiss()
            }
        })
        b.show()
    }

    /**
     * Lets the user pick the weight and volume display units. Only the unit codes change; the
     * stored kg weight and ml goal stay the same.
     */
    private fun showChangeUnitDialog() {
        val dialogBuilder = AlertDialog.Builder(context!!, R.style.DialogTheme2)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_change_unit_layout, null)
        dialogBuilder.setView(dialogView)
        val okBtn = dialogView.findViewById<Button>(R.id.ok_btn)
        val cancel = dialogView.findViewById<Button>(R.id.cancel)
        val weightGroup = dialogView.findViewById<RadioGroup>(R.id.weight_group)
        val volumeGroup = dialogView.findViewById<RadioGroup>(R.id.volume_group)
        // This one user object is captured for the dialog's whole life. OK edits and saves it even
        // if the profile changed elsewhere meanwhile.
        val user = mProfileManager.user!!
        // Pre-selects the radios from the stored codes. A code other than 1 or 2 leaves that group
        // unchecked.
        if (user.weightUnitType == 1) weightGroup.check(R.id.rb_kg)
        else if (user.weightUnitType == 2) weightGroup.check(R.id.rb_lbs)
        if (user.volumeUnitType == 1) volumeGroup.check(R.id.rb_ml)
        else if (user.volumeUnitType == 2) volumeGroup.check(R.id.rb_fl)
        val b = dialogBuilder.create()
        okBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                logger.logEvent("unit_change")
                firebaseAnalytics.logEvent("unit_change", null)
                // Anything other than the kg or ml radio, including no selection, is saved as code
                // 2.
                user.weightUnitType = if (weightGroup.checkedRadioButtonId == R.id.rb_kg) 1 else 2
                user.volumeUnitType = if (volumeGroup.checkedRadioButtonId == R.id.rb_ml) 1 else 2
                // Saving first lets init() and the posted refresh events see the new units.
                mProfileManager.user = user
                init()
                BusHelper.post(BusHelper.OnHomeRefresh())
                BusHelper.post(BusHelper.OnHistoryRefresh())
                b.dismiss()
            }
        })

        cancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                b.dismiss()
            }
        })

        b.show()
    }

    /**
     * Edits the reminder interval in minutes, using preset radios or a custom number field. The
     * result is stored in notificationType.
     */
    private fun showScheduleDialog() {
        val dialogBuilder = AlertDialog.Builder(context!!, R.style.DialogTheme2)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_change_notification, null)
        dialogBuilder.setView(dialogView)
        val progress1 = dialogView.findViewById<TextView>(R.id.plan1)
        val okBtn = dialogView.findViewById<Button>(R.id.ok_btn)
        val cancel = dialogView.findViewById<Button>(R.id.cancel)
        val mRadioGroup = dialogView.findViewById<RadioGroup>(R.id.rb_group)
        val editText = dialogView.findViewById<EditText>(R.id.edt_min)
        // Captured once; the OK handler edits and saves this same object.
        val user = mProfileManager.user!!
        // A preset value checks its radio. Any other value leaves the radios unchecked and copies
        // the number into the custom field.
        when (user.notificationType) {
            15 -> mRadioGroup.check(R.id.min15)
            30 -> mRadioGroup.check(R.id.min30)
            45 -> mRadioGroup.check(R.id.min45)
            60 -> mRadioGroup.check(R.id.min60)
            90 -> mRadioGroup.check(R.id.min90)
            else -> editText.setText(user.notificationType.toString())
        }
        val b = dialogBuilder.create()
        // Long press on the title reveals the custom interval field
        progress1.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                editText.visibility = View.VISIBLE
                return true
            }
        })

        okBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // No checked radio leaves notificationType as it was, so pressing OK with nothing
                // changed keeps the old interval.
                when (mRadioGroup.checkedRadioButtonId) {
                    R.id.min15 -> user.notificationType = 15
                    R.id.min30 -> user.notificationType = 30
                    R.id.min45 -> user.notificationType = 45
                    R.id.min60 -> user.notificationType = 60
                    R.id.min90 -> user.notificationType = 90
                }
                // A non-empty custom interval overrides the radio choice, but only while the field
                // is visible. That field is revealed by a long press or was filled from an earlier
                // custom value. An entry that is not a whole number in Int range is ignored.
                if (editText.visibility == View.VISIBLE && !editText.text.isNullOrEmpty()) {
                    user.notificationType = editText.text.toString().toIntOrNull() ?: user.notificationType
                }
                // The chosen interval and the manager are handed to runAlert before the profile is
                // saved. This call therefore sees the new interval only through its argument.
                NotificationsAndDialogs.runAlert(context!!, user.notificationType, mProfileManager)
                // Saved after runAlert, then the dialog closes and the labels are redrawn.
                mProfileManager.user = user
                b.dismiss()
                init()
            }
        })

        cancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                b.dismiss()
            }
        })

        b.show()
    }

    /**
     * Switches the stored gender between 0 (female) and 1 (male) and asks the manager to rebuild
     * the drink goal.
     */
    private fun showChangeGenderDialog() {
        val dialogBuilder = AlertDialog.Builder(context!!, R.style.DialogTheme2)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_change_gender, null)
        dialogBuilder.setView(dialogView)
        val okBtn = dialogView.findViewById<Button>(R.id.ok_btn)
        val cancel = dialogView.findViewById<Button>(R.id.cancel)
        val female = dialogView.findViewById<RadioButton>(R.id.rb_female)
        val male = dialogView.findViewById<RadioButton>(R.id.rb_male)
        val user = mProfileManager.user!!
        // Any stored value other than 0 pre-selects male.
        if (user.gender == 0) female.isChecked = true
        else male.isChecked = true
        val b = dialogBuilder.create()
        okBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Only the female radio is tested, so any other state saves 1.
                user.gender = if (female.isChecked) 0 else 1
                mProfileManager.user = user
                // Called after the new gender is stored. init() follows so the goal label shows
                // whatever the manager holds afterwards.
                mProfileManager.createNormaDrink()
                init()
                BusHelper.post(BusHelper.OnHomeRefresh())
                BusHelper.post(BusHelper.OnHistoryRefresh())
                b.dismiss()
            }
        })
        cancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                b.dismiss()
            }
        })

        b.show()
    }

    /**
     * Edits the weight with two wheel pickers, one for the number and one for the unit. The weight
     * is always stored in kg, and the chosen unit is stored as the display unit.
     */
    private fun showChangeWeightDialog() {
        val user = mProfileManager.user!!
        // The dialog is themed on the activity; the !! throws if the fragment is detached.
        val dialogBuilder = AlertDialog.Builder(activity!! as Context, R.style.DialogTheme2)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_change_weight, null)
        dialogBuilder.setView(dialogView)
        val okBtn = dialogView.findViewById<Button>(R.id.ok_btn)
        val cancel = dialogView.findViewById<ImageButton>(R.id.cancel)
        val weightPicker = dialogView.findViewById<WheelPicker>(R.id.weight_picker)
        val unitPicker = dialogView.findViewById<WheelPicker>(R.id.unit_picker)
        // The unit wheel takes its entries from WeightPickerAdapter. The code below compares them
        // to the strings "kg" and "lbs".
        unitPicker.adapter = WeightPickerAdapter() as WheelAdapter
        // The number wheel ranges over 10 to 400 in kg or 22 to 880 in lbs. A unit code other than
        // 1 or 2 leaves both wheels unpositioned.
        if (user.weightUnitType == 1) {
            unitPicker.scrollToValue("kg")
            weightPicker.min = 10
            weightPicker.max = 400
            weightPicker.scrollToValue(user.weight.toString())
        } else if (user.weightUnitType == 2) {
            unitPicker.scrollToValue("lbs")
            weightPicker.min = 22
            weightPicker.max = 880
            weightPicker.scrollToValue(Utils.kgToLbs(user.weight).toString())
        }
        // Switching the unit converts the shown weight and its range
        unitPicker.setOnValueChangeListener(object : OnValueChangeListener {
            override fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String) {
                // Converts the number currently shown into the new unit and scrolls to it, so
                // switching does not change the weight itself. Only the range and the shown unit
                // change.
                if (newVal == "kg") {
                    weightPicker.min = 10
                    weightPicker.max = 400
                    weightPicker.scrollToValue(
                        Utils.lbsToKg(weightPicker.currentItem.toInt()).toString()
                    )
                    weightPicker.invalidate()
                } else {
                    weightPicker.min = 22
                    weightPicker.max = 880
                    weightPicker.scrollToValue(
                        Utils.kgToLbs(weightPicker.currentItem.toInt()).toString()
                    )
                    weightPicker.invalidate()
                }
            }
        })

        val b = dialogBuilder.create()
        okBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The unit wheel decides the saved unit code: "kg" gives 1 and any other entry
                // gives 2.
                if (unitPicker.currentItem == "kg")
                    user.weightUnitType = 1
                else
                    user.weightUnitType = 2

                // In lbs mode the wheel value goes through Utils.lbsToKg before storing, so weight
                // stays in kg.
                if (user.weightUnitType == 1)
                    user.weight = weightPicker.currentItem.toInt()
                else
                    user.weight = Utils.lbsToKg(weightPicker.currentItem.toInt())
                mProfileManager.user = user
                // Weight is saved first, then the goal is rebuilt and the labels and other screens
                // refreshed.
                mProfileManager.createNormaDrink()
                init()
                BusHelper.post(BusHelper.OnHomeRefresh())
                BusHelper.post(BusHelper.OnHistoryRefresh())
                b.dismiss()
            }
        })
        // Cancel dismisses without saving; the wheel changes made so far are discarded.
        cancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                b.dismiss()
            }
        })
        b.show()
    }
}
