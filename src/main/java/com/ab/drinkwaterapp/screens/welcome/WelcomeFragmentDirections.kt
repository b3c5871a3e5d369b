/*
 * Builds argument-free navigation directions for the welcome screen; each companion function wraps
 * one action id from R in an ActionOnlyNavDirections.
 */
package com.ab.drinkwaterapp.screens.welcome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ab.drinkwaterapp.R

public class WelcomeFragmentDirections private constructor() {
  public companion object {
    public fun goLanguageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.goLanguageFragment)

    public fun goSetupGenderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.goSetupGenderFragment)
  }
}
