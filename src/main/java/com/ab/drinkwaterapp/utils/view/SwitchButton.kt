/*
 * All drawing derives from checked, and setChecked is the only path that changes it. Clicks,
 * toggle and direct calls from code therefore all redraw and notify the listener alike.
 */
package com.ab.drinkwaterapp.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

/** An on/off switch: a track with its thumb at the right when checked. A click toggles it; each change is reported. */
class SwitchButton(context: Context, attrs: AttributeSet?) : View(context, attrs), Checkable {
    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(view: SwitchButton, isChecked: Boolean)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density
    private var checked = false
    private var listener: OnCheckedChangeListener? = null

    init {
        isClickable = true
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    override fun isChecked() = checked

    override fun setChecked(checked: Boolean) {
        // Setting the current value again does nothing, so the listener only hears real changes,
        // whether they come from a click or from code.
        if (this.checked == checked) return
        this.checked = checked
        invalidate()
        listener?.onCheckedChanged(this, checked)
    }

    override fun toggle() = setChecked(!checked)

    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    /**
     * The default size is 51 by 31 dp. At density 2 that is 102 by 62 px, which resolveSize keeps
     * unless the parent imposes an exact or smaller size.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) =
        setMeasuredDimension(resolveSize((51 * density).toInt(), widthSpec), resolveSize((31 * density).toInt(), heightSpec))

    override fun onDraw(c: Canvas) {
        val r = height / 2f
        paint.color = if (checked) ON else Color.LTGRAY
        c.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), r, r, paint)
        paint.color = Color.WHITE
        // With a height of 62 px and density 2, r is 31 and the thumb radius is 27, centred 31 px
        // from the left or right edge.
        c.drawCircle(if (checked) width - r else r, r, r - 2 * density, paint)
    }

    private companion object {
        const val ON = 0xFF1777E7.toInt()
    }
}
