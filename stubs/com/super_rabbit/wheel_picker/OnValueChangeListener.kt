// Stand-in for the super_rabbit WheelPicker library (JCenter, retired): told when the picked value changes.
package com.super_rabbit.wheel_picker

interface OnValueChangeListener {
    fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String)
}
