// Stand-in for PageIndicatorView 1.0.x (JCenter, retired): a row of dots, the selected one filled.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class PageIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dot = 6 * resources.displayMetrics.density

    var count = 0
        set(value) { field = value; requestLayout(); invalidate() }
    var selection = 0
        set(value) { field = value; invalidate() }

    fun setSelected(position: Int) { selection = position }

    fun setViewPager(pager: ViewPager) {
        // Unlike the library, count is not taken from the pager's adapter.
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) { selection = position }
        })
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) =
        setMeasuredDimension(resolveSize((dot * 3 * count).toInt(), widthSpec), resolveSize((dot * 3).toInt(), heightSpec))

    override fun onDraw(c: Canvas) {
        val left = (width - dot * 3 * count) / 2
        for (i in 0 until count) {
            paint.color = if (i == selection) Color.rgb(51, 153, 255) else Color.rgb(220, 220, 220)
            c.drawCircle(left + dot * (3 * i + 1.5f), height / 2f, dot, paint)
        }
    }
}
