// Stand-in for MPAndroidChart (JitPack) BarDataSet: entries, label and bar colours.
package com.github.mikephil.charting.data

import android.graphics.Color

class BarDataSet(val entries: List<BarEntry>, val label: String) {
    internal var palette = intArrayOf(Color.rgb(140, 234, 255))

    fun setColors(vararg colors: Int) { palette = colors }
}
