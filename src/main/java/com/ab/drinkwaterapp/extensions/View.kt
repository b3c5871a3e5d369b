/*
 * Click throttling that runs the listener only after more than the delay has passed since the last
 * accepted click.
 */
package com.ab.drinkwaterapp.extensions

import android.view.View

/**
 * This value is shared by every view that uses the throttle, so a click on one view blocks clicks
 * on all others within the delay.
 */
private var lastClickTimestamp = 0L

fun View.setThrottledClickListener(delay: Long = 1000, clickListener: View.() -> Unit) : Unit =
    setOnClickListener{
        val current = System.currentTimeMillis()
        // A negative gap, when the clock has moved back, falls outside the range and lets the
        // click through.
        if (current - lastClickTimestamp !in 0..delay) {
            lastClickTimestamp = current
            clickListener()
        }
    }
