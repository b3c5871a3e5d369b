/*
 * Supplies a two-entry wheel of weight units for the picker: index 0 is kg and 1 is lbs, unknown
 * labels map to 0, and other indices give an empty string.
 */
package com.ab.drinkwaterapp.ui.adapters

import com.super_rabbit.wheel_picker.WheelAdapter

class WeightPickerAdapter : WheelAdapter {
    override fun getPosition(vale: String): Int {
        return when (vale) {
            "kg" -> 0
            "lbs" -> 1
            else -> 0
        }
    }

    override fun getMaxIndex(): Int {
        return 1
    }

    override fun getMinIndex(): Int {
        return 0
    }

    override fun getTextWithMaximumLength(): String {
        return "kg"
    }

    override fun getValue(position: Int): String {
        return when (position) {
            0 -> "kg"
            1 -> "lbs"
            else -> ""
        }
    }

}
