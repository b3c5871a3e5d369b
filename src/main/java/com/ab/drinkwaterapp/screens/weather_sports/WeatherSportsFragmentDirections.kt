/*
 * Provides the one argument-free navigation action this screen uses when its action button is
 * pressed.
 */
package com.ab.drinkwaterapp.screens.weather_sports

import com.ab.drinkwaterapp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class WeatherSportsFragmentDirections private constructor() {
    companion object {
        fun goGenerationPlan1(): NavDirections = ActionOnlyNavDirections(R.id.goGenerationPlan1)
    }
}
