// Stand-in for MPAndroidChart (JitPack) ViewPortHandler: the area of the chart the bars are drawn in.
package com.github.mikephil.charting.utils

import android.graphics.RectF

class ViewPortHandler {
    val contentRect = RectF()
}
