/*
 * Draws a circular fill gauge. Each setter stores one of unit, max or progress and calls
 * invalidate, so onDraw repaints from those three fields. onDraw fills the circle from its bottom
 * up to the share progress / max. It then strokes a ring just inside the edge and writes the value
 * and unit in the centre.
 */
package com.ab.drinkwaterapp.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/** A circle filled with water up to progress / max, with "progress unit" written in its middle. */
class YPWaveView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var unit = ""
    private var max: Number = 0
    private var progress: Number = 0

    fun setUnit(unit: String) {
        this.unit = unit
        invalidate()
    }

    fun setMax(max: Number) {
        this.max = max
        invalidate()
    }

    fun setProgress(progress: Number) {
        this.progress = progress
        invalidate()
    }

    override fun onDraw(c: Canvas) {
        val r = min(width, height) / 2f
        val cx = width / 2f
        val cy = height / 2f
        // Share of the circle to fill, clamped to 0..1 and 0 when max is not positive; progress
        // 500 of max 2000 gives 0.25.
        val level = if (max.toDouble() > 0) (progress.toDouble() / max.toDouble()).coerceIn(0.0, 1.0).toFloat() else 0f
        c.save()
        c.clipPath(Path().apply { addCircle(cx, cy, r, Path.Direction.CW) })
        paint.color = WATER
        // The water's top is the circle's bottom (cy + r) raised by level times the diameter, so
        // 0.25 puts it at cy + r/2; the clip keeps the rectangle inside the circle.
        c.drawRect(0f, cy + r - 2 * r * level, width.toFloat(), height.toFloat(), paint)
        c.restore()
        // The ring keeps the water colour; the style goes back to FILL below, and the next frame's
        // rectangle depends on that.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = r / 30
        c.drawCircle(cx, cy, r - paint.strokeWidth, paint)
        paint.style = Paint.Style.FILL
        paint.color = Color.DKGRAY
        paint.textSize = r / 4
        // Number is printed with its own toString, so an Int shows as 500 and a Double as 500.0.
        c.drawText("$progress $unit", cx, cy + paint.textSize / 3, paint)
    }

    private companion object {
        const val WATER = 0xFF1777E7.toInt()
    }
}
