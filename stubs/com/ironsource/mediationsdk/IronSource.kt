// Stand-in for the IronSource SDK (not served on Maven Central): with no ads to pause or resume,
// the lifecycle calls have nothing to do.
package com.ironsource.mediationsdk

import android.app.Activity

object IronSource {
    fun onResume(activity: Activity) {}

    fun onPause(activity: Activity) {}
}
