/*
 * Shows a tutorial overlay. show() adds a full-size dimmed FrameLayout to the activity's content
 * view, places a live copy of the target's drawing over the target, and anchors the bubble at the
 * bottom just above it. Positions are window locations made relative to the content view. The
 * layer is kept so that dismiss() can remove it; dismiss() removes only the layer of the latest
 * show().
 */
package com.ab.drinkwaterapp.utils.view.bubble

import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A dimmed layer over the activity's content. The target view's surface is drawn undimmed in its place and the
 * bubble sits above it, its arrow at the bottom pointing at the target.
 */
class BubbleShowCase(private val builder: BubbleShowCaseBuilder) {
    enum class ArrowPosition { BOTTOM }
    enum class HighlightMode { VIEW_SURFACE }

    /**
     * Set by show and cleared by dismiss; dismiss does nothing while it is null.
     */
    private var layer: FrameLayout? = null

    fun show() {
        val activity = builder.activity
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val margin = (16 * activity.resources.displayMetrics.density).toInt()
        val layer = FrameLayout(activity).apply {
            setBackgroundColor(DIM)
            // Only clicks that reach the layer itself, outside the bubble and the target copy,
            // arrive here.
            setOnClickListener { builder.clickListener?.onBackgroundDimClick(this@BubbleShowCase) }
        }
        val bubble = BubbleMessageView(activity, builder, this)
        val bubbleParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
        ).apply { setMargins(margin, 0, margin, 0) }
        builder.target?.let { target ->
            val origin = IntArray(2).also { content.getLocationInWindow(it) }
            val at = IntArray(2).also { target.getLocationInWindow(it) }
            val left = at[0] - origin[0]
            val top = at[1] - origin[1]
            // Paints the target through target.draw, so the target shows undimmed above the dim
            // background at the target's size and place.
            val surface = object : View(activity) {
                override fun onDraw(c: Canvas) = target.draw(c)
            }
            surface.setOnClickListener { builder.clickListener?.onTargetClick(this) }
            layer.addView(surface, FrameLayout.LayoutParams(target.width, target.height).apply {
                leftMargin = left
                topMargin = top
            })
            // With bottom gravity, a bottom margin of content height minus the target's top puts
            // the bubble's lower edge, and so its arrow tip, on the target's top edge.
            bubbleParams.bottomMargin = content.height - top
            // The target's centre in layer coordinates minus the bubble's left margin; a target at
            // left 100 px, 50 px wide, with a 32 px margin gives 93 px.
            bubble.arrowX = left + target.width / 2f - margin
        }
        layer.addView(bubble, bubbleParams)
        content.addView(layer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        this.layer = layer
    }

    fun dismiss() {
        layer?.let { (it.parent as? ViewGroup)?.removeView(it) }
        layer = null
    }

    private companion object {
        const val DIM = 0x99000000.toInt()
    }
}
