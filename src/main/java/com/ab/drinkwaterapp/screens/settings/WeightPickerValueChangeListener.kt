/*
 * Keeps a weight WheelPicker in step with a unit picker. When the selected unit changes, it swaps
 * the weight range and scrolls to the current weight converted into the new unit.
 */
package com.ab.drinkwaterapp.screens.settings

import com.ab.drinkwaterapp.utils.Utils
import com.super_rabbit.wheel_picker.WheelPicker
import com.super_rabbit.wheel_picker.OnValueChangeListener

class WeightPickerValueChangeListener(private val weightPicker: WheelPicker) : OnValueChangeListener {
    override fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String) {
        // Any newVal other than "kg" takes the pounds branch. For example, switching to "kg"
        // treats the shown number as pounds and converts it through Utils.lbsToKg.
        if (newVal == "kg") {
            weightPicker.setMin(10)
            weightPicker.setMax(400)
            weightPicker.scrollToValue(Utils.lbsToKg(weightPicker.currentItem.toInt()).toString())
            weightPicker.invalidate()
        } else {
            weightPicker.setMin(22)
            weightPicker.setMax(880)
            weightPicker.scrollToValue(Utils.kgToLbs(weightPicker.currentItem.toInt()).toString())
            weightPicker.invalidate()
        }
    }
}
