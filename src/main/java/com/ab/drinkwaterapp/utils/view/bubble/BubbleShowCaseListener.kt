package com.ab.drinkwaterapp.utils.view.bubble

/** Clicks on the parts of a shown [BubbleShowCase]. */
interface BubbleShowCaseListener {
    /**
     * Each call receives the showcase so the handler can dismiss it. A click never dismisses it on
     * its own.
     */
    fun onTargetClick(bubbleShowCase: BubbleShowCase)
    fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase)
    fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase)
    fun onBubbleClick(bubbleShowCase: BubbleShowCase)
}
