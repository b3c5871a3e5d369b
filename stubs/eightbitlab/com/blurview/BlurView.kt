// Stand-in for BlurView 1.6.x (JitPack): draws a blurred, scaled-down copy of the root view behind its children.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class BlurView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var root: ViewGroup? = null
    private var frameClear: Drawable? = null
    private var algorithm: RenderScriptBlur? = null
    private var radius = 16f
    private var drawingRoot = false
    /**
     * Redraws the blur only when the root's layout changes, so content that moves without a new
     * layout leaves it stale; the library hooks the root's pre-draw and refreshes the blur before
     * every frame.
     */
    private val update = ViewTreeObserver.OnGlobalLayoutListener { invalidate() }

    fun setupWith(root: ViewGroup) = apply { this.root = root; setWillNotDraw(false); invalidate() }
    fun setFrameClearDrawable(drawable: Drawable?) = apply { frameClear = drawable }
    fun setBlurAlgorithm(algorithm: RenderScriptBlur) = apply { this.algorithm = algorithm }
    fun setBlurRadius(radius: Float) = apply { this.radius = radius }

    /** On: the blur is redrawn whenever the root's layout changes. */
    fun setBlurAutoUpdate(on: Boolean) = apply {
        root?.viewTreeObserver?.removeOnGlobalLayoutListener(update)
        if (on) root?.viewTreeObserver?.addOnGlobalLayoutListener(update)
    }

    /** The position is measured on every draw, so a fixed one needs nothing more. */
    @Suppress("UNUSED_PARAMETER")
    fun setHasFixedTransformationMatrix(fixed: Boolean) = this

    override fun draw(canvas: Canvas) {
        if (drawingRoot) return
        val root = root
        if (root != null && width > 0 && height > 0) {
            val bitmap = Bitmap.createBitmap(maxOf(1, width / SCALE), maxOf(1, height / SCALE), Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmap)
            val own = IntArray(2).also { getLocationInWindow(it) }
            val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
            c.scale(1f / SCALE, 1f / SCALE)
            c.translate(-own[0].toFloat(), -own[1].toFloat())
            frameClear?.draw(c)
            c.translate(rootAt[0].toFloat(), rootAt[1].toFloat())
            drawingRoot = true
            root.draw(c)
            drawingRoot = false
            val blurred = algorithm?.blur(bitmap, radius) ?: bitmap
            canvas.drawBitmap(blurred, null, Rect(0, 0, width, height), Paint(Paint.FILTER_BITMAP_FLAG))
        }
        super.draw(canvas)
    }

    private companion object {
        const val SCALE = 8
    }
}
