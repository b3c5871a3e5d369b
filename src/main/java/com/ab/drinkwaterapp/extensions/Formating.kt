/*
 * Converts between fluid ounces and millilitres and between kilograms, grams and pounds, rounding
 * to whole Long values where the result is an integer count.
 */
package com.ab.drinkwaterapp.extensions

import kotlin.math.round
import kotlin.math.roundToLong

fun Double.flToMl(): Long {
    // Rounds to one decimal and then to a whole ml: 1.0 gives 295.735, rounded to 296, divided to
    // 29.6, and then 30.
    return (round(this * 29.5735 * 10) / 10.0).roundToLong()
}

fun Long.mlToFl(): Long {
    return (this * 0.033814).roundToLong()
}

fun Double.kgToGrams(): Long {
    return (this * 1000L).roundToLong()
}

fun Long.gramsToKg(): Double {
    return this / 1000.0
}

fun Double.kgToLbs(): Double {
    return this * 2.20462
}

fun Double.lbsToKg(): Double {
    return this * 0.453592
}
