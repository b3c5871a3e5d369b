/*
 * Runs a first-run setup screen that collects gender, weight, wake-up time and bedtime into one
 * `User` object held by the activity and passes it to `ProfileManager`. `onCreate` binds views and
 * injects the manager, styles the gender tabs, and picks the unit from `UnitLocale.default`. It
 * then wires click listeners: time pickers, a weight dialog and a register button, all writing to
 * the same `user`. The code treats `user.weight` as kilograms and converts to pounds only for
 * display and picker values. Unit type 1 means kg and 2 means lbs.
 */
package com.ab.drinkwaterapp.ui.activity

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import april.yun.JPagerSlidingTabStrip

import butterknife.BindView
import butterknife.ButterKnife

import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.adapters.WeightPickerAdapter
import com.ab.drinkwaterapp.ui.gidration_plan.GenerationPlan1
import com.ab.drinkwaterapp.ui.main.NotificationsAndDialogs
import com.ab.drinkwaterapp.utils.UnitLocale
import com.ab.drinkwaterapp.utils.Utils
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.super_rabbit.wheel_picker.OnValueChangeListener
import com.super_rabbit.wheel_picker.WheelPicker

import javax.inject.Inject

class SetupActivity : BaseActivity() {
    @Inject
    lateinit var mProfileManager: ProfileManager

    @BindView(R.id.tabs)
    lateinit var tabs: JPagerSlidingTabStrip

    @BindView(R.id.weight_value)
    lateinit var weightValue: TextView

    @BindView(R.id.wakeup)
    lateinit var wakeup: TextView

    @BindView(R.id.bedtime)
    lateinit var bedtime: TextView

