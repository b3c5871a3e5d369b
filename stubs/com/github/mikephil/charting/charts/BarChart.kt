// Stand-in for MPAndroidChart (JitPack) BarChart: axes, labels and legend around the bars its renderer draws.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.ComponentBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.max
import kotlin.math.min

class BarChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val animator = ChartAnimator { postInvalidateOnAnimation() }
    val viewPortHandler = ViewPortHandler()
    var renderer = BarChartRenderer(this, animator, viewPortHandler)
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val xAxis = XAxis()
    val legend = Legend()
    /**
     * The description is kept but never drawn here, while MPAndroidChart draws its text at the
     * bottom right.
     */
    val description = Description()
    var data: BarData? = null
    private var scaleOn = true
    private var touchOn = true
    private var gridBackground = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density
    private val gap = 4 * density
    private var xMin = 0f
    private var xMax = 1f
    private var yMin = 0f
    private var yMax = 1f

    fun animateY(durationMillis: Int) = animator.animateY(durationMillis)
    /**
     * The scale and touch flags are stored and never read, since this view handles no touch; in
     * MPAndroidChart they switch pinch zoom and gestures.
     */
    fun setScaleEnabled(on: Boolean) { scaleOn = on }
    fun setTouchEnabled(on: Boolean) { touchOn = on }
    fun setDrawGridBackground(on: Boolean) { gridBackground = on }

    fun pixelX(x: Float) = viewPortHandler.contentRect.let { it.left + (x - xMin) / (xMax - xMin) * it.width() }
    fun pixelY(y: Float) = viewPortHandler.contentRect.let { it.bottom - (y - yMin) / (yMax - yMin) * it.height() }

    override fun onDraw(c: Canvas) {
        // With no data nothing is drawn, unlike MPAndroidChart, which shows its no-data text.
        val data = data ?: return
        val entries = data.dataSets.flatMap { it.entries }
        xMin = xAxis.minimum ?: ((entries.minOfOrNull { it.x } ?: 0f) - data.barWidth / 2)
        xMax = max(xMin + 1, xAxis.maximum ?: ((entries.maxOfOrNull { it.x } ?: 0f) + data.barWidth / 2))
        yMin = axisLeft.minimum ?: min(0f, entries.minOfOrNull { it.y } ?: 0f)
        yMax = max(yMin + 1, axisLeft.maximum ?: (entries.maxOfOrNull { it.y } ?: 0f))
        val xLabels = if (xAxis.isEnabled && xAxis.drawLabels) xAxis.textSize * density + 2 * gap else gap
        val bottomX = xAxis.position == XAxis.XAxisPosition.BOTTOM
        val legendHeight = if (legend.isEnabled) max(legend.formSize, legend.textSize) * density + 2 * gap else 0f
        val r = viewPortHandler.contentRect
        r.set(axisWidth(axisLeft), if (bottomX) gap else xLabels, width - axisWidth(axisRight),
            height - legendHeight - if (bottomX) xLabels else gap)
        if (gridBackground) {
            paint.style = Paint.Style.FILL
            paint.color = Color.rgb(240, 240, 240)
            c.drawRect(r, paint)
        }
        drawYAxis(c, axisLeft, r.left, Paint.Align.RIGHT, -gap)
        drawYAxis(c, axisRight, r.right, Paint.Align.LEFT, gap)
        val y = if (bottomX) r.bottom else r.top
        if (xAxis.isEnabled) {
            // X labels sit only at the entries' x values, ignoring the labelCount and granularity
            // MPAndroidChart places them by.
            for (x in entries.map { it.x }.distinct().filter { it in xMin..xMax }) {
                if (xAxis.drawGridLines) line(c, xAxis, pixelX(x), r.top, pixelX(x), r.bottom, xAxis.gridColor)
                if (xAxis.drawLabels) {
                    text(xAxis, Paint.Align.CENTER)
                    c.drawText(xAxis.label(x), pixelX(x), if (bottomX) y + gap + paint.textSize else y - gap, paint)
                }
            }
            if (xAxis.drawAxisLine) line(c, xAxis, r.left, y, r.right, y, xAxis.axisLineColor)
        }
        renderer.drawData(c)
        if (legend.isEnabled) {
            var left = r.left
            val size = legend.formSize * density
            for (set in data.dataSets) {
                paint.style = Paint.Style.FILL
                paint.color = set.palette[0]
                c.drawRect(left, height - gap - size, left + size, height - gap, paint)
                text(legend, Paint.Align.LEFT)
                c.drawText(set.label, left + size + gap, height - gap, paint)
                left += size + 2 * gap + paint.measureText(set.label)
            }
        }
    }

    private fun axisWidth(axis: YAxis): Float {
        if (!axis.isEnabled || !axis.drawLabels) return gap
        text(axis, Paint.Align.LEFT)
        return 2 * gap + max(paint.measureText(axis.label(yMin)), paint.measureText(axis.label(yMax)))
    }

    private fun drawYAxis(c: Canvas, axis: YAxis, x: Float, align: Paint.Align, shift: Float) {
        if (!axis.isEnabled) return
        val r = viewPortHandler.contentRect
        // Y labels are split evenly, not rounded to the library's significant-digit intervals, and
        // forceLabels is ignored.
        val step = max((yMax - yMin) / max(axis.labelCount, 1), axis.granularity)
        var v = yMin
        while (v <= yMax + step / 1000) {
            if (axis.drawGridLines) line(c, axis, r.left, pixelY(v), r.right, pixelY(v), axis.gridColor)
            if (axis.drawLabels) {
                text(axis, align)
                c.drawText(axis.label(v), x + shift, pixelY(v) + paint.textSize / 3, paint)
            }
            v += step
        }
        if (axis.drawAxisLine) line(c, axis, x, r.top, x, r.bottom, axis.axisLineColor)
    }

    private fun text(component: ComponentBase, align: Paint.Align) {
        paint.style = Paint.Style.FILL
        paint.color = component.textColor
        paint.textSize = component.textSize * density
        paint.typeface = component.typeface
        paint.textAlign = align
    }

    private fun line(c: Canvas, axis: AxisBase, x0: Float, y0: Float, x1: Float, y1: Float, color: Int) {
        paint.style = Paint.Style.STROKE
        paint.color = color
        paint.strokeWidth = axis.gridLineWidth * density
        c.drawLine(x0, y0, x1, y1, paint)
    }
}
