/*
 * Builds the argument-free navigation actions that lead from the gender setup screen to the first
 * plan-generation step or to the weather and sports screen.
 */
package com.ab.drinkwaterapp.screens.gender_setup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ab.drinkwaterapp.R

class GenderSetupFragmentDirections private constructor() {
  companion object {
    public fun goGenerationPlan1(): NavDirections = ActionOnlyNavDirections(R.id.goGenerationPlan1)

    public fun goWeatherSportsFragment(): NavDirections = ActionOnlyNavDirections(R.id.goWeatherSportsFragment)
  }
}
