/*
 * Holds a weight in grams and converts it to whole kilograms or pounds.
 */
package com.ab.drinkwaterapp.model

import kotlin.math.pow

import kotlin.math.roundToLong

data class Weight(val grams: Long) {

    private fun Double.roundToDecimal(decimalSize: Int = 1): Double {
        return (10.0.pow(decimalSize) * this).roundToLong() / 10.0.pow(decimalSize)
    }

    fun toKg(): Double {
        // Decimal size 0 rounds to whole units: 72500 g gives 72.5, which rounds to 73.0.
        return (grams / 1000.0).roundToDecimal(0)
    }

    fun toLbs(): Double {
        return (grams / 1000.0 * 2.20462).roundToDecimal(0)
    }

}
