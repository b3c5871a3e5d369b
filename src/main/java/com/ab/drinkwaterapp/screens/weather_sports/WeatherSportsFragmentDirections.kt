package com.ab.drinkwaterapp.screens.weather_sports

import com.ab.drinkwaterapp.R
import h1.a_2
import h1.r_2

class WeatherSportsFragmentDirections private constructor() {
    companion object {
        /**
         * Builds the navigation action for the goGenerationPlan1 destination.
         */
        fun goGenerationPlan1(): r_2 = a_2(R.id.goGenerationPlan1)
    }
}
