// Stand-in for BlurView (JitPack) RenderScriptBlur: a plain box blur on the bitmap's pixels.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import kotlin.math.roundToInt

@Suppress("UNUSED_PARAMETER")
class RenderScriptBlur(context: Context) {
    fun blur(bitmap: Bitmap, radius: Float): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        // Any radius is taken here, rounded and at least 1, for a box blur; RenderScript's
        // Gaussian blur rejects radii above 25.
        val r = radius.roundToInt().coerceAtLeast(1)
        val src = IntArray(w * h).also { bitmap.getPixels(it, 0, w, 0, 0, w, h) }
        val out = IntArray(w * h)
        for (y in 0 until h) for (x in 0 until w) {
            val sum = IntArray(4)
            var n = 0
            for (py in maxOf(0, y - r)..minOf(h - 1, y + r)) for (px in maxOf(0, x - r)..minOf(w - 1, x + r)) {
                val c = src[py * w + px]
                for (k in 0..3) sum[k] += c ushr (24 - 8 * k) and 255
                n++
            }
            out[y * w + x] = (0..3).fold(0) { acc, k -> acc or (sum[k] / n shl (24 - 8 * k)) }
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h)
        return bitmap
    }
}
