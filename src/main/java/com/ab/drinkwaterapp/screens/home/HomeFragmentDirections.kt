/*
 * Builds the navigation directions that lead away from the home screen. The subscription action
 * packs its open-source value into a Bundle; the cup-switch action carries no arguments. Callers
 * get both through companion functions, and the private constructor blocks direct instantiation.
 */
package com.ab.drinkwaterapp.screens.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionFragment
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionFragment.OpenSource
import java.io.Serializable

class HomeFragmentDirections private constructor() {
  data class GoSubscriptionFragment(
    val openSource: OpenSource = OpenSource.OTHER
  ) : NavDirections {
    override val actionId: Int = R.id.goSubscriptionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable. If OpenSource is neither, the returned Bundle
        // has no "openSource" entry.
        if (Parcelable::class.java.isAssignableFrom(OpenSource::class.java)) {
          result.putParcelable("openSource", this.openSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenSource::class.java)) {
          result.putSerializable("openSource", this.openSource as Serializable)
        }
        return result
      }
  }

  companion object {
      /**
       * A caller that passes no source gets OpenSource.OTHER.
       */
      public fun goSubscriptionFragment(openSource: OpenSource = OpenSource.OTHER):
          NavDirections = GoSubscriptionFragment(openSource)


      /**
       * Has only an action id, so no Bundle is built.
       */
      public fun goSwitchCupFragment(): NavDirections =
          ActionOnlyNavDirections(R.id.goSwitchCupFragment)
  }

}
