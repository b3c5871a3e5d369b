/*
 * Builds the navigation action to the cup customize screen; the private constructor leaves only
 * the companion factory usable.
 */
package com.ab.drinkwaterapp.screens.switch_cup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ab.drinkwaterapp.R

class SwitchCupFragmentDirections private constructor() {
    companion object {
        fun goCustomizeFragment(): NavDirections = ActionOnlyNavDirections(R.id.goCustomizeFragment)
    }
}
