// Stand-in for the super_rabbit WheelPicker library (JCenter, retired): supplies the picker's values.
package com.super_rabbit.wheel_picker

interface WheelAdapter {
    fun getValue(position: Int): String
    fun getPosition(vale: String): Int
    fun getTextWithMaximumLength(): String
    fun getMaxIndex(): Int
    fun getMinIndex(): Int
}
