/*
 * Robolectric tests of the first-run flow from the launcher: the setup button, gender and weight,
 * wake and bed times, the weather and workout tabs, the generated plan and the home screen.
 * Helpers click views by id, optionally a child by index, and fill time pickers. Each step ends
 * with AppDriver.settle, so navigation and saving finish before the next one. The checks compare
 * the saved StateModel and the computed daily goal with hand-worked formulas.
 */
package com.ab.drinkwaterapp.screens

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ab.drinkwaterapp.AppDriver
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.enums.Gender
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.enums.WeatherType
import com.ab.drinkwaterapp.enums.WorkoutIntensity
import com.ab.drinkwaterapp.ui.MainActivity
import com.super_rabbit.wheel_picker.WheelPicker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FirstRunSetupTest {

    /**
     * With child set, clicks that child of the ViewGroup; the tab strips are driven this way by
     * index.
     */
    private fun ActivityController<MainActivity>.click(id: Int, child: Int? = null) {
        val view = get().findViewById<View>(id)
        (if (child == null) view else (view as ViewGroup).getChildAt(child)).performClick()
        AppDriver.settle()
    }

    /**
     * Clicking the field is expected to open a TimePickerDialog as the latest dialog, and its
     * positive button confirms the time.
     */
    private fun pickTime(field: Int, activity: ActivityController<MainActivity>, hour: Int, minute: Int) {
        activity.click(field)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(hour, minute)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        AppDriver.settle()
    }

    /**
     * Used by both tests; it also checks that the first button leads to gender setup.
     */
    private fun launchToGenderSetup() = AppDriver.launch().apply {
        click(R.id.setupGenderActionBtn)
        assertEquals(R.id.genderSetupFragment, AppDriver.destination(this))
    }

    @Test
    fun setupFromLauncherSavesProfileAndComputedGoal() {
        val activity = launchToGenderSetup()

        // Child 1 of the gender tab picks male, as the state check below expects.
        activity.click(R.id.setup_gender_gender_tab, 1)
        activity.click(R.id.setup_gender_weight_tab)
        // The weight dialog's pickers are set to kg and 80, which the check below reads as 80 000
        // g.
        ShadowDialog.getLatestDialog().run {
            findViewById<WheelPicker>(R.id.unit_picker).scrollToValue("kg")
            findViewById<WheelPicker>(R.id.weight_picker).scrollToValue("80")
            findViewById<View>(R.id.ok_btn).performClick()
        }
        AppDriver.settle()
        pickTime(R.id.wakeup, activity, 7, 30)
        pickTime(R.id.bedtime, activity, 23, 15)
        activity.click(R.id.setup_gender_action_btn)
        assertEquals(R.id.weatherSportsFragment, AppDriver.destination(activity))

        // Child 2 of each strip picks hot weather and hard workout.
        activity.click(R.id.tabsWeather, 2)
        activity.click(R.id.tabsWorkout, 2)
        // On this screen the button's id is setupGenderActionBtn, unlike setup_gender_action_btn
        // on the gender screen.
        activity.click(R.id.setupGenderActionBtn)
        assertEquals(R.id.generationPlan1, AppDriver.destination(activity))
        // generationPlan1 moves on by itself within two seconds of looper time.
        AppDriver.settle(2_000)
        assertEquals(R.id.generationPlan2, AppDriver.destination(activity))
        // With ml chosen the goal reads 80 × (35 + 5 + 4) + 500 = 4020.
        activity.click(R.id.rb_ml_install)
        assertEquals("4020", activity.get().findViewById<TextView>(R.id.plan2_norm_value).text.toString())
        activity.click(R.id.ok_btn)
        assertEquals(R.id.homeFragment, AppDriver.destination(activity))

        // Defaults: male 35 ml/kg, hot weather +5, hard workout +4 ml/kg and +500 ml.
        val state = AppDriver.state()
        assertEquals(Gender.Male, state.user.gender)
        assertEquals(80_000L, state.user.weight.grams)
        assertEquals(listOf(7, 30, 23, 15), state.lifestyle.run { listOf(wakeupHour, wakeupMinute, bedtimeHour, bedtimeMinute) })
        assertEquals(WeatherType.HOT, state.lifestyle.weatherType)
        assertEquals(WorkoutIntensity.HARD, state.lifestyle.workoutIntensity)
        assertEquals(MeasurementSystem.METRIC, state.settings.weightUnitType)
        assertEquals(MeasurementSystem.METRIC, state.settings.volumeUnitType)
        assertEquals(80L * (35 + 5 + 4) + 500, state.drink.dailyDrinkNorm)
        // The reminder interval set by the setup is 60 minutes.
        assertEquals(60L, state.settings.alertTimeIntervalMin)
    }

    @Test
    fun withoutChosenWeightSetupGoesOnWithDefaultWeight() {
        val activity = launchToGenderSetup()
        activity.click(R.id.setup_gender_action_btn)
        assertEquals(R.id.weatherSportsFragment, AppDriver.destination(activity))
        // No tab is clicked here, so normal weather and light workout stay selected.
        activity.click(R.id.setupGenderActionBtn)
        AppDriver.settle(2_000)
        assertEquals(R.id.generationPlan2, AppDriver.destination(activity))
        // The code has no weight check: the default 60 kg female, normal weather, light workout (31 + 2 ml/kg, +250 ml).
        assertEquals(60_000L, AppDriver.state().user.weight.grams)
        // 60 × 33 + 250 = 2230 ml.
        assertEquals(60L * (31 + 2) + 250, AppDriver.state().drink.dailyDrinkNorm)
    }
}
