/*
 * Supplies the single argument-free navigation action that leads from the first plan-generation
 * screen to the second one.
 */
package com.ab.drinkwaterapp.screens.generation_plan

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ab.drinkwaterapp.R

class GenerationPlan1Directions private constructor() {
  companion object {
    public fun goGenerationPlan2(): NavDirections = ActionOnlyNavDirections(R.id.goGenerationPlan2)
  }
}
