// Stand-in for MPAndroidChart (JitPack) ChartAnimator: the phase that grows the bars during animateY.
package com.github.mikephil.charting.animation

import android.animation.ValueAnimator

class ChartAnimator(private val onUpdate: () -> Unit) {
    var phaseY = 1f
        private set

    fun animateY(durationMillis: Int) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            addUpdateListener { phaseY = it.animatedValue as Float; onUpdate() }
        }.start()
    }
}
