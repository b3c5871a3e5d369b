/*
 * Supplies the navigation actions out of the subscription screen: two plain actions carry only a
 * destination id, while the bonus-screen action also carries the screen's open source as a bundle
 * argument. Callers hand these NavDirections to a navigation controller, which reads actionId and
 * arguments.
 */
package com.ab.drinkwaterapp.screens.subscribe

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ab.drinkwaterapp.R
import java.io.Serializable

class SubscriptionFragmentDirections private constructor() {
  data class GoSubscriptionBonusFragment(
    val openSource: SubscriptionFragment.OpenSource = SubscriptionFragment.OpenSource.OTHER,
  ) : NavDirections {
    override val actionId: Int = R.id.goSubscriptionBonusFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The argument is stored under the key "openSource" as a Parcelable or, failing that, as a
        // Serializable; if OpenSource is neither, the bundle is returned empty.
        if (Parcelable::class.java.isAssignableFrom(SubscriptionFragment.OpenSource::class.java)) {
          result.putParcelable("openSource", this.openSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionFragment.OpenSource::class.java)) {
          result.putSerializable("openSource", this.openSource as Serializable)
        }
        return result
      }
  }

  companion object {
    public fun goHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.goHistoryFragment)

    public fun goHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.goHomeFragment)

    public fun goSubscriptionBonusFragment(
      openSource: SubscriptionFragment.OpenSource = SubscriptionFragment.OpenSource.OTHER,
    ): NavDirections = GoSubscriptionBonusFragment(openSource)
  }
}
