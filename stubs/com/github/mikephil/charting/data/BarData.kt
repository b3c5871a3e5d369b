// Stand-in for MPAndroidChart (JitPack) BarData: the data sets and how their bars and values are drawn.
package com.github.mikephil.charting.data

import android.graphics.Color

class BarData(vararg sets: BarDataSet) {
    val dataSets = sets.toList()
    var barWidth = 0.85f
    internal var valueColor = Color.BLACK
    internal var valueSize = 9f
    internal var valuesOn = true

    fun setValueTextColor(color: Int) { valueColor = color }
    fun setValueTextSize(size: Float) { valueSize = size }
    fun setDrawValues(on: Boolean) { valuesOn = on }
}
