/*
 * Listens to the daily drink goal seek bar, keeping its value at or above
 * ConstantsCommon.MIN_DRINK_NORM and showing it next to a unit label chosen by the model's volume
 * unit setting. Only progress changes are handled; touch start and stop do nothing.
 */
package com.ab.drinkwaterapp.screens.settings

import android.widget.SeekBar
import android.widget.TextView
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.consts.ConstantsCommon
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.utils.Utils

class DailyDrinkGoalSeekBarListener(private val bar: SeekBar,
                                    private val model: StateModel,
                                    private val valueText: TextView,
                                    private val valueUnitText: TextView,
                                    private val fragment: SettingsFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        var actualProgress = progress
        // A progress below the minimum is raised to it, and writing bar.progress moves the thumb
        // so the bar never rests below the minimum.
        if (actualProgress < ConstantsCommon.MIN_DRINK_NORM) {
            actualProgress = ConstantsCommon.MIN_DRINK_NORM
            bar.progress = actualProgress
        }
        if (model.settings.volumeUnitType == MeasurementSystem.METRIC) {
            valueText.text = actualProgress.toString()
            valueUnitText.text = fragment.resources.getString(R.string.ml)
        } else {
            // The bar stays in millilitres, so the imperial branch converts the clamped value only
            // for display.
            val fl = Utils.mlTofl(actualProgress)
            valueText.text = fl.toString()
            valueUnitText.text = fragment.resources.getString(R.string.fl)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // no op
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        //no op
    }
}
