// Stand-in for MPAndroidChart (JitPack) IndexAxisValueFormatter: the label at the value's index.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase
import kotlin.math.roundToInt

class IndexAxisValueFormatter(private val values: Array<String>) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String = values.getOrElse(value.roundToInt()) { "" }
}
