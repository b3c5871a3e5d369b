package com.ab.drinkwaterapp.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text crossed out by a line, in the text colour, from the bottom-left to the top-right corner. */
class ObliqueStrikeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    /**
     * The stroke is one dp wide.
     */
    private val strike = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = resources.displayMetrics.density }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        // The colour is read on every draw so the line follows text colour and state changes.
        strike.color = currentTextColor
        // Drawn after the text, so the line lies on top of it.
        c.drawLine(0f, height.toFloat(), width.toFloat(), 0f, strike)
    }
}
