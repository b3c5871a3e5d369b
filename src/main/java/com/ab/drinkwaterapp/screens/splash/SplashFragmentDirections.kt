/*
 * Builds argument-free NavDirections for the two actions leaving the splash screen, each wrapping
 * one action id.
 */
package com.ab.drinkwaterapp.screens.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ab.drinkwaterapp.R

class SplashFragmentDirections private constructor() {

    companion object {

        fun goHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.goHomeFragment)

        fun goWelcomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.goWelcomeFragment)

    }
}
