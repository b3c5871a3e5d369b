/*
 * Lays out the bubble's content in one horizontal row: an optional image, a weighted column of
 * title and description that takes the leftover width, and a close button unless it is disabled.
 * Clicks on the close button and on the bubble itself go to the builder's listener together with
 * the owning showcase. onDraw paints the builder's colour as a rounded box over all but a bottom
 * strip one arrow high, plus a triangle in that strip. The extra bottom padding keeps the content
 * out of that strip.
 */
package com.ab.drinkwaterapp.utils.view.bubble

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The bubble of a [BubbleShowCase]: image, title and description on the builder's colour, a close button unless
 * disabled, and an arrow at the bottom at [arrowX] (the middle when not set).
 */
class BubbleMessageView(context: Context, builder: BubbleShowCaseBuilder, showCase: BubbleShowCase) :
    LinearLayout(context) {
    internal var arrowX: Float? = null
    /**
     * Arrow size in pixels, 10 dp; it is also the corner radius and the unit for all padding here.
     */
    private val arrow = 10 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = builder.bubbleColor }

    init {
        // A LinearLayout skips onDraw without this, so neither the box nor the arrow would appear.
        setWillNotDraw(false)
        gravity = Gravity.CENTER_VERTICAL
        val pad = (2 * arrow).toInt()
        // At density 2 the arrow is 20 px, so the padding is 40 px on three sides and 60 px at the
        // bottom, leaving one arrow height free below the content.
        setPadding(pad, pad, pad, pad + arrow.toInt())
        if (builder.imageId != 0) addView(ImageView(context).apply { setImageResource(builder.imageId) })
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            setPadding(pad / 2, 0, pad / 2, 0)
        }
        builder.titleText?.let { texts.addView(text(it, builder.titleSize, builder.color, Typeface.BOLD)) }
        builder.descriptionText?.let { texts.addView(text(it, builder.descriptionSize, builder.color, Typeface.NORMAL)) }
        // Zero width with weight 1 lets the text column take whatever the image and close button
        // leave.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        if (!builder.closeDisabled) addView(ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener { builder.clickListener?.onCloseActionImageClick(showCase) }
        })
        setOnClickListener { builder.clickListener?.onBubbleClick(showCase) }
    }

    private fun text(text: String, sp: Int, color: Int, style: Int) = TextView(context).apply {
        this.text = text
        textSize = sp.toFloat()
        setTextColor(color)
        setTypeface(typeface, style)
    }

    override fun onDraw(c: Canvas) {
        val bottom = height - arrow
        // arrowX is in this view's own coordinates; when it is unset the arrow sits in the middle.
        val x = arrowX ?: (width / 2f)
        c.drawRoundRect(0f, 0f, width.toFloat(), bottom, arrow, arrow, paint)
        c.drawPath(Path().apply {
            // The triangle is two arrow sizes wide at the box's bottom edge, and its tip touches
            // the view's bottom edge.
            moveTo(x - arrow, bottom)
            lineTo(x, height.toFloat())
            lineTo(x + arrow, bottom)
            close()
        }, paint)
    }
}
