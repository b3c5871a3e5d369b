/*
 * Builds navigation directions for the goSubscriptionFragment action, carrying one OpenSource
 * argument that defaults to OTHER. The constructor is private, so callers go through the companion
 * factory.
 */
package com.ab.drinkwaterapp.screens.reports

import android.os.Bundle
import android.os.Parcelable
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionFragment.OpenSource
import androidx.navigation.NavDirections
import java.io.Serializable

class HistoryFragmentDirections private constructor() {

  data class GoSubscriptionFragment(
    val openSource: OpenSource = OpenSource.OTHER
  ) : NavDirections {
    override val actionId: Int = R.id.goSubscriptionFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The type is checked at run time: a Parcelable value is stored as a parcelable, otherwise a
      // Serializable one as serializable, both under the key "openSource". If it is neither, the
      // bundle stays empty.
      if (Parcelable::class.java.isAssignableFrom(OpenSource::class.java)) {
        result.putParcelable("openSource", this.openSource as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OpenSource::class.java)) {
        result.putSerializable("openSource", this.openSource as Serializable)
      }
      return result
    }
  }

  companion object {
    fun goSubscriptionFragment(openSource: OpenSource = OpenSource.OTHER
    ): NavDirections = GoSubscriptionFragment(openSource)
  }
}
