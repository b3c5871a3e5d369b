package com.ab.drinkwaterapp.utils.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/** Draws each bar as a rectangle with corners rounded by the radius set in [setmRadius], in pixels. */
class RoundedBarChartRenderer(chart: BarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Corners stay square until setmRadius is called.
     */
    private var radius = 0f

    fun setmRadius(radius: Float) {
        this.radius = radius
    }

    /**
     * The same radius is used on both axes. A new radius shows on the next redraw.
     */
    override fun drawBar(c: Canvas, bar: RectF, paint: Paint) = c.drawRoundRect(bar, radius, radius, paint)
}