    @BindView(R.id.register)
    lateinit var register: Button
    /**
     * Shared by every listener below. Time picks push it to `mProfileManager` at once, while
     * gender and weight changes reach the manager only on a later time pick or on register.
     */
    var user = User()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setup)

        // Binding must run before any bound view is touched, and injection before a listener can
        // read `mProfileManager`, so both come first.
        ButterKnife.bind(this)
        dagger {
            it.inject(this)
        }

        hideStatusBar()

        FirebaseAnalytics.getInstance(this)
        AppEventsLogger.newLogger(this@SetupActivity)
        // Sizes are given in dp and converted to pixels, so the tab text, indicator height and
        // corner radius scale with screen density.
        tabs.tabStyleDelegate.setJTabStyle(0).setTabTextColor(Color.parseColor("#ffffff")
        ).setTextColor(intArrayOf(Color.parseColor("#ffffff"), Color.parseColor("#434866"))
        ).setTextAllCaps(true).setTabTextSize(Utils.convertDpToPixel(14f, this).toInt()
        ).setFrameColor(Color.parseColor("#D9DADF")
        ).setBackgroundColor(Color.parseColor("#D9DADF")
        ).setShouldExpand(true
        ).setIndicatorColor(Color.parseColor("#1777e7")
        ).setIndicatorHeight(Utils.convertDpToPixel(40f, this).toInt()
        ).setCornerRadio(Utils.convertDpToPixel(80f, this).toInt())
        // Title order matters: female is page 0 and male page 1, which `onPageSelected` maps to
        // gender 0 and 1.
        tabs.bindTitles(arrayOf(getString(R.string.female), getString(R.string.male)))

        // A default of 2 sets both volume and weight units to pounds-style units; any other value,
        // including unknown ones, falls back to 1.
        if (UnitLocale.default == 2) {
            user.volumeUnitType = 2
            user.weightUnitType = 2
        } else {
            user.volumeUnitType = 1
            user.weightUnitType = 1
        }

        // With unit 2 the stored kilogram value is converted for display, so a weight of 70 shows
        // as `kgToLbs(70)` followed by the lbs label.
        if (user.weightUnitType == 1) weightValue.text = user.weight.toString() + " " + resources.getString(R.string.kg) else if (user.weightUnitType == 2) weightValue.text = Utils.kgToLbs(user.weight).toString() + " " + resources.getString(R.string.lbs)
        weightValue.setOnClickListener { showChangeWeightDialog() }
        wakeup.setOnClickListener {
            val mTimePicker: TimePickerDialog
            // The picker always opens at 08:00 in 24-hour mode, not at a previously chosen time.
            // `%02d` pads values, so 7:05 is stored as the strings "07" and "05".
            mTimePicker = TimePickerDialog(this, TimePickerDialog.OnTimeSetListener { timePicker, selectedHour, selectedMinute ->
                val hr = String.format("%02d", selectedHour)
                val min = String.format("%02d", selectedMinute)
                user.wakeupHour = hr
                user.wakeupMin = min
                mProfileManager.user = user
                wakeup.text = user.wakeupHour.toString() + ":" + user.wakeupMin.toString()
            }, 8, 0, true) //Yes 24 hour time
            mTimePicker.show()
        }
        bedtime.setOnClickListener {
            val mTimePicker: TimePickerDialog
            // Same flow as wake-up, but the picker opens at 22:00 and fills the bedtime fields.
            mTimePicker = TimePickerDialog(this, TimePickerDialog.OnTimeSetListener { timePicker, selectedHour, selectedMinute ->
                val hr = String.format("%02d", selectedHour)
                val min = String.format("%02d", selectedMinute)
                user.bedtimeHour = hr
                user.bedtimeMin = min
                mProfileManager.user = user
                bedtime.text = user.bedtimeHour.toString() + ":" + user.bedtimeMin.toString()
            }, 22, 0, true) //Yes 24 hour time
            mTimePicker.show()
        }

        tabs.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, l: Int) {}
            // Only page 0 means gender 0; any other page index is stored as 1.
            override fun onPageSelected(i: Int) {
                if (i == 0) {
                    user.gender = 0
                } else {
                    user.gender = 1
                }
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })

        register.setOnClickListener {
            // Saving here also covers gender and weight changes that no time pick has pushed yet.
            // The next screen replaces the container without a back-stack entry.
            mProfileManager.user = user
            NotificationsAndDialogs.runAlert(this@SetupActivity, 60, mProfileManager)
            addFragment(GenerationPlan1(), false)
        }
    }

    /**
     * show change weight dialog
     */
    private fun showChangeWeightDialog() {
        val builder: AlertDialog.Builder
        builder = AlertDialog.Builder(this, R.style.DialogTheme2)
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_change_weight, null)
        builder.setView(view)
        val okBtn = view.findViewById<View>(R.id.ok_btn) as Button
        val cancelBtn = view.findViewById<View>(R.id.cancel) as ImageButton
        val weightPicker = view.findViewById<View>(R.id.weight_picker) as WheelPicker
        val metricPicker = view.findViewById<View>(R.id.unit_picker) as WheelPicker
        metricPicker.setAdapter(WeightPickerAdapter())
        // The ranges are 10–400 kg, or 22–880 lbs from `(10 * 2.2).toInt()` and `(400 *
        // 2.2).toInt()`. The wheel then opens on the current weight in the chosen unit.
        if (user.weightUnitType == 1) {
            metricPicker.scrollToValue("kg")
            weightPicker.setMin(10)
            weightPicker.setMax(400)
            weightPicker.scrollToValue(user.weight.toString())
        } else if (user.weightUnitType == 2) {
            metricPicker.scrollToValue("lbs")
            weightPicker.setMin((10 * 2.2).toInt())
            weightPicker.setMax((400 * 2.2).toInt())
            weightPicker.scrollToValue(Utils.kgToLbs(user.weight).toString())
        }
        // Switching unit reads the current wheel value in the old unit and converts it. For
        // example, 154 on the lbs wheel becomes `lbsToKg(154)` on the kg wheel, so the chosen
        // weight carries over.
        metricPicker.setOnValueChangeListener(object : OnValueChangeListener {
            override fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String) {
                if (newVal == "kg") {
                    weightPicker.setMin(10)
                    weightPicker.setMax(400)
                    weightPicker.scrollToValue(Utils.lbsToKg(weightPicker.getCurrentItem().toInt()).toString())
                    weightPicker.invalidate()
                } else {
                    weightPicker.setMin((10 * 2.2).toInt())
                    weightPicker.setMax((400 * 2.2).toInt())
                    weightPicker.scrollToValue(Utils.kgToLbs(weightPicker.getCurrentItem().toInt()).toString())
                    weightPicker.invalidate()
                }
            }
        })
        val alertDialog = builder.create()
        // The unit comes from the unit wheel, and the weight is always stored back as kilograms; a
        // pounds value goes through `lbsToKg`. The label is then refreshed in the chosen unit.
        okBtn.setOnClickListener { // set unit type
            if (metricPicker.getCurrentItem() == "kg") {
                user.weightUnitType = 1
            } else {
                user.weightUnitType = 2
            }

            // create value for weight
            if (user.weightUnitType == 1) {
                user.weight = weightPicker.getCurrentItem().toInt()
            } else {
                user.weight = Utils.lbsToKg(weightPicker.getCurrentItem().toInt())
            }
            if (user.weightUnitType == 1) weightValue.text = user.weight.toString() + " " + resources.getString(R.string.kg) else if (user.weightUnitType == 2) weightValue.text = Utils.kgToLbs(user.weight).toString() + " " + resources.getString(R.string.lbs)
            alertDialog.dismiss()
        }
        // Cancelling leaves `user` untouched, because nothing is written until OK is pressed.
        cancelBtn.setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()
    }

    /**
     * Replaces whatever is in `R.id.container`. When `backStack` is true the entry is named by the
     * fragment's tag, which may be null for a new fragment.
     */
    protected fun addFragment(fragment: Fragment, backStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        if (backStack) {
            transaction.addToBackStack(fragment.tag)
        }
        transaction.commit()
    }
}
