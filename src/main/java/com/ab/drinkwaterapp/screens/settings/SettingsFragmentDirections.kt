/*
 * Builds navigation directions out of the settings screen: the language action carries no
 * arguments, while the subscription action packs its open source into a Bundle under the key
 * "openSource".
 */
package com.ab.drinkwaterapp.screens.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionFragment.OpenSource
import java.io.Serializable

class SettingsFragmentDirections private constructor() {
  data class GoSubscriptionFragment(
    val openSource: OpenSource = OpenSource.OTHER
  ) : NavDirections {
    override val actionId: Int = R.id.goSubscriptionFragment


    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that is both goes in as a parcel; a
        // type that is neither leaves the bundle empty.
        if (Parcelable::class.java.isAssignableFrom(OpenSource::class.java)) {
          result.putParcelable("openSource", this.openSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenSource::class.java)) {
          result.putSerializable("openSource", this.openSource as Serializable)
        }
        return result
      }
  }

  companion object {
    fun goLanguageFragment(): NavDirections = ActionOnlyNavDirections(R.id.goLanguageFragment)

    /**
     * Callers that pass nothing get OpenSource.OTHER.
     */
    fun goSubscriptionFragment(openSource: OpenSource = OpenSource.OTHER):
        NavDirections = GoSubscriptionFragment(openSource)
  }
}
