/*
 * Builds the navigation directions that leave the plan generation screen. The home and cup-switch
 * factories return argument-free ActionOnlyNavDirections. goSubscribeFragment wraps an OpenSource
 * in GoSubscribeFragment, whose arguments getter puts it into a new Bundle under the "openSource"
 * key each time it is read.
 */
package com.ab.drinkwaterapp.screens.generation_plan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionFragment.OpenSource
import java.io.Serializable

class GenerationPlan2Directions private constructor() {
  public companion object {
    public fun goHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.goHomeFragment)

    public fun goSubscribeFragment(openSource: OpenSource = OpenSource.OTHER): NavDirections =
        GoSubscribeFragment(openSource)

    public fun goSwitchCupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.goSwitchCupFragment)
  }

  public data class GoSubscribeFragment(
    public val openSource: OpenSource = OpenSource.OTHER,
  ) : NavDirections {
    override val actionId: Int = R.id.goSubscribeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch is chosen from OpenSource's class, not from the value. Parcelable wins if
        // both apply, and if OpenSource is neither, the returned Bundle is empty.
        if (Parcelable::class.java.isAssignableFrom(OpenSource::class.java)) {
          result.putParcelable("openSource", this.openSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenSource::class.java)) {
          result.putSerializable("openSource", this.openSource as Serializable)
        }
        return result
      }
  }
}
