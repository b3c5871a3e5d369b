package com.ab.drinkwaterapp.utils

import android.content.Context
import android.util.TypedValue
import com.ab.drinkwaterapp.extensions.mlToFl
import kotlin.math.roundToInt

/**
 * Unit and size conversions shared by the screens; volumes and weights come out in whole units.
 */
object Utils {

    fun convertDpToPixel(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    fun mlTofl(ml: Long): Long = ml.mlToFl()

    /**
     * Goes through the Long conversion, then narrows the result back to Int.
     */
    fun mlTofl(ml: Int): Int = ml.toLong().mlToFl().toInt()

    /**
     * Not rounded, unlike the Int and Long overloads. Example: 500 ml gives about 16.9.
     */
    fun mlTofl(ml: Float): Float = ml * ML_TO_FL

    private const val ML_TO_FL = 0.033814f

    /**
     * Rounds to the nearest whole kg. Example: 150 lbs gives 68.04, which rounds to 68.
     */
    fun lbsToKg(lbs: Int): Int = (lbs * 0.453592).roundToInt()

    /**
     * Example: 68 kg gives 149.9, which rounds to 150, so a round trip can shift by a unit.
     */
    fun kgToLbs(kg: Int): Int = (kg * 2.20462).roundToInt()
}
