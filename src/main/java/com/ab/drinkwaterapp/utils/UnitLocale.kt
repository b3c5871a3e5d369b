package com.ab.drinkwaterapp.utils

import com.ab.drinkwaterapp.enums.MeasurementSystem
import java.util.Locale

object UnitLocale {

    fun getFrom(locale: Locale): MeasurementSystem {
        // US, Liberia and Myanmar use imperial units
        // LR	for Liberia
        // MM	for Myanmar
        // US	for USA
        val country = locale.country
        // Only the country code decides; language is ignored, and an empty country gives metric.
        return when {
            "US" == country -> MeasurementSystem.IMPERIAL
            "LR" == country -> MeasurementSystem.IMPERIAL
            "MM" == country -> MeasurementSystem.IMPERIAL
            else -> MeasurementSystem.METRIC
        }
    }

    /**
     * Follows the default locale at call time, so a locale change alters later results.
     */
    fun getDefault(): MeasurementSystem = getFrom(locale = Locale.getDefault())
}
