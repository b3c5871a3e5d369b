/*
 * Fluent builder: each setter stores one value in an internal field and returns the same builder.
 * build() hands the builder itself to a new BubbleShowCase, which reads the fields when show()
 * runs. Changes made after build() but before show() therefore still reach the bubble. The
 * listener is read only at click time.
 */
package com.ab.drinkwaterapp.utils.view.bubble

import android.app.Activity
import android.graphics.Color
import android.view.View

/** Collects what a [BubbleShowCase] shows; text sizes are in sp. */
class BubbleShowCaseBuilder(internal val activity: Activity) {
    internal var titleText: String? = null
    internal var descriptionText: String? = null
    internal var target: View? = null
    internal var bubbleColor = Color.WHITE
    /**
     * Zero means no image, because BubbleMessageView adds the image view only for a non-zero id.
     */
    internal var imageId = 0
    internal var titleSize = 16
    internal var color = Color.BLACK
    internal var descriptionSize = 14
    internal var arrow = BubbleShowCase.ArrowPosition.BOTTOM
    internal var highlight = BubbleShowCase.HighlightMode.VIEW_SURFACE
    internal var closeDisabled = false
    /**
     * Read when a click happens, so a listener set later still receives clicks; while it is null,
     * clicks are ignored.
     */
    internal var clickListener: BubbleShowCaseListener? = null

    /**
     * Titles and descriptions left null are simply not added to the bubble.
     */
    fun title(title: String) = apply { titleText = title }
    fun description(description: String) = apply { descriptionText = description }
    fun targetView(view: View) = apply { target = view }
    fun backgroundColor(color: Int) = apply { bubbleColor = color }
    fun imageResourceId(id: Int) = apply { imageId = id }
    fun titleTextSize(sp: Int) = apply { titleSize = sp }
    fun textColor(color: Int) = apply { this.color = color }
    fun descriptionTextSize(sp: Int) = apply { descriptionSize = sp }
    fun arrowPosition(position: BubbleShowCase.ArrowPosition) = apply { arrow = position }
    fun highlightMode(mode: BubbleShowCase.HighlightMode) = apply { highlight = mode }
    fun disableCloseAction(disable: Boolean) = apply { closeDisabled = disable }
    fun listener(listener: BubbleShowCaseListener) = apply { clickListener = listener }
    fun build() = BubbleShowCase(this)
}
