// Stand-in for MPAndroidChart (JitPack) BarChartRenderer: draws one rectangle per entry, grown by the animator.
package com.github.mikephil.charting.renderer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.utils.ViewPortHandler

open class BarChartRenderer(
    protected val chart: BarChart,
    protected val animator: ChartAnimator,
    protected val viewPortHandler: ViewPortHandler,
) {
    protected val renderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    fun drawData(c: Canvas) {
        val data = chart.data ?: return
        val density = chart.resources.displayMetrics.density
        c.save()
        c.clipRect(viewPortHandler.contentRect)
        for (set in data.dataSets) set.entries.forEachIndexed { i, e ->
            val half = data.barWidth / 2
            val bar = RectF(chart.pixelX(e.x - half), chart.pixelY(e.y * animator.phaseY), chart.pixelX(e.x + half), chart.pixelY(0f))
            bar.sort()
            renderPaint.color = set.palette[i % set.palette.size]
            drawBar(c, bar, renderPaint)
            if (data.valuesOn) {
                valuePaint.color = data.valueColor
                valuePaint.textSize = data.valueSize * density
                // Values print via Float.toString instead of through a value formatter as in
                // MPAndroidChart.
                c.drawText(e.y.toString(), bar.centerX(), bar.top - 2 * density, valuePaint)
            }
        }
        c.restore()
    }

    protected open fun drawBar(c: Canvas, bar: RectF, paint: Paint) = c.drawRect(bar, paint)
}
