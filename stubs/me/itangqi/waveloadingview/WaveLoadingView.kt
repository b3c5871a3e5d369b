// Stand-in for WaveLoadingView (JitPack): a circle half filled with water whose wave moves while animated.
package me.itangqi.waveloadingview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

class WaveLoadingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF1777E7.toInt() }
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { invalidate() }
    }

    fun setAnimDuration(duration: Long) { animator.duration = duration }
    fun startAnimation() = animator.start()
    fun endAnimation() = animator.end()

    override fun onDraw(c: Canvas) {
        val r = min(width, height) / 2f
        val shift = animator.animatedValue as Float * 2 * PI
        // The water level stays fixed at mid-height in this stub; the library sets it from a
        // progress value.
        val wave = Path().apply { moveTo(0f, height / 2f) }
        for (x in 0..width step 4) wave.lineTo(x.toFloat(), height / 2f + r / 10 * sin(x * 2 * PI / width + shift).toFloat())
        wave.lineTo(width.toFloat(), height.toFloat())
        wave.lineTo(0f, height.toFloat())
        wave.close()
        c.save()
        c.clipPath(Path().apply { addCircle(width / 2f, height / 2f, r, Path.Direction.CW) })
        c.drawPath(wave, paint)
        c.restore()
        paint.style = Paint.Style.STROKE
        c.drawCircle(width / 2f, height / 2f, r - 1, paint)
        paint.style = Paint.Style.FILL
    }
}
